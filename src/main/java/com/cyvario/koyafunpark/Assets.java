/*
 * Holds, in public static fields, every image and animation frame list that the game's screens
 * draw, grouped by screen. The fields are shared global state, and each one stays null until it is
 * assigned. load assigns only the splash-screen background, using the game's graphics and
 * resolution path. Several maps are keyed by the nested enums or by
 * PendulumShape.PendulumShapeType, so a lookup with a key that was never put returns null.
 * getRandom picks one frame list out of a list of alternatives.
 */
package com.cyvario.koyafunpark;

import com.cyvario.androidlibrary.framework.Graphics;
import com.cyvario.androidlibrary.framework.Image;
import com.cyvario.koyafunpark.core.pendulum.PendulumShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class Assets 
{
	//splash screen
	public static Image imgSplashScreenBackground;

	//main screen
	public static Image imgMainScreenBackground;
	public static Image imgMainScreenLogo;
	/**
	 * Keyed by GameButtonType, so each button kind maps to at most one image.
	 */
	public static HashMap<GameButtonType, Image> imagesButtons;

	//main background animations
	public static ArrayList<Image> imagesMainScreenHotAirBalloonAnimation;		
	public static ArrayList<Image> imagesMainScreenFerrisWheelAnimation;		
	public static ArrayList<Image> imagesMainScreenBottleTossAnimation;		
	public static ArrayList<Image> imagesMainScreenPendulumAnimation;	

	//People animations
	public static ArrayList<Image> imagesTicketPersonStandingAnimation;		
	public static ArrayList<Image> imagesTicketPersonWalkingRightAnimation;		
	public static ArrayList<Image> imagesTicketPersonWalkingLeftAnimation;	

	public static ArrayList<Image> imagesPerson1StandingAnimation;		
	public static ArrayList<Image> imagesPerson1WalkingRightAnimation;		
	public static ArrayList<Image> imagesPerson1WalkingLeftAnimation;	
	
	public static ArrayList<Image> imagesPerson2StandingAnimation;		
	public static ArrayList<Image> imagesPerson2WalkingRightAnimation;		
	public static ArrayList<Image> imagesPerson2WalkingLeftAnimation;	
 
	public static ArrayList<Image> imagesPerson3StandingAnimation;		
	public static ArrayList<Image> imagesPerson3WalkingRightAnimation;		
	public static ArrayList<Image> imagesPerson3WalkingLeftAnimation;	

	
	public static Image imgGameScreenTokenSmall;
	public static HashMap<HeadingType, Image> imagesHeadings;
	public static Image imgGameScreenPausedBackground;
	public static Image imgGameScreenGameOverBackground;
	
	/**
	 * Lookup keys for imagesButtons; adding a constant needs a matching put before its image can
	 * be read.
	 */
	public enum GameButtonType 
	{
		mainScreenFacebook,		
		FerrisWheel,
		mainScreenBottleToss,
		Pause,
		Resume,
		GoToPreLevel,
		StartRound,
		Pendulum,
		Back,
		Menu
	}

	/**
	 * Keys for imagesHeadings, one heading image per constant.
	 */
	public enum HeadingType 
	{
		Paused, GameOver
	}

	//GameScreen in the game
	public static ArrayList<Image> imagesGameScreenCloudsFar;
	public static ArrayList<Image> imagesGameScreenCloudsClose;
	/**
	 * Each inner list is the frame sequence of one streamer variant, and getRandom chooses among
	 * them.
	 */
	public static ArrayList<ArrayList<Image>> imagesGameScreenStreamersAnimation;
	
	public static ArrayList<Image> imagesGameScreenRollerCoasterAnimation;		
	public static ArrayList<Image> imagesGameScreenHotAirBalloonAnimation;		
	public static ArrayList<Image> imagesGameScreenFerrisWheelAnimation;			
	public static ArrayList<Image> imagesGameScreenGameOverAnimation;		

	//ferrisWheel
	public static Image imgFerrisWheelScreenBackground;
	public static Image imgFerrisWheelScreenFerrisWheel;
	public static Image imgFerrisWheelScreenFerrisWheelBack;
	public static Image imgFerrisWheelScreenTicketBoothFront;
	public static Image imgFerrisWheelScreenTicketBoothBack;
	public static ArrayList<Image> imagesFerrisWheelScreenChatBoxAnimation;
	public static ArrayList<Image> imagesFerrisWheelScreenFerrisWheelAnimation;	
	public static Image imgFerrisWheelScreenChatBox;
	public static Image imgFerrisWheelScreenConductorChatDialog;
	
	//bottle toss
	public static Image imgBottleTossScreenBackground;
	public static Image imgBottleTossScreenChatBox;
	public static ArrayList<Image> imagesBottleTossScreenChatBoxAnimation;
	public static Image imgBottleTossScreenStall;
	public static Image imgBottleTossScreenBall;
	public static Image imgBottleTossScreenSign;
	/**
	 * Keyed by plain String, so a misspelled key yields null instead of a compile error.
	 */
	public static HashMap<String, Image> imagesBottleTossScreenItems;
	/**
	 * Keys for imagesBottleTossScreenBottles.
	 */
	public enum BottleTossBottleType 
	{
		White,
		Green
	}
	public static HashMap<BottleTossBottleType, Image> imagesBottleTossScreenBottles;
	
	public static Image imgPendulumScreenTicketBoothFront;
	public static Image imgPendulumScreenTicketBoothBack;
	public static Image imgPendulumScreenBackground;
	public static Image imgPendulumScreenPivotBack;
	public static Image imgPendulumScreenPivotFront;
	public static Image imgPendulumScreenBoat;
	public static Image imgPendulumScreenChatBox;
	public static Image imgPendulumScreenPlatform;
	
	/**
	 * Static shape images per shape type; the maps below hold the animated, selected-animated and
	 * hole variants under the same keys.
	 */
	public static HashMap<PendulumShape.PendulumShapeType, Image> imagesPendulumScreenShapes;

	//balloon animation
	public static ArrayList<Image> imagesPendulumScreenChatBoxAnimation;

	//animated shapes
	public static HashMap<PendulumShape.PendulumShapeType, ArrayList<Image>> imagesPendulumScreenShapesAnimation;

	//selected animated shapes
	public static HashMap<PendulumShape.PendulumShapeType, ArrayList<Image>> imagesPendulumScreenShapesSelectedAnimation;

	//shape holes
	public static HashMap<PendulumShape.PendulumShapeType, Image> imagesPendulumScreenShapeHoles;

	//boat animation
	public static ArrayList<Image> imagesPendulumBoatAnimation;
	
	
	/**
	 * With min 0, max - min + 1 equals the list size, so nextInt returns an index from 0 to
	 * size-1; three lists give index 0, 1 or 2 with equal chance. An empty list makes nextInt(0)
	 * throw IllegalArgumentException. A new Random is created on every call.
	 */
	public static ArrayList<Image> getRandom(ArrayList<ArrayList<Image>> animations)
	{
		Random rand = new Random();
		int min = 0;
		int max = animations.size()-1;
		int randomNum = rand.nextInt(max - min + 1) + min;
		return animations.get(randomNum);
	}
	
	/**
	 * Loads what the loading screen shows before it has loaded the rest.
	 */
	public static void load(KoyaFunParkGame game)
	{
		// The file path is the game's resolution path joined with a fixed relative path, and the
		// image is requested in ARGB8888 format.
		imgSplashScreenBackground = game.getGraphics().newImage(game.getResolutionPath() + "/backgrounds/screens_splash.png", Graphics.ImageFormat.ARGB8888);
	}

}
