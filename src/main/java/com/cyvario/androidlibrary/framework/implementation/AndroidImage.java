/*
 * Wraps a decoded Bitmap together with the format it was requested in. Sizes are read live from
 * the bitmap, and dispose frees its pixels.
 */
package com.cyvario.androidlibrary.framework.implementation;

import android.graphics.Bitmap;

import com.cyvario.androidlibrary.framework.Graphics.ImageFormat;
import com.cyvario.androidlibrary.framework.Image;

/**
 * An Image held in a Bitmap.
 */
public class AndroidImage implements Image 
{
    private Bitmap bitmap;
    private ImageFormat format;

    public AndroidImage(Bitmap bitmap, ImageFormat format) 
    {
        this.bitmap = bitmap;
        this.format = format;
    }

    @Override
    public int getWidth() 
    {
        // Returns the decoded size in pixels, the same size drawImage covers.
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() 
    {
        return bitmap.getHeight();
    }

    @Override
    public ImageFormat getFormat() 
    {
        return format;
    }

    @Override
    public void dispose() 
    {
        // After recycle, the bitmap must not be drawn or read again.
        bitmap.recycle();
    }

    @Override
    public Bitmap getBitmap() 
    {
        return bitmap;
    }
}
