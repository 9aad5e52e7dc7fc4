/*
 * Decodes asset images into Bitmaps and draws onto a Canvas wrapped around the frame buffer.
 * Everything drawn here goes straight into the bitmap that AndroidFastRenderView stretches onto
 * the screen.
 */
package com.cyvario.androidlibrary.framework.implementation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cyvario.androidlibrary.framework.Graphics;
import com.cyvario.androidlibrary.framework.Image;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws onto the game's frame buffer; images are decoded from the assets.
 */
public class AndroidGraphics implements Graphics 
{
    private AssetManager assets;
    private Canvas canvas;
    /**
     * Shared by every drawRect call, which overwrites its color and style each time. Callers of
     * drawString pass their own Paint instead.
     */
    private Paint paint = new Paint();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) 
    {
        this.assets = assets;
        // The canvas writes directly into frameBuffer's pixels, so no copy step sits between
        // drawing and display.
        this.canvas = new Canvas(frameBuffer);
    }

    @Override
    public Image newImage(String fileName, ImageFormat format) 
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB565 and ARGB4444 pick their matching configs. Every other value, ARGB8888 or null,
        // decodes as ARGB_8888.
        if (format == ImageFormat.RGB565)
            options.inPreferredConfig = Config.RGB_565;
        else if (format == ImageFormat.ARGB4444)
            options.inPreferredConfig = Config.ARGB_4444;
        else
            options.inPreferredConfig = Config.ARGB_8888;

        Bitmap bitmap;
        // The asset stream is closed once decoding returns, whether it succeeds or fails.
        try (InputStream in = assets.open(fileName)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
        }
        // decodeStream returns null rather than throwing when the data isn't a decodable image.
        if (bitmap == null)
            throw new RuntimeException("Couldn't decode bitmap from asset '" + fileName + "'");

        // The Image records the format that was asked for, not the config the bitmap actually
        // ended up with.
        return new AndroidImage(bitmap, format);
    }

    @Override
    public void drawImage(Image image, int x, int y) 
    {
        // Passing a null paint draws the bitmap unfiltered, with its top-left corner at x, y.
        canvas.drawBitmap(image.getBitmap(), x, y, null);
    }

    @Override
    public void drawString(String text, int x, int y, Paint paint) 
    {
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void drawRect(int x, int y, int width, int height, int color) 
    {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // The Canvas takes right and bottom edges, so for example x 10 with width 30 fills from 10
        // to 40.
        canvas.drawRect(x, y, x + width, y + height, paint);
    }
}
