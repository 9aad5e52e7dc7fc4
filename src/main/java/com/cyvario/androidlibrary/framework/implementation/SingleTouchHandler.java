/*
 * Listens for touches on the view and scales each position from view pixels to frame-buffer
 * pixels. It records down and up gestures of the primary pointer as TouchEvents in a buffer, which
 * getTouchEvents swaps out. The latest position and touched flag are also kept for polling.
 */
package com.cyvario.androidlibrary.framework.implementation;

import android.view.MotionEvent;
import android.view.View;

import com.cyvario.androidlibrary.framework.Input.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows one pointer on a view and scales its position from the view's size to the frame
 * buffer's.
 */
public class SingleTouchHandler implements TouchHandler 
{
    private boolean isTouched;
    private int touchX;
    private int touchY;
    /**
     * Replaced with a new list each time it is read, so each event is handed out once.
     */
    private List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
    private int frameBufferWidth;
    private int frameBufferHeight;

    public SingleTouchHandler(View view, int frameBufferWidth, int frameBufferHeight) 
    {
        // Registering here means touches arrive from the moment the handler exists.
        view.setOnTouchListener(this);
        this.frameBufferWidth = frameBufferWidth;
        this.frameBufferHeight = frameBufferHeight;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) 
    {
        // The position is scaled in float and then truncated. For example, x 540 on a 1080-wide
        // view with a 480-wide buffer gives 240.
        touchX = (int) (event.getX() * frameBufferWidth / v.getWidth());
        touchY = (int) (event.getY() * frameBufferHeight / v.getHeight());

        // Moves and other pointers' actions fall through the switch. They update touchX and touchY
        // but add no event.
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            isTouched = true;
            addTouchEvent(TouchEvent.TOUCH_DOWN);
            break;
        case MotionEvent.ACTION_UP:
            isTouched = false;
            addTouchEvent(TouchEvent.TOUCH_UP);
            break;
        // A cancelled gesture clears the touched flag without adding a TOUCH_UP.
        case MotionEvent.ACTION_CANCEL:
            isTouched = false;
            break;
        }
        // Returning true claims the gesture, so its later move, up and cancel events keep coming
        // here.
        return true;
    }

    private void addTouchEvent(int type) 
    {
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.type = type;
        touchEvent.x = touchX;
        touchEvent.y = touchY;
        touchEventsBuffer.add(touchEvent);
    }

    @Override
    public boolean isTouchDown(int pointer) 
    {
        // Only pointer 0 can read as down, because a single pointer is tracked.
        return pointer == 0 && isTouched;
    }

    @Override
    public int getTouchX(int pointer) 
    {
        // The pointer argument is ignored. The last scaled position stays after the finger lifts.
        return touchX;
    }

    @Override
    public int getTouchY(int pointer) 
    {
        return touchY;
    }

    @Override
    public List<TouchEvent> getTouchEvents() 
    {
        // The caller gets the full list to keep, and touches from now on go into a fresh one.
        List<TouchEvent> touchEvents = touchEventsBuffer;
        touchEventsBuffer = new ArrayList<TouchEvent>();
        return touchEvents;
    }
}
