package com.cyvario.androidlibrary.framework;

/**
 * One game screen; update and paint both receive the elapsed time in nanoseconds.
 */
public abstract class Screen 
{
    protected final Game game;

    public Screen(Game game) 
    {
        this.game = game;
    }

    public abstract void update(long deltaTime);
    
    public abstract void paint(long deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();
    
    public abstract void backButton();
    
}
