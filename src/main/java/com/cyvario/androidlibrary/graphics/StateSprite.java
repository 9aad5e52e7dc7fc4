/*
 * Maps string state names to sprites and tracks one current state, so the caller switches the
 * active sprite by name. setCurrentState carries the old sprite's position over to the new sprite,
 * so a switch keeps the drawn location.
 */
package com.cyvario.androidlibrary.graphics;

import java.util.ArrayList;

public class StateSprite 
{
    private ArrayList<SpriteState> spriteStates;
    private String currentState;

    public StateSprite()
    {
        this.spriteStates = new ArrayList<SpriteState>();
        this.currentState = "";
    }

    public void addSpriteState(Sprite sprite, String state)
    {
        spriteStates.add(new SpriteState(sprite, state));
    }

    public void addSpriteState(SpriteState ss)
    {
        spriteStates.add(ss);
    }

    public void removeSpriteState(SpriteState ss)
    {
        spriteStates.remove(ss);
    }

    public Sprite getSprite()
    {
        return getSprite(currentState);
    }

    public Sprite getSprite(String state)
    {
        Sprite sprite = null;
        for(int i = 0; i < spriteStates.size(); i++)
        {
            SpriteState ss = spriteStates.get(i);
            // Linear scan: with duplicate names the earliest one added wins, no match returns
            // null, and state must not be null because equals is called on it.
            if(state.equals(ss.getState()))
            {
                sprite = ss.getSprite();
                break;
            }
        }

        return sprite;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        Sprite oldSprite = getSprite();
        this.currentState = currentState;
        Sprite newSprite = getSprite();
        // The position is copied only when both the old and the new state resolve to a sprite;
        // otherwise the new sprite keeps its own coordinates.
        if(oldSprite != null && newSprite != null)
        {
            newSprite.setX(oldSprite.getX());
            newSprite.setY(oldSprite.getY());
        }
    }

    public ArrayList<SpriteState> getSpriteStates()
    {
        return spriteStates;
    }

    public void setSpriteStates(ArrayList<SpriteState> spriteStates)
    {
        this.spriteStates = spriteStates;
    }
}
