/*
 * Declares a View.OnTouchListener that reports each pointer's down state and coordinates and
 * returns the collected touch events.
 */
package com.cyvario.androidlibrary.framework.implementation;

import android.view.View;

import com.cyvario.androidlibrary.framework.Input;

import java.util.List;

public interface TouchHandler extends View.OnTouchListener 
{
    public boolean isTouchDown(int pointer);

    public int getTouchX(int pointer);

    public int getTouchY(int pointer);

    public List<Input.TouchEvent> getTouchEvents();

}
