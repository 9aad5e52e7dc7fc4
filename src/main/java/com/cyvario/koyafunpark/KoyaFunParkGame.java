/*
 * The game's activity. onCreate builds a frame buffer at the chosen resolution and wraps the
 * render view, graphics, input, file and audio objects around it, then loads assets and starts on
 * the loading screen. The render view's loop calls back into getCurrentScreen every frame.
 * Lifecycle calls go to both the screen and the loop, and setScreen disposes the old screen when a
 * new one replaces it.
 */
package com.cyvario.koyafunpark;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.cyvario.androidlibrary.framework.Audio;
import com.cyvario.androidlibrary.framework.FileIO;
import com.cyvario.androidlibrary.framework.Game;
import com.cyvario.androidlibrary.framework.Graphics;
import com.cyvario.androidlibrary.framework.Input;
import com.cyvario.androidlibrary.framework.Screen;
import com.cyvario.androidlibrary.framework.implementation.AndroidAudio;
import com.cyvario.androidlibrary.framework.implementation.AndroidFastRenderView;
import com.cyvario.androidlibrary.framework.implementation.AndroidFileIO;
import com.cyvario.androidlibrary.framework.implementation.AndroidGraphics;
import com.cyvario.androidlibrary.framework.implementation.AndroidInput;
import com.cyvario.koyafunpark.UIDefinitions.UIElement;
import com.cyvario.koyafunpark.core.GameCore;
import com.cyvario.koyafunpark.screens.LoadingScreen;

/**
 * The activity that starts the game. It draws into a frame buffer of UIDefinitions' screen size,
 * which its render view shows and whose frame loop drives the current screen.
 */
public class KoyaFunParkGame extends Activity implements Game 
{
    private UIDefinitions uiDefinitions;
    private GameCore gameCore;
    private AndroidFastRenderView renderView;
    private Graphics graphics;
    private Input input;
    private FileIO fileIO;
    private Audio audio;
    private Screen screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);

        // Fixes the 480 by 800 layout that getResolutionPath also names.
        uiDefinitions = new UIDefinitions(UIDefinitions.Resolutions.R480by800);
        // Every screen draws at this fixed size, and the view scales it to the display.
        Bitmap frameBuffer = Bitmap.createBitmap(uiDefinitions.getWidth(UIElement.screen),
                uiDefinitions.getHeight(UIElement.screen), Bitmap.Config.ARGB_8888);

        // The activity is passed as the Game, so the loop always asks it for whichever screen is
        // current.
        renderView = new AndroidFastRenderView(this, this, frameBuffer);
        // Graphics draws into the same bitmap that the render view shows.
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        // Touch positions are scaled to the frame buffer's size, matching the coordinates that
        // drawing uses.
        input = new AndroidInput(renderView, frameBuffer.getWidth(), frameBuffer.getHeight());
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(getAssets());
        setContentView(renderView);

        // The loading screen draws the splash background from its first frame.
        Assets.load(this);
        // Setting screen here means onResume and the first frame always find a screen.
        screen = getInitScreen();
    }

    @Override
    protected void onResume() 
    {
        super.onResume();
        // The screen resumes before the loop restarts, so the first new frame sees a resumed
        // screen.
        screen.resume();
        renderView.resume();
    }

    @Override
    protected void onPause() 
    {
        super.onPause();
        // The loop stops before the screen pauses, so no frame runs on a paused screen.
        renderView.pause();
        screen.pause();
    }

    @Override
    public void onBackPressed() 
    {
        // super isn't called, so the activity doesn't finish on back. The screen decides what back
        // does.
        screen.backButton();
    }

    @Override
    public Input getInput() 
    {
        return input;
    }

    @Override
    public FileIO getFileIO() 
    {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() 
    {
        return graphics;
    }

    @Override
    public Audio getAudio() 
    {
        return audio;
    }

    @Override
    public void setScreen(Screen screen) 
    {
        // The old screen is disposed before the new one becomes current, so no frame reaches it
        // afterwards.
        this.screen.dispose();
        this.screen = screen;
    }

    @Override
    public Screen getCurrentScreen() 
    {
        return screen;
    }

    @Override
    public Screen getInitScreen() 
    {
        return new LoadingScreen(this);
    }

    public UIDefinitions getUiDefinitions() 
    {
        return uiDefinitions;
    }

    public GameCore getGameCore() 
    {
        // Stays null until loadGameCore has run.
        return gameCore;
    }

    public void loadGameCore() 
    {
        // Every call starts a fresh GameCore and drops the earlier one.
        gameCore = new GameCore();
    }

    /**
     * The assets folder that holds the images for the screen's resolution.
     */
    public String getResolutionPath() 
    {
        // Must match the resolution chosen in onCreate, because image paths under the assets begin
        // with this folder.
        return "480by800";
    }
}
