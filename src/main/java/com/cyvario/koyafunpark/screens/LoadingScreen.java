/*
 * Shows a loading screen that fills the static Assets fields and then hands over to the main menu.
 * Each update call runs one stage, picked by three flags in a fixed order. The sound stage only
 * sets its flag. The image stage runs every per-screen loader, using the game's resolution folder
 * as the path prefix. The core stage asks the game to load its core. After all three are done a
 * pre-level timer runs, and once GameDefinitions.loadScreenMinTime seconds have passed the screen
 * is replaced by a MainMenuScreen, while paint draws a splash background and a loading label on
 * its own schedule.
 */
package com.cyvario.koyafunpark.screens;

import android.graphics.Color;
import android.graphics.Paint;

import com.cyvario.androidlibrary.framework.Game;
import com.cyvario.androidlibrary.framework.Graphics;
import com.cyvario.androidlibrary.framework.Image;
import com.cyvario.androidlibrary.framework.Screen;
import com.cyvario.androidlibrary.gameengine.GameTimer;
import com.cyvario.androidlibrary.gameengine.SpriteLoader;
import com.cyvario.androidlibrary.gameengine.TimeHelpers;
import com.cyvario.koyafunpark.Assets;
import com.cyvario.koyafunpark.GameDefinitions;
import com.cyvario.koyafunpark.KoyaFunParkGame;
import com.cyvario.koyafunpark.UIDefinitions;
import com.cyvario.koyafunpark.core.pendulum.PendulumShape;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen whose loading stages advance one per update call; everything it loads is stored in static
 * Assets fields, so it stays reachable after this screen is replaced.
 */
public class LoadingScreen extends Screen {
    /**
     * Paint for the loading label, configured once in initialisePaints and reused on every frame.
     */
    private Paint paintLoadingText;
    /**
     * Rebuilt at the start of every paint call before drawLabels reads it, so it is set even when
     * paint runs before the first update.
     */
    private String loadingText;
    /**
     * Measures the wait after loading ends; created in the constructor through initScreen, so
     * update can read it from its first call on.
     */
    private GameTimer timerPreLevel;

    //testVariables
    int numberOfItemsLoaded = 0;
    /**
     * Divisor for the label text built in paint; numberOfItemsLoaded starts at 0, so the label
     * reads LOADING: 0% until that count changes.
     */
    int totalNumberOfItemsToLoad = 5;

    /**
     * Set to 100 only in the branch reached after all three stages; update requires it before
     * advancing the timer.
     */
    private int percent = 0;

    //booleans for loading
    boolean imagesLoaded = false;
    /**
     * update tests these in the order sounds, images, core, not in declaration order; each call
     * handles the first flag still false, so the three stages take three consecutive update calls.
     */
    boolean soundsLoaded = false;
    boolean coreLoaded = false;

    /**
     * Layout lookup giving the positions of the background and the label, taken from the game at
     * construction.
     */
    UIDefinitions ui;

    /**
     * The game must be a KoyaFunParkGame, or the cast throws ClassCastException here. The cast is
     * repeated in loadCore and loadImages. ui is read first, then initScreen creates the paint and
     * timer that update and paint use.
     */
    public LoadingScreen(Game game) {
        super(game);
        ui = ((KoyaFunParkGame) game).getUiDefinitions();
        initScreen();
    }

    /**
     * Runs one loading stage per call, then checks the timer. Trace: call 1 sets soundsLoaded,
     * call 2 loads all images, call 3 loads the core, call 4 sets percent to 100, starts the timer
     * and advances it by elapsedTime in the same call. Later calls keep adding elapsedTime until
     * the minimum time is reached.
     */
    @Override
    public void update(long elapsedTime) {
        // Only the image stage uses this Graphics object, creating every image through it.
        Graphics g = game.getGraphics();

        //CHECK IF SOUNDS LOADED
        if(!soundsLoaded) {
            // No sounds are loaded here; the branch only sets the flag, so the first update call
            // finishes without loading anything.
            soundsLoaded = true;
        }

        //CHECK IF IMAGES LOADED
        else if (!imagesLoaded) {
            // All images load inside this one call, so this frame lasts as long as every
            // per-screen loader takes together.
            loadImages(g);
            imagesLoaded = true;
        }
        else if(!coreLoaded) {
            // Runs on the call after the images, so the core can rely on the Assets fields already
            // being filled.
            loadCore();
            coreLoaded = true;
        }
        else {
            // Reached on every call after the three stages, so start is called again on each of
            // them; percent 100 lets the timer update below run.
            percent = 100;
            timerPreLevel.start();
        }

        // The non-short-circuit & evaluates both operands; the timer advances only once the final
        // branch has set percent to 100 and started it.
        if(percent == 100 & timerPreLevel.isStarted()){
            timerPreLevel.update(elapsedTime);

        }

        // The minimum time is converted from seconds to nanoseconds for this comparison, so the
        // timer's elapsed value is read in nanoseconds. The check runs on every call, including
        // the loading calls before the timer has been started.
        if(timerPreLevel.getElapsedTime() >= TimeHelpers.convertSecondsToNanoSeconds(GameDefinitions.loadScreenMinTime)){
            // Hands control to a new MainMenuScreen for the same game once loading is done and the
            // minimum time has passed.
            game.setScreen(new MainMenuScreen(game));
        }

    }

    /**
     * Delegates core loading to the game; relies on the same KoyaFunParkGame type the constructor
     * already cast to.
     */
    private void loadCore() {
        KoyaFunParkGame game = (KoyaFunParkGame)super.game;
        game.loadGameCore();
    }

    /**
     * Builds the label text first, then draws the background and the label in that order, so the
     * text lands on top of the background image.
     */
    @Override
    public void paint(long elapsedTime) {
        Graphics g = game.getGraphics();

        // A count of 0 gives the fixed text LOADING: 0%. Any other count is divided by
        // totalNumberOfItemsToLoad with int division before being joined into the string.
        if(numberOfItemsLoaded !=0){
            loadingText = "LOADING: " + numberOfItemsLoaded/totalNumberOfItemsToLoad + "%";
        }
        else{
            loadingText = "LOADING: 0%";
        }


        // Background first so the label drawn next is not covered.
        drawBackground(g);
        drawLabels(g);

    }

    /**
     * Loading progress is held in the stage flags and the timer fields, which a pause leaves
     * untouched.
     */
    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Nothing is released here: the loaded images sit in static Assets fields, which outlive this
     * screen.
     */
    @Override
    public void dispose() {

    }

    /**
     * A back press does nothing on this screen.
     */
    @Override
    public void backButton() {

    }

    /**
     * Created here but started only by update, in the branch reached after the final loading
     * stage.
     */
    private void initialiseTimers(){
        timerPreLevel = new GameTimer();
    }

    /**
     * Called once from the constructor; the paint and the timer both have to exist before the
     * first update or paint call.
     */
    private void initScreen(){
        initialisePaints();
        initialiseTimers();
    }

    /**
     * Left alignment makes the x taken from UIDefinitions the left edge of the text; anti-aliasing
     * smooths the 24-pixel black label.
     */
    private void initialisePaints(){
        paintLoadingText = new Paint();
        paintLoadingText.setTextSize(24);
        paintLoadingText.setTextAlign(Paint.Align.LEFT);
        paintLoadingText.setAntiAlias(true);
        paintLoadingText.setColor(Color.BLACK);
    }

    /**
     * p is the resolution folder passed in by loadImages. A new map is built on each call, so
     * running it again replaces the headings instead of adding to them.
     */
    private void loadHeadings(Graphics g, String p) {
        Assets.imagesHeadings = new HashMap<Assets.HeadingType, Image>();
        Assets.imagesHeadings.put(Assets.HeadingType.GameOver, g.newImage(p + "/headings/headings_gameOver.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesHeadings.put(Assets.HeadingType.Paused, g.newImage(p + "/headings/headings_paused.png", Graphics.ImageFormat.ARGB8888));
    }

    /**
     * Button images keyed by GameButtonType; a type with no entry here gives null from the map's
     * get.
     */
    private void loadButtons(Graphics g, String p) {
        Assets.imagesButtons = new HashMap<Assets.GameButtonType, Image>();
        Assets.imagesButtons.put(Assets.GameButtonType.mainScreenFacebook, g.newImage( p + "/buttons/buttons_facebook.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesButtons.put(Assets.GameButtonType.FerrisWheel, g.newImage(p + "/buttons/buttons_ferrisWheel.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesButtons.put(Assets.GameButtonType.Pendulum, g.newImage(p + "/buttons/buttons_pendulum.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesButtons.put(Assets.GameButtonType.mainScreenBottleToss, g.newImage(p + "/buttons/buttons_bottleToss.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesButtons.put(Assets.GameButtonType.GoToPreLevel, g.newImage(p + "/buttons/buttons_goToPreLevel.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesButtons.put(Assets.GameButtonType.StartRound, g.newImage(p + "/buttons/buttons_startRound.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesButtons.put(Assets.GameButtonType.Back, g.newImage(p + "/buttons/buttons_back.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesButtons.put(Assets.GameButtonType.Menu, g.newImage(p + "/buttons/buttons_menu.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesButtons.put(Assets.GameButtonType.Pause, g.newImage(p + "/buttons/buttons_pause.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesButtons.put(Assets.GameButtonType.Resume, g.newImage(p + "/buttons/buttons_resume.png", Graphics.ImageFormat.ARGB8888));
    }

    /**
     * Main-menu images: the logo, the background and four animations. Each animation comes from
     * splitting one sprite sheet with its own SpriteLoader and taking the resulting image list.
     */
    private void loadImagesMainScreen(Graphics g, String p) {
        //MAIN SCREEN
        Assets.imgMainScreenLogo = g.newImage(p + "/mainScreenLogo.png", Graphics.ImageFormat.ARGB8888);
        Assets.imgMainScreenBackground = g.newImage(p + "/backgrounds/screens_main.png", Graphics.ImageFormat.ARGB8888);

        //Animations
        //Main Screen FerrisWheel Animation
        Assets.imagesMainScreenFerrisWheelAnimation = new ArrayList<Image>();
        SpriteLoader spriteLoaderFerrisWheel = new SpriteLoader(240, 240, 120, 120, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT,SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderFerrisWheel.splitImages(g.newImage(p +"/animations/mainMenu_ferrisWheel.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesMainScreenFerrisWheelAnimation = spriteLoaderFerrisWheel.getImages();

        //Main Screen Pendulum Animation
        Assets.imagesMainScreenPendulumAnimation = new ArrayList<Image>();
        SpriteLoader spriteLoaderPendulum = new SpriteLoader(375, 65, 125, 65, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderPendulum.splitImages(g.newImage( p + "/animations/mainMenu_Pendulum.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesMainScreenPendulumAnimation = spriteLoaderPendulum.getImages();

        //Main Screen HotAirBalloon Animation
        Assets.imagesMainScreenHotAirBalloonAnimation = new ArrayList<Image>();
        SpriteLoader spriteLoaderHotAirBalloon = new SpriteLoader(150, 240, 75, 120, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderHotAirBalloon.splitImages(g.newImage(p + "/animations/mainMenu_hotAirBalloon.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesMainScreenHotAirBalloonAnimation = spriteLoaderHotAirBalloon.getImages();


        //Main Screen BottleToss Animation
        Assets.imagesMainScreenBottleTossAnimation = new ArrayList<Image>();
        SpriteLoader spriteLoaderBottleToss = new SpriteLoader(120, 120, 60, 60, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderBottleToss.splitImages(g.newImage(p + "/animations/mainMenu_bottleToss.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesMainScreenBottleTossAnimation = spriteLoaderBottleToss.getImages();

    }

    /**
     * Shared game-screen images: two backgrounds, a small token icon, cloud and ride animations, a
     * game-over animation, streamers per colour, and standing and walking animations for a ticket
     * person and three other people.
     */
    private void loadImagesGameScreen(Graphics g, String p) {
        //GAME SCREEN
        //Background
        Assets.imgGameScreenPausedBackground = g.newImage( p + "/backgrounds/background_paused.png", Graphics.ImageFormat.ARGB8888);
        Assets.imgGameScreenGameOverBackground = g.newImage(p + "/backgrounds/background_paused.png", Graphics.ImageFormat.ARGB8888);

        //UI Elements
        Assets.imgGameScreenTokenSmall = g.newImage(p +"/tokenSmall.png", Graphics.ImageFormat.ARGB8888);

        //Animations
        Assets.imagesGameScreenCloudsFar = new ArrayList<Image>();
        SpriteLoader spriteLoaderCloudsFar = new SpriteLoader(400, 100, 100, 50, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderCloudsFar.splitImages(g.newImage(p +"/cloudsFar.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesGameScreenCloudsFar = spriteLoaderCloudsFar.getImages();

        Assets.imagesGameScreenCloudsClose = new ArrayList<Image>();
        SpriteLoader spriteLoaderCloudsClose = new SpriteLoader(400, 100, 100, 50, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderCloudsClose.splitImages(g.newImage(p +"/cloudsClose.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesGameScreenCloudsClose = spriteLoaderCloudsClose.getImages();

        // The roller coaster and ferris wheel backdrops use the same four numbers, 300, 1500, 300,
        // 300, so both sheets are split the same way.
        Assets.imagesGameScreenRollerCoasterAnimation  = new ArrayList<Image>();
        SpriteLoader spriteLoaderGameScreenRollerCoaster = new SpriteLoader(300, 1500, 300, 300, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderGameScreenRollerCoaster.splitImages(g.newImage(p +"/animations/backgroundRollerCoasterAnimation.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesGameScreenRollerCoasterAnimation = spriteLoaderGameScreenRollerCoaster.getImages();


        Assets.imagesGameScreenHotAirBalloonAnimation = new ArrayList<Image>();
        SpriteLoader spriteLoaderGameScreenHotAirBalloon = new SpriteLoader(150, 600, 150, 200, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderGameScreenHotAirBalloon.splitImages(g.newImage(p +"/animations/backgroundHotAirBalloonAnimation.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesGameScreenHotAirBalloonAnimation = spriteLoaderGameScreenHotAirBalloon.getImages();


        Assets.imagesGameScreenFerrisWheelAnimation = new ArrayList<Image>();
        SpriteLoader spriteLoaderGameScreenFerrisWheel = new SpriteLoader(300, 1500, 300, 300, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderGameScreenFerrisWheel.splitImages(g.newImage(p +"/animations/backgroundFerrisWheelAnimation.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesGameScreenFerrisWheelAnimation = spriteLoaderGameScreenFerrisWheel.getImages();


        Assets.imagesGameScreenGameOverAnimation  = new ArrayList<Image>();
        SpriteLoader spriteLoaderGameOver = new SpriteLoader(300, 400, 300, 100, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderGameOver.splitImages(g.newImage(p +"/animations/gameOverAnimation.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesGameScreenGameOverAnimation = spriteLoaderGameOver.getImages();


        // Unlike the other animations, streamers are a list of lists: the outer index picks a
        // colour and the inner list holds that colour's frames.
        Assets.imagesGameScreenStreamersAnimation = new ArrayList<ArrayList<Image>>();
        // The loops below read images 0 to 5 from this split, so it must yield at least six
        // images; fewer makes get throw IndexOutOfBoundsException.
        SpriteLoader spriteLoaderStreamers = new SpriteLoader(40, 255, 20, 85, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderStreamers.splitImages(g.newImage(p +"/animations/streamersAnimation.png", Graphics.ImageFormat.ARGB8888));
        ArrayList<Image> imagesStreamers = spriteLoaderStreamers.getImages();
        ArrayList<Image> imageStreamerBlue = new ArrayList<Image>();
        // Consecutive pairs become one colour each: images 0 and 1 blue, 2 and 3 red, 4 and 5
        // yellow. They are added in that order, so outer indexes 0, 1 and 2 mean blue, red and
        // yellow.
        for(int i=0; i<=1; i++) {
            imageStreamerBlue.add(imagesStreamers.get(i));
        }
        Assets.imagesGameScreenStreamersAnimation.add(imageStreamerBlue);

        ArrayList<Image> imageStreamerRed = new ArrayList<Image>();
        for(int i=2; i<=3; i++) {
            imageStreamerRed.add(imagesStreamers.get(i));
        }
        Assets.imagesGameScreenStreamersAnimation.add(imageStreamerRed);

        ArrayList<Image> imageStreamerYellow = new ArrayList<Image>();
        for(int i=4; i<=5; i++) {
            imageStreamerYellow.add(imagesStreamers.get(i));
        }
        Assets.imagesGameScreenStreamersAnimation.add(imageStreamerYellow);


        //CHARACTERS
        Assets.imagesTicketPersonStandingAnimation = new ArrayList<Image>();
        // Every character animation here uses the same four numbers, 165, 110, 55, 110, so all
        // twelve character sheets are split alike.
        SpriteLoader spriteLoaderTicketPersonStanding = new SpriteLoader(165, 110, 55, 110, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderTicketPersonStanding.splitImages(g.newImage(p +"/animations/ticketPersonStandingAnimation.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesTicketPersonStandingAnimation = spriteLoaderTicketPersonStanding.getImages();

        Assets.imagesTicketPersonWalkingLeftAnimation  = new ArrayList<Image>();
        SpriteLoader spriteLoaderTicketPersonWalkingLeft = new SpriteLoader(165, 110, 55, 110, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderTicketPersonWalkingLeft.splitImages(g.newImage(p +"/animations/ticketPersonWalkingLeftAnimation.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesTicketPersonWalkingLeftAnimation = spriteLoaderTicketPersonWalkingLeft.getImages();

        Assets.imagesTicketPersonWalkingRightAnimation  = new ArrayList<Image>();
        SpriteLoader spriteLoaderTicketPersonWalkingRight = new SpriteLoader(165, 110, 55, 110, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderTicketPersonWalkingRight.splitImages(g.newImage(p + "/animations/ticketPersonWalkingRightAnimation.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesTicketPersonWalkingRightAnimation = spriteLoaderTicketPersonWalkingRight.getImages();

        Assets.imagesPerson1StandingAnimation = new ArrayList<Image>();
        SpriteLoader spriteLoaderPerson1Standing = new SpriteLoader(165, 110, 55, 110, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderPerson1Standing.splitImages(g.newImage(p + "/animations/person1StandingAnimation.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesPerson1StandingAnimation = spriteLoaderPerson1Standing.getImages();

        Assets.imagesPerson1WalkingLeftAnimation  = new ArrayList<Image>();
        SpriteLoader spriteLoaderPerson1WalkingLeft = new SpriteLoader(165, 110, 55, 110, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderPerson1WalkingLeft.splitImages(g.newImage(p + "/animations/person1WalkingLeftAnimation.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesPerson1WalkingLeftAnimation = spriteLoaderPerson1WalkingLeft.getImages();

        Assets.imagesPerson1WalkingRightAnimation  = new ArrayList<Image>();
        SpriteLoader spriteLoaderPerson1WalkingRight = new SpriteLoader(165, 110, 55, 110, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderPerson1WalkingRight.splitImages(g.newImage(p +"/animations/person1WalkingRightAnimation.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesPerson1WalkingRightAnimation = spriteLoaderPerson1WalkingRight.getImages();

        Assets.imagesPerson2StandingAnimation = new ArrayList<Image>();
        SpriteLoader spriteLoaderPerson2Standing = new SpriteLoader(165, 110, 55, 110, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderPerson2Standing.splitImages(g.newImage(p +"/animations/person2StandingAnimation.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesPerson2StandingAnimation = spriteLoaderPerson2Standing.getImages();

        Assets.imagesPerson2WalkingLeftAnimation  = new ArrayList<Image>();
        SpriteLoader spriteLoaderPerson2WalkingLeft = new SpriteLoader(165, 110, 55, 110, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderPerson2WalkingLeft.splitImages(g.newImage(p +"/animations/person2WalkingLeftAnimation.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesPerson2WalkingLeftAnimation = spriteLoaderPerson2WalkingLeft.getImages();

        Assets.imagesPerson2WalkingRightAnimation  = new ArrayList<Image>();
        SpriteLoader spriteLoaderPerson2WalkingRight = new SpriteLoader(165, 110, 55, 110, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderPerson2WalkingRight.splitImages(g.newImage(p +"/animations/person2WalkingRightAnimation.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesPerson2WalkingRightAnimation = spriteLoaderPerson2WalkingRight.getImages();

        Assets.imagesPerson3StandingAnimation = new ArrayList<Image>();
        SpriteLoader spriteLoaderPerson3Standing = new SpriteLoader(165, 110, 55, 110, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderPerson3Standing.splitImages(g.newImage(p +"/animations/person3StandingAnimation.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesPerson3StandingAnimation = spriteLoaderPerson3Standing.getImages();

        Assets.imagesPerson3WalkingLeftAnimation  = new ArrayList<Image>();
        SpriteLoader spriteLoaderPerson3WalkingLeft = new SpriteLoader(165, 110, 55, 110, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderPerson3WalkingLeft.splitImages(g.newImage(p +"/animations/person3WalkingLeftAnimation.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesPerson3WalkingLeftAnimation = spriteLoaderPerson3WalkingLeft.getImages();

        Assets.imagesPerson3WalkingRightAnimation  = new ArrayList<Image>();
        SpriteLoader spriteLoaderPerson3WalkingRight = new SpriteLoader(165, 110, 55, 110, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderPerson3WalkingRight.splitImages(g.newImage(p +"/animations/person3WalkingRightAnimation.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesPerson3WalkingRightAnimation = spriteLoaderPerson3WalkingRight.getImages();
    }

    /**
     * Pendulum screen images: background layers, boat and chat box animations, a still chat box,
     * and per-shape maps for normal animations, selected animations, still shapes and slots.
     */
    private void loadImagesPendulumScreen(Graphics g, String p) {
        //PENDULUM SCREEN
        //Background
        Assets.imgPendulumScreenBackground= g.newImage(p +"/backgrounds/screens_pendulum.png", Graphics.ImageFormat.ARGB8888);
        Assets.imgPendulumScreenBoat = g.newImage( p + "/backgrounds/background_pendulumBoat.png", Graphics.ImageFormat.ARGB8888);
        Assets.imgPendulumScreenPivotFront = g.newImage(p + "/backgrounds/background_pendulumPivotFront.png", Graphics.ImageFormat.ARGB8888);
        Assets.imgPendulumScreenPivotBack = g.newImage(p +"/backgrounds/background_pendulumPivotBack.png", Graphics.ImageFormat.ARGB8888);
        Assets.imgPendulumScreenPlatform = g.newImage(p +"/backgrounds/background_pendulumPlatform.png", Graphics.ImageFormat.ARGB8888);
        Assets.imgPendulumScreenTicketBoothFront = g.newImage(p +"/backgrounds/background_pendulumTicketBoothFront.png", Graphics.ImageFormat.ARGB8888);
        Assets.imgPendulumScreenTicketBoothBack = g.newImage(p +"/backgrounds/background_pendulumTicketBoothBack.png", Graphics.ImageFormat.ARGB8888);


        Assets.imagesPendulumBoatAnimation = new ArrayList<Image>();
        SpriteLoader spriteLoaderPendulumBoat = new SpriteLoader(710, 1700, 710, 340, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderPendulumBoat.splitImages(g.newImage(p +"/animations/pendulumBoatAnimation.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesPendulumBoatAnimation = spriteLoaderPendulumBoat.getImages();

        Assets.imagesPendulumScreenChatBoxAnimation = new ArrayList<Image>();
        // Chat box frames are copied into the Assets list below rather than assigned, so the list
        // created just above is the one that gets filled.
        SpriteLoader spriteLoaderPendulumChatBox = new SpriteLoader(1500, 600, 500, 300, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderPendulumChatBox.splitImages(g.newImage(p +"/animations/pendulumChatBoxSheet.png", Graphics.ImageFormat.ARGB8888));
        ArrayList<Image> imagesChatBox = spriteLoaderPendulumChatBox.getImages();
        //get rid of last image in array list
        for(int i=0; i<imagesChatBox.size()-1; i++) {
            Assets.imagesPendulumScreenChatBoxAnimation.add(imagesChatBox.get(i));
        }


        Assets.imgPendulumScreenChatBox = g.newImage(p +"/pendulumChatBox.png", Graphics.ImageFormat.ARGB8888);


        //Draggable Animations
        Assets.imagesPendulumScreenShapesAnimation = new HashMap<PendulumShape.PendulumShapeType, ArrayList<Image>>();
        Assets.imagesPendulumScreenShapesSelectedAnimation = new HashMap<PendulumShape.PendulumShapeType, ArrayList<Image>>();

        SpriteLoader spriteLoaderPendulumCircle1 = new SpriteLoader(144, 88, 44, 44, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderPendulumCircle1.splitImages(g.newImage(p +"/animations/pendulumShapeCircle1Animation.png", Graphics.ImageFormat.ARGB8888));
        // imagesChatBox is reused from here on to hold each shape sheet's split images; the chat
        // box frames were already copied out above.
        imagesChatBox =  spriteLoaderPendulumCircle1.getImages();
        ArrayList<Image> imagesCircle1 = new ArrayList<Image>();
        // Images 0 to 2 form the normal animation and 3 to 5 the selected one, so each shape sheet
        // must yield at least six images or get throws.
        for(int i=0; i<3; i++) {
            imagesCircle1.add(imagesChatBox.get(i));
        }
        Assets.imagesPendulumScreenShapesAnimation.put(PendulumShape.PendulumShapeType.Circle1, imagesCircle1);
        ArrayList<Image> imagesCircle1Selected = new ArrayList<Image>();
        for(int i=3; i<6; i++) {
            imagesCircle1Selected.add(imagesChatBox.get(i));
        }
        Assets.imagesPendulumScreenShapesSelectedAnimation.put(PendulumShape.PendulumShapeType.Circle1, imagesCircle1Selected);


        SpriteLoader spriteLoaderPendulumTriangle1 = new SpriteLoader(144, 88, 44, 44, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderPendulumTriangle1.splitImages(g.newImage(p + "/animations/pendulumShapeTriangle1Animation.png", Graphics.ImageFormat.ARGB8888));
        // Same split as Circle1: the first three images are normal, the next three selected.
        imagesChatBox =  spriteLoaderPendulumTriangle1.getImages();
        ArrayList<Image> imagesTriangle = new ArrayList<Image>();
        for(int i=0; i<3; i++) {
            imagesTriangle.add(imagesChatBox.get(i));
        }
        Assets.imagesPendulumScreenShapesAnimation.put(PendulumShape.PendulumShapeType.Triangle1, imagesTriangle);
        ArrayList<Image> imagesTriangleSelected = new ArrayList<Image>();
        for(int i=3; i<6; i++) {
            imagesTriangleSelected.add(imagesChatBox.get(i));
        }
        Assets.imagesPendulumScreenShapesSelectedAnimation.put(PendulumShape.PendulumShapeType.Triangle1, imagesTriangleSelected);

        SpriteLoader spriteLoaderPendulumSquare1 = new SpriteLoader(144, 88, 44, 44, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderPendulumSquare1.splitImages(g.newImage(p +"/animations/pendulumShapeSquare1Animation.png", Graphics.ImageFormat.ARGB8888));
        // Same three-and-three split, stored under Square1.
        imagesChatBox =  spriteLoaderPendulumSquare1.getImages();
        ArrayList<Image> imagesSquare1 = new ArrayList<Image>();
        for(int i=0; i<3; i++) {
            imagesSquare1.add(imagesChatBox.get(i));
        }
        Assets.imagesPendulumScreenShapesAnimation.put(PendulumShape.PendulumShapeType.Square1, imagesSquare1);
        ArrayList<Image> imagesSquare1Selected = new ArrayList<Image>();
        for(int i=3; i<6; i++) {
            imagesSquare1Selected.add(imagesChatBox.get(i));
        }
        Assets.imagesPendulumScreenShapesSelectedAnimation.put(PendulumShape.PendulumShapeType.Square1, imagesSquare1Selected);


        SpriteLoader spriteLoaderPendulumRectangle1 = new SpriteLoader(144, 88, 44, 44, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderPendulumRectangle1.splitImages(g.newImage(p +"/animations/pendulumShapeRectangle1Animation.png", Graphics.ImageFormat.ARGB8888));
        // Same three-and-three split, stored under Rectangle1.
        imagesChatBox =  spriteLoaderPendulumRectangle1.getImages();
        ArrayList<Image> imagesRectangle1 = new ArrayList<Image>();
        for(int i=0; i<3; i++) {
            imagesRectangle1.add(imagesChatBox.get(i));
        }
        Assets.imagesPendulumScreenShapesAnimation.put(PendulumShape.PendulumShapeType.Rectangle1, imagesRectangle1);
        ArrayList<Image> imagesRectangle1Selected = new ArrayList<Image>();
        for(int i=3; i<6; i++) {
            imagesRectangle1Selected.add(imagesChatBox.get(i));
        }
        Assets.imagesPendulumScreenShapesSelectedAnimation.put(PendulumShape.PendulumShapeType.Rectangle1, imagesRectangle1Selected);


        //CONTENT
        //Draggable Pendulum Shapes
        Assets.imagesPendulumScreenShapes = new HashMap<PendulumShape.PendulumShapeType, Image>();
        Assets.imagesPendulumScreenShapes.put(PendulumShape.PendulumShapeType.Circle1, g.newImage(p + "/pendulumShapes/pendulumShape_circle1.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesPendulumScreenShapes.put(PendulumShape.PendulumShapeType.Rectangle1, g.newImage(p + "/pendulumShapes/pendulumShape_rectangle1.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesPendulumScreenShapes.put(PendulumShape.PendulumShapeType.Square1, g.newImage(p + "/pendulumShapes/pendulumShape_square1.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesPendulumScreenShapes.put(PendulumShape.PendulumShapeType.Triangle1, g.newImage(p + "/pendulumShapes/pendulumShape_triangle1.png", Graphics.ImageFormat.ARGB8888));


        //Draggable Pendulum Shape Holes
        Assets.imagesPendulumScreenShapeHoles = new HashMap<PendulumShape.PendulumShapeType, Image>();
        Assets.imagesPendulumScreenShapeHoles.put(PendulumShape.PendulumShapeType.Circle1, g.newImage(p + "/pendulumShapes/pendulumShape_slotCircle1.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesPendulumScreenShapeHoles.put(PendulumShape.PendulumShapeType.Rectangle1, g.newImage(p + "/pendulumShapes/pendulumShape_slotRectangle1.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesPendulumScreenShapeHoles.put(PendulumShape.PendulumShapeType.Square1, g.newImage(p + "/pendulumShapes/pendulumShape_slotSquare1.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesPendulumScreenShapeHoles.put(PendulumShape.PendulumShapeType.Triangle1, g.newImage(p + "/pendulumShapes/pendulumShape_slotTriangle1.png", Graphics.ImageFormat.ARGB8888));
    }

    /**
     * Bottle-toss images: a chat box animation minus its last frame, a still chat box, three
     * background layers, item images keyed by name, two bottle colours and a ball.
     */
    private void loadImagesBottleTossScreen(Graphics g, String p) {
        //BOTTLE TOSS SCREEN
        //CONTENT
        Assets.imagesBottleTossScreenChatBoxAnimation = new ArrayList<Image>();
        SpriteLoader spriteLoaderBottleTossChatBox = new SpriteLoader(1500, 600, 500, 300, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderBottleTossChatBox.splitImages(g.newImage(p + "/animations/bottleTossChatBoxSheet.png", Graphics.ImageFormat.ARGB8888));
        ArrayList<Image> chatBoxImages = spriteLoaderBottleTossChatBox.getImages();

        //get rid of last image in array list
        for(int i=0; i<chatBoxImages.size()-1; i++) {
            Assets.imagesBottleTossScreenChatBoxAnimation .add(chatBoxImages.get(i));
        }


        Assets.imgBottleTossScreenChatBox = g.newImage( p + "/bottleTossChatBox.png", Graphics.ImageFormat.ARGB8888);


        Assets.imgBottleTossScreenBackground = g.newImage(p + "/backgrounds/screens_bottleToss.png", Graphics.ImageFormat.ARGB8888);
        Assets.imgBottleTossScreenStall = g.newImage(p + "/backgrounds/background_bottletossstall.png", Graphics.ImageFormat.ARGB8888);
        Assets.imgBottleTossScreenSign = g.newImage(p + "/backgrounds/background_bottleTossSign.png", Graphics.ImageFormat.ARGB8888);


        //bottleToss items map
        Assets.imagesBottleTossScreenItems = new HashMap<String, Image>();
        Assets.imagesBottleTossScreenItems.put("APPLE", g.newImage(p + "/bottleTossItems/bottleTossItems_apple.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesBottleTossScreenItems.put("BEAR", g.newImage(p + "/bottleTossItems/bottleTossItems_bear.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesBottleTossScreenItems.put("CAT", g.newImage(p + "/bottleTossItems/bottleTossItems_cat.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesBottleTossScreenItems.put("DOG", g.newImage(p + "/bottleTossItems/bottleTossItems_dog.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesBottleTossScreenItems.put("HAT", g.newImage(p + "/bottleTossItems/bottleTossItems_hat.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesBottleTossScreenItems.put("PEAR", g.newImage(p + "/bottleTossItems/bottleTossItems_pear.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesBottleTossScreenItems.put("PENCIL", g.newImage(p + "/bottleTossItems/bottleTossItems_pencil.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesBottleTossScreenItems.put("WHALE", g.newImage(p + "/bottleTossItems/bottleTossItems_whale.png", Graphics.ImageFormat.ARGB8888));


        //bottle toss bottles
        Assets.imagesBottleTossScreenBottles = new HashMap<Assets.BottleTossBottleType, Image>();
        SpriteLoader spriteLoaderBottleTossBottles = new SpriteLoader(50, 75, 25, 75, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderBottleTossBottles.splitImages(g.newImage(p + "/bottleTossBottles.png", Graphics.ImageFormat.ARGB8888));
        // The split list is fetched twice; image 0 becomes the White bottle and image 1 the Green
        // one, so the sheet must yield at least two images.
        Assets.imagesBottleTossScreenBottles.put(Assets.BottleTossBottleType.White, spriteLoaderBottleTossBottles.getImages().get(0));
        Assets.imagesBottleTossScreenBottles.put(Assets.BottleTossBottleType.Green, spriteLoaderBottleTossBottles.getImages().get(1));


        //bottle toss ball
        Assets.imgBottleTossScreenBall = g.newImage(p + "/bottleTossBall.png", Graphics.ImageFormat.ARGB8888);



    }

    /**
     * Ferris wheel images: a conductor dialog, background layers, a chat box animation without its
     * last frame, still chat box and wheel images, and the wheel animation.
     */
    private void loadImagesFerrisWheelScreen(Graphics g, String p) {
        //FERRIS WHEEL SCREEN
        //CONTENT
        Assets.imgFerrisWheelScreenConductorChatDialog = g.newImage(p + "/ferrisWheelConductorChatDialog.png", Graphics.ImageFormat.ARGB8888);
        Assets.imgFerrisWheelScreenBackground = g.newImage(p + "/backgrounds/screens_ferrisWheel.png", Graphics.ImageFormat.ARGB8888);
        Assets.imgFerrisWheelScreenFerrisWheelBack = g.newImage(p + "/backgrounds/background_ferrisWheel.png", Graphics.ImageFormat.ARGB8888);
        Assets.imgFerrisWheelScreenTicketBoothFront = g.newImage(p + "/backgrounds/background_ferrisWheelTicketBoothFront.png", Graphics.ImageFormat.ARGB8888);
        Assets.imgFerrisWheelScreenTicketBoothBack = g.newImage(p +"/backgrounds/background_ferrisWheelTicketBoothBack.png", Graphics.ImageFormat.ARGB8888);


        Assets.imagesFerrisWheelScreenChatBoxAnimation = new ArrayList<Image>();
        SpriteLoader spriteLoaderFerrisWheelChatBox = new SpriteLoader(1500, 600, 500, 300, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderFerrisWheelChatBox.splitImages(g.newImage(p + "/animations/ferrisWheelChatBoxSheet.png", Graphics.ImageFormat.ARGB8888));
        ArrayList<Image> imagesChatBox = spriteLoaderFerrisWheelChatBox.getImages();
        //get rid of last image in array list
        for(int i=0; i<imagesChatBox.size()-1; i++) {
            Assets.imagesFerrisWheelScreenChatBoxAnimation .add(imagesChatBox.get(i));
        }


        Assets.imgFerrisWheelScreenChatBox = g.newImage(p + "/ferrisWheelChatBox.png", Graphics.ImageFormat.ARGB8888);
        Assets.imgFerrisWheelScreenFerrisWheel = g.newImage(p + "/ferrisWheel.png", Graphics.ImageFormat.ARGB8888);

        Assets.imagesFerrisWheelScreenFerrisWheelAnimation  = new ArrayList<Image>();
        // The wheel animation list is kept as returned by the loader, with no frame dropped.
        SpriteLoader spriteLoaderFerrisWheel =  new SpriteLoader(600, 1125, 600, 375, SpriteLoader.ReadDirectionX.LEFT_TO_RIGHT, SpriteLoader.ReadDirectionY.TOP_TO_BOTTOM);
        spriteLoaderFerrisWheel.splitImages(g.newImage(p + "/animations/ferrisWheelAnimation.png", Graphics.ImageFormat.ARGB8888));
        Assets.imagesFerrisWheelScreenFerrisWheelAnimation = spriteLoaderFerrisWheel.getImages();
    }

    /**
     * Reads the resolution folder once and passes it as p to every loader, so a path such as
     * headings_paused.png resolves to resolutionPath + /headings/headings_paused.png. Each loader
     * writes only its own Assets fields and reads none of the others.
     */
    private void loadImages(Graphics g) {
        KoyaFunParkGame game = (KoyaFunParkGame) super.game;
        String resolutionPath = game.getResolutionPath();


        loadHeadings(g, resolutionPath);
        loadButtons(g, resolutionPath);
        loadImagesMainScreen(g, resolutionPath);
        loadImagesGameScreen(g, resolutionPath);
        loadImagesPendulumScreen(g, resolutionPath);
        loadImagesBottleTossScreen(g, resolutionPath);
        loadImagesFerrisWheelScreen(g, resolutionPath);
    }

    /**
     * Draws the text last built in paint at the lblLoading position, using the black label paint.
     */
    private void drawLabels(Graphics g) {
        g.drawString(loadingText, ui.getX(UIDefinitions.UIElement.lblLoading),ui.getY(UIDefinitions.UIElement.lblLoading), paintLoadingText);
    }

    /**
     * Draws the splash background at the screen element's position; none of this screen's loaders
     * assigns imgSplashScreenBackground, so it has to be set before the first paint.
     */
    private void drawBackground(Graphics g){
        g.drawImage(Assets.imgSplashScreenBackground, ui.getX(UIDefinitions.UIElement.screen),ui.getY(UIDefinitions.UIElement.screen));
    }
}
