/*
 * Polls touches from the game's view. All work goes to a SingleTouchHandler, which registers
 * itself on the view and scales positions to the frame buffer.
 */
package com.cyvario.androidlibrary.framework.implementation;

import android.view.View;

import com.cyvario.androidlibrary.framework.Input;

import java.util.List;

/**
 * Input from the touches on the game's view.
 */
public class AndroidInput implements Input 
{
    private TouchHandler touchHandler;

    public AndroidInput(View view, int frameBufferWidth, int frameBufferHeight) 
    {
        // The handler becomes the view's touch listener, replacing any listener set earlier.
        touchHandler = new SingleTouchHandler(view, frameBufferWidth, frameBufferHeight);
    }

    @Override
    public List<TouchEvent> getTouchEvents() 
    {
        return touchHandler.getTouchEvents();
    }
}
