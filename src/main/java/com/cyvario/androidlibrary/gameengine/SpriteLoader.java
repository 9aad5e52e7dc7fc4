/*
 * Cuts a sprite sheet into equal-sized frames, copies each frame into its own bitmap and appends
 * it to images as an AndroidImage. The sheet size, the frame size and both read directions must be
 * set, through the constructor or the setters, before splitImages runs. splitImages walks the rows
 * and columns in the chosen order and calls createImage for each cell. createImage then draws that
 * cell onto a fresh bitmap through cropImage. images is never cleared, so calling splitImages
 * again appends a second set of frames.
 */
package com.cyvario.androidlibrary.gameengine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.cyvario.androidlibrary.framework.Graphics;
import com.cyvario.androidlibrary.framework.Image;
import com.cyvario.androidlibrary.framework.implementation.AndroidImage;

import java.util.ArrayList;

public class SpriteLoader 
{

    public enum ReadDirectionX
    {
        LEFT_TO_RIGHT,
        RIGHT_TO_LEFT;

    }

    public enum ReadDirectionY
    {
        TOP_TO_BOTTOM,
        BOTTOM_TO_TOP;
    }

    /**
     * Frames in reading order; getImages returns this same live list, not a copy.
     */
    ArrayList<Image> images = new ArrayList<Image>();

    public ArrayList<Image> getImages() {
        return images;
    }

    /**
     * Size of the whole sheet in pixels; a partial frame left over at an edge is skipped because
     * of the integer division in numberOfColumns and numberOfRows.
     */
    int width;
    int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Size of one frame; it must be non-zero, or numberOfColumns and numberOfRows throw
     * ArithmeticException.
     */
    int frameWidth;
    int frameHeight;

    public int getFrameWidth() {
        return frameWidth;
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    /**
     * If either direction is null, splitImages produces no frames, because each branch tests for
     * one exact value.
     */
    ReadDirectionX directionX;
    ReadDirectionY directionY;

    public ReadDirectionX getDirectionX() {
        return directionX;
    }

    public void setDirectionX(ReadDirectionX directionX) {
        this.directionX = directionX;
    }

    public ReadDirectionY getDirectionY() {
        return directionY;
    }

    public void setDirectionY(ReadDirectionY directionY) {
        this.directionY = directionY;
    }

    public SpriteLoader()
    {

    }

    public SpriteLoader(int width, int height, int frameWidth, int frameHeight, ReadDirectionX directionX, ReadDirectionY directionY)
    {
        this.width = width;
        this.height = height;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.directionX = directionX;
        this.directionY = directionY;
    }

    public int numberOfColumns()
    {
        // Integer division: a 100-pixel-wide sheet with 32-pixel frames gives 3 columns, and the
        // remaining 4 pixels are ignored.
        return width / frameWidth;
    }

    public int numberOfRows()
    {
        return height / frameHeight;
    }

    public int numberOfFrames()
    {
        return numberOfColumns() * numberOfRows();
    }

    /**
     * Copies the srcWidth x srcHeight region at (srcX, srcY) to (x, y) on the canvas. Both
     * rectangles have the same size, so there is no scaling.
     */
    public void cropImage(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight, Canvas canvas)
    {
        Rect srcRect = new Rect();
        Rect dstRect = new Rect();

        srcRect.left = srcX;
        srcRect.top = srcY;
        srcRect.right = srcX + srcWidth;
        srcRect.bottom = srcY + srcHeight;

        dstRect.left = x;
        dstRect.top = y;
        dstRect.right = x + srcWidth;
        dstRect.bottom = y + srcHeight;

        canvas.drawBitmap(image.getBitmap(), srcRect, dstRect, null);
    }

    public void createImage(Image image, int currX, int currY)
    {
        // Create empty bitmap of given size
        Bitmap frame = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_4444);

        // Create canvas to draw to
        Canvas canvas = new Canvas(frame);

        // Draw to bitmap
        cropImage(image, 0, 0, currX, currY, frameWidth, frameHeight, canvas);

        // Maps the bitmap's actual config to the framework format; any config other than RGB_565
        // or ARGB_4444 is reported as ARGB8888.
        Graphics.ImageFormat format;
        if (frame.getConfig() == Bitmap.Config.RGB_565) {
            format = Graphics.ImageFormat.RGB565;
        } else if (frame.getConfig() == Bitmap.Config.ARGB_4444) {
            format = Graphics.ImageFormat.ARGB4444;
        } else {
            format = Graphics.ImageFormat.ARGB8888;
        }

        // Frames pile up in call order, so the list order matches the reading order that
        // splitImages follows.
        images.add(new AndroidImage(frame, format));
    }

    public void splitImages(Image image)
    {
        int startingX = 0;
        int startingY = 0;

        int currY;
        int currX;

        // Example with a 64x64 sheet, 32x32 frames, TOP_TO_BOTTOM and RIGHT_TO_LEFT: the frames
        // come from (32,0), (0,0), (32,32) and (0,32), in that order.
        if(directionY == ReadDirectionY.TOP_TO_BOTTOM)
        {
            currY = startingY;
            for(int i = 0; i < numberOfRows(); i++)
            {
                if(directionX == ReadDirectionX.LEFT_TO_RIGHT)
                {
                    currX = startingX;
                    for(int j = 0; j < numberOfColumns(); j++)
                    {
                        createImage(image, currX, currY);
                        currX += frameWidth;
                    }
                }

                if(directionX == ReadDirectionX.RIGHT_TO_LEFT)
                {
                    // Left edge of the rightmost full column: with width 100 and frameWidth 32 the
                    // reads start at 68, then 36, then 4, so the leftover strip sits on the left,
                    // whereas LEFT_TO_RIGHT leaves it on the right.
                    currX = width - frameWidth;
                    for(int j = numberOfColumns(); j > 0; j--)
                    {
                        createImage(image, currX, currY);
                        currX -= frameWidth;
                    }
                }

                currY += frameHeight;
            }
        }

        if(directionY == ReadDirectionY.BOTTOM_TO_TOP)
        {
            // Top edge of the bottom row; in the same way, the leftover strip ends up at the top
            // when height is not a multiple of frameHeight.
            currY = height - frameHeight;
            for(int i = numberOfRows(); i > 0;i--)
            {
                if(directionX == ReadDirectionX.LEFT_TO_RIGHT)
                {
                    currX = startingX;
                    for(int j = 0; j < numberOfColumns(); j++)
                    {
                        createImage(image, currX, currY);
                        currX += frameWidth;
                    }
                }

                if(directionX == ReadDirectionX.RIGHT_TO_LEFT)
                {
                    currX = width - frameWidth;
                    for(int j = numberOfColumns(); j > 0; j--)
                    {
                        createImage(image, currX, currY);
                        currX -= frameWidth;
                    }
                }

                currY -= frameHeight;
            }
        }
    }
}
