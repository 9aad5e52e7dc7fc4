/*
 * Runs the pendulum mini-game screen as a state machine over GameState, where update() and paint()
 * hand each frame to the update and draw method for the current state. Each update method reads
 * touch-up events, resets button enablement and advances the shared GameCore, and most then call
 * animate(). GameCore's reported state drives most transitions: newRound leads Ready to PreLevel,
 * startRound leads PreLevel to Running, and a core GameOver plays a one-time boat swing before the
 * screen shows GameOver. In Running, tapping a target hole moves a shape in the core and sends the
 * ticket person walking. When the walk ends, the matching slot button is moved onto the target.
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
import com.cyvario.koyafunpark.GameDefinitions;
import com.cyvario.koyafunpark.GameDefinitions.GameState;
import com.cyvario.koyafunpark.KoyaFunParkGame;
import com.cyvario.koyafunpark.UIDefinitions;
import com.cyvario.koyafunpark.UIRenderer;
import com.cyvario.koyafunpark.core.GameCore;
import com.cyvario.koyafunpark.core.pendulum.PendulumShape;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Screen fields hold three groups of state: layout-driven sprites and buttons built once in the
 * constructor, slot buttons rebuilt every round, and flags that order the ticket-person walk and
 * the boat swing.
 */
public class PendulumScreen extends Screen {

    private UIDefinitions ui;

    /**
     * Starts in Ready, and exitScreen puts it back to Ready before leaving.
     */
    private GameState state = GameState.Ready;

    // The Core Class for the underlying game
    protected GameCore gameCore;

    // The Renderer
    private UIRenderer renderer;

    // Sprite and Animation Objects
    private ArrayList<Sprite> cloudSpritesClose;
    /**
     * Far clouds are drawn before the close ones, and both lists wrap around in updateClouds.
     */
    private ArrayList<Sprite> cloudSpritesFar;
    /**
     * Holds three named sprites, STANDING, WALKING_LEFT and WALKING_RIGHT; setCurrentState picks
     * one, and position and end-point queries go through getSprite().
     */
    private StateSprite ticketPerson;
    /**
     * Only advanced while timerChatBoxTimer is running, so it holds its last frame once the chat
     * box is fully shown.
     */
    private Animation animChatBox;
    private Animation animRollerCoaster;
    private Animation animGameOver;
    /**
     * Drawn in place of the still boat only while inBoatAnimation is true.
     */
    private Animation animPendulumBoat;
    /**
     * Updated and drawn only in the GameOver state.
     */
    private ArrayList<Sprite> spritesStreamers;

    /**
     * Set on the first Ready frame by showReadyChatBox and never cleared in this class, so the
     * chat box intro runs once per screen instance.
     */
    private boolean shownReadyChatBox;
    /**
     * True from an accepted target tap until the walking sprite reaches its end point; while set,
     * further target taps are refused and the GameOver transition waits.
     */
    private boolean inTicketPersonAnimation = false;
    /**
     * True while the boat swing plays; checkBoatSwingingTimeOver clears it once the display time
     * has passed.
     */
    private boolean inBoatAnimation;
    /**
     * Ensures the boat swing plays only once, even though the core stays in GameOver on later
     * frames.
     */
    private boolean hasShownBoatAnimation;

    // The buttons
    private GameButton btnMainMenu;
    private GameButton btnPause;
    private GameButton btnResume;
    private GameButton btnStartGame;
    private GameButton btnBack;
    private GameButton btnStartRound;
    /**
     * Null until the first startRound. Index i here and in btnTargetSlots both come from core slot
     * i, so the two arrays pair up by index.
     */
    private GameButton[] btnSlots;
    private GameButton[] btnTargetSlots;

    /**
     * Measures how long the Ready chat box animation has been shown; while it runs, the Start and
     * Back buttons are neither enabled nor drawn.
     */
    protected GameTimer timerChatBoxTimer;
    /**
     * Times the one-time boat swing that comes before the GameOver state.
     */
    private GameTimer timerBoatSwing;

    /**
     * Slot button waiting to be moved onto its target; it is set on a target tap and applied when
     * the ticket person arrives.
     */
    private GameButton buttonToMove;
    private int buttonToMoveEndX;
    private int buttonToMoveEndY;

    /**
     * This constructor is called once when the screen is first detected.
     *
     * @param game The Reference to the KoyaFunParkGame Game Object
     */
    public PendulumScreen(Game game) {
        // ui must be assigned before initScreen, because every initialiser reads positions and
        // sizes from it.
        super(game);
        ui = ((KoyaFunParkGame) game).getUiDefinitions();
        initScreen();
    }

    /**
     * This method is called once per frame and is used to update the game state
     *
     * @param deltaTime The time passed between frames in nanoseconds
     */
    @Override
    public void update(long deltaTime) {
        // The touch list is fetched once per frame and passed to every state handler that runs
        // this frame.
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // These are separate ifs, not else-ifs, so a handler that changes state lets the next
        // handler run in the same call. For example, a Start tap in updateReady sets PreLevel, and
        // updatePreLevel then runs at once with the same events and deltaTime.
        if (state == GameState.Ready) updateReady(touchEvents, deltaTime);
        if (state == GameState.PreLevel) updatePreLevel(touchEvents, deltaTime);
        if (state == GameState.Running) updateRunning(touchEvents, deltaTime);
        if (state == GameState.Paused) updatePaused(touchEvents, deltaTime);
        if (state == GameState.GameOver) updateGameOver(touchEvents, deltaTime);
    }

    /**
     * This method is called once per frame and is used to paint the game state
     *
     * @param deltaTime The time passed between frames in nanoseconds
     */
    @Override
    public void paint(long deltaTime) {
        // Drawing follows the state as it stands after update, and only one draw method matches.
        if (state == GameState.Ready) drawReadyUI();
        if (state == GameState.PreLevel) drawPreLevelUI();
        if (state == GameState.Running) drawRunningUI();
        if (state == GameState.Paused) drawPausedUI();
        if (state == GameState.GameOver) drawGameOverUI();
    }

    /**
     * This is called when the application is paused (i.e. when the user minimises the app)
     */
    @Override
    public void pause() {
        // Only Running can be paused. In any other state this does nothing, which also makes the
        // hardware back button do nothing outside Running.
        if (state == GameState.Running) {
            if (gameCore != null) gameCore.pause();
            state = GameState.Paused;
        }
    }

    /**
     * This is called when the applications is resumed (i.e. when the user maximises the app)
     */
    @Override
    public void resume() {
        // Only a Paused screen resumes, and it always returns to Running, since pause() is the
        // only way into Paused.
        if (state == GameState.Paused) {
            if (gameCore != null) gameCore.resume();
            state = GameState.Running;
        }
    }

    /**
     * This is called when the application is dispose (i.e. when the user closes the app)
     */
    @Override
    public void dispose() {

    }

    @Override
    public void backButton() {
        // Back acts like the pause button, so in Ready, PreLevel or GameOver it is ignored.
        pause();
    }

    /**
     * Sets up the screen ready for playing
     */
    private void initScreen() {
        //Initialise
        gameCore = ((KoyaFunParkGame) game).getGameCore();
        // The shared core starts a new game every time this screen is constructed, before any
        // buttons or sprites are built from it.
        gameCore.newGame();
        renderer = new UIRenderer(ui);

        // All initialisers must finish before the first update, because animate() and the update
        // methods use the timers, sprites and buttons without null checks, except for the slot
        // arrays.
        initialiseAnimations();

        initialiseBackgrounds();

        initialiseGameButtons();

        initialiseTimers();

        initialiseSprites();
    }

    /**
     * Builds the background clouds and streamers and the ticket person's three states. Each cloud
     * takes a start X by its index, a random X speed from the definitions array and a random
     * image.
     */
    private void initialiseSprites() {
        cloudSpritesClose = new ArrayList<Sprite>();
        cloudSpritesFar = new ArrayList<Sprite>();
        spritesStreamers = new ArrayList<Sprite>();

        // Far clouds start at Y 0.0 with a 100 by 50 size and share a single end point from
        // gsCloudFarEnd.
        for (int i = 0; i < GameDefinitions.gameScreenNumberOfCloudsFar; i++) {
            Sprite s = new Sprite(
                    ui.getX(UIDefinitions.UIElement.gsCloudFarStart, i),
                    0.0,
                    GameDefinitions.gameScreenCloudFarSpeedX[MathHelpers.getRandomInRange(
                            0, GameDefinitions.gameScreenCloudFarSpeedX.length
                    )],
                    GameDefinitions.gameScreenCloudFarSpeedY,
                    ui.getX(UIDefinitions.UIElement.gsCloudFarEnd),
                    ui.getY(UIDefinitions.UIElement.gsCloudFarEnd),
                    100,
                    50,
                    Assets.imagesGameScreenCloudsFar.get(MathHelpers.getRandomInRange(
                            0, Assets.imagesGameScreenCloudsFar.size()
                    ))
            );

            cloudSpritesFar.add(s);
        }

        // Close clouds follow the same pattern with their own speeds and images and a 100 by 500
        // size.
        for (int i = 0; i < GameDefinitions.gameScreenNumberOfCloudsClose; i++) {
            Sprite s = new Sprite(
                    ui.getX(UIDefinitions.UIElement.gameScreenCloudCloseStart, i),
                    0.0,
                    GameDefinitions.gameScreenCloudCloseSpeedX[MathHelpers.getRandomInRange(
                            0, GameDefinitions.gameScreenCloudCloseSpeedX.length
                    )],
                    GameDefinitions.gameScreenCloudCloseSpeedY,
                    ui.getX(UIDefinitions.UIElement.gameScreenCloudCloseEnd),
                    ui.getY(UIDefinitions.UIElement.gameScreenCloudCloseEnd),
                    100,
                    500,
                    Assets.imagesGameScreenCloudsClose.get(MathHelpers.getRandomInRange(
                            0, Assets.imagesGameScreenCloudsClose.size()
                    ))
            );

            cloudSpritesClose.add(s);
        }

        // Each streamer's end X equals its start X, so only Y changes between start and end. Each
        // one gets a random Y speed and a randomly chosen animation.
        for (int i = 0; i < GameDefinitions.gameScreenNumberOfStreamers; i++) {
            Sprite s = new Sprite(
                    ui.getX(UIDefinitions.UIElement.gsStreamerStart, i),
                    ui.getY(UIDefinitions.UIElement.gsStreamerStart),
                    GameDefinitions.gameScreenStreamersSpeedX,
                    GameDefinitions.getRandom(GameDefinitions.gameScreenStreamersSpeedY),
                    ui.getX(UIDefinitions.UIElement.gsStreamerStart, i),
                    ui.getY(UIDefinitions.UIElement.gsStreamerEnd),
                    ui.getWidth(UIDefinitions.UIElement.gsStreamer),
                    ui.getHeight(UIDefinitions.UIElement.gsStreamer),
                    createAnimation(
                            Assets.getRandom(Assets.imagesGameScreenStreamersAnimation),
                            GameDefinitions.gameScreenStreamersAnimationTime
                    )
            );

            spritesStreamers.add(s);
        }

        ticketPerson = new StateSprite();

        // The standing sprite has zero speed and an end point equal to its start, so it stays at
        // the booth position.
        Sprite standingSprite = new Sprite(
                ui.getX(UIDefinitions.UIElement.gsPendulumStandingTicketPerson),
                ui.getY(UIDefinitions.UIElement.gsPendulumStandingTicketPerson),
                0.0,
                0.0,
                ui.getX(UIDefinitions.UIElement.gsPendulumStandingTicketPerson),
                ui.getY(UIDefinitions.UIElement.gsPendulumStandingTicketPerson),
                55,
                110,
                createAnimation(
                        Assets.imagesTicketPersonStandingAnimation,
                        GameDefinitions.pendulumScreenStandingTicketPersonAnimationTime
                )
        );

        ticketPerson.addSpriteState(standingSprite, "STANDING");

        // Both walking sprites start at 0,0 with an end point of 0,0 and mirror each other's X
        // speed. startMoveTicketPerson sets the real end point and chooses the direction.
        Sprite walkingLeftSprite = new Sprite(
                0.0,
                0.0,
                -0.0000008,
                0.0,
                0.0,
                0.0,
                55,
                110,
                createAnimation(
                        Assets.imagesTicketPersonWalkingLeftAnimation,
                        GameDefinitions.ticketPersonWalkingLeftAnimationTime
                )
        );

        ticketPerson.addSpriteState(walkingLeftSprite, "WALKING_LEFT");

        Sprite walkingRightSprite = new Sprite(
                0.0,
                0.0,
                0.0000008,
                0.0,
                0.0,
                0.0,
                55,
                110,
                createAnimation(
                        Assets.imagesTicketPersonWalkingRightAnimation,
                        GameDefinitions.ticketPersonWalkingRightAnimationTime
                )
        );

        ticketPerson.addSpriteState(walkingRightSprite, "WALKING_RIGHT");

        // The person starts standing, and startMoveTicketPerson reads this sprite's X to decide
        // which way to walk.
        ticketPerson.setCurrentState("STANDING");
    }

    private void initialiseBackgrounds() {

    }

    /**
     * Both timers start stopped. showReadyChatBox and the Running GameOver branch start them, and
     * they are updated only while started.
     */
    private void initialiseTimers() {
        timerChatBoxTimer = new GameTimer();
        timerBoatSwing = new GameTimer();
    }

    /**
     * Initialises all the game buttons used on this screen
     */
    private void initialiseGameButtons() {
        btnPause = new GameButton(
                ui.getX(UIDefinitions.UIElement.btnPause),
                ui.getY(UIDefinitions.UIElement.btnPause),
                ui.getWidth(UIDefinitions.UIElement.btnPause),
                ui.getHeight(UIDefinitions.UIElement.btnPause)
        );
        btnPause.setImage(Assets.imagesButtons.get(Assets.GameButtonType.Pause));

        btnResume = new GameButton(
                ui.getX(UIDefinitions.UIElement.btnResume),
                ui.getY(UIDefinitions.UIElement.btnResume),
                ui.getWidth(UIDefinitions.UIElement.btnResume),
                ui.getHeight(UIDefinitions.UIElement.btnResume)
        );
        btnResume.setImage(Assets.imagesButtons.get(Assets.GameButtonType.Resume));

        btnMainMenu = new GameButton(
                ui.getX(UIDefinitions.UIElement.btnMainMenu),
                ui.getY(UIDefinitions.UIElement.btnMainMenu),
                ui.getWidth(UIDefinitions.UIElement.btnMainMenu),
                ui.getHeight(UIDefinitions.UIElement.btnMainMenu)
        );
        btnMainMenu.setImage(Assets.imagesButtons.get(Assets.GameButtonType.Menu));

        btnStartGame = new GameButton(
                ui.getX(UIDefinitions.UIElement.btnGoToPreLevelPendulum),
                ui.getY(UIDefinitions.UIElement.btnGoToPreLevelPendulum),
                ui.getWidth(UIDefinitions.UIElement.btnGoToPreLevelPendulum),
                ui.getHeight(UIDefinitions.UIElement.btnGoToPreLevelPendulum)
        );
        btnStartGame.setImage(Assets.imagesButtons.get(Assets.GameButtonType.GoToPreLevel));

        btnStartRound = new GameButton(
                ui.getX(UIDefinitions.UIElement.btnStartRoundPendulum),
                ui.getY(UIDefinitions.UIElement.btnStartRoundPendulum),
                ui.getWidth(UIDefinitions.UIElement.btnStartRoundPendulum),
                ui.getHeight(UIDefinitions.UIElement.btnStartRoundPendulum)
        );
        btnStartRound.setImage(Assets.imagesButtons.get(Assets.GameButtonType.StartRound));

        btnBack = new GameButton(
                ui.getX(UIDefinitions.UIElement.btnBackPendulum),
                ui.getY(UIDefinitions.UIElement.btnBackPendulum),
                ui.getWidth(UIDefinitions.UIElement.btnBackPendulum),
                ui.getHeight(UIDefinitions.UIElement.btnBackPendulum)
        );
        btnBack.setImage(Assets.imagesButtons.get(Assets.GameButtonType.Back));
    }

    private void initialiseAnimations() {
        animChatBox = createAnimation(
                Assets.imagesPendulumScreenChatBoxAnimation,
                GameDefinitions.pendulumScreenChatBoxAnimationTime
        );

        animRollerCoaster = createAnimation(
                Assets.imagesGameScreenRollerCoasterAnimation,
                GameDefinitions.gameScreenRollerCoasterAnimationTime
        );

        animGameOver = createAnimation(
                Assets.imagesGameScreenGameOverAnimation,
                GameDefinitions.gameScreenGameOverAnimationTime
        );

        animPendulumBoat = createAnimation(
                Assets.imagesPendulumBoatAnimation,
                GameDefinitions.pendulumScreenBoatAnimationTime
        );
    }

    /**
     * Builds one button per shape in the current round. X comes from the shape's own slot index
     * and Y is shared, and the normal and clicked animations are chosen by shape type. It must run
     * after gameCore.startRound so the shapes belong to the new round; the old array is replaced.
     */
    private void initSlotButtons() {
        int numberOfSlots = gameCore.pendulumGetNumberOfShapes();
        btnSlots = new GameButton[numberOfSlots];
        for (int i = 0; i < numberOfSlots; i++) {
            PendulumShape p = gameCore.getPendulumShapeAtSlot(i);
            GameButton b = new GameButton(
                    ui.getX(UIDefinitions.UIElement.pendulumSlot, p.getSlot()),
                    ui.getY(UIDefinitions.UIElement.pendulumSlot),
                    ui.getWidth(UIDefinitions.UIElement.pendulumSlot),
                    ui.getHeight(UIDefinitions.UIElement.pendulumSlot)
            );
            b.setAnimation(createAnimation(
                    Assets.imagesPendulumScreenShapesAnimation.get(p.getType()),
                    GameDefinitions.pendulumScreenShapeAnimationTime)
            );
            b.setClickedAnimation(createAnimation(
                    Assets.imagesPendulumScreenShapesSelectedAnimation.get(p.getType()),
                    GameDefinitions.pendulumScreenShapeAnimationTime)
            );
            // The slot number is stored on the button, but checkSlotButtonUp passes the array
            // index to the core instead.
            b.setCommandArgument(p.getSlot());
            btnSlots[i] = b;
        }
    }

    /**
     * Builds a hole button for each shape, placed at that shape's target slot and drawn with the
     * hole image for its type. Entry i belongs to the same shape as btnSlots[i], which
     * checkTargetSlotButtonUp relies on.
     */
    private void initTargetSlotButtons() {
        int numberOfSlots = gameCore.pendulumGetNumberOfShapes();
        btnTargetSlots = new GameButton[numberOfSlots];
        for (int i = 0; i < numberOfSlots; i++) {
            PendulumShape p = gameCore.getPendulumShapeAtSlot(i);
            GameButton b = new GameButton(
                    ui.getX(UIDefinitions.UIElement.pendulumTargetSlot, p.getTargetSlot()),
                    ui.getY(UIDefinitions.UIElement.pendulumTargetSlot),
                    ui.getWidth(UIDefinitions.UIElement.pendulumTargetSlot),
                    ui.getHeight(UIDefinitions.UIElement.pendulumTargetSlot)
            );

            b.setImage(Assets.imagesPendulumScreenShapeHoles.get(p.getType()));
            // checkTargetSlotButtonUp reads this target slot back as an Integer, both to ask the
            // core and to find where the slot button ends up.
            b.setCommandArgument(p.getTargetSlot());
            btnTargetSlots[i] = b;
        }
    }

    /**
     * Handles all user inputs while in the ready state
     *
     * @param touchEvents The events (if any) where the view has been touched
     * @param deltaTime   The time between frames
     */
    private void updateReady(List<TouchEvent> touchEvents, long deltaTime) {
        // Touch handling comes first, so the taps are tested against the enablement left by the
        // previous frame.
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            // touch up
            if (event.type == TouchEvent.TOUCH_UP) {
                Point p = new Point();
                p.x = event.x;
                p.y = event.y;
                checkBtnStartGameUp(p);
                checkBtnBackUp(p);
            }
        }

        // Nothing is enabled here because enableReadyButtons is empty. Start and Back become
        // enabled only later in this frame, in checkReadyShowChatBox, once the chat box display
        // time has passed.
        disableAllButtons();
        enableReadyButtons();

        gameCore.update(deltaTime);

        checkUpdateReadyTimers(deltaTime);

        updateClouds();
        // On the very first Ready frame this check runs before the timer has been started.
        checkReadyShowChatBox();
        if (!shownReadyChatBox) showReadyChatBox();

        animate(deltaTime);
    }

    /**
     * Handles all user inputs while in the PreLevel state
     *
     * @param touchEvents The events (if any) where the view has been touched
     * @param deltaTime   The time between frames
     */
    private void updatePreLevel(List<TouchEvent> touchEvents, long deltaTime) {
        //Handle any touches
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);

            // touch up
            if (event.type == TouchEvent.TOUCH_UP) {
                Point p = new Point();
                p.x = event.x;
                p.y = event.y;
            }
        }

        // Start Round is enabled and drawn here, but leaving PreLevel depends only on the core via
        // startRound.
        disableAllButtons();
        enablePreLevelButtons();

        gameCore.update(deltaTime);

        // Polled every PreLevel frame, so the switch to Running happens as soon as the core
        // reports it is ready.
        startRound();

        updateClouds();

        animate(deltaTime);
    }

    /**
     * Handles all user inputs while in the running state
     *
     * @param touchEvents The events (if any) where the view has been touched
     * @param deltaTime   The time between frames
     */
    private void updateRunning(List<TouchEvent> touchEvents, long deltaTime) {
        //Handle any touches
        int len = touchEvents.size();

        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);

            // touch down
            if (event.type == TouchEvent.TOUCH_DOWN) {
                Point p = new Point();
                p.x = event.x;
                p.y = event.y;

            }
            // touch up
            if (event.type == TouchEvent.TOUCH_UP) {
                Point p = new Point();
                p.x = event.x;
                p.y = event.y;

                // Each touch-up is tested against pause, then every slot button, then every target
                // hole, in that order.
                checkPauseButtonUp(p);
                checkSlotButtonUp(p);
                checkTargetSlotButtonUp(p);
            }
        }

        // The slot and target buttons are not part of disableAllButtons. They stay enabled until
        // checkTargetSlotButtonUp disables a used pair.
        disableAllButtons();
        enableRunningButtons();

        gameCore.update(deltaTime);

        updateClouds();

        // Arrival is checked before animate moves the sprite this frame, so a finished walk is
        // noticed on the following frame.
        checkTicketPersonAnimation();

        // The swing timer is checked before it is advanced. The frame that passes the display time
        // ends the swing, and the GameOver branch below then switches state in that same frame.
        checkBoatSwingingTimeOver();
        if (timerBoatSwing.isStarted()) timerBoatSwing.update(deltaTime);

        animate(deltaTime);

        // A core PreLevel here means the round is over. The PreLevel handler then starts the next
        // round and rebuilds the slot buttons.
        if (gameCore.getState() == GameCore.CoreState.PreLevel) {
            state = GameState.PreLevel;
        }

        // GameOver runs in three steps. It waits for any ticket-person walk to finish, starts the
        // boat swing once, and after the swing sets hasShownBoatAnimation it switches to the
        // screen's GameOver state.
        if (gameCore.getState() == GameCore.CoreState.GameOver) {
            if (!inTicketPersonAnimation) {
                if (!hasShownBoatAnimation && !inBoatAnimation) {
                    inBoatAnimation = true;
                    timerBoatSwing.start();
                } else if (!inBoatAnimation) {
                    state = GameState.GameOver;
                }
            }
        }
    }

    /**
     * Handles all user inputs while in the paused state
     *
     * @param touchEvents The events (if any) where the view has been touched
     * @param deltaTime   The time between frames
     */
    private void updatePaused(List<TouchEvent> touchEvents, long deltaTime) {
        //Handle any touches
        int len = touchEvents.size();
        // No core update runs while paused, so the core does not advance, but the clouds keep
        // moving.
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);

            // touch up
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
     * Handles all user inputs while in the GameOver State
     *
     * @param touchEvents The events (if any) where the view has been touched
     * @param deltaTime   The time between frames
     */
    private void updateGameOver(List<TouchEvent> touchEvents, long deltaTime) {
        // Only the main menu button is live. The core is no longer updated, and animate()
        // additionally drives the game-over animation and the streamers.
        int len = touchEvents.size();

        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);

            // touch up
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

    /**
     * The chat box timer only accumulates time between showReadyChatBox and checkReadyShowChatBox.
     */
    private void checkUpdateReadyTimers(long deltaTime) {
        if (timerChatBoxTimer.isStarted()) timerChatBoxTimer.update(deltaTime);
    }

    /**
     * When the walking sprite reaches its end point, its end coordinates are read before switching
     * to STANDING and then given to the standing sprite. Next the waiting slot button is snapped
     * to its target, and the flag is cleared so target taps and the GameOver step can continue.
     */
    private void checkTicketPersonAnimation() {
        if (inTicketPersonAnimation) {
            if (ticketPerson.getSprite().atEndPoint()) {
                double endX = ticketPerson.getSprite().getEndX();
                double endY = ticketPerson.getSprite().getEndY();
                ticketPerson.setCurrentState("STANDING");
                ticketPerson.getSprite().setEndX(endX);
                ticketPerson.getSprite().setEndY(endY);
                setButtonToMoveVariables();
                inTicketPersonAnimation = false;
            }
        }
    }

    /**
     * Checks all clouds in the background. If one reaches the end,
     * it is reset to the start position on the other side of the screen
     */
    private void updateClouds() {
        // A cloud that reaches its end point goes back to the start X for index 0, whatever index
        // it started from. Y is left unchanged.
        for (int i = 0; i < cloudSpritesClose.size(); i++) {
            Sprite s = cloudSpritesClose.get(i);
            if (s.atEndPoint()) {
                s.setX(ui.getX(UIDefinitions.UIElement.gameScreenCloudCloseStart, 0));
            }
        }
        for (int i = 0; i < cloudSpritesFar.size(); i++) {
            Sprite s = cloudSpritesFar.get(i);
            if (s.atEndPoint()) {
                s.setX(ui.getX(UIDefinitions.UIElement.gsCloudFarStart, 0));
            }
        }
    }

    /**
     * Requests a garbage collection run
     */
    private void nullify() {
        // Called from exitScreen just before a new menu screen is created.
        System.gc();
    }

    /**
     * This sets the screen in the game to the menu
     */
    private void goToMenu() {
        // A new MainMenuScreen is created each time this runs.
        game.setScreen(new MainMenuScreen(game));
    }

    private void showReadyChatBox() {
        shownReadyChatBox = true;
        timerChatBoxTimer.start();
    }

    /**
     * Compares elapsed nanoseconds with the display time given in milliseconds, converted to
     * nanoseconds. The check also runs on frames where the swing timer has not been started.
     */
    private void checkBoatSwingingTimeOver() {
        if (timerBoatSwing.getElapsedTime() >=
                TimeHelpers.convertMilliSecondsToNanoSeconds(GameDefinitions.pendulumScreenBoatAnimationDisplayTime)) {
            timerBoatSwing.stop();
            inBoatAnimation = false;
            hasShownBoatAnimation = true;

        }
    }

    /**
     * Once the display time has passed, the timer stops, which makes drawReadyOptions draw the
     * full chat box. The Start and Back buttons are enabled after that frame's disableAllButtons,
     * so taps are accepted from the next frame.
     */
    private void checkReadyShowChatBox() {
        if (timerChatBoxTimer.getElapsedTime() >= TimeHelpers.convertMilliSecondsToNanoSeconds(
                GameDefinitions.pendulumScreenChatBoxAnimationDisplayTime
        )) {
            timerChatBoxTimer.stop();
            enableReadyChatBoxButtons();
        }
    }

    /**
     * The slot and target buttons are rebuilt only right after the core starts a round. The screen
     * enters Running whenever the core reports Running, even on frames where no round was started
     * here.
     */
    private void startRound() {
        if (gameCore.isReadyToStart()) {
            gameCore.startRound();
            initSlotButtons();
            initTargetSlotButtons();

        }
        if (gameCore.getState() == GameCore.CoreState.Running) {
            state = GameState.Running;
        }
    }

    /**
     * After newRound the screen moves to PreLevel only if the core reports PreLevel; otherwise it
     * stays in Ready.
     */
    private void checkBtnStartGameUp(Point p) {
        if (btnStartGame.isEnabled()) {
            if (btnStartGame.wasClicked(p)) {
                btnStartGame.click();
                gameCore.newRound();
                if (gameCore.getState() == GameCore.CoreState.PreLevel) {
                    state = GameState.PreLevel;
                }
            }
        }
    }

    /**
     * Main Menu and Back both call exitScreen.
     */
    private void checkBtnMainMenuUp(Point p) {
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

    private void checkPauseButtonUp(Point p) {
        if (btnPause.isEnabled()) {
            if (btnPause.wasClicked(p)) {
                btnPause.click();
                pause();
            }
        }
    }

    /**
     * A tap on an enabled slot button clicks it and selects that slot in the core by array index.
     * Any other enabled button that is still in the clicked state gets click() called again.
     */
    private void checkSlotButtonUp(Point p) {
        for (int i = 0; i < btnSlots.length; i++) {
            if (btnSlots[i].isEnabled()) {
                if (btnSlots[i].wasClicked(p)) {
                    btnSlots[i].click();
                    gameCore.selectPendulumSlot(i);
                } else if (btnSlots[i].isClicked()) {
                    btnSlots[i].click();
                }
            }
        }
    }

    /**
     * A tap on a hole is accepted only if the button is enabled, no walk is in progress and the
     * core allows the move. The core then moves the shape. The hole and its paired slot button are
     * disabled, the ticket person walks to the slot button's X, and the slot button's target
     * position is recorded for when the walk ends.
     */
    private void checkTargetSlotButtonUp(Point p) {
        for (int i = 0; i < btnTargetSlots.length; i++) {
             GameButton b = btnTargetSlots[i];
            if (b.isEnabled()) {
                if (b.wasClicked(p)) {
                    if (!inTicketPersonAnimation) {
                        if (gameCore.pendulumCanMoveShapeToTargetSlot((Integer) b.getCommandArgument())) {
                            b.click();
                            gameCore.pendulumMoveShapeToTargetSlot((Integer) b.getCommandArgument());
                            b.setEnabled(false);
                            GameButton btnSlot = btnSlots[i];
                            // startMoveTicketPerson sets inTicketPersonAnimation, so later holes
                            // in this same loop are refused and one tap moves at most one shape.
                            startMoveTicketPerson(
                                    btnSlot.getX(),
                                    ui.getY(UIDefinitions.UIElement.gsPendulumStandingTicketPerson));
                            btnSlot.setEnabled(false);
                            buttonToMove = btnSlot;
                            buttonToMoveEndX = ui.getX(UIDefinitions.UIElement.pendulumTargetSlot, (Integer) b.getCommandArgument());
                            buttonToMoveEndY = ui.getY(UIDefinitions.UIElement.pendulumTargetSlot);
                        }
                    }
                }
            }
        }
    }

    /**
     * The walk goes left when the target X is less than or equal to the standing sprite's current
     * X, and right otherwise. For example, standing at 300 and walking to 120 or to 300 chooses
     * WALKING_LEFT, while walking to 450 chooses WALKING_RIGHT.
     */
    private void startMoveTicketPerson(int endX, int endY) {
        this.inTicketPersonAnimation = true;
        if (endX <= ticketPerson.getSprite().getX()) {
            ticketPerson.setCurrentState("WALKING_LEFT");
        } else {
            ticketPerson.setCurrentState("WALKING_RIGHT");
        }

        ticketPerson.getSprite().setEndX(endX);
        ticketPerson.getSprite().setEndY(endY);
    }

    /**
     * This only runs after checkTargetSlotButtonUp has set buttonToMove, because
     * checkTicketPersonAnimation acts only while a walk is in progress.
     */
    private void setButtonToMoveVariables() {
        buttonToMove.setX(buttonToMoveEndX);
        buttonToMove.setY(buttonToMoveEndY);
    }

    /**
     * Left empty, so in Ready the buttons are enabled only by enableReadyChatBoxButtons once the
     * chat box has finished.
     */
    private void enableReadyButtons() {

    }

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
     * Covers only the six single buttons; the pendulum slot and target arrays keep their own
     * enabled state.
     */
    private void disableAllButtons() {
        btnPause.setEnabled(false);
        btnResume.setEnabled(false);
        btnMainMenu.setEnabled(false);
        btnStartGame.setEnabled(false);
        btnBack.setEnabled(false);
        btnStartRound.setEnabled(false);
    }

    /**
     * Calls all methods to draw items for the Ready State
     */
    private void drawReadyUI() {
        // Layers are painted back to front: sky, clouds, coaster, platform, pivot back, boat,
        // pivot front, booth back, ticket person, booth front, token text, then the options.
        renderer.drawReadyBackgroundPendulum(game.getGraphics());

        drawClouds();

        renderer.drawPendulumScreenBackgroundRollerCoaster(
                game.getGraphics(),
                animRollerCoaster
        );

        renderer.drawPendulumPlatform(game.getGraphics());

        renderer.drawPendulumPivotBack(game.getGraphics());

        renderer.drawPendulumBoat(game.getGraphics());

        renderer.drawPendulumPivotFront(game.getGraphics());

        renderer.drawPendulumTicketBoothBack(game.getGraphics());

        drawTicketPerson();

        renderer.drawPendulumTicketBoothFront(game.getGraphics());

        renderer.drawGameScreenTokenAndText(game.getGraphics(), gameCore);

        drawReadyOptions();
    }

    private void drawPreLevelUI() {
        renderer.drawPreLevelBackgroundPendulum(game.getGraphics());

        drawClouds();

        renderer.drawPendulumScreenBackgroundRollerCoaster(
                game.getGraphics(),
                animRollerCoaster
        );

        renderer.drawPendulumPlatform(game.getGraphics());

        renderer.drawPendulumPivotBack(game.getGraphics());

        renderer.drawPendulumBoat(game.getGraphics());

        renderer.drawPendulumPivotFront(game.getGraphics());

        renderer.drawPendulumTicketBoothBack(game.getGraphics());

        drawTicketPerson();

        renderer.drawPendulumTicketBoothFront(game.getGraphics());

        renderer.drawGameScreenTokenAndText(game.getGraphics(), gameCore);

        drawPreLevelOptions();
    }

    private void drawRunningUI() {
        renderer.drawRunningBackgroundPendulum(game.getGraphics());

        drawClouds();

        renderer.drawPendulumScreenBackgroundRollerCoaster(
                game.getGraphics(),
                animRollerCoaster
        );

        renderer.drawPendulumPlatform(game.getGraphics());

        renderer.drawPendulumPivotBack(game.getGraphics());

        // The swinging boat animation replaces the still boat only during the one-time swing
        // before GameOver.
        if (inBoatAnimation) {
            renderer.drawPendulumBoat(
                    game.getGraphics(),
                    animPendulumBoat
            );
        } else {
            renderer.drawPendulumBoat(game.getGraphics());
        }

        renderer.drawPendulumPivotFront(game.getGraphics());

        // Holes are drawn before the slot buttons, so a shape moved onto its target is painted
        // over its hole.
        drawTargetSlots();

        drawSlots();

        renderer.drawPendulumTicketBoothBack(game.getGraphics());

        drawTicketPerson();

        renderer.drawPendulumTicketBoothFront(game.getGraphics());

        renderer.drawGameScreenTokenAndText(game.getGraphics(), gameCore);

        drawRunningOptions();
    }

    /**
     * Calls all methods to draw items for the Game Over State
     */
    private void drawGameOverUI() {
        renderer.drawGameOverBackgroundPendulum(game.getGraphics());

        renderer.drawGameOverHeadingPendulum(game.getGraphics());

        renderer.drawGameOverAnimation(game.getGraphics(), animGameOver);

        renderer.drawGameOverStatsPendulum(game.getGraphics(), gameCore);

        drawGameOverOptions();

        // Streamers are drawn last and appear over the game-over buttons and stats.
        drawGameOverStreamers();
    }

    /**
     * Calls all methods to draw items for the Paused State
     */
    private void drawPausedUI() {
        renderer.drawPausedBackgroundPendulum(game.getGraphics());

        renderer.drawGamePausedHeadingPendulum(game.getGraphics());

        drawPausedOptions();
    }

    private void drawTicketPerson() {
        renderer.drawSprite(game.getGraphics(), ticketPerson.getSprite());
    }

    private void drawSlots() {
        for (GameButton btnSlot : btnSlots) {
            renderer.drawPendulumSlot(game.getGraphics(), btnSlot);
        }
    }

    private void drawTargetSlots() {
        for (GameButton btnTargetSlot : btnTargetSlots) {
            renderer.drawPendulumTargetSlot(game.getGraphics(), btnTargetSlot);
        }
    }

    /**
     * Draws all the clouds on the screen
     */
    public void drawClouds() {
        //Far Ones
        Iterator<Sprite> iterator = cloudSpritesFar.iterator();
        // Far clouds are drawn first, so close clouds are painted over them.
        while (iterator.hasNext()) {
            Sprite s = iterator.next();
            renderer.drawSprite(game.getGraphics(), s);
        }

        //Close Ones
        iterator = cloudSpritesClose.iterator();
        while (iterator.hasNext()) {
            Sprite s = iterator.next();
            renderer.drawSprite(game.getGraphics(), s);
        }
    }

    /**
     * Draws the streamers shown on the game over screen
     */
    public void drawGameOverStreamers() {
        for (int i = 0; i < spritesStreamers.size(); i++) {
            renderer.drawSprite(game.getGraphics(), spritesStreamers.get(i));
        }
    }

    /**
     * Draws all buttons used while in the game over state
     */
    public void drawGameOverOptions() {
        renderer.drawButton(game.getGraphics(), btnMainMenu);
    }

    /**
     * Draws all buttons used while in the paused state
     */
    public void drawPausedOptions() {
        renderer.drawButton(game.getGraphics(), btnResume);
        renderer.drawButton(game.getGraphics(), btnMainMenu);
    }

    private void drawRunningOptions() {
        renderer.drawButton(game.getGraphics(), btnPause);
    }

    /**
     * While the timer runs, only the chat box animation is shown. Once it stops, the box, text and
     * both buttons are added, and these buttons are enabled at that same point.
     */
    private void drawReadyOptions() {
        if (shownReadyChatBox) {
            renderer.drawPendulumChatBoxAnimation(game.getGraphics(), animChatBox);
            if (!timerChatBoxTimer.isStarted()) {
                renderer.drawPendulumChatBox(game.getGraphics());
                renderer.drawPendulumChatBoxText(game.getGraphics());
                renderer.drawButton(game.getGraphics(), btnStartGame);
                renderer.drawButton(game.getGraphics(), btnBack);
            }
        }
    }

    private void drawPreLevelOptions() {
        renderer.drawButton(game.getGraphics(), btnBack);
        renderer.drawButton(game.getGraphics(), btnStartRound);
    }

    /**
     * Animates all moving items on the screen
     */
    private void animate(long deltaTime) {
        // Animations advance in milliseconds, while sprites and buttons receive the raw nanosecond
        // deltaTime.
        long time = TimeHelpers.convertNanoSecondsToMilliSeconds(deltaTime);
        if (timerChatBoxTimer.isStarted()) animChatBox.update(time);
        animRollerCoaster.update(time);

        int i;
        for (i = 0; i < cloudSpritesClose.size(); i++) {
            Sprite s = cloudSpritesClose.get(i);
            s.update(deltaTime);
        }

        for (i = 0; i < cloudSpritesFar.size(); i++) {
            Sprite s = cloudSpritesFar.get(i);
            s.update(deltaTime);
        }

        // Checked for null because animate also runs in Ready and PreLevel, before the first
        // startRound has built the slot buttons.
        if (btnSlots != null) {
            for (i = 0; i < btnSlots.length; i++) {
                if (btnSlots[i] != null) {
                    btnSlots[i].update(deltaTime);
                }
            }
        }

        // Only the ticket person's current state sprite is updated, and that is the one
        // checkTicketPersonAnimation checks for arrival.
        ticketPerson.getSprite().update(deltaTime);
        if (inBoatAnimation) animPendulumBoat.update(time);

        // The state is checked inside animate, so the game-over animation and streamers stay still
        // until the screen reaches GameOver.
        if (state == GameState.GameOver) {
            animGameOver.update(time);
            for (i = 0; i < spritesStreamers.size(); i++) {
                spritesStreamers.get(i).update(deltaTime);
            }
        }
    }

    /**
     * Sets Screen state to ready and goes to menu screen
     */
    private void exitScreen() {
        // The state is set to Ready and a garbage collection is requested before this screen is
        // replaced by a new menu screen.
        state = GameState.Ready;
        nullify();
        goToMenu();
    }

    /**
     * Uses the first size images and gives each frame animationTime / size, cut to an int. For
     * example, 1000 spread over 3 frames gives 333 each, 999 in total. A size of 0 throws
     * ArithmeticException from the division.
     */
    private Animation createAnimation(ArrayList<Image> images, int size, long animationTime) {
        Animation animation = new Animation();
        int duration = (int) (animationTime / size);
        for (int j = 0; j < size; j++) {
            animation.addFrame(images.get(j), duration);
        }

        return animation;
    }

    /**
     * Spreads animationTime evenly over every image in the list, truncating the same way as above.
     * An empty list throws ArithmeticException from the division.
     */
    private Animation createAnimation(ArrayList<Image> images, long animationTime) {
        Animation animation = new Animation();
        int duration = (int) (animationTime / images.size());
        for (int j = 0; j < images.size(); j++) {
            animation.addFrame(images.get(j), duration);
        }

        return animation;
    }

    /**
     * Each image gets its own duration from the matching array entry. Images past the end of the
     * array get 0, and extra entries in the array are ignored.
     */
    private Animation createAnimation(ArrayList<Image> images, long[] animationFrameTimes) {
        Animation animation = new Animation();
        int duration;
        for (int j = 0; j < images.size(); j++) {
            duration = 0;
            if (j < animationFrameTimes.length) {
                duration = (int) animationFrameTimes[j];
            }
            animation.addFrame(images.get(j), duration);
        }
        return animation;
    }
}
