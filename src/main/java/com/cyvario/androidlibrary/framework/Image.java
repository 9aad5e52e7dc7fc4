/*
 * Declares a sized image with a pixel format that exposes its Bitmap and can be disposed.
 */
package com.cyvario.androidlibrary.framework;

import android.graphics.Bitmap;

public interface Image
{
    public int getWidth();
    
    public int getHeight();

    public Graphics.ImageFormat getFormat();

    public void dispose();
    
    public Bitmap getBitmap();

}
