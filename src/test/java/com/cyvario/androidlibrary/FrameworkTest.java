/*
 * Runs the framework's real Android calls under Robolectric with native graphics, through a fully
 * set-up KoyaFunParkGame. Each test reaches the objects that the activity built in onCreate
 * through the Game getters. Separate tests cover sprite-sheet cutting, music and sound playback,
 * and file and preference round trips.
 */
package com.cyvario.androidlibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import com.cyvario.androidlibrary.framework.FileIO;
import com.cyvario.androidlibrary.framework.Game;
import com.cyvario.androidlibrary.framework.Graphics;
import com.cyvario.androidlibrary.framework.Image;
import com.cyvario.androidlibrary.framework.Music;
import com.cyvario.androidlibrary.framework.Sound;
import com.cyvario.androidlibrary.gameengine.SpriteLoader;
import com.cyvario.androidlibrary.gameengine.SpriteLoader.ReadDirectionX;
import com.cyvario.androidlibrary.gameengine.SpriteLoader.ReadDirectionY;
import com.cyvario.koyafunpark.KoyaFunParkGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The framework's calls, through the objects that KoyaFunParkGame creates.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameworkTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own activity, taken through
     * create, start and resume.
     */
    private final Game game = Robolectric.buildActivity(KoyaFunParkGame.class).setup().get();

    @Test
    public void spriteSheetsAreCutInEachReadingOrder() {
        // 40 x 255 with 15 x 80 frames: 2 columns with a 10 px strip left over, 3 rows with 15 px.
        Image sheet = game.getGraphics().newImage("480by800/animations/streamersAnimation.png", Graphics.ImageFormat.ARGB8888);
        // Index 0 is the first value of each reading direction. The first value reads from the
        // left or top edge, the other from the far edge, leaving the spare strip at the start. For
        // example, 40 - 15 = 25 and then 10.
        int[][] columns = { { 0, 15 }, { 25, 10 } };
        // Reading from the bottom starts at 255 - 80 = 175, then 95, then 15.
        int[][] rows = { { 0, 80, 160 }, { 175, 95, 15 } };
        for (ReadDirectionY directionY : ReadDirectionY.values()) {
            for (ReadDirectionX directionX : ReadDirectionX.values()) {
                SpriteLoader loader = new SpriteLoader(40, 255, 15, 80, directionX, directionY);
                loader.splitImages(sheet);
                List<Image> frames = loader.getImages();
                assertEquals(6, frames.size());
                int i = 0;
                // Rows are the outer loop, so frames are expected row by row, each row read
                // across.
                for (int y : rows[directionY.ordinal()]) {
                    for (int x : columns[directionX.ordinal()]) {
                        assertFrameAt(sheet, x, y, frames.get(i++));
                    }
                }
                // Splitting a second time appends six more frames to the same list, and the first
                // of them sits again at the starting corner.
                loader.splitImages(sheet);
                assertEquals("frames gather across calls", 12, frames.size());
                assertFrameAt(sheet, columns[directionX.ordinal()][0], rows[directionY.ordinal()][0], frames.get(6));
            }
        }
    }

    private static void assertFrameAt(Image sheet, int x, int y, Image frame) {
        // The reference frame is cut directly from the sheet, so frames are compared pixel by
        // pixel.
        Bitmap expected = Bitmap.createBitmap(sheet.getBitmap(), x, y, 15, 80);
        assertEquals(15, frame.getWidth());
        assertEquals(80, frame.getHeight());
        for (int fx = 0; fx < 15; fx++) {
            for (int fy = 0; fy < 80; fy++) {
                assertEquals("pixel " + fx + "," + fy + " of the frame at " + x + "," + y,
                        expected.getPixel(fx, fy), frame.getBitmap().getPixel(fx, fy));
            }
        }
    }

    @Test
    public void musicAndSoundPlayFromAnAsset() {
        // Every data source reports a 1000 ms track that prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Music music = game.getAudio().createMusic("sounds/beep.wav");
        assertFalse(music.isPlaying());
        // Newly created music is prepared, so it doesn't count as stopped.
        assertFalse(music.isStopped());

        music.setVolume(0.5f);
        music.play();
        assertTrue(music.isPlaying());
        music.pause();
        assertFalse(music.isPlaying());
        // Pausing keeps the player prepared.
        assertFalse(music.isStopped());
        music.seekBegin();
        music.play();
        // Running 1100 ms passes the 1000 ms track's end, so completion fires and marks it
        // stopped.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertFalse("played out", music.isPlaying());
        assertTrue(music.isStopped());

        music.setLooping(true);
        assertTrue(music.isLooping());
        music.play();
        // Running 2500 ms covers more than two lengths of the track, yet looping keeps it playing
        // with no completion.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertTrue("still playing in a loop", music.isPlaying());
        music.stop();
        assertTrue(music.isStopped());
        assertFalse(music.isPlaying());
        music.play();
        assertTrue("play prepares it again", music.isPlaying());
        music.dispose();

        Sound sound = game.getAudio().createSound("sounds/beep.wav");
        sound.play(0.7f);
        // The pool and its played list are private, so they are reached by field name through
        // reflection.
        ShadowSoundPool pool = shadowOf((android.media.SoundPool) ReflectionHelpers.getField(game.getAudio(), "soundPool"));
        List<ShadowSoundPool.Playback> played = ReflectionHelpers.getField(pool, "playedSounds");
        assertEquals(1, played.size());
        // The volume given to play is applied to the left channel.
        assertEquals(0.7f, played.get(0).leftVolume, 0f);
        sound.dispose();

        // Opening a missing asset fails, and createMusic rethrows it unchecked.
        assertThrows(RuntimeException.class, () -> game.getAudio().createMusic("sounds/none.wav"));
    }

    @Test
    public void filesAndPreferencesKeepWhatIsWritten() throws IOException {
        FileIO fileIO = game.getFileIO();
        try (InputStream in = fileIO.readAsset("sounds/beep.wav")) {
            byte[] riff = new byte[4];
            assertEquals(4, in.read(riff));
            // A WAV file begins with the four ASCII bytes "RIFF", which shows that the asset's raw
            // bytes are read.
            assertEquals("RIFF", new String(riff, "US-ASCII"));
        }

        // The bytes include 0 and 127, so the round trip keeps them exactly.
        byte[] bytes = { 1, 2, 3, 0, 127 };
        try (OutputStream out = fileIO.writeFile("scores.dat")) {
            out.write(bytes);
        }
        try (InputStream in = fileIO.readFile("scores.dat")) {
            assertArrayEquals(bytes, in.readAllBytes());
        }

        // commit writes synchronously, so a read through a fresh getFileIO call sees the value at
        // once.
        fileIO.getSharedPref().edit().putInt("tokens", 7).commit();
        assertEquals(7, game.getFileIO().getSharedPref().getInt("tokens", 0));

        assertThrows(IOException.class, () -> fileIO.readAsset("sounds/none.wav"));
        // Both missing assets and missing files surface as checked IOExceptions here, unlike in
        // createMusic.
        assertThrows(IOException.class, () -> fileIO.readFile("none.dat"));
    }
}
