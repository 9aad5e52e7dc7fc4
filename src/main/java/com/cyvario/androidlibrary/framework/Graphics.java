/*
 * Declares the drawing calls a screen makes. In AndroidGraphics every call paints onto one Canvas
 * over the frame buffer that the render view shows.
 */
package com.cyvario.androidlibrary.framework;

import android.graphics.Paint;

/**
 * Loads images from the assets and draws images, text and rectangles onto the frame buffer.
 */
public interface Graphics 
{
    public static enum ImageFormat 
    {
        ARGB8888, ARGB4444, RGB565
    }

    public Image newImage(String fileName, ImageFormat format);

    public void drawImage(Image image, int x, int y);

    /**
     * In AndroidGraphics, y is the baseline of the text, as Canvas.drawText takes it.
     */
    public void drawString(String text, int x, int y, Paint paint);

    public void drawRect(int x, int y, int width, int height, int color);
}
