/*
 * Checks the timing rules that moving parts rely on, with no Android runtime. Sprites cover
 * clamped motion, animations cover frame times and looping, and timers cover counting only while
 * started.
 */
package com.cyvario.androidlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyvario.androidlibrary.framework.Graphics;
import com.cyvario.androidlibrary.framework.Image;
import com.cyvario.androidlibrary.framework.implementation.AndroidImage;
import com.cyvario.androidlibrary.gameengine.GameTimer;
import com.cyvario.androidlibrary.graphics.Animation;
import com.cyvario.androidlibrary.graphics.Sprite;

import org.junit.Test;

/**
 * The rules that the screens' moving parts rest on: sprites, animations and timers.
 */
public class MotionRulesTest {

    @Test
    public void aSpriteMovesTowardItsEndPointAndStopsThere() {
        // A close cloud: end y 50 but no speed on y, so only x moves.
        Sprite cloud = new Sprite(-100, 0, 0.000000002, 0, 800, 50, 100, 500, (Image) null);
        // 100 seconds at that speed moves 200 pixels, from -100 to 100.
        cloud.update(100_000_000_000L);
        assertEquals(100, cloud.getX(), 1e-6);
        assertEquals(0, cloud.getY(), 0);
        assertFalse(cloud.atEndPoint());
        // 1000 seconds would move 2000 pixels, so x is clamped at 800.
        cloud.update(1_000_000_000_000L);
        assertEquals(800, cloud.getX(), 0);
        assertTrue("an axis with no speed counts as arrived", cloud.atEndPoint());

        Sprite rider = new Sprite(685, 380, -0.0000004, 0, -100, 380, 55, 110, (Image) null);
        // One second at -0.0000004 moves -400, from 685 to 285.
        rider.update(1_000_000_000L);
        assertEquals(285, rider.getX(), 1e-6);
        // Five seconds would reach -1715, so x stops at -100.
        rider.update(5_000_000_000L);
        assertEquals(-100, rider.getX(), 0);
        assertTrue(rider.atEndPoint());
    }

    @Test
    public void anAnimationShowsEachFrameForItsTimeThenLoops() {
        // The bitmaps are null because only the identity of each image is compared.
        Image first = new AndroidImage(null, Graphics.ImageFormat.ARGB8888);
        Image second = new AndroidImage(null, Graphics.ImageFormat.ARGB8888);
        Animation animation = new Animation();
        // The frames end at 100 and 400, making a 400 ms loop.
        animation.addFrame(first, 100);
        animation.addFrame(second, 300);
        Sprite sprite = new Sprite(0, 0, 0, 0, 0, 0, 10, 10, animation);

        assertSame(first, sprite.getImage());
        // 99,000,000 ns is 99 ms, still inside the first frame.
        sprite.update(99_000_000L);
        assertSame(first, sprite.getImage());
        // One more millisecond reaches 100, the first frame's end, so the second frame shows.
        sprite.update(1_000_000L);
        assertSame(second, sprite.getImage());
        // The playhead is at 399, the last moment of the second frame.
        animation.update(299);
        assertSame(second, animation.getImage());
        // 400 wraps to 0.
        animation.update(1);
        assertSame("after the last frame it starts again", first, animation.getImage());
        // 4,000,150 mod 400 is 150, which falls inside the second frame.
        animation.update(4_000_150);
        assertSame(second, animation.getImage());
    }

    @Test
    public void aTimerCountsOnlyWhileStartedAndKeepsItsTime() {
        GameTimer timer = new GameTimer();
        // Nothing counts before start.
        timer.update(5);
        assertEquals(0, timer.getElapsedTime());
        timer.start();
        timer.update(10);
        // A second start doesn't reset the total.
        timer.start();
        timer.update(10);
        assertEquals("starting again keeps the time", 20, timer.getElapsedTime());
        timer.stop();
        // This delta is dropped because the timer is stopped.
        timer.update(10);
        assertFalse(timer.isStarted());
        assertEquals("stopping keeps the time", 20, timer.getElapsedTime());
    }
}
