/*
 * Runs one bottle-toss minigame screen as a five-state machine (Ready, PreLevel, Running, Paused,
 * GameOver): update and paint each pick the matching update or draw method from the state field.
 * Game rules live in the GameCore taken from the game object. The screen passes taps on start,
 * ball and bottle buttons to it and reads its CoreState back to decide when to switch screen
 * state. Each update handles taps first, then disables the fixed buttons and re-enables the ones
 * for the current state, so a tap is tested against the enabled flags set in the previous frame.
 * Ball and bottle buttons are built only in startRound, so the Running methods that read btnBalls
 * and btnBottles need a round to have started first.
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

public class BottleTossScreen extends Screen {
	
	/**
	 * Shared core from the game object; initScreen calls newGame on it each time this screen is
	 * built.
	 */
	protected GameCore gameCore;
	
	private UIDefinitions ui;
	private UIRenderer renderer;
	/**
	 * Screen-level state, separate from the core's CoreState; updateRunning, startRound and
	 * checkBtnStartGameUp copy core states into it.
	 */
	private GameDefinitions.GameState state;
	
	private GameButton btnPause;
	private GameButton btnResume;
	private GameButton btnStartGame;
	private GameButton btnStartRound;
	private GameButton btnBack;
    private GameButton btnMainMenu;
	/**
	 * Indexed [row][column] like the core's letter grid; stays null until initBottleButtons runs
	 * at round start.
	 */
	private GameButton[][] btnBottles;
	/**
	 * One button per entry of the core's balls grid, rebuilt at each round start.
	 */
	private GameButton[] btnBalls;
    private int buttonToMoveEndX, buttonToMoveEndY;
	
	/**
	 * Started once in Ready and stopped when the chat box display time has passed;
	 * drawReadyOptions uses isStarted to choose between the animation alone and the full chat box
	 * with buttons.
	 */
	protected GameTimer timerChatBoxTimer;

	private Animation animChatBox;
	private Animation animFerrisWheel;
	private Animation animGameOver;

	private ArrayList<Sprite> cloudSpritesClose;
	private ArrayList<Sprite> cloudSpritesFar;
	private ArrayList<Sprite> spritesStreamers;

	/**
	 * Set on the first Ready update so the chat box timer is started only once.
	 */
	private boolean shownReadyChatBox;
	
	/**
	 * ui must be read before initScreen, because the renderer, buttons and sprites built there all
	 * take positions from it.
	 */
	public BottleTossScreen(Game game) {
		super(game);
		state = GameState.Ready;
		ui = ((KoyaFunParkGame)game).getUiDefinitions();
		initScreen();
	}

	@Override
	public void update(long deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

		// Separate ifs instead of else-if let a handler that changes state hand over to a later
		// branch in the same frame; for example a Start tap in updateReady sets PreLevel, so
		// updatePreLevel also runs this frame, while Paused to Running waits a frame because the
		// Running check comes first.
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
		// Only Running can pause, so backButton does nothing in Ready, PreLevel or GameOver.
		if (state == GameState.Running) {
			if (gameCore != null) gameCore.pause();
			state = GameState.Paused;
		}
	}

	@Override
	public void resume() {
		// Only a Paused screen resumes; the core is resumed before the screen returns to Running.
		if (state == GameState.Paused) {
			if (gameCore != null) gameCore.resume();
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

	private void initScreen() {
		this.gameCore = ((KoyaFunParkGame)game).getGameCore();
		this.gameCore.newGame();

		renderer = new UIRenderer(ui);


		initialiseAnimations();
		initialiseBackgrounds();
		initialiseGameButtons();
		initialiseTimers();

		initialiseSprites();
	}

	/**
	 * Far and close clouds start at the i-th x of their start element with y 0; each gets an x
	 * speed chosen at random from its speed table and a random image. Streamers keep their own
	 * start x as the end x and take their end y from gsStreamerEnd, and each gets its own
	 * Animation built from a random image set.
	 */
	private void initialiseSprites() {
		cloudSpritesClose = new ArrayList<Sprite>();
		cloudSpritesFar = new ArrayList<Sprite>();
		spritesStreamers = new ArrayList<Sprite>();
		
		int i;
		for (i = 0; i< GameDefinitions.gameScreenNumberOfCloudsFar; i++) {
			Sprite s = new Sprite(
					ui.getX(UIElement.gsCloudFarStart, i),
					0, 
					GameDefinitions.gameScreenCloudFarSpeedX[MathHelpers.getRandomInRange(0, GameDefinitions.gameScreenCloudFarSpeedX.length)],
					GameDefinitions.gameScreenCloudFarSpeedY, 
					ui.getX(UIElement.gsCloudFarEnd), 
					ui.getY(UIElement.gsCloudFarEnd),
					100, 
					50, 
					Assets.imagesGameScreenCloudsFar.get(MathHelpers.getRandomInRange(0, Assets.imagesGameScreenCloudsFar.size())));
			
			cloudSpritesFar.add(s);
		}

		for (i = 0; i< GameDefinitions.gameScreenNumberOfCloudsClose; i++) {
			Sprite s = new Sprite(
					ui.getX(UIElement.gameScreenCloudCloseStart, i),
					0, 
					GameDefinitions.gameScreenCloudCloseSpeedX[MathHelpers.getRandomInRange(0, GameDefinitions.gameScreenCloudCloseSpeedX.length)],
					GameDefinitions.gameScreenCloudCloseSpeedY, 
					ui.getX(UIElement.gameScreenCloudCloseEnd), 
					ui.getY(UIElement.gameScreenCloudCloseEnd),
					100, 
					500, 
					Assets.imagesGameScreenCloudsClose.get(MathHelpers.getRandomInRange(0, Assets.imagesGameScreenCloudsClose.size())));
			
			cloudSpritesClose.add(s);
		}
		
		for (i = 0; i < GameDefinitions.gameScreenNumberOfStreamers; i++)
		{
			Sprite s = new Sprite(
					ui.getX(UIElement.gsStreamerStart, i),
					ui.getY(UIElement.gsStreamerStart),
					GameDefinitions.gameScreenStreamersSpeedX,
					GameDefinitions.getRandom(GameDefinitions.gameScreenStreamersSpeedY),
					ui.getX(UIElement.gsStreamerStart, i),
					ui.getY(UIElement.gsStreamerEnd),
					ui.getWidth(UIElement.gsStreamer),
					ui.getHeight(UIElement.gsStreamer),					
					createAnimation(Assets.getRandom(Assets.imagesGameScreenStreamersAnimation), GameDefinitions.gameScreenStreamersAnimationTime));
			
			spritesStreamers.add(s);
		}
		
	}

	private void initialiseBackgrounds() {

	}

	private void initialiseTimers() {
		timerChatBoxTimer = new GameTimer();
	}

	/**
	 * Each fixed button takes its position and size from the UIElement of the same name; ball and
	 * bottle buttons are left out because they depend on round data.
	 */
	private void initialiseGameButtons() {
		btnPause = new GameButton(ui.getX(UIElement.btnPause), ui.getY(UIElement.btnPause), ui.getWidth(UIElement.btnPause), ui.getHeight(UIElement.btnPause));
		btnPause.setImage(Assets.imagesButtons.get(GameButtonType.Pause));

		btnResume = new GameButton(ui.getX(UIElement.btnResume), ui.getY(UIElement.btnResume), ui.getWidth(UIElement.btnResume), ui.getHeight(UIElement.btnResume));
		btnResume.setImage(Assets.imagesButtons.get(GameButtonType.Resume));
		
		btnMainMenu = new GameButton(ui.getX(UIElement.btnMainMenu), ui.getY(UIElement.btnMainMenu), ui.getWidth(UIElement.btnMainMenu), ui.getHeight(UIElement.btnMainMenu));
		btnMainMenu.setImage(Assets.imagesButtons.get(GameButtonType.Menu));
		
		btnStartGame = new GameButton(ui.getX(UIElement.btnGoToPreLevelBottleToss), ui.getY(UIElement.btnGoToPreLevelBottleToss), ui.getWidth(UIElement.btnGoToPreLevelBottleToss), ui.getHeight(UIElement.btnGoToPreLevelBottleToss));
		btnStartGame.setImage(Assets.imagesButtons.get(GameButtonType.GoToPreLevel));

		btnStartRound = new GameButton(ui.getX(UIElement.btnStartRoundBottleToss), ui.getY(UIElement.btnStartRoundBottleToss), ui.getWidth(UIElement.btnStartRoundBottleToss), ui.getHeight(UIElement.btnStartRoundBottleToss));
		btnStartRound.setImage(Assets.imagesButtons.get(GameButtonType.StartRound));
		
		btnBack = new GameButton(ui.getX(UIElement.btnBackBottleToss), ui.getY(UIElement.btnBackBottleToss), ui.getWidth(UIElement.btnBackBottleToss), ui.getHeight(UIElement.btnBackBottleToss));
		btnBack.setImage(Assets.imagesButtons.get(GameButtonType.Back));
	}


	private void initialiseAnimations() {
		animChatBox = createAnimation(Assets.imagesBottleTossScreenChatBoxAnimation, GameDefinitions.bottleTossScreenChatBoxAnimationTime);
		animFerrisWheel = createAnimation(Assets.imagesGameScreenFerrisWheelAnimation, GameDefinitions.gameScreenFerrisWheelAnimationTime);
		animGameOver = createAnimation(Assets.imagesGameScreenGameOverAnimation, GameDefinitions.gameScreenGameOverAnimationTime);

	}
	
	/**
	 * Grid size is rows = letters.length and columns = letters[0].length, so the core must return
	 * at least one row. Positions are looked up with the column index before the row index.
	 */
	private void initBottleButtons() {
		int[] bottleGridSize = new int[2];
		char[][] letters = gameCore.getBottleTossLetterGrid();
		bottleGridSize[0] = letters.length;
		bottleGridSize[1] = letters[0].length;
		btnBottles = new GameButton[bottleGridSize[0]][bottleGridSize[1]];
		for (int i = 0; i < letters.length; i++)
		{
			for (int j = 0; j < letters[i].length; j++)
			{
				GameButton b = new GameButton(
						ui.getX(UIElement.bottleTossBottle, j, i),
						ui.getY(UIElement.bottleTossBottle, j, i),
						ui.getWidth(UIElement.bottleTossBottle),
						ui.getHeight(UIElement.bottleTossBottle));
				// A bottleIndex of 0 gives White and 1 gives Green; any other value keeps the
				// White default set on the next line.
				int bottleIndex = MathHelpers.getRandomInRange(0, 3);
				Assets.BottleTossBottleType bottleColour = Assets.BottleTossBottleType.White;
				if (bottleIndex == 0)
					bottleColour = Assets.BottleTossBottleType.White;					
				if (bottleIndex == 1)
					bottleColour = Assets.BottleTossBottleType.Green;					
				b.setImage(Assets.imagesBottleTossScreenBottles.get(bottleColour));
				// Each bottle holds its letter as command argument, read back when the bottle is
				// tapped.
				b.setCommandArgument(letters[i][j]);
				btnBottles[i][j] = b;
			}
		}
	}
	
	/**
	 * Balls are laid out by index along the x of bottleTossBallOnTable and share one y.
	 */
	private void initBallButtons() {
		int size = gameCore.getBottleTossBallsGrid().length;
		btnBalls = new GameButton[size];
		for (int i = 0; i < size; i ++)
		{
			GameButton b = new GameButton((
					ui.getX(UIElement.bottleTossBallOnTable, i)),
					ui.getY(UIElement.bottleTossBallOnTable),
					ui.getWidth(UIElement.bottleTossBall),
					ui.getHeight(UIElement.bottleTossBall));
			b.setImage(Assets.imgBottleTossScreenBall);		
			btnBalls[i] = b;	
		}
	}

	//Updates
	private void updateReady(List<TouchEvent> touchEvents, long deltaTime) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);

			// Only touch releases are handled, matching the check...Up handlers.
			if (event.type == TouchEvent.TOUCH_UP) {				
				Point p = new Point();
				p.x = event.x;
				p.y = event.y;
				
				checkBtnStartGameUp(p);
				checkBtnBackUp(p);
			}
		}
		
		disableAllButtons();
		enableReadyButtons();

		gameCore.update(deltaTime);

		checkUpdateReadyTimers(deltaTime);
		
		updateClouds();

		// Start and Back are enabled again here on every frame where the timer has run past the
		// display time, because disableAllButtons cleared them earlier in the same frame.
		checkReadyShowChatBox();
		// Starts the chat box timer on the first Ready update only.
		if (!shownReadyChatBox) showReadyChatBox();

		animate(deltaTime);
	}
	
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
		
		// Called on each PreLevel frame; it starts the round when the core is ready and moves the
		// screen to Running once the core reports Running.
		startRound();
		
		updateClouds();
		
		animate(deltaTime);
	}

	private void updateRunning(List<TouchEvent> touchEvents, long deltaTime) {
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
				
				// A tap on Pause sets state to Paused, but the ball and bottle checks below still
				// run for the same tap.
				checkPauseButtonUp(p);
				checkBallButtonUp(p);
				checkBtnBottleUp(p);
			}
		}

		disableAllButtons();
		enableRunningButtons();
		
		gameCore.update(deltaTime);
		
		updateClouds();
		updateBottleButtons();
		updateBalls();
		
		animate(deltaTime);

		// After the core update, the screen follows the core into PreLevel for the next round or
		// into GameOver.
		if (gameCore.getState() == CoreState.PreLevel) {
			state = GameDefinitions.GameState.PreLevel;
		}
		if (gameCore.getState() == CoreState.GameOver) {
			state = GameDefinitions.GameState.GameOver;
		}
	
	}

	
	/**
	 * The core is not updated while paused, so game time stands still while the clouds and
	 * animations keep moving.
	 */
	private void updatePaused(List<TouchEvent> touchEvents, long deltaTime) {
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

	/**
	 * Neither the core nor the clouds are updated here; animate still advances the game-over
	 * animation and streamers because state is GameOver.
	 */
	private void updateGameOver(List<TouchEvent> touchEvents, long deltaTime) {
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

	private void updateBottleButtons() {
	}
	
	/**
	 * Any ball button that is still enabled and not clicked, but whose grid entry the core has set
	 * to false, is clicked, disabled and moved to 0,0. A ball the player tapped was already
	 * disabled in checkBallButtonUp, so this loop skips it. The grid is assumed to be at least as
	 * long as btnBalls, since both come from the same grid at round start.
	 */
	private void updateBalls() {
		boolean[] ballsGrid = gameCore.getBottleTossBallsGrid();
		for (int i = 0; i < btnBalls.length; i++)
		{
			if ((btnBalls[i].isEnabled()) && (!btnBalls[i].isClicked()))
			{
				if (ballsGrid[i] == false)
				{
					btnBalls[i].click();
					btnBalls[i].setEnabled(false);
					btnBalls[i].setX(0);
					btnBalls[i].setY(0);
					btnBalls[i].setImage(Assets.imgBottleTossScreenBall);
				}
			}
		}
	}


	/**
	 * The chat box timer advances only while it is running.
	 */
	private void checkUpdateReadyTimers(long deltaTime) {
		if (timerChatBoxTimer.isStarted()) {
			timerChatBoxTimer.update(deltaTime);
		}
	}
	
	/**
	 * A cloud that reaches its end point jumps back to the x of start index 0, whatever its first
	 * start index was; its y is left unchanged.
	 */
	private void updateClouds() {
		
		int i;
		for (i=0; i< cloudSpritesClose.size(); i++) {
			Sprite s = cloudSpritesClose.get(i);
			if (s.atEndPoint()) {
				s.setX(ui.getX(UIElement.gameScreenCloudCloseStart,0));
			}
		}
		
		for (i = 0; i<cloudSpritesFar.size(); i++) {
			Sprite s = cloudSpritesFar.get(i);
			if (s.atEndPoint()) {
				s.setX(ui.getX(UIElement.gsCloudFarStart,0));
			}
		}
	}

	private void nullify() {
		System.gc();
	}

	private void goToMenu() {
		game.setScreen(new MainMenuScreen(game));

	}
	
	
	private void showReadyChatBox() {
		shownReadyChatBox = true;
		//Start timer
		timerChatBoxTimer.start();
	}
	
	/**
	 * Elapsed time is compared in nanoseconds, so the display time in milliseconds is converted
	 * first.
	 */
	private void checkReadyShowChatBox() {
		//Wait for timer to complete
		if (timerChatBoxTimer.getElapsedTime() >= TimeHelpers.convertMilliSecondsToNanoSeconds(GameDefinitions.bottleTossScreenChatBoxAnimationDisplayTime))
		{
			timerChatBoxTimer.stop();
			enableReadyChatBoxButtons();
		}
	}
	
	/**
	 * When the core is ready, a round is started and the bottle and ball buttons are rebuilt from
	 * the new grids before any Running frame reads them.
	 */
	private void startRound()
	{		
		if (gameCore.isReadyToStart())
		{
			gameCore.startRound();
			initBottleButtons();
			initBallButtons();
		}
		if (gameCore.getState() == CoreState.Running)
		{
			state = GameState.Running;
		}
	}

	// Checks
	private void checkBtnStartGameUp(Point p) {
		if (btnStartGame.isEnabled() && btnStartGame.wasClicked(p)) {
			btnStartGame.click();
			gameCore.newRound();
			if (gameCore.getState() == CoreState.PreLevel) {
				state = GameDefinitions.GameState.PreLevel;
			}
		}
	}

	private void checkBtnMainMenuUp(Point p) {
		if (btnMainMenu.isEnabled() && btnMainMenu.wasClicked(p)) {
			btnMainMenu.click();
			exitScreen();
		}
	}
	
    /**
     * Back in the Ready chat box leaves the same way as Main Menu, through exitScreen.
     */
    private void checkBtnBackUp(Point p) {
        if (btnBack.isEnabled() && btnBack.wasClicked(p)) {
            btnBack.click();
            exitScreen();
        }
    }

    /**
     * resume acts only from Paused, which is the only state where Resume is enabled.
     */
    private void checkBtnResumeUp(Point p) {
        if (btnResume.isEnabled() && btnResume.wasClicked(p)) {
            btnResume.click();
            resume();
        }
    }

    private void checkPauseButtonUp(Point p) {
        if (btnPause.isEnabled() && btnPause.wasClicked(p)) {
            btnPause.click();
            pause();
        }
    }
    
    /**
     * Every enabled ball whose bounds hold the point is sent to the core by index and disabled, so
     * the same ball can't be selected twice.
     */
    private void checkBallButtonUp(Point p) {
    	for (int i = 0; i < btnBalls.length; i++)
    	{
    		if (btnBalls[i].isEnabled() && btnBalls[i].wasClicked(p)) {
    			btnBalls[i].click();
    			gameCore.selectBall(i);
    			System.out.println("Trying to select ball" + i);
    			btnBalls[i].setEnabled(false);
    		}
		}
    }
    
    /**
     * Row i and column j go to guessLetter, matching the letters[i][j] the button was built from.
     */
    private void checkBtnBottleUp(Point p) {
    	for (int i = 0; i < btnBottles.length; i++)
    	{
    		for (int j = 0; j < btnBottles[i].length; j ++)
    		{
    			GameButton b = btnBottles[i][j];
    			if (b.isEnabled() && b.wasClicked(p)) {
    				b.click();

    				gameCore.guessLetter(i,j);
    				System.out.println("Clicked" + (char)b.getCommandArgument());
    				// Disabling stops the bottle from being guessed twice, because the enabled
    				// state of bottle buttons carries over between frames.
    				b.setEnabled(false);
    				// The guessed-letter count read after the guess is the slot index the hit
    				// bottle moves to; for example, when the count becomes 3 the bottle moves to
    				// the x of hitBottle slot 3.
    				int numberOfBottles = gameCore.getBottleTossNumberOfGuessedLetters();
    				b.setX(ui.getX(UIElement.bottleTossHitBottle, numberOfBottles));
    				b.setY(ui.getY(UIElement.bottleTossHitBottle));
    			}
    		}
    	}
    }

    private void enableReadyButtons() {
    	// Start is turned on by enableReadyChatBoxButtons, once the chat box shows it.
    }
    
    private void enablePreLevelButtons() {
    	btnStartRound.setEnabled(true);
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
    
	private void enableReadyChatBoxButtons() {
		btnStartGame.setEnabled(true);
		btnBack.setEnabled(true);
	}
	
	/**
	 * Ball and bottle buttons are not reset here, so their enabled state carries over between
	 * frames.
	 */
	private void disableAllButtons() {
		btnPause.setEnabled(false);
		btnResume.setEnabled(false);
		btnMainMenu.setEnabled(false);
		btnStartGame.setEnabled(false);
		btnBack.setEnabled(false);
		btnStartRound.setEnabled(false);
	}

	// Drawings
	private void drawReadyUI() {
		renderer.drawReadyBackgroundBottleToss(game.getGraphics());
		drawClouds();
		renderer.drawBottleTossScreenBackgroundFerrisWheel(game.getGraphics(), animFerrisWheel);
		renderer.drawBottleTossStall(game.getGraphics());
		renderer.drawBottleTossSign(game.getGraphics());
		renderer.drawGameScreenTokenAndText(game.getGraphics(), gameCore);
		drawReadyOptions();
	}
	
	private void drawPreLevelUI() {
		renderer.drawPreLevelBackgroundBottleToss(game.getGraphics());
		drawClouds();
		renderer.drawBottleTossScreenBackgroundFerrisWheel(game.getGraphics(), animFerrisWheel);
		renderer.drawBottleTossStall(game.getGraphics());
		renderer.drawBottleTossSign(game.getGraphics());
		renderer.drawGameScreenTokenAndText(game.getGraphics(), gameCore);
		drawPreLevelOptions();
	}

	/**
	 * Drawn back to front: background, clouds, Ferris wheel, stall, sign, item, bottles, balls,
	 * token text, then the pause button on top.
	 */
	private void drawRunningUI() {		
		renderer.drawRunningBackgroundBottleToss(game.getGraphics());
		drawClouds();	
		renderer.drawBottleTossScreenBackgroundFerrisWheel(game.getGraphics(), animFerrisWheel);
		renderer.drawBottleTossStall(game.getGraphics());
		renderer.drawBottleTossSign(game.getGraphics());
		renderer.drawBottleTossItem(game.getGraphics(), gameCore);
		drawBottles();
		drawBalls();
		renderer.drawGameScreenTokenAndText(game.getGraphics(), gameCore);
		drawRunningOptions();
	}

	/**
	 * Unlike the other states, no clouds or Ferris wheel are drawn; streamers are drawn last so
	 * they sit over the stats and button.
	 */
	private void drawGameOverUI() {

		renderer.drawGameOverBackgroundBottleToss(game.getGraphics());
		renderer.drawGameOverHeadingBottleToss(game.getGraphics());
		renderer.drawGameOverAnimation(game.getGraphics(), animGameOver);
		renderer.drawGameOverStatsBottleToss(game.getGraphics(), gameCore);
		
		drawGameOverOptions();
		drawGameOverStreamers();
	}
	

	private void drawPausedUI() {
		renderer.drawPausedBackgroundBottleToss(game.getGraphics());
		renderer.drawGamePausedHeadingBottleToss(game.getGraphics());
		
		drawPausedOptions();
	}
	
	public void drawBottles()
	{
		for (int i = 0; i< btnBottles.length; i++)
		{
			for (int j = 0; j < btnBottles[i].length; j ++)
			{
				renderer.drawBottleTossBottle(game.getGraphics(), btnBottles[i][j]);
			}
		}
	}
	
	/**
	 * Far clouds are drawn before close ones so that close clouds paint over them.
	 */
	public void drawClouds() {
		Sprite s;
		Iterator<Sprite> iterator; 
		
		iterator = cloudSpritesFar.iterator();
		while(iterator.hasNext()){
			s = iterator.next();
			renderer.drawSprite(game.getGraphics(), s);			
		}

		iterator = cloudSpritesClose.iterator();
		while(iterator.hasNext()){
			s = iterator.next();
			renderer.drawSprite(game.getGraphics(), s);			
		}
	}
	
	public void drawGameOverStreamers()
	{
		for (int i = 0; i<spritesStreamers.size(); i++)		{
			renderer.drawSprite(game.getGraphics(), spritesStreamers.get(i));		
		}
	}
	
	/**
	 * Whether a ball is drawn depends on the core's thrown flag, not on the button's state.
	 */
	private void drawBalls() {
		for (int i = 0; i < btnBalls.length; i ++)
		{
			if (!gameCore.bottleTossHasThrownBall(i))
			{
				renderer.drawBottleTossBall(game.getGraphics(), btnBalls[i]);
			}
		}
	}

    public void drawGameOverOptions() {
        renderer.drawButton(game.getGraphics(), btnMainMenu);

    }

    public void drawPausedOptions() {
        renderer.drawButton(game.getGraphics(), btnResume);
        renderer.drawButton(game.getGraphics(), btnMainMenu);
    }

    private void drawRunningOptions() {
        renderer.drawButton(game.getGraphics(), btnPause);
    }
    

	/**
	 * While the timer runs, only the chat box animation is shown; once it stops, the static box,
	 * text, Start and Back appear on top of it.
	 */
	private void drawReadyOptions() {
		if (shownReadyChatBox) {
			renderer.drawBottleTossChatBoxAnimation(game.getGraphics(), animChatBox);
			
			if (!timerChatBoxTimer.isStarted())
			{
				renderer.drawBottleTossChatBox(game.getGraphics());
				renderer.drawBottleTossChatBoxText(game.getGraphics());
				renderer.drawButton(game.getGraphics(), btnStartGame);
				renderer.drawButton(game.getGraphics(), btnBack);
			}
		}
	}
	
	/**
	 * The PreLevel screen draws Back and Start Round here.
	 */
	private void drawPreLevelOptions() {
		renderer.drawButton(game.getGraphics(), btnBack);
		renderer.drawButton(game.getGraphics(), btnStartRound);
	}


	// ANIMATE
	private void animate(long deltaTime) {
		// deltaTime is in nanoseconds; Animation.update gets milliseconds, while sprites get the
		// raw nanosecond value.
		long time = TimeHelpers.convertNanoSecondsToMilliSeconds(deltaTime);
		
		// The chat box animation advances only while its timer runs, so it stays on its current
		// frame afterwards.
		if (timerChatBoxTimer.isStarted()) {
			animChatBox.update(time);
		}
		animFerrisWheel.update(time);
		
		int i;
		for (i=0; i< cloudSpritesClose.size(); i++) {
			cloudSpritesClose.get(i).update(deltaTime);
		}

		for (i = 0; i<cloudSpritesFar.size(); i++) {
			cloudSpritesFar.get(i).update(deltaTime);
		}
		
		// The game-over animation and streamers advance only in GameOver, so they start moving
		// when that state is reached.
		if (state == GameState.GameOver) {
			animGameOver.update(time);
			for (i = 0; i < spritesStreamers.size(); i++)
			{
				spritesStreamers.get(i).update(deltaTime);
			}
		}



	}


	/**
	 * state is reset to Ready before the main menu screen replaces this one.
	 */
	private void exitScreen() {
		state = GameState.Ready;
		nullify();
		goToMenu();
	}
	
	
	//Helper functions to instantiate objects
	private Animation createAnimation(ArrayList<Image> images, int size, long animationTime) {
		Animation animation = new Animation();
		
		// The total time is split evenly over the first size frames using integer division, so
		// 1000 over 3 frames gives 333 each and drops 1. size must not exceed images.size(), and a
		// size of 0 throws ArithmeticException.
		int duration = (int) (animationTime/size);
		for (int j = 0; j < size; j++) {
			animation.addFrame(images.get(j), duration);
		}
		
		return animation;
	}
	
	//Default duration of an animation
	//Default is for splitting the animation duration by the number of frames in the animation
	private Animation createAnimation(ArrayList<Image> images, long animationTime) {
		Animation animation = new Animation();
		
		// Same even split over every image; an empty list throws ArithmeticException from the
		// division by zero.
		int duration = (int) (animationTime/images.size());
		for (int j = 0; j < images.size(); j++) {			
			animation.addFrame(images.get(j), duration);
		}
				
		return animation;
	}

	private Animation createAnimation(ArrayList<Image> images, long[] animationFrameTimes) {
		Animation animation = new Animation();
		
		// Each frame takes its own time from the array. Frames past the end of the array get
		// duration 0, and extra times are ignored.
		for (int j = 0; j < images.size(); j++) {
			int duration = 0;
			if (j < animationFrameTimes.length) duration = (int) animationFrameTimes[j];
			
			animation.addFrame(images.get(j),duration);
		}
				
		return animation;		
	}

}
