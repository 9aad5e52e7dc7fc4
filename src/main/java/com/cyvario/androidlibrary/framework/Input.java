/*
 * Declares the touch polling a screen does each frame. Positions arrive already scaled to the
 * frame buffer, and each call hands over only the events gathered since the last call.
 */
package com.cyvario.androidlibrary.framework;

import java.util.List;

/**
 * Touch input in frame-buffer pixels.
 */
public interface Input 
{
    public static class TouchEvent 
    {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;

        public int type;
        public int x, y;
    }

    /**
     * The events since the last call.
     */
    public List<TouchEvent> getTouchEvents();
}
