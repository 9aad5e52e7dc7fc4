/*
 * Draws the park's main menu and turns taps into navigation: touch-up points are tested against
 * three animated game buttons and a Facebook button. Each frame, update first advances the
 * animations by the elapsed time and then handles touches, while paint layers the background,
 * logo, balloon animation and buttons. A game button records its game type in the shared GameCore
 * and replaces this screen with the matching game screen. The Facebook button starts an external
 * activity instead. Layout positions and sizes all come from the UIDefinitions object held in ui.
 */
package com.cyvario.koyafunpark.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;

import com.cyvario.androidlibrary.framework.Game;
import com.cyvario.androidlibrary.framework.Graphics;
import com.cyvario.androidlibrary.framework.Input;
import com.cyvario.androidlibrary.framework.Input.TouchEvent;
import com.cyvario.androidlibrary.framework.Screen;
import com.cyvario.androidlibrary.gameengine.TimeHelpers;
import com.cyvario.androidlibrary.graphics.Animation;
import com.cyvario.androidlibrary.ui.GameButton;
import com.cyvario.koyafunpark.Assets;
import com.cyvario.koyafunpark.GameDefinitions;
import com.cyvario.koyafunpark.KoyaFunParkGame;
import com.cyvario.koyafunpark.UIDefinitions;
import com.cyvario.koyafunpark.UIDefinitions.UIElement;
import com.cyvario.koyafunpark.core.GameCore;

import java.util.List;

public class MainMenuScreen extends Screen {
    /**
     * Supplies every position and size used here; it must be set before initScreen, since
     * initButtons reads it.
     */
    UIDefinitions ui;

    private GameButton btnFerrisWheel;
    private GameButton btnBottleToss;
    private GameButton btnPendulum;
    private GameButton btnFacebook;

    Animation animationFerrisWheel;
    Animation animationPendulum;
    Animation animationHotAirBalloon;
    private Animation animationBottleToss;

    /**
     * The cast assumes game is a KoyaFunParkGame; any other Game subclass fails with
     * ClassCastException here.
     */
    public MainMenuScreen(Game game) {
        super(game);
        ui = ((KoyaFunParkGame)game).getUiDefinitions();

        initScreen();
    }

    @Override
    public void update(long deltaTime)
    {
        // Animations advance before touches are handled, so they move even on frames where a tap
        // changes screens.
        animate(deltaTime);

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        TouchEvent event;
        Point p;
        int len = touchEvents.size();
        for(int i = 0; i < len; i++)
        {
            event = touchEvents.get(i);
            // Only touch-up events are acted on. All others in the list are ignored.
            if(event.type == TouchEvent.TOUCH_UP)
            {
                // A fresh Point per touch-up carries the coordinates into each button's hit test.
                p = new Point();
                p.x = event.x;
                p.y = event.y;

                // Each button is tested separately against the same point, and a disabled button
                // is skipped entirely.
                if(btnFerrisWheel.isEnabled())
                {
                    // On a hit the game type is stored in GameCore first, then the new game screen
                    // is created and set.
                    if(btnFerrisWheel.wasClicked(p))
                    {
                        ((KoyaFunParkGame)game).getGameCore().setGameType(GameCore.GameType.FerrisWheel);
                        game.setScreen(new FerrisWheelScreen(this.game));
                    }
                }
                if(btnBottleToss.isEnabled())
                {
                    if(btnBottleToss.wasClicked(p))
                    {
                        ((KoyaFunParkGame)game).getGameCore().setGameType(GameCore.GameType.BottleToss);
                        game.setScreen(new BottleTossScreen(this.game));
                    }
                }
                if(btnPendulum.isEnabled())
                {
                    if(btnPendulum.wasClicked(p))
                    {
                        ((KoyaFunParkGame)game).getGameCore().setGameType(GameCore.GameType.Pendulum);
                        game.setScreen(new PendulumScreen(this.game));
                    }
                }
                if(btnFacebook.isEnabled())
                {
                    if(btnFacebook.wasClicked(p))
                    {
                        // Unlike the game buttons, this leaves the current screen in place and
                        // hands off to another app or browser.
                        Intent browserIntent = getOpenFacebookIntent(this.game.getApplicationContext());
                        this.game.startActivity(browserIntent);
                    }
                }
            }
        }
    }

    @Override
    public void paint(long deltaTime)
    {
        Graphics g = game.getGraphics();

        // Draw order sets layering: later images cover earlier ones, so buttons sit above the
        // background, logo and balloon.
        drawBackground(g);
        g.drawImage(Assets.imgMainScreenLogo, ui.getX(UIElement.mainScreenLogo), ui.getY(UIElement.mainScreenLogo));
        drawAnimations(g);
        drawButtons(g);
        drawLabels(g);
    }

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void dispose() {}

    /**
     * A back press on the main menu does nothing.
     */
    @Override
    public void backButton(){
    }

    /**
     * Order matters: initAnimations must run before initButtons, or setAnimation would receive
     * null animations.
     */
    private void initScreen()
    {
        //initialise the paints we are going to use
        initialisePaints();

        //initialise the animations for animated pictures
        initAnimations();

        //initialise the buttons
        initButtons();
    }

    private void initialisePaints()
    {

    }

    /**
     * Every frame of an animation gets the same duration from GameDefinitions; an empty asset list
     * yields an animation with no frames.
     */
    private void initAnimations()
    {
        animationFerrisWheel = new Animation();
        for(int i = 0, size = Assets.imagesMainScreenFerrisWheelAnimation.size(); i < size; i++)
        {
            animationFerrisWheel.addFrame(Assets.imagesMainScreenFerrisWheelAnimation.get(i), GameDefinitions.mainScreenFerrisWheelAnimationTime);
        }

        animationPendulum = new Animation();
        for(int i = 0, size = Assets.imagesMainScreenPendulumAnimation.size(); i < size; i++)
        {
            animationPendulum.addFrame(Assets.imagesMainScreenPendulumAnimation.get(i), GameDefinitions.mainScreenPendulumAnimationTime);
        }

        animationHotAirBalloon = new Animation();
        for(int i = 0, size = Assets.imagesMainScreenHotAirBalloonAnimation.size(); i < size; i++)
        {
            animationHotAirBalloon.addFrame(Assets.imagesMainScreenHotAirBalloonAnimation.get(i), GameDefinitions.mainScreenHotAirBalloonAnimationTime);
        }

        animationBottleToss = new Animation();
        for(int i = 0, size = Assets.imagesMainScreenBottleTossAnimation.size(); i < size; i++)
        {
            animationBottleToss.addFrame(Assets.imagesMainScreenBottleTossAnimation.get(i), GameDefinitions.mainScreenBottleTossAnimationTime);
        }
    }

    /**
     * The three game buttons take the animations built earlier, while the Facebook button uses a
     * fixed image from the button asset map.
     */
    private void initButtons(){

        btnFerrisWheel = new GameButton(ui.getX(UIElement.mainScreenBtnFerrisWheel), ui.getY(UIElement.mainScreenBtnFerrisWheel), ui.getWidth(UIElement.mainScreenBtnFerrisWheel), ui.getHeight(UIElement.mainScreenBtnFerrisWheel));
        btnFerrisWheel.setAnimation(animationFerrisWheel);

        btnBottleToss = new GameButton(ui.getX(UIElement.mainScreenBtnBottleToss), ui.getY(UIElement.mainScreenBtnBottleToss), ui.getWidth(UIElement.mainScreenBtnBottleToss), ui.getHeight(UIElement.mainScreenBtnBottleToss));
        btnBottleToss.setAnimation(animationBottleToss);

        btnPendulum = new GameButton(ui.getX(UIElement.mainScreenBtnPendulum), ui.getY(UIElement.mainScreenBtnPendulum), ui.getWidth(UIElement.mainScreenBtnPendulum), ui.getHeight(UIElement.mainScreenBtnPendulum));
        btnPendulum.setAnimation(animationPendulum);

        btnFacebook = new GameButton(ui.getX(UIElement.mainScreenBtnFacebook), ui.getY(UIElement.mainScreenBtnFacebook), ui.getWidth(UIElement.mainScreenBtnFacebook), ui.getHeight(UIElement.mainScreenBtnFacebook));
        btnFacebook.setImage(Assets.imagesButtons.get(Assets.GameButtonType.mainScreenFacebook));
    }

    private void drawLabels(Graphics g){

    }

    private void drawBackground(Graphics g){
        g.drawImage(Assets.imgMainScreenBackground, ui.getX(UIElement.screen), ui.getY(UIElement.screen));
    }

    private void drawButtons(Graphics g){
        g.drawImage(btnFerrisWheel.getImage(), btnFerrisWheel.getX(), btnFerrisWheel.getY());
        g.drawImage(btnBottleToss.getImage(), btnBottleToss.getX(), btnBottleToss.getY());
        g.drawImage(btnPendulum.getImage(), btnPendulum.getX(), btnPendulum.getY());

        g.drawImage(btnFacebook.getImage(), btnFacebook.getX(), btnFacebook.getY());
    }

    /**
     * Only the balloon is drawn here because it has no button; the other three animations are
     * shown through their buttons' images.
     */
    private void drawAnimations(Graphics g){
        g.drawImage(animationHotAirBalloon.getImage(),ui.getX(UIElement.mainScreenBtnHotAirBalloon),ui.getY(UIElement.mainScreenBtnHotAirBalloon));
    }

    private void animate(long deltaTime)
    {
        // deltaTime arrives in nanoseconds; for example 16,000,000 ns becomes 16 ms before being
        // passed on.
        long time = TimeHelpers.convertNanoSecondsToMilliSeconds(deltaTime);

        btnFerrisWheel.update(time);
        btnPendulum.update(time);
        btnBottleToss.update(time);
        animationHotAirBalloon.update(time);
    }

    /**
     * Ends the app abruptly by killing its own process.
     */
    private void exit()
    {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Returns a view intent that opens the page in the Facebook app when its package is installed,
     * and otherwise a web address.
     */
    public static Intent getOpenFacebookIntent(Context context) {

        try {//Checks if Facebook app is installed.
            context.getPackageManager()
                    .getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse("fb://page/000000000000000"));
        } catch (Exception e) {
            // getPackageInfo throws when the package is absent, and any exception at all lands
            // here and falls back to the web address.
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/examplestudio"));
        }
    }
}
