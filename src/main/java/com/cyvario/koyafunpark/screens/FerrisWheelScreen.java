/*
 * Runs the Ferris wheel minigame screen as a state machine over GameState (Ready, PreLevel,
 * Running, Paused, GameOver). update routes the frame's touches and per-state logic, and paint
 * draws the matching UI through one UIRenderer. The rules live in the shared GameCore, whose
 * CoreState the screen polls each frame to change its own state; the screen also calls the core to
 * start rounds and to submit rider choices. In Running, tapping a waiting rider sends that rider's
 * index to the core and starts a walk of the selectedPerson sprite to the conductor, then either
 * to the ride or off to the left, and buttonToMove is moved to the end of each leg. Timers count
 * nanoseconds and gate the opening chat box and the final wheel spin; animations advance in
 * milliseconds, while sprites and buttons get the raw nanosecond delta.
 */
package com.cyvario.koyafunpark.screens;

import android.graphics.Point;

import com.cyvario.androidlibrary.framework.Game;
import com.cyvario.androidlibrary.framework.Image;
import com.cyvario.androidlibrary.framework.Input.TouchEvent;
import com.cyvario.androidlibrary.framework.Screen;
import com.cyvario.androidlibrary.gameengine.GameTimer;
import com.cyvario.androidlibrary.gameengine.MathHelpers;
import com.cyvario.androidlibrary.gameengine.TimeHelpers;
import com.cyvario.androidlibrary.graphics.Animation;
import com.cyvario.androidlibrary.graphics.Sprite;
import com.cyvario.androidlibrary.graphics.StateSprite;
import com.cyvario.androidlibrary.ui.GameButton;
import com.cyvario.koyafunpark.Assets;
import com.cyvario.koyafunpark.Assets.GameButtonType;
import com.cyvario.koyafunpark.GameDefinitions;
import com.cyvario.koyafunpark.GameDefinitions.GameState;
import com.cyvario.koyafunpark.KoyaFunParkGame;
import com.cyvario.koyafunpark.UIDefinitions;
import com.cyvario.koyafunpark.UIDefinitions.UIElement;
import com.cyvario.koyafunpark.UIRenderer;
import com.cyvario.koyafunpark.core.GameCore;
import com.cyvario.koyafunpark.core.GameCore.CoreState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * initScreen fills every field once from the constructor, except btnRidersWaiting, which is
 * rebuilt each time the screen leaves Ready for PreLevel.
 */
public class FerrisWheelScreen extends Screen {
	
	/*** ANIMATIONS ***/
	
	private Animation animGameOver;
	/**
	 * Advances only while timerChatBoxTimer is running; see animate.
	 */
	private Animation animChatBox;
	private Animation animHotAirBalloon;
	/**
	 * Drawn and advanced only while inFerrisWheelAnimation is set.
	 */
	private Animation animFerrisWheel;
	private Animation animConductor;
	
	/*** BUTTONS ***/
	
	private GameButton btnPause;
	private GameButton btnMainMenu;
	private GameButton btnStartGame;
	private GameButton btnResume;
	private GameButton btnStartRound;
	private GameButton btnBack;
	/**
	 * One button per rider slot, stored at the rider's index. It stays null until the first move
	 * from Ready to PreLevel, which is why animate checks it for null.
	 */
	private GameButton[] btnRidersWaiting;
	
	/*** BUTTON TO MOVE ***/
	
	private GameButton buttonToMove;
	/**
	 * buttonToMove above is the rider button whose walk selectedPerson is playing, and
	 * drawWaitingTicketPersons hides it while it is set. These two hold where
	 * setButtonToMoveVariables will place it; each startMove method sets them to the end of its
	 * own leg.
	 */
	private int buttonToMoveEndX;
	private int buttonToMoveEndY;
	
	/*** STATE SPRITE ***/
	
	private StateSprite selectedPerson;
	
	/*** SPRITES ***/
	
	private ArrayList<Sprite> spritesStreamers;
	/**
	 * When a cloud reaches its end point, updateClouds sends it back to a start position. The
	 * streamers above are only updated and drawn in GameOver.
	 */
	private ArrayList<Sprite> cloudSpritesClose;
	private ArrayList<Sprite> cloudSpritesFar;
	
	/*** RENDERERS ***/
	
	private UIRenderer renderer;
	
	/*** GAME CORE ***/
	
	protected GameCore gameCore;
	
	/**
	 * Changed only by the update handlers, pause, resume and exitScreen; paint only reads it.
	 */
	private GameState state = GameState.Ready;
	
	/*** TIMERS ***/
	
	protected GameTimer timerChatBoxTimer;
	/**
	 * timerChatBoxTimer above times the ready chat box. This one times the final wheel spin after
	 * the core reports GameOver. Both are compared in nanoseconds against millisecond display
	 * times from GameDefinitions.
	 */
	private GameTimer timerFerrisWheelSpin;
	
	/*** FLAGS ***/
	
	private boolean shownReadyChatBox;
	/**
	 * The in/hasShown pairs track two animations: "in" is true while an animation plays, and
	 * "hasShown" is true once it has finished. hasShownFerrisWheelAnimation is never cleared, so
	 * the spin plays at most once per screen instance.
	 */
	private boolean inFerrisWheelAnimation;
	private boolean hasShownFerrisWheelAnimation;
	/**
	 * The selected person pair is cleared by startRound, by checkReadyForNextRound and on entry to
	 * Running, which lets each round's rider start a new walk.
	 */
	private boolean inSelectedPersonAnimation;
	private boolean hasShownSelectedPersonAnimation;
	
	/*** VARIABLES ***/
	
	private String conductorResponse;
	/**
	 * Holds one of CONDUCTOR, RIDE1, RIDE2 or EXIT, set by the startMove methods. It is null until
	 * the first rider is chosen, so every read tests inSelectedPersonAnimation first and
	 * short-circuits before calling equals.
	 */
	private String destination;
	
	/*** DEFINITIONS ***/
	
	private UIDefinitions ui;

	public FerrisWheelScreen(Game game) {
		super(game);
		ui = ((KoyaFunParkGame)game).getUiDefinitions();
		
		// ui must be assigned before this call, because every layout position read during setup
		// comes from it.
		initScreen();
	}

	/**
	 * The checks are separate ifs rather than else-if. When a handler changes state, the handler
	 * for the new state runs in the same frame: Ready moving to PreLevel also runs updatePreLevel
	 * once, and pausing from Running runs updatePaused.
	 */
	@Override
	public void update(long deltaTime) {
		// Touch events are fetched once per frame and passed to whichever handlers run.
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		if (state == GameState.Ready)
			updateReady(touchEvents, deltaTime);
		if (state == GameState.PreLevel)
			updatePreLevel(touchEvents, deltaTime);
		if (state == GameState.Running)
			updateRunning(touchEvents, deltaTime);
		if (state == GameState.Paused)
			updatePaused(touchEvents, deltaTime);
		if (state == GameState.GameOver)
			updateGameOver(touchEvents, deltaTime);
	}

	/**
	 * Draws only the current state's UI; nothing here changes state.
	 */
	@Override
	public void paint(long deltaTime) {
		if (state == GameState.Ready)
			drawReadyUI();
		if (state == GameState.PreLevel)
			drawPreLevelUI();
		if (state == GameState.Running)
			drawRunningUI();
		if (state == GameState.Paused)
			drawPausedUI();
		if (state == GameState.GameOver)
			drawGameOverUI();
	}

	@Override
	public void pause() {
		// Only Running can pause. In any other state the call does nothing, and the same goes for
		// backButton, which routes here.
		if (state == GameState.Running) {
			if (gameCore != null)
				gameCore.pause();
			state = GameState.Paused;
		}
	}

	@Override
	public void resume() {
		// Mirrors pause: only Paused returns to Running, and the core is resumed along with the
		// screen.
		if (state == GameState.Paused) {
            if (gameCore != null)
                gameCore.resume();
            state = GameState.Running;
        }
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void backButton() {
		pause();
	}
	
	/*** Initialisation methods ***/
	
	//The default method used to initialise the screen
	private void initScreen() {
		// The core is shared through the game object; calling newGame on it makes each new screen
		// instance begin a new game in that core.
		gameCore = ((KoyaFunParkGame)game).getGameCore();
		gameCore.newGame();
		renderer = new  UIRenderer(ui);
		initialiseAnimations();
		initialiseBackgrounds();
		initialiseGameButtons();
		initialiseTimers();
		// btnRidersWaiting is not built here, because the rider count is read from the core only
		// once it reaches PreLevel.
		initialiseSprites();
	}
	
	//Initialise the sprites used in the screen
	private void initialiseSprites() {
		cloudSpritesClose = new ArrayList<Sprite>();
		cloudSpritesFar = new ArrayList<Sprite>();
		spritesStreamers = new ArrayList<Sprite>();
		
		//Add the far clouds
		for (int i = 0; i < GameDefinitions.gameScreenNumberOfCloudsFar; i++) {
			// Each far cloud starts at its indexed start x with y 0 and heads for the shared end
			// point. Its speed is drawn from the speed table and its image from the far-cloud
			// images, each by an index from MathHelpers.getRandomInRange with bounds 0 and the
			// collection's size.
			Sprite s = new Sprite(ui.getX(UIElement.gsCloudFarStart, i), 0,
					GameDefinitions.gameScreenCloudFarSpeedX[MathHelpers.getRandomInRange(0, GameDefinitions.gameScreenCloudFarSpeedX.length)],
					GameDefinitions.gameScreenCloudFarSpeedY,
					ui.getX(UIElement.gsCloudFarEnd), ui.getY(UIElement.gsCloudFarEnd),
					100, 50, Assets.imagesGameScreenCloudsFar.get(MathHelpers.getRandomInRange(0, Assets.imagesGameScreenCloudsFar.size())));
			cloudSpritesFar.add(s);
		}
		
		//Add the close clouds
		for (int i = 0; i < GameDefinitions.gameScreenNumberOfCloudsClose; i++) {
			// Close clouds are built the same way from their own layout elements, speed table and
			// images, at 100 by 500.
			Sprite s = new Sprite(ui.getX(UIElement.gameScreenCloudCloseStart, i), 0,
					GameDefinitions.gameScreenCloudCloseSpeedX[MathHelpers.getRandomInRange(0, GameDefinitions.gameScreenCloudCloseSpeedX.length)],
					GameDefinitions.gameScreenCloudCloseSpeedY,
					ui.getX(UIElement.gameScreenCloudCloseEnd), ui.getY(UIElement.gameScreenCloudCloseEnd),
					100, 500, Assets.imagesGameScreenCloudsClose.get(MathHelpers.getRandomInRange(0, Assets.imagesGameScreenCloudsClose.size())));
			cloudSpritesClose.add(s);
		}
		
		//Add the streamers
		for (int i = 0; i < GameDefinitions.gameScreenNumberOfStreamers; i++) {
			// Each streamer's end x is its own start x, so only the y differs between start and
			// end. Its vertical speed comes from GameDefinitions.getRandom, and it animates with a
			// randomly picked streamer image set.
			Sprite s = new Sprite(ui.getX(UIElement.gsStreamerStart, i), ui.getY(UIElement.gsStreamerStart),
					GameDefinitions.gameScreenStreamersSpeedX,
					GameDefinitions.getRandom(GameDefinitions.gameScreenStreamersSpeedY),
					ui.getX(UIElement.gsStreamerStart, i), ui.getY(UIElement.gsStreamerEnd),
					ui.getWidth(UIElement.gsStreamer), ui.getHeight(UIElement.gsStreamer),
					createAnimation(Assets.getRandom(Assets.imagesGameScreenStreamersAnimation),
							GameDefinitions.gameScreenStreamersAnimationTime));
			spritesStreamers.add(s);
		}
		
		/*** Add the selected person ***/
		
		selectedPerson = new StateSprite();
		// The standing state sits at the ticket person position with zero speed, so its start and
		// end points are the same.
		Sprite standingSprite = new Sprite(ui.getX(UIElement.gsPendulumStandingTicketPerson), ui.getY(UIElement.gsPendulumStandingTicketPerson),
				0, 0, ui.getX(UIElement.gsPendulumStandingTicketPerson), ui.getY(UIElement.gsPendulumStandingTicketPerson),
				55, 110, createAnimation(Assets.imagesTicketPersonStandingAnimation, GameDefinitions.person1StandingAnimationTime));
		selectedPerson.addSpriteState(standingSprite, "STANDING");
		
		// The walking states start at 0,0 with end 0,0, because the startMove methods overwrite
		// position and end point each time one is chosen. The sign of the speed sets the
		// direction: negative x walks left, negative y walks up.
		Sprite walkingLeftSprite = new Sprite(0, 0, -0.0000004, 0, 0, 0, 55, 110,
				createAnimation(Assets.imagesPerson1WalkingLeftAnimation, GameDefinitions.person1WalkingLeftAnimationTime));
		selectedPerson.addSpriteState(walkingLeftSprite, "WALKING_LEFT");
		
		Sprite walkingRightSprite = new Sprite(0, 0, 0.0000004, 0, 0, 0, 55, 110,
				createAnimation(Assets.imagesPerson1WalkingRightAnimation, GameDefinitions.person1WalkingRightAnimationTime));
		selectedPerson.addSpriteState(walkingRightSprite, "WALKING_RIGHT");
		
		// Walking up reuses person1's standing images.
		Sprite walkingUpSprite = new Sprite(0, 0, 0, -0.00000008, 0, 0, 55, 110,
				createAnimation(Assets.imagesPerson1StandingAnimation, GameDefinitions.person1WalkingUpAnimationTime));
		selectedPerson.addSpriteState(walkingUpSprite, "WALKING_UP");
		
		// Setting STANDING last makes it the sprite returned by getSprite until a walk starts.
		selectedPerson.setCurrentState("STANDING");
	}
	
	//Initialise the backgrounds used in the screen
	private void initialiseBackgrounds() {
	}

	//Initialise the timers used in the screen
	private void initialiseTimers() {
		// The timers are only created here: showReadyChatBox starts the chat box timer, and
		// updateRunning starts the spin timer.
		timerChatBoxTimer = new GameTimer();
		timerFerrisWheelSpin = new GameTimer();
	}

	//Initialise the buttons used in the screen
	private void initialiseGameButtons() {
		/*** Button Pause ***/
		btnPause = new GameButton(ui.getX(UIElement.btnPause), ui.getY(UIElement.btnPause),
				ui.getWidth(UIElement.btnPause), ui.getHeight(UIElement.btnPause));
		btnPause.setImage(Assets.imagesButtons.get(GameButtonType.Pause));
		
		/*** Button Resume ***/
		btnResume = new GameButton(ui.getX(UIElement.btnResume), ui.getY(UIElement.btnResume),
				ui.getWidth(UIElement.btnResume), ui.getHeight(UIElement.btnResume));
		btnResume.setImage(Assets.imagesButtons.get(GameButtonType.Resume));
		
		/*** Button Main Menu ***/
		btnMainMenu = new GameButton(ui.getX(UIElement.btnMainMenu), ui.getY(UIElement.btnMainMenu),
				ui.getWidth(UIElement.btnMainMenu), ui.getHeight(UIElement.btnMainMenu));
		btnMainMenu.setImage(Assets.imagesButtons.get(GameButtonType.Menu));
		
		/*** Button Start Game ***/
		btnStartGame = new GameButton(ui.getX(UIElement.btnGoToPreLevelFerrisWheel), ui.getY(UIElement.btnGoToPreLevelFerrisWheel),
				ui.getWidth(UIElement.btnGoToPreLevelFerrisWheel), ui.getHeight(UIElement.btnGoToPreLevelFerrisWheel));
		// Start Game and Back only become enabled after the ready chat box finishes; see
		// checkReadyShowChatBox.
		btnStartGame.setImage(Assets.imagesButtons.get(GameButtonType.GoToPreLevel));
		
		/*** Button Start Round ***/
		btnStartRound = new GameButton(ui.getX(UIElement.btnStartRoundFerrisWheel), ui.getY(UIElement.btnStartRoundFerrisWheel),
				ui.getWidth(UIElement.btnStartRoundFerrisWheel), ui.getHeight(UIElement.btnStartRoundFerrisWheel));
		btnStartRound.setImage(Assets.imagesButtons.get(GameButtonType.StartRound));
		
		/*** Button Back ***/
		btnBack = new GameButton(ui.getX(UIElement.btnBackFerrisWheel), ui.getY(UIElement.btnBackFerrisWheel),
				ui.getWidth(UIElement.btnBackFerrisWheel), ui.getHeight(UIElement.btnBackFerrisWheel));
		btnBack.setImage(Assets.imagesButtons.get(GameButtonType.Back));
	}

	//Initialise the animations used in the screen
	private void initialiseAnimations() {
		/*** Game Over Animation ***/
		animGameOver = createAnimation(Assets.imagesGameScreenGameOverAnimation,
				GameDefinitions.gameScreenGameOverAnimationTime);
				
		/*** Chat Box Animation ***/
		animChatBox = createAnimation(Assets.imagesFerrisWheelScreenChatBoxAnimation,
				GameDefinitions.ferrisWheelScreenChatBoxAnimationTime);
				
		/*** Hot Air Balloon Animation ***/
		animHotAirBalloon = createAnimation(Assets.imagesGameScreenHotAirBalloonAnimation,
				GameDefinitions.gameScreenHotAirBalloonAnimationTime);
				
		/*** Ferris Wheel Animation ***/
		animFerrisWheel = createAnimation(Assets.imagesFerrisWheelScreenFerrisWheelAnimation,
				GameDefinitions.ferrisWheelScreenFerrisWheelAnimationTime);
				
		/*** Conductor Animation ***/
		animConductor = createAnimation(Assets.imagesTicketPersonStandingAnimation,
				GameDefinitions.ticketPersonStandingAnimationTime);
	}
	
	//Initialise the ticket person buttons
	private void initRidersWaitingButtons() {
		// Called on the move from Ready to PreLevel. The count is read from the core at that
		// moment, and the array is refilled with new buttons each time.
		int numberOfRiders = gameCore.getFerrisWheelNumberOfRiders();
		btnRidersWaiting = new GameButton[numberOfRiders];
		
		for (int i = 0; i < numberOfRiders; i++) {
			// All riders share one y; each rider's x comes from the ferrisWheelPerson layout by
			// index.
			GameButton b = new GameButton(ui.getX(UIElement.ferrisWheelPerson, i), ui.getY(UIElement.ferrisWheelPerson),
					ui.getWidth(UIElement.ferrisWheelPerson), ui.getHeight(UIElement.ferrisWheelPerson));
			b.setAnimation(createAnimation(Assets.imagesPerson1StandingAnimation, GameDefinitions.person1StandingAnimationTime));
			// checkTicketPersonButtonUp passes this slot index to selectFerrisWheelNumber.
			b.setCommandArgument(i);
			btnRidersWaiting[i] = b;
		}
	}
	
	/*** Update methods ***/
	
	//The update method for the screen in Ready state
	private void updateReady(List<TouchEvent> touchEvents, long deltaTime) {
		// Touches are tested before disableAllButtons runs, so they see the enabled flags left at
		// the end of the previous frame.
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				Point p = new Point();
				p.x = event.x;
				p.y = event.y;
				checkBtnStartGameUp(p);
				checkBtnBackUp(p);
			}
		}
		// Every frame, all fixed buttons are switched off and then the state's own set is switched
		// on. enableReadyButtons enables none, so in Ready only checkReadyShowChatBox turns Start
		// Game and Back on.
		disableAllButtons();
		enableReadyButtons();
		gameCore.update(deltaTime);
		checkUpdateReadyTimers(deltaTime);
		updateClouds();
		// The chat box check runs before the first start, so on the first frame the timer is not
		// yet running. showReadyChatBox then starts it exactly once, guarded by shownReadyChatBox.
		checkReadyShowChatBox();
		if (shownReadyChatBox == false) showReadyChatBox();
		// Leaving Ready depends on the core: the Start Game click asks the core for a new round,
		// and this check picks up the PreLevel state the core then reports.
		if (gameCore.getState() == CoreState.PreLevel) {
			initRidersWaitingButtons();
			state = GameState.PreLevel;
		}
		animate(deltaTime);
	}
	
	//The update method for the screen in PreLevel state
	private void updatePreLevel(List<TouchEvent> touchEvents, long deltaTime) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				Point p = new Point();
				p.x = event.x;
				p.y = event.y;
			}
		}
		disableAllButtons();
		enablePreLevelButtons();
		gameCore.update(deltaTime);
		// checkStartRound calls startRound on every PreLevel frame, so the core's startRound is
		// called each frame until the core reports Running.
		checkStartRound();
		updateClouds();
		// The selected person flags are cleared on entry to Running, so the next selection starts
		// a new walk.
		if (gameCore.getState() == CoreState.Running) {
			state = GameState.Running;
			hasShownSelectedPersonAnimation = false;
			inSelectedPersonAnimation = false;
		}
		animate(deltaTime);
	}	
	
	//The update method for the screen in Running state
	private void updateRunning(List<TouchEvent> touchEvents, long deltaTime) {
		// Each touch up is checked against Pause first and then against every rider button.
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				Point p = new Point();
				p.x = event.x;
				p.y = event.y;
			}
			if (event.type == TouchEvent.TOUCH_UP) {
				Point p = new Point();
				p.x = event.x;
				p.y = event.y;
				checkPauseButtonUp(p);
				checkTicketPersonButtonUp(p);
			}	
		}
		// Running enables only Pause. disableAllButtons leaves rider buttons alone, so they keep
		// their own enabled flags.
		disableAllButtons();
		enableRunningButtons();
		gameCore.update(deltaTime);
		updateClouds();
		// The order matters here. The arrival checks run before the spin check and the next-round
		// check, so a rider who finishes a walk this frame lets checkReadyForNextRound release the
		// next round in the same frame.
		checkSelectedPersonAnimation();
		checkFerrisWheelSpinningTimeOver();
		checkReadyForNextRound();
		// The spin timer is advanced after checkFerrisWheelSpinningTimeOver has read it, so that
		// check sees the time gathered up to the previous frame.
		if (timerFerrisWheelSpin.isStarted())
			timerFerrisWheelSpin.update(deltaTime);
		animate(deltaTime);
		// The core can send the screen back to PreLevel between rounds; the rider buttons are
		// kept, not rebuilt.
		if (gameCore.getState() == CoreState.PreLevel)
			state = GameState.PreLevel;
		// GameOver waits for any rider walk to finish and then plays the wheel spin once. The
		// first pass starts the timer; after checkFerrisWheelSpinningTimeOver clears
		// inFerrisWheelAnimation, the next pass switches to GameOver.
		if (gameCore.getState() == CoreState.GameOver && inSelectedPersonAnimation == false) {
			if (!hasShownFerrisWheelAnimation && !inFerrisWheelAnimation) {
				inFerrisWheelAnimation = true;
				timerFerrisWheelSpin.start();
			}
			else if (!inFerrisWheelAnimation) {
				state = GameState.GameOver;
			}
		}
	}
	
	//The update method for the screen in Paused state
	private void updatePaused(List<TouchEvent> touchEvents, long deltaTime) {
		// The core is not updated while paused, but clouds and animations keep moving. Resume goes
		// through resume(), which also resumes the core.
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				Point p = new Point();
				p.x = event.x;
				p.y = event.y;
				checkBtnResumeUp(p);
				checkBtnMainMenuUp(p);
			}
		}
		disableAllButtons();
		enablePauseButtons();
		updateClouds();
		animate(deltaTime);
	}
	
	//The update method for the screen in GameOver state
	private void updateGameOver(List<TouchEvent> touchEvents, long deltaTime) {
		// Only Main Menu is live here, and the core is no longer updated; animate plays the game
		// over animation and the streamers.
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				Point p = new Point();
				p.x = event.x;
				p.y = event.y;
				checkBtnMainMenuUp(p);
			}
		}
		disableAllButtons();
		enableGameOverButtons();
		animate(deltaTime);
	}
	
	//Check if the ready timers need to be updated
	private void checkUpdateReadyTimers(long deltaTime) {
		// Only the chat box timer belongs to Ready; updateRunning advances the spin timer.
		if (timerChatBoxTimer.isStarted())
			timerChatBoxTimer.update(deltaTime);
	}
	
	//Check if the game is ready to start the next round
	private void checkReadyForNextRound() {
		// Acts only after a rider walk has finished (has shown set, in cleared). If the core is
		// waiting for the player, it signals the core and clears both flags, so that
		// checkTicketPersonButtonUp will start a walk for the next tapped rider.
		if (inSelectedPersonAnimation == false && hasShownSelectedPersonAnimation == true) {
			if (gameCore.isWaitingForUserToBeReadyForNextRound() == true) {
				gameCore.setReadyStartNextRound();
				hasShownSelectedPersonAnimation = false;
				inSelectedPersonAnimation = false;
			}
		}
	}
	
	//Update the position of the clouds
	private void updateClouds() {
		// A cloud at its end point is put back at the start x of index 0, whatever its own index.
		// Its y and its end point are left as they are.
		for (int i = 0; i< cloudSpritesClose.size(); i++) {
			Sprite s = cloudSpritesClose.get(i);
			if (s.atEndPoint()) {
				s.setX(ui.getX(UIElement.gameScreenCloudCloseStart, 0));
			}
		}
		for (int i = 0; i< cloudSpritesFar.size(); i++) {
			Sprite s = cloudSpritesFar.get(i);
			if (s.atEndPoint()) {
				s.setX(ui.getX(UIElement.gsCloudFarStart, 0));
			}
		}
	}
	
	/*** Screen Switching Methods ***/
	
	private void nullify() {
		// Only requests a collection through System.gc; the runtime may ignore the request.
		System.gc();
	}
	
	private void goToMenu() {
		// The new MainMenuScreen replaces this one as the game's current screen.
		game.setScreen(new MainMenuScreen(game));
	}
	
	/*** Check methods ***/
	
	//Show the ready chat box
	private void showReadyChatBox() {
		// Called once from updateReady; the flag stops the timer from being restarted on later
		// frames.
		shownReadyChatBox = true;
		timerChatBoxTimer.start();
	}
	
	//Check if the ferris wheel animation time is over
	private void checkFerrisWheelSpinningTimeOver() {
		// Elapsed time is in nanoseconds, so the millisecond display time is converted first; for
		// example, 3000 ms becomes 3,000,000,000 ns. Stopping the timer and setting hasShown lets
		// updateRunning move to GameOver on its next pass.
		if (timerFerrisWheelSpin.getElapsedTime() >= TimeHelpers.convertMilliSecondsToNanoSeconds(GameDefinitions.ferrisWheelScreenFerrisWheelAnimationDisplayTime)) {
			timerFerrisWheelSpin.stop();
			inFerrisWheelAnimation = false;
			hasShownFerrisWheelAnimation = true;
		}
	}
	
	//Check if selected person has reached the conductor
	private void checkSelectedPersonAtConductor() {
		// Arrival at the conductor triggers the answer check, which starts the next leg from the
		// conductor position.
		if (inSelectedPersonAnimation && destination.equals("CONDUCTOR") && selectedPerson.getSprite().atEndPoint()) {
        	checkSelectedPersonAnswer();
		}
	}
	
	//Check if the selected person's current animation is over
	private void checkSelectedPersonAnimation() {
		// These three checks run in this order on every Running frame. Each one acts only when
		// destination names its leg and the sprite is at its end point.
		checkSelectedPersonAtConductor();
		checkSelectedPersonAtRide();
		checkSelectedPersonAtExit();
	}
	
	//Check if the selected person has reached the ride
	private void checkSelectedPersonAtRide() {
		//The selected person has reached the ride from the ticket station and still needs to continue onto the ride
		if (inSelectedPersonAnimation && destination.equals("RIDE1") && selectedPerson.getSprite().atEndPoint()) {
			// RIDE1 ends level with the entrance at the conductor's y. RIDE2 then walks straight
			// up to the entrance, and the button is moved there.
			startMoveSelectedPersonToRide2();
			setButtonToMoveVariables();
		}
		//The selected person has reached the ride entrance
		if (inSelectedPersonAnimation && destination.equals("RIDE2") && selectedPerson.getSprite().atEndPoint()) {
			// Finishing RIDE2 ends the walk: the button sits at the entrance y, which
			// drawWaitingTicketPersons skips, and buttonToMove is cleared.
			inSelectedPersonAnimation = false;
			hasShownSelectedPersonAnimation = true;
			setButtonToMoveVariables();
			buttonToMove = null;
		}
	}
	
	//Check if the selected person has reached the exit
	private void checkSelectedPersonAtExit() {
		// A turned-away rider ends at x -100 at the conductor's y. Clearing buttonToMove lets
		// drawWaitingTicketPersons draw that button again at that spot.
		if (inSelectedPersonAnimation && destination.equals("EXIT") && selectedPerson.getSprite().atEndPoint()) {
			inSelectedPersonAnimation = false;
			hasShownSelectedPersonAnimation = true;
			setButtonToMoveVariables();
			buttonToMove = null;
		}
	}
	
	//Check if the correct number in words was given by the selected person
	private void checkSelectedPersonAnswer() {
		// The core's verdict on the current choice picks the next leg: correct goes to the ride,
		// wrong goes to the exit, and the reply text is set to match. In both cases the button
		// jumps straight to the end of the new leg.
		if (inSelectedPersonAnimation && destination.equals("CONDUCTOR")) {
			if (gameCore.hasFerrisWheelCorrectNumber() == true) {
				startMoveSelectedPersonToRide1();
				setButtonToMoveVariables();
				conductorResponse = "Welcome rider";
			}
			else {
				startMoveSelectedPersonToExit();
				setButtonToMoveVariables();
				conductorResponse = "I didn't call you";
			}
		}
	}
	
	//Check if the ready screen chat box is finished its animation
	private void checkReadyShowChatBox() {
		// Once the display time has passed, the timer is stopped and Start Game and Back are
		// enabled. disableAllButtons runs earlier in each frame, so these buttons end a frame
		// enabled only when this check passes on that frame.
		if (timerChatBoxTimer.getElapsedTime() >= TimeHelpers.convertMilliSecondsToNanoSeconds(GameDefinitions.ferrisWheelScreenChatBoxAnimationDisplayTime)) {
			timerChatBoxTimer.stop();
			enableReadyChatBoxButtons();
		}
	}
	
	//Start a new round
	private void startRound() {
		// Clears the walk flags so a rider tapped in the new round gets its own walk.
		gameCore.startRound();
		hasShownSelectedPersonAnimation = false;
		inSelectedPersonAnimation = false;
	}
	
	private void checkStartRound() {
		startRound();
	}
	
	/*** Check Button Click Methods ***/
	
	private void checkBtnMainMenuUp(Point p) {
		// Main Menu leaves the screen through exitScreen, both from Paused and from GameOver.
		if (btnMainMenu.isEnabled()) {
			if (btnMainMenu.wasClicked(p)) {
				btnMainMenu.click();
				exitScreen();
			}
		}
	}
	
	private void checkBtnBackUp(Point p) {
		if (btnBack.isEnabled()) {
			if (btnBack.wasClicked(p)) {
				// Back is live in Ready once the chat box has finished, and it always goes to the
				// main menu.
				btnBack.click();
				exitScreen();
			}
		}
	}

	private void checkBtnResumeUp(Point p) {
		if (btnResume.isEnabled()) {
			if (btnResume.wasClicked(p)) {
				btnResume.click();
				resume();
			}
		}
	}

	private void checkBtnStartGameUp(Point p) {
		if (btnStartGame.isEnabled()) {
			if (btnStartGame.wasClicked(p)) {
				// Asks the core for a new round and marks the player ready. updateReady switches
				// the screen to PreLevel once the core reports that state.
				btnStartGame.click();
				gameCore.newRound();
				gameCore.setReadyStartNextRound();
			}
		}
	}

	private void checkPauseButtonUp(Point p) {
		if (btnPause.isEnabled()) {
			if (btnPause.wasClicked(p)) {
				btnPause.click();
				pause();
			}
		}
	}
	
	/**
	 * The command argument is the slot index boxed in initRidersWaitingButtons. A clicked rider is
	 * disabled only when the core accepts the selection, and disableAllButtons never turns it
	 * back on.
	 */
	private void checkTicketPersonButtonUp(Point p) {
		for (GameButton b : btnRidersWaiting) {
			// The index is unboxed before the enabled check, so every rider button must carry an
			// Integer argument.
			int riderIndex = (Integer)b.getCommandArgument();
			if (b.isEnabled()) {
				if (b.wasClicked(p)) {
					b.click();
					// If the core refuses the choice, the click is still used up but the button
					// stays enabled for a later tap.
					if (gameCore.canSelectFerrisWheelNumber()) {
						b.setEnabled(false);
						gameCore.selectFerrisWheelNumber(riderIndex);
						// Only hasShownSelectedPersonAnimation is tested, so a tap during a walk
						// already in progress starts a new walk from this button and replaces the
						// current one.
						if (hasShownSelectedPersonAnimation == false) {
							startMoveSelectedPersonToConductor(b);
						}
					}
				}
				else if (b.isClicked()) {
					b.click();
				}
			}
		}
	}
	
	/*** Start Move Methods ***/
	
	//Start moving a person to the conductor
	private void startMoveSelectedPersonToConductor(GameButton selectedButton) {
		// The walk starts at the button's own position and heads right to the conductor point. The
		// button is not moved yet; it is only hidden while buttonToMove refers to it.
		destination = "CONDUCTOR";
		
		inSelectedPersonAnimation = true;
		buttonToMove = selectedButton;
		buttonToMoveEndX = ui.getX(UIElement.ferrisWheelScreenPersonAtConductor);
		buttonToMoveEndY = ui.getY(UIElement.ferrisWheelScreenPersonAtConductor);
		
		selectedPerson.setCurrentState("WALKING_RIGHT");
		selectedPerson.getSprite().setX(selectedButton.getX());
		selectedPerson.getSprite().setY(selectedButton.getY());
		selectedPerson.getSprite().setEndX(ui.getX(UIElement.ferrisWheelScreenPersonAtConductor));
		selectedPerson.getSprite().setEndY(ui.getY(UIElement.ferrisWheelScreenPersonAtConductor));
	}
	
	//Start moving the selected person to the exit
	private void startMoveSelectedPersonToExit() {
		destination = "EXIT";
		
		// The exit leg ends at x -100, left of the x origin, at the conductor's y.
		buttonToMoveEndX = -100;
		buttonToMoveEndY = ui.getY(UIElement.ferrisWheelScreenPersonAtConductor);
		
		selectedPerson.setCurrentState("WALKING_LEFT");
		selectedPerson.getSprite().setX(ui.getX(UIElement.ferrisWheelScreenPersonAtConductor));
		selectedPerson.getSprite().setY(ui.getY(UIElement.ferrisWheelScreenPersonAtConductor));
		selectedPerson.getSprite().setEndX(-100.0);
		selectedPerson.getSprite().setEndY(ui.getY(UIElement.ferrisWheelScreenPersonAtConductor));
	}
	
	//Start moving the selected person to the ride
	private void startMoveSelectedPersonToRide1() {
		destination = "RIDE1";
		
		buttonToMoveEndX = ui.getX(UIElement.ferrisWheelScreenFerrisWheelEntrance);
		buttonToMoveEndY = ui.getY(UIElement.ferrisWheelScreenFerrisWheelEntrance);
		
		selectedPerson.setCurrentState("WALKING_LEFT");
		selectedPerson.getSprite().setX(ui.getX(UIElement.ferrisWheelScreenPersonAtConductor));
		selectedPerson.getSprite().setY(ui.getY(UIElement.ferrisWheelScreenPersonAtConductor));
		// The end point keeps the conductor's y, so this leg moves only along x; RIDE2 handles the
		// vertical part.
		selectedPerson.getSprite().setEndX(ui.getX(UIElement.ferrisWheelScreenFerrisWheelEntrance));
		selectedPerson.getSprite().setEndY(ui.getY(UIElement.ferrisWheelScreenPersonAtConductor));
	}
	
	//Start moving the selected person to ride position 2
	private void startMoveSelectedPersonToRide2() {
		destination = "RIDE2";
		
		buttonToMoveEndX = ui.getX(UIElement.ferrisWheelScreenFerrisWheelEntrance);
		buttonToMoveEndY = ui.getY(UIElement.ferrisWheelScreenFerrisWheelEntrance);
		selectedPerson.setCurrentState("WALKING_UP");
		selectedPerson.getSprite().setX(ui.getX(UIElement.ferrisWheelScreenFerrisWheelEntrance));
		selectedPerson.getSprite().setY(ui.getY(UIElement.ferrisWheelScreenPersonAtConductor));
		selectedPerson.getSprite().setEndX(ui.getX(UIElement.ferrisWheelScreenFerrisWheelEntrance));
		selectedPerson.getSprite().setEndY(ui.getY(UIElement.ferrisWheelScreenFerrisWheelEntrance));
	}
	
	/**
	 * buttonToMove must be non-null here. Every caller runs while a walk begun by
	 * startMoveSelectedPersonToConductor is in progress, and buttonToMove is only cleared right
	 * after the last call for that walk.
	 */
	private void setButtonToMoveVariables() {
		buttonToMove.setX(buttonToMoveEndX);
		buttonToMove.setY(buttonToMoveEndY);
	}
	
	/*** Enable Button Methods ***/
		
	private void enableReadyButtons() {
	}
	
	/**
	 * The only path that enables Start Game and Back while in Ready.
	 */
	private void enableReadyChatBoxButtons() {
		btnStartGame.setEnabled(true);
		btnBack.setEnabled(true);
	}
	
	private void enablePreLevelButtons() {
		btnStartRound.setEnabled(true);
		btnBack.setEnabled(true);
	}
	
	private void enablePauseButtons() {
		btnResume.setEnabled(true);
		btnMainMenu.setEnabled(true);
	}

	private void enableGameOverButtons() {
		btnMainMenu.setEnabled(true);
	}
	
	private void enableRunningButtons() {
		btnPause.setEnabled(true);
	}
	
	/**
	 * Rider buttons are left out, so their enabled flags carry across frames and states.
	 */
	private void disableAllButtons() {
		btnPause.setEnabled(false);
		btnResume.setEnabled(false);
		btnMainMenu.setEnabled(false);
		btnStartGame.setEnabled(false);
		btnBack.setEnabled(false);
		btnStartRound.setEnabled(false);
	}
	
	/*** Draw methods ***/
	
	//Draw the ready UI
	private void drawReadyUI() {
		// Layers are drawn back to front: background, clouds, balloon, wheel, booth back,
		// conductor, booth front, then tokens, with the chat box on top.
		renderer.drawReadyBackgroundFerrisWheel(game.getGraphics());
		drawClouds();
		renderer.drawFerrisWheelScreenBackgroundHotAirBalloon(game.getGraphics(), animHotAirBalloon);
		renderer.drawFerrisWheelScreenFerrisWheelBack(game.getGraphics());
		renderer.drawFerrisWheelScreenFerrisWheel(game.getGraphics());
		renderer.drawFerrisWheelScreenTicketBoothBack(game.getGraphics());
		renderer.drawFerrisWheelConductor(game.getGraphics(), animConductor);
		renderer.drawFerrisWheelScreenTicketBoothFront(game.getGraphics());
		renderer.drawGameScreenTokenAndText(game.getGraphics(), gameCore);
		drawReadyOptions();
	}
	
	//Draw the pre level UI
	private void drawPreLevelUI() {
		renderer.drawPreLevelBackgroundFerrisWheel(game.getGraphics());
		drawClouds();
		renderer.drawFerrisWheelScreenBackgroundHotAirBalloon(game.getGraphics(), animHotAirBalloon);
		renderer.drawFerrisWheelScreenFerrisWheelBack(game.getGraphics());
		renderer.drawFerrisWheelScreenFerrisWheel(game.getGraphics());
		renderer.drawFerrisWheelScreenTicketBoothBack(game.getGraphics());
		renderer.drawFerrisWheelConductor(game.getGraphics(), animConductor);
		renderer.drawFerrisWheelScreenTicketBoothFront(game.getGraphics());
		// Waiting riders are drawn in front of the booth but under the token text.
		drawWaitingTicketPersons();
		renderer.drawGameScreenTokenAndText(game.getGraphics(), gameCore);
		drawPreLevelOptions();
	}
	
	//Draw the running UI
	private void drawRunningUI() {
		// drawNumber decides whether the conductor shows the current number word. With no spin and
		// either no walk or a walk toward CONDUCTOR, the word is shown; during a RIDE1, RIDE2 or
		// EXIT walk the conductor's reply is shown instead; during the spin neither is shown.
		boolean drawNumber = false;
		renderer.drawRunningBackgroundFerrisWheel(game.getGraphics());
		drawClouds();
		renderer.drawFerrisWheelScreenBackgroundHotAirBalloon(game.getGraphics(), animHotAirBalloon);
		renderer.drawFerrisWheelScreenFerrisWheelBack(game.getGraphics());
		// The spin frames replace the still wheel only while inFerrisWheelAnimation is set.
		if (inFerrisWheelAnimation == true)
			renderer.drawFerrisWheelScreenFerrisWheel(game.getGraphics(), animFerrisWheel);
		else
			renderer.drawFerrisWheelScreenFerrisWheel(game.getGraphics());
		renderer.drawFerrisWheelScreenTicketBoothBack(game.getGraphics());
		renderer.drawFerrisWheelConductor(game.getGraphics(), animConductor);
		renderer.drawFerrisWheelScreenTicketBoothFront(game.getGraphics());
		if (inFerrisWheelAnimation == false) {
			if (inSelectedPersonAnimation == true) {
				// The walking rider is not drawn during the spin, because this whole block is
				// skipped.
				drawSelectedPerson();
				if (destination.equals("RIDE1") || destination.equals("RIDE2") || destination.equals("EXIT")) {
					renderer.drawFerrisWheelConductorChatDialog(game.getGraphics());
					renderer.drawFerrisWheelDialogText(game.getGraphics(), conductorResponse);
				}
				else
					drawNumber = true;
			}
			else
				drawNumber = true;
		}
		if (drawNumber) {
			renderer.drawFerrisWheelConductorChatDialog(game.getGraphics());
		    renderer.drawFerrisWheelDialogText(game.getGraphics(), gameCore.getFerrisWheelWordForCurrentNumber());
		}
		drawWaitingTicketPersons();
		renderer.drawGameScreenTokenAndText(game.getGraphics(), gameCore);
		drawRunningOptions();
	}
	
	//Draw the game over UI
	private void drawGameOverUI() {
		// The game over view leaves out the park scene and draws the stats and the menu button,
		// with the streamers on top.
		renderer.drawGameOverBackgroundFerrisWheel(game.getGraphics());
		renderer.drawGameOverHeadingFerrisWheel(game.getGraphics());
		renderer.drawGameOverAnimation(game.getGraphics(), animGameOver);
		renderer.drawGameOverStatsFerrisWheel(game.getGraphics(), gameCore);
		drawGameOverOptions();
		drawGameOverStreamers();
	}
	
	//Draw the paused UI
	private void drawPausedUI() {
		renderer.drawPausedBackgroundFerrisWheel(game.getGraphics());
		renderer.drawGamePausedHeadingFerrisWheel(game.getGraphics());
		drawPausedOptions();
	}

    //Draw the ticket people waiting for the ferris wheel
    private void drawWaitingTicketPersons() {
        // Skips the button whose walk is in progress, since selectedPerson stands in for it, and
        // any button at the entrance y, which marks a rider who reached the ride.
        for (GameButton btnRiderWaiting : btnRidersWaiting) {
            if (btnRiderWaiting != buttonToMove && btnRiderWaiting.getY() != ui.getY(UIElement.ferrisWheelScreenFerrisWheelEntrance))
                renderer.drawFerrisWheelRiderWaiting(game.getGraphics(), btnRiderWaiting, gameCore);
        }
    }
    
    //Draw the selected person
    private void drawSelectedPerson() {
    	renderer.drawSprite(game.getGraphics(), selectedPerson.getSprite());
    }
    
    //Draw the clouds
  	public void drawClouds() {
  		// Far clouds are drawn first so that close clouds overlap them.
  		Iterator<Sprite> iterator = cloudSpritesFar.iterator();
  		while (iterator.hasNext()) {
  			Sprite s = iterator.next();
  			renderer.drawSprite(game.getGraphics(), s);
  		}
  		
  		iterator = cloudSpritesClose.iterator();
  		while (iterator.hasNext()) {
  			Sprite s = iterator.next();
  			renderer.drawSprite(game.getGraphics(), s);
  		}
  	}
  	
  	//Draw the streamers
  	public void drawGameOverStreamers() {
  		// Streamers only move while the state is GameOver; see animate.
  		for (int i = 0; i < spritesStreamers.size(); i++) {
  			renderer.drawSprite(game.getGraphics(), spritesStreamers.get(i));
  		}
  	}
  	
  	//Draw the game over options
  	public void drawGameOverOptions() {
  		renderer.drawButton(game.getGraphics(), btnMainMenu);
  	}
  	
  	//Draw the paused options
  	public void drawPausedOptions() {
  		renderer.drawButton(game.getGraphics(), btnResume);
  		renderer.drawButton(game.getGraphics(), btnMainMenu);
  	}
  	
  	//Draw the running options
  	private void drawRunningOptions() {
  		renderer.drawButton(game.getGraphics(), btnPause);
  	}
  	
  	//Draw the ready options
	private void drawReadyOptions() {
		// The chat box animation shows from the first Ready frame. The still box, its text and the
		// buttons appear only after timerChatBoxTimer has stopped.
		if (shownReadyChatBox == true) {
			renderer.drawFerrisWheelChatBoxAnimation(game.getGraphics(), animChatBox);
			if (timerChatBoxTimer.isStarted() == false) {
				renderer.drawFerrisWheelChatBox(game.getGraphics());
				renderer.drawFerrisWheelChatBoxText(game.getGraphics());
				renderer.drawButton(game.getGraphics(), btnStartGame);
				renderer.drawButton(game.getGraphics(), btnBack);
			}
		}
	}
  	
  	//Draw the pre level options
  	private void drawPreLevelOptions() {
  	}
	
	/*** Animate ***/
	
	//Update all the animations
	private void animate(long deltaTime) {
		// Animations take milliseconds, while sprites and buttons take the raw nanosecond delta;
		// for example, a 16,000,000 ns frame advances animations by 16 ms.
		long time = TimeHelpers.convertNanoSecondsToMilliSeconds(deltaTime);
		// The chat box animation advances only while its timer runs and stops advancing once the
		// timer is stopped.
		if (timerChatBoxTimer.isStarted())
			animChatBox.update(time);
		animHotAirBalloon.update(time);
		for (int i = 0; i < cloudSpritesClose.size(); i++) {
			cloudSpritesClose.get(i).update(deltaTime);
		}
		for (int i = 0; i < cloudSpritesFar.size(); i++) {
			cloudSpritesFar.get(i).update(deltaTime);
		}
		// btnRidersWaiting is still null in Ready until the core reaches PreLevel.
		if (btnRidersWaiting != null) {
			for (GameButton btnRiderWaiting : btnRidersWaiting) {
				if (btnRiderWaiting != null)
					btnRiderWaiting.update(deltaTime);
			}
		}
		// The rider sprite moves only while a walk is in progress.
		if (inSelectedPersonAnimation)
			selectedPerson.getSprite().update(deltaTime);
		animConductor.update(time);
		if (inFerrisWheelAnimation)
			animFerrisWheel.update(time);
		// The game over animation and streamers advance only in GameOver, which matches when they
		// are drawn.
		if (state == GameState.GameOver) {
			animGameOver.update(time);
			for (int i = 0; i < spritesStreamers.size(); i++) {
				spritesStreamers.get(i).update(deltaTime);
			}
		}
	}
	
	/*** Extra Methods ***/
	
	//Exit the screen
	private void exitScreen() {
		// The state is reset before leaving; then a collection is requested and the main menu
		// replaces this screen.
		state = GameState.Ready;
		nullify();
		goToMenu();
	}
  	
  	//Create an animation
  	private Animation createAnimation(ArrayList<Image> images, int size, long animationTime) {
  		// Uses only the first size images and splits the total time evenly with integer division;
  		// for example, 1000 ms over 3 frames gives 333 ms each, 999 in total. size must not exceed
  		// images.size(), and a size of 0 throws ArithmeticException.
  		Animation animation = new Animation();
  		int duration = (int)(animationTime / size);
  		for (int j = 0; j < size; j++) {
  			animation.addFrame(images.get(j), duration);
  		}
  		return animation;
  	}
  	
  	//Create an animation
  	private Animation createAnimation(ArrayList<Image> images, long animationTime) {
  		Animation animation = new Animation();
  		// Splits the time evenly over every image in the list; an empty list throws
  		// ArithmeticException at the division.
  		int duration = (int)(animationTime / images.size());
  		for (int j = 0; j < images.size(); j++) {
  			animation.addFrame(images.get(j), duration);
  		}
  		return animation;
  	}
  	
  	//Create an animation with the images and individual frames time definitions
  	private Animation createAnimation(ArrayList<Image> images, long[] animationFrameTimes) {
  		Animation animation = new Animation();
  		int duration;
  		// Each image takes its own time from the array by index, and images past the array's end
  		// get 0. For example, 4 images with times {100, 200} get 100, 200, 0 and 0; extra array
  		// entries are ignored.
  		for (int j = 0; j < images.size(); j++) {
  			duration = 0;
  			if (j < (animationFrameTimes.length))
  				duration = (int)animationFrameTimes[j];
  			animation.addFrame(images.get(j), duration);
  		}
  		return animation;
  	}

}
