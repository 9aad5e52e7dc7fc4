/*
 * Declares the game hub: input, file, graphics and audio services, Android contexts, starting
 * activities, setScreen, and getters for the current and initial screens.
 */
package com.cyvario.androidlibrary.framework;

import android.content.Context;
import android.content.Intent;

public interface Game
{
    public Input getInput();

    public FileIO getFileIO();

    public Graphics getGraphics();

    public Audio getAudio();
    
    public Context getBaseContext();
    
    public Context getApplicationContext();

    public void setScreen(Screen screen);

    public Screen getCurrentScreen();

    public Screen getInitScreen();
    
    
    public void startActivity(Intent intent);
    
    
}
