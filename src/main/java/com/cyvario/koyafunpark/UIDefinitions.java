/*
 * Supplies fixed pixel positions and sizes for the game's UI elements, looked up by UIElement and
 * chosen by screen resolution. The public getX, getY, getWidth and getHeight methods check the
 * stored resolution and forward to private tables for R480by800, returning 0 when it does not
 * match. Single elements use one-argument lookups, rows take one index and the bottle grid takes
 * two. A few entries are computed from others through the public getters, and the streamer start
 * positions draw fresh random numbers on each call, so repeated calls can differ.
 */
package com.cyvario.koyafunpark;

import java.util.Random;

public class UIDefinitions {
		
	/**
	 * Only one resolution exists, so every lookup today goes through the 480by800 tables; a new
	 * constant also needs a branch in each public getter, or those getters return 0 for it.
	 */
	public enum Resolutions{
		R480by800};
	/**
	 * Not every constant has an entry in every table; a lookup for an element missing from a table
	 * yields 0, for example getWidth(gsToken) falls to the default branch.
	 */
	public enum UIElement{		
		screen, lblLoading, mainScreenLogo, mainScreenBtnBottleToss, mainScreenBtnFacebook, mainScreenBtnFerrisWheel, btnPause, btnResume, btnMainMenu, headingPaused, headingGameOver, btnStartRoundBottleToss, 
		btnGoToPreLevelBottleToss, bottleTossStall, bottleTossBottle, bottleTossItem, bottleTossHitBottle, bottleTossBallOnTable, mainScreenBtnPendulum, bottleTossSign, pendulumPivotFront, pendulumPivotBack, 
		pendulumPlatform, pendulumSlot, pendulumTargetSlot, btnStartRoundPendulum, btnGoToPreLevelPendulum, pendulumTicketBooth, pendulumBoat, btnBackPendulum, bottleTossScreenBackgroundFerrisWheel, 
		pendulumChatBox, pendulumScreenBackgroundRollerCoaster, gameScreenCloudCloseStart, gameScreenCloudCloseEnd, gsCloudFarStart, gsTokenCount, gsToken, gameScreenGameOverAnimation, gsStreamer, 
		gsStreamerEnd, gsStreamerStart, gsPendulumStandingTicketPerson, btnGoToPreLevelFerrisWheel, btnStartRoundFerrisWheel, btnBackFerrisWheel, ferrisWheelPerson, btnBackBottleToss, gsCloudFarEnd, 
		ferrisWheelScreenConductor, ferrisWheelScreenFerrisWheel, ferrisWheelChatBox, ferrisWheelScreenFerrisWheelBack, ferrisWheelScreenFerrisWheelAnimation, ferrisWheelTicketBooth, mainScreenBtnHotAirBalloon, 
		ferrisWheelScreenConductorDialogText, ferrisWheelScreenConductorDialog, ferrisWheelScreenPersonAtConductor, ferrisWheelScreenFerrisWheelEntrance, bottleTossBall, bottleTossChatBox, ferrisWheelScreenBackgroundHotAirBalloon}
	/**
	 * Set once in the constructor and read by every public getter to pick a table.
	 */
	private Resolutions resolution;
	/**
	 * A null argument does not fail here; the getters then match no resolution and return 0 for
	 * every element.
	 */
	public UIDefinitions(Resolutions r){
		resolution = r;
	}
	
	/**
	 * Like every public getter here, this starts from 0 and only replaces it when the resolution
	 * matches, so a null or unsupported resolution gives 0 rather than an exception.
	 */
	public int getX(UIElement uiElement){
		int returnValue = 0;
		if(resolution == Resolutions.R480by800)
			returnValue  = getX480by800(uiElement);
		return returnValue;
	}
	
	/**
	 * Some y values come back negative, for example gsStreamerStart, and repeated calls for that
	 * element return different values.
	 */
	public int getY(UIElement uiElement){
		int returnValue = 0;
		if(resolution == Resolutions.R480by800)
			returnValue  = getY480by800(uiElement);
		return returnValue;
	}
	//Used for elements with an additional array or in some cases a two dimensional array id as well
	public int getX(UIElement uiElement, int id){
		int returnValue = 0;
		if(resolution == Resolutions.R480by800)
			returnValue  = getX480by800(uiElement, id);
		return returnValue;
	}
	
	/**
	 * The fixed y of indexed rows such as pendulumSlot (436) comes from the one-argument getY, not
	 * from this overload.
	 */
	public int getY(UIElement uiElement, int id){
		int returnValue = 0;
		if(resolution == Resolutions.R480by800)
			returnValue  = getY480by800(uiElement, id);
		return returnValue;
	}
	//Used for elements with an additional array or in some cases a two dimensional array id as well
	public int getX(UIElement uiElement, int id1, int id2){
		int returnValue = 0;
		if(resolution == Resolutions.R480by800)
			returnValue  = getX480by800(uiElement, id1, id2);
		return returnValue;
	}
	
	/**
	 * Only bottleTossBottle has an entry; id2 picks the row and drives y, while id1 has no effect
	 * here.
	 */
	public int getY(UIElement uiElement, int id1, int id2){
		int returnValue = 0;
		if(resolution == Resolutions.R480by800)
			returnValue  = getY480by800(uiElement, id1, id2);
		return returnValue;
	}
	
	/**
	 * Unlisted elements give 0, not the 50 the table starts from, because the table's final
	 * default branch overrides it.
	 */
	public int getWidth(UIElement uiElement){
		int returnValue = 0;
		if(resolution == Resolutions.R480by800)
			returnValue  = getWidth480by800(uiElement);
		return returnValue;
	}
	
	/**
	 * The screen reports height 480 against width 800, so the layout is wider than tall.
	 */
	public int getHeight(UIElement uiElement){
		int returnValue = 0;
		if(resolution == Resolutions.R480by800)
			returnValue  = getHeight480by800(uiElement);
		return returnValue;
	}
	//Used when the ui element is a single element, not an array
	private int getX480by800(UIElement uiElement){
		int returnValue = 0;
		//Main Screen x's
		switch(uiElement){
		case mainScreenLogo:
			returnValue = 290;
			break;
		case mainScreenBtnBottleToss:
			returnValue = 450;
			break;
		case mainScreenBtnFacebook:
			returnValue = 700;
			break;
		case mainScreenBtnFerrisWheel:
			returnValue = 396;
			break;
		case mainScreenBtnHotAirBalloon:
			returnValue = 530;
			break;
		case mainScreenBtnPendulum:
			returnValue = 400;
			break;
		case lblLoading:
			returnValue = 380;
			break;
		case btnResume:
			returnValue = 350;
			break;
		case btnMainMenu:
			returnValue = 350;
			break;
		case gsToken:
			returnValue = 690;
			break;
		case gsTokenCount:
			returnValue = 660;
			break;
		case gameScreenGameOverAnimation:
			returnValue = 500;
			break;
		case gsStreamerEnd:
			returnValue = 480;
			break;
		case btnGoToPreLevelBottleToss:
			returnValue = 250;
			break;
		case btnStartRoundBottleToss:
			returnValue = 250;
			break;
		case bottleTossStall:
			returnValue = 50;
			break;
		case bottleTossSign:
			returnValue = 110;
			break;
		case bottleTossItem:
			returnValue = 120;
			break;
		case btnBackBottleToss:
			returnValue = 350;
			break;
		case bottleTossChatBox:
			returnValue = 200;
			break;
		case btnGoToPreLevelPendulum:
			returnValue = 250;
			break;
		case btnStartRoundPendulum:
			returnValue = 250;
			break;
		case btnBackPendulum:
			returnValue = 350;
			break;
		case pendulumBoat:
			returnValue = 68;
			break;
		case pendulumPivotFront:
			returnValue = 232;
			break;
		case pendulumPivotBack:
			returnValue = 232;
			break;
		case pendulumTicketBooth:
			returnValue = 650;
			break;
		case pendulumChatBox:
			returnValue = 200;
			break;
		case gameScreenCloudCloseEnd:
			returnValue = 800;
			break;
		case gameScreenCloudCloseStart:
			returnValue = -100;
			break;
		case gsCloudFarEnd:
			returnValue = 800;
			break;
		case gsCloudFarStart:
			returnValue = -100;
			break;
		case gsPendulumStandingTicketPerson:
			returnValue = 735;
			break;
		case btnGoToPreLevelFerrisWheel:
			returnValue = 250;
			break;
		case btnStartRoundFerrisWheel:
			returnValue = 250;
			break;
		case btnBackFerrisWheel:
			returnValue = 350;
			break;
		case ferrisWheelScreenBackgroundHotAirBalloon:
			returnValue = 600;
			break;
		case ferrisWheelScreenConductor:
			returnValue = 735;
			break;
		case ferrisWheelScreenFerrisWheel:
			returnValue = 50;
			break;
		case ferrisWheelChatBox:
			returnValue = 200;
			break;
		case ferrisWheelScreenFerrisWheelBack:
			returnValue = 50;
			break;
		case ferrisWheelScreenFerrisWheelAnimation:
			returnValue = 50;
			break;
		case ferrisWheelTicketBooth:
			returnValue = 650;
			break;
		case ferrisWheelScreenConductorDialog:
			returnValue = 525;
			break;
		case ferrisWheelScreenConductorDialogText:
			// Placed relative to the dialog box: 525 + 10 = 535. Going through the public getX
			// ties the offset to the selected resolution.
			returnValue = (getX(UIElement.ferrisWheelScreenConductorDialog)) + 10;
			break;
		case ferrisWheelScreenPersonAtConductor:
			// 735 - 50 = 685, so the person stands 50 pixels left of the conductor.
			returnValue = (getX(UIElement.ferrisWheelScreenConductor)) - 50;
			break;
		case ferrisWheelScreenFerrisWheelEntrance:
			returnValue = 400;
			break;
		}
		return returnValue;
	}
	
	//Used when the ui element is a single element, not an array
	private int getY480by800(UIElement uiElement){
		int returnValue = 0;
		//Main Screen y's
		switch(uiElement){
		case mainScreenLogo:
			returnValue = 365;
			break;
		case mainScreenBtnBottleToss:
			returnValue = 360;
			break;
		case mainScreenBtnFacebook:
			returnValue = 350;
			break;
		case mainScreenBtnFerrisWheel:
			returnValue = 236;
			break;
		case mainScreenBtnHotAirBalloon:
			returnValue = 217;
			break;
		case lblLoading:
			returnValue = 380;
			break;
		case btnResume:
			returnValue = 250;
			break;
		case btnMainMenu:
			returnValue = 350;
			break;
		case gsToken:
			returnValue = 10;
			break;
		case gsTokenCount:
			returnValue = 50;
			break;
		case gameScreenGameOverAnimation:
			returnValue = 380;
			break;
		case gsStreamerEnd:
			returnValue = 480;
			break;
		case btnGoToPreLevelBottleToss:
			returnValue = 250;
			break;
		case btnStartRoundBottleToss:
			returnValue = 250;
			break;
		case bottleTossStall:
			returnValue = 50;
			break;
		case bottleTossSign:
			returnValue = 280;
			break;
		case bottleTossItem:
			returnValue = 290;
			break;
		case btnBackBottleToss:
			returnValue = 250;
			break;
		case bottleTossChatBox:
			returnValue = 80;
			break;
		case btnGoToPreLevelPendulum:
			returnValue = 250;
			break;
		case btnStartRoundPendulum:
			returnValue = 250;
			break;
		case btnBackPendulum:
			returnValue = 250;
			break;
		case pendulumPivotFront:
			returnValue = 20;
			break;
		case pendulumPivotBack:
			returnValue = 20;
			break;
		case pendulumPlatform:
			returnValue = 329;
			break;
		case pendulumTicketBooth:
			returnValue = 280;
			break;
		case pendulumChatBox:
			returnValue = 80;
			break;
		case bottleTossScreenBackgroundFerrisWheel:
			returnValue = 40;
			break;
		case gameScreenCloudCloseEnd:
			returnValue = 50;
			break;
		case gameScreenCloudCloseStart:
			returnValue = 50;
			break;
		case ferrisWheelScreenBackgroundHotAirBalloon:
			returnValue = 150;
			break;
		case pendulumScreenBackgroundRollerCoaster:
			returnValue = 40;
			break;
		case gsPendulumStandingTicketPerson:
			returnValue = 380;
			break;
		case btnGoToPreLevelFerrisWheel:
			returnValue = 250;
			break;
		case btnStartRoundFerrisWheel:
			returnValue = 250;
			break;
		case btnBackFerrisWheel:
			returnValue = 250;
			break;
		case ferrisWheelScreenConductor:
			returnValue = 380;
			break;
		case ferrisWheelChatBox:
			returnValue = 80;
			break;
		case ferrisWheelTicketBooth:
			returnValue = 280;
			break;
		case ferrisWheelScreenConductorDialog:
			returnValue = 250;
			break;
		case ferrisWheelScreenConductorDialogText:
			// 250 + 30 = 280, so the text sits 30 pixels below the dialog box's top.
			returnValue = (getY(UIElement.ferrisWheelScreenConductorDialog)) + 30;
			break;
		case ferrisWheelScreenPersonAtConductor:
			// Takes the conductor's y, 380, so both stand on the same line.
			returnValue = (getY(UIElement.ferrisWheelScreenConductor)) ;
			break;
		case ferrisWheelScreenFerrisWheelEntrance:
			returnValue = 280;
			break;
		case gsStreamerStart:
			// A new Random is made on each call, so every lookup of this element draws an
			// independent value.
			Random rand = new Random();
		    // nextInt(2h - h + 1) + h yields a whole number from h to 2h inclusive; with the
		    // streamer height h = 85 that is nextInt(86) + 85, a value from 85 to 170.
		    double randomNum = rand.nextInt((getHeight(UIElement.gsStreamer)*2) - (getHeight(UIElement.gsStreamer)*1) + 1) + 
		    		(getHeight(UIElement.gsStreamer)*1);
		    // Negating gives a y from -170 to -85, at least one full streamer height below zero.
		    randomNum = -1.0*randomNum;
			returnValue = (int) randomNum;
			break;
		case bottleTossHitBottle:
			returnValue = 440;
			break;
		case bottleTossBallOnTable:
			returnValue = 415;
			break;
		case pendulumSlot:
			returnValue = 436;
			break;
		case pendulumTargetSlot:
			returnValue = 246;
			break;
		case ferrisWheelPerson:
			returnValue = 380;
			break;
		}
		return returnValue;
	}
	//Used when the ui element is an array or multi dimensional array
	private int getX480by800(UIElement uiElement, int id){
		int returnValue = 0;
		if(uiElement.name().equals(UIElement.bottleTossHitBottle.name())){
			// Hit bottles are spaced every 40 pixels from 200: id 3 gives 320. Their y is the
			// fixed 440 from the one-argument table.
			returnValue = 200 + (id* 40);
		}
		else if(uiElement.name().equals(UIElement.bottleTossBallOnTable.name())){
			// Balls on the table are spaced every 80 pixels: id 2 gives 360, with y 415.
			returnValue = 200 + (id* 80);
		}else if(uiElement.name().equals(UIElement.pendulumSlot.name())){
			// Slots and target slots share this spacing: id 2 gives 426, with y 436 for slots and
			// 246 for target slots.
			returnValue = 226 + (id* 100);
		}else if(uiElement.name().equals(UIElement.pendulumTargetSlot.name())){
			returnValue = 226 + (id* 100);
		}else if(uiElement.name().equals(UIElement.gameScreenCloudCloseStart.name())){
			// Close clouds are 100 apart from -100: id 0 gives -100, the same as the one-argument
			// value, and id 3 gives 200.
			returnValue = (id*100) - 100;
		}else if(uiElement.name().equals(UIElement.gsCloudFarStart.name())){
			// Far clouds are 150 apart: id 0 gives -100 and id 2 gives 200.
			returnValue = (id*150) - 100;
		}else if(uiElement.name().equals(UIElement.gsStreamerStart.name())){
			Random rand = new Random();
		    // With the streamer width w = 20 this is nextInt(21) + 20, a gap from 20 to 40 drawn
		    // once per call.
		    double randomNum = rand.nextInt((getWidth(UIElement.gsStreamer)*2) - (getWidth(UIElement.gsStreamer)) + 1) + 
		    		(getWidth(UIElement.gsStreamer));
			// The one random gap is multiplied by the index, so id 0 is always 0 and id 3 lands
			// between 60 and 120; separate calls draw separate gaps, so consecutive ids are not
			// spaced evenly.
			returnValue = (int) (0 + (id*randomNum));
		}else{
			// ferrisWheelPerson is the only case here: 50 + id*100, so id 2 gives 250. Its y (380)
			// and height (100) come from the one-argument tables.
			switch(uiElement){
			case ferrisWheelPerson:
				returnValue = 50 + (id*100);
				break;
			}
		}
		return returnValue;
	}
	//Used when the ui element is an array or multi dimensional array - As of now only accept Y of 0
	private int getY480by800(UIElement uiElement, int id){
		int returnValue = 0;
		switch(uiElement){
		}
		return returnValue;
	}
	//Used when the ui element is an array or multi dimensional array
	private int getX480by800(UIElement uiElement, int id1, int id2){
		int returnValue = 0;
		if(uiElement.name().equals(UIElement.bottleTossBottle.name())){
			// Columns start at 300 and step 75; id1 = 2 gives 450.
			returnValue = 300 + (id1* 75);
		}
		return returnValue;
	}
	//Used when the ui element is an array or multi dimensional array
	private int getY480by800(UIElement uiElement, int id1, int id2){
		int returnValue = 0;
		if(uiElement.name().equals(UIElement.bottleTossBottle.name())){
			// Rows start at 150 and step 85; id1 = 2 and id2 = 1 put a bottle at (450, 235), and
			// the 85 step leaves 10 pixels beyond the bottle height of 75.
			returnValue = 150 + (id2* 85);
		}
		return returnValue;
	}
	
	/**
	 * Listed elements get fixed sizes, the Ferris wheel buttons and person get 50 from the
	 * trailing switch, and anything else, such as gsToken or pendulumBoat, gets 0 from its
	 * default, so the starting 50 is always replaced.
	 */
	private int getWidth480by800(UIElement uiElement){
		int returnValue = 50;
		if(uiElement.name().equals(UIElement.screen.name())){
			// Paired with the screen height of 480 from the height table.
			returnValue = 800;
		}else if(uiElement.name().equals(UIElement.mainScreenBtnBottleToss.name())){
			returnValue = 60;
		}
		else if (uiElement.name().equals(UIElement.mainScreenBtnFacebook.name())){
			returnValue = 50;
		}else if(uiElement.name().equals(UIElement.mainScreenBtnFerrisWheel.name())){
			returnValue = 105;
		}else if(uiElement.name().equals(UIElement.mainScreenBtnPendulum.name())){
			returnValue = 175;
		}else if(uiElement.name().equals(UIElement.mainScreenLogo.name())){
			returnValue = 96;
		}else if(uiElement.name().equals(UIElement.btnPause.name())){
			returnValue = 50;
		}else if(uiElement.name().equals(UIElement.btnResume.name())){
			returnValue = 100;
		}else if(uiElement.name().equals(UIElement.btnMainMenu.name())){
			returnValue = 100;
		}else if(uiElement.name().equals(UIElement.gsStreamer.name())){
			// This width of 20 sets the 20-to-40 random gap used for gsStreamerStart x.
			returnValue = 20;
		}else if(uiElement.name().equals(UIElement.btnGoToPreLevelBottleToss.name())){
			returnValue = 50;
		}else if(uiElement.name().equals(UIElement.btnStartRoundBottleToss.name())){
			returnValue = 50;
		}else if(uiElement.name().equals(UIElement.bottleTossBottle.name())){
			returnValue = 25;
		}else if(uiElement.name().equals(UIElement.btnBackBottleToss.name())){
			returnValue = 50;
		}else if(uiElement.name().equals(UIElement.bottleTossStall.name())){
			returnValue = 700;
		}else if(uiElement.name().equals(UIElement.bottleTossSign.name())){
			returnValue = 138;
		}else if(uiElement.name().equals(UIElement.bottleTossItem.name())){
			returnValue = 100;
		}else if(uiElement.name().equals(UIElement.bottleTossBall.name())){
			returnValue = 40;
		}else if(uiElement.name().equals(UIElement.btnGoToPreLevelPendulum.name())){
			returnValue = 50;
		}else if(uiElement.name().equals(UIElement.btnBackPendulum.name())){
			returnValue = 50;
		}
		else if(uiElement.name().equals(UIElement.btnStartRoundPendulum.name())){
			returnValue = 50;
		}else if(uiElement.name().equals(UIElement.pendulumSlot.name())){
			returnValue = 44;
		}else if(uiElement.name().equals(UIElement.pendulumTargetSlot.name())){
			returnValue = 44;
		}else if(uiElement.name().equals(UIElement.pendulumTicketBooth.name())){
			returnValue = 150;
		}else
		
			switch(uiElement){
			case btnStartRoundFerrisWheel:
			case btnGoToPreLevelFerrisWheel:
			case btnBackFerrisWheel:
			case ferrisWheelPerson:
				returnValue = 50;
				break;
			default:
				returnValue = 0;
				break;
			}
		
		return returnValue;
	}
	
	/**
	 * Uses the same chain and default-to-0 rule as the width table; the gsStreamer height of 85
	 * here sets the random range used for gsStreamerStart y.
	 */
	private int getHeight480by800(UIElement uiElement){
		int returnValue = 50;
		if(uiElement.name().equals(UIElement.screen.name())){
			returnValue = 480;
		}else if(uiElement.name().equals(UIElement.mainScreenBtnBottleToss.name())){
			returnValue = 60;
		}
		else if (uiElement.name().equals(UIElement.mainScreenBtnFacebook.name())){
			returnValue = 50;
		}else if(uiElement.name().equals(UIElement.mainScreenBtnFerrisWheel.name())){
			returnValue = 123;
		}else if(uiElement.name().equals(UIElement.mainScreenBtnPendulum.name())){
			returnValue = 65;
		}else if(uiElement.name().equals(UIElement.mainScreenLogo.name())){
			returnValue = 68;
		}else if(uiElement.name().equals(UIElement.btnPause.name())){
			returnValue = 50;
		}else if(uiElement.name().equals(UIElement.btnResume.name())){
			returnValue = 50;
		}else if(uiElement.name().equals(UIElement.btnMainMenu.name())){
			returnValue = 50;
		}else if(uiElement.name().equals(UIElement.gsStreamer.name())){
			// Changing this also shifts the gsStreamerStart y range, which runs from minus twice
			// this value to minus this value.
			returnValue = 85;
		}else if(uiElement.name().equals(UIElement.btnGoToPreLevelBottleToss.name())){
			returnValue = 50;
		}else if(uiElement.name().equals(UIElement.btnStartRoundBottleToss.name())){
			returnValue = 50;
		}else if(uiElement.name().equals(UIElement.bottleTossBottle.name())){
			returnValue = 75;
		}else if(uiElement.name().equals(UIElement.btnBackBottleToss.name())){
			returnValue = 50;
		}else if(uiElement.name().equals(UIElement.bottleTossStall.name())){
			returnValue = 430;
		}else if(uiElement.name().equals(UIElement.bottleTossSign.name())){
			returnValue = 150;
		}else if(uiElement.name().equals(UIElement.bottleTossItem.name())){
			returnValue = 100;
		}else if(uiElement.name().equals(UIElement.bottleTossBall.name())){
			returnValue = 40;
		}else if(uiElement.name().equals(UIElement.btnGoToPreLevelPendulum.name())){
			returnValue = 50;
		}else if(uiElement.name().equals(UIElement.btnBackPendulum.name())){
			returnValue = 50;
		}else if(uiElement.name().equals(UIElement.btnStartRoundPendulum.name())){
			returnValue = 50;
		}else if(uiElement.name().equals(UIElement.pendulumSlot.name())){
			returnValue = 44;
		}else if(uiElement.name().equals(UIElement.pendulumTargetSlot.name())){
			returnValue = 44;
		}else if(uiElement.name().equals(UIElement.pendulumTicketBooth.name())){
			returnValue = 200;
		}else
			switch(uiElement){
			case btnGoToPreLevelFerrisWheel:
			case btnStartRoundFerrisWheel:
			case btnBackFerrisWheel:
				returnValue = 50;
				break;
			case ferrisWheelPerson:
				// The person is taller than wide: 50 wide by 100 high.
				returnValue = 100;
				break;
			default:
				returnValue = 0;
				break;
			}
		return returnValue;
	}
	
	
}
