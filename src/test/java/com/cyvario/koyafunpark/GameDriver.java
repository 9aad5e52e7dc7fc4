/*
 * Drives the whole game under Robolectric as a user would: it builds and starts the activity,
 * advances the main looper to run frames, and sends taps and the back key to the game's view or
 * activity. At construction it puts itself in place of the game's Graphics, so every image and
 * string the game draws passes through here, is recorded, and is then passed on to the real
 * Graphics. The record is cleared when a frame's full-screen background is drawn, so the query
 * methods drew, drewAt and count always see the most recent frame. Tests therefore call run, tap
 * or runUntil before asserting on what was drawn.
 */
package com.cyvario.koyafunpark;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyvario.androidlibrary.framework.Graphics;
import com.cyvario.androidlibrary.framework.Image;
import com.cyvario.androidlibrary.framework.Screen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Starts KoyaFunParkGame under Robolectric and plays it as a user would: time passes on the main
 * looper, taps go to the game's view, and what each frame drew is recorded on its way to the
 * game's own Graphics.
 */
class GameDriver implements Graphics {
    final ActivityController<KoyaFunParkGame> controller;
    final KoyaFunParkGame game;
    final View view;
    /**
     * The game's original Graphics, to which every call is passed on so the real frame is still
     * drawn.
     */
    private final Graphics graphics;
    /** What the last frame drew: each image or text with its position. */
    private List<Object[]> drawn = new ArrayList<>();

    GameDriver() {
        controller = Robolectric.buildActivity(KoyaFunParkGame.class).setup();
        game = controller.get();
        // The game's view is the first child of the content frame.
        view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        graphics = game.getGraphics();
        try {
            // Swaps this driver into the game's private graphics field; the game's draws reach the
            // recording methods below only from this point on.
            Field field = KoyaFunParkGame.class.getDeclaredField("graphics");
            field.setAccessible(true);
            field.set(game, this);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the game run for the given time; what is recorded is what the last frame drew. */
    void run(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    Screen screen() {
        return game.getCurrentScreen();
    }

    /** Runs until the condition holds, for at most the given time. */
    boolean runUntil(java.util.function.BooleanSupplier condition, long maxMs) {
        // Checks the condition before each 16 ms step, so a condition already true costs no time;
        // the final check decides the result even when time ran out.
        for (long t = 0; t < maxMs && !condition.getAsBoolean(); t += 16) {
            run(16);
        }
        return condition.getAsBoolean();
    }

    GameDriver toMainMenu() {
        // Waits for the loading screen to finish, which StartTest shows takes over three seconds.
        runUntil(() -> screen() instanceof com.cyvario.koyafunpark.screens.MainMenuScreen, 10000);
        return this;
    }

    /** Taps the frame-buffer point (x, y) and lets the next frame handle it. */
    void tap(int x, int y) {
        // Scales from the 800 by 480 frame buffer to the view's size, aiming at the middle of the
        // pixel: on a 1600-pixel-wide view, x = 100 becomes 201.
        float viewX = (x + 0.5f) * view.getWidth() / 800f;
        float viewY = (y + 0.5f) * view.getHeight() / 480f;
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp, so the game receives a tap with no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, viewX, viewY, 0));
        // 40 ms lets the game handle the touch and draw at least one new frame.
        run(40);
    }

    void pressBack() {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(40);
    }

    /** The frame buffer as the game's view shows it. */
    Bitmap frame() {
        Bitmap bitmap = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
        // Draws the view, not the recorded list, so the result is the real pixels.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    boolean drew(Object imageOrText) {
        return drawn.stream().anyMatch(d -> Objects.equals(d[0], imageOrText));
    }

    boolean drewAt(Object imageOrText, int x, int y) {
        // Positions are boxed Integers, so equals compares them by value with the int arguments.
        return drawn.stream().anyMatch(d -> Objects.equals(d[0], imageOrText) && d[1].equals(x) && d[2].equals(y));
    }

    long count(Object imageOrText) {
        return drawn.stream().filter(d -> Objects.equals(d[0], imageOrText)).count();
    }

    // Graphics, recording each frame on its way to the game's own

    @Override
    public Image newImage(String fileName, ImageFormat format) {
        return graphics.newImage(fileName, format);
    }

    @Override
    public void drawImage(Image image, int x, int y) {
        // Only a full-width image at the origin counts as the start of a frame; other images drawn
        // at (0, 0) are just added to the record.
        if (x == 0 && y == 0 && image.getWidth() == 800) {
            // every frame starts with the screen's background
            drawn = new ArrayList<>();
        }
        drawn.add(new Object[] { image, x, y });
        graphics.drawImage(image, x, y);
    }

    @Override
    public void drawString(String text, int x, int y, Paint paint) {
        drawn.add(new Object[] { text, x, y });
        graphics.drawString(text, x, y, paint);
    }

    @Override
    public void drawRect(int x, int y, int width, int height, int color) {
        // Rectangles are passed through without being recorded.
        graphics.drawRect(x, y, width, height, color);
    }
}
