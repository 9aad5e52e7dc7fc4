/*
 * Runs the game loop on the main thread. Each pass asks the Game for its current screen, updates
 * and paints it with the nanoseconds since the previous pass, and then invalidates the view so
 * onDraw copies the frame buffer onto the screen. resume must be called to start the loop and
 * pause to stop it, because run reposts itself after every frame.
 */
package com.cyvario.androidlibrary.framework.implementation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.cyvario.androidlibrary.framework.Game;

/**
 * Shows the frame buffer, stretched to the view, and runs the game's frame loop on the main
 * looper: each frame updates and paints the current screen with the nanoseconds since the last
 * frame, then shows the frame buffer.
 */
public class AndroidFastRenderView extends View implements Runnable 
{
    /**
     * The wait after each frame's work. Slow frames therefore stretch the interval, and the real
     * interval reaches update through deltaTime rather than this constant.
     */
    private static final long FRAME_DELAY_MS = 16;

    private Game game;
    private Bitmap frameBuffer;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Rect dstRect = new Rect();
    private long lastFrameTime;

    public AndroidFastRenderView(Context context, Game game, Bitmap frameBuffer) 
    {
        super(context);
        this.game = game;
        this.frameBuffer = frameBuffer;
    }

    public void resume() 
    {
        // Resetting the clock here keeps the paused time out of the first delta after a resume.
        lastFrameTime = SystemClock.elapsedRealtimeNanos();
        handler.postDelayed(this, FRAME_DELAY_MS);
    }

    public void pause() 
    {
        // Removing the pending post ends the chain, since only run posts the next frame.
        handler.removeCallbacks(this);
    }

    @Override
    public void run() 
    {
        long now = SystemClock.elapsedRealtimeNanos();
        // Measured in nanoseconds, so one 16 ms wait gives at least about 16,000,000.
        long deltaTime = now - lastFrameTime;
        lastFrameTime = now;

        game.getCurrentScreen().update(deltaTime);
        game.getCurrentScreen().paint(deltaTime);
        // This only schedules onDraw, which then shows what paint has just drawn into the frame
        // buffer.
        invalidate();

        handler.postDelayed(this, FRAME_DELAY_MS);
    }

    @Override
    protected void onDraw(Canvas canvas) 
    {
        // The clip bounds span the whole view, so the bitmap is stretched to fit. For example, a
        // 480 by 800 buffer is scaled up to fill a 1080 by 1800 view.
        canvas.getClipBounds(dstRect);
        canvas.drawBitmap(frameBuffer, null, dstRect, null);
    }
}
