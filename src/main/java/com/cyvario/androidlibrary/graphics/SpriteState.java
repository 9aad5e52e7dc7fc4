/*
 * Pairs a Sprite with the state name it is kept under. Both are fixed at construction, and the
 * getters only return them.
 */
package com.cyvario.androidlibrary.graphics;

/**
 * A sprite under a state name, as StateSprite keeps it.
 */
public class SpriteState 
{
    private Sprite sprite;
    private String state;

    public SpriteState(Sprite sprite, String state) 
    {
        this.sprite = sprite;
        this.state = state;
    }

    public Sprite getSprite() 
    {
        return sprite;
    }

    public String getState() 
    {
        return state;
    }
}
