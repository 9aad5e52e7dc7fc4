/*
 * Creates music and sound objects from asset files. Music gets its own streaming player per file,
 * while every Sound shares the one SoundPool built here. A file that can't be opened surfaces as
 * an unchecked RuntimeException, so callers need no IOException handling.
 */
package com.cyvario.androidlibrary.framework.implementation;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import com.cyvario.androidlibrary.framework.Audio;
import com.cyvario.androidlibrary.framework.Music;
import com.cyvario.androidlibrary.framework.Sound;

import java.io.IOException;

/**
 * Music is streamed by a MediaPlayer and sounds are played from a SoundPool, both from the assets.
 */
public class AndroidAudio implements Audio 
{
    private AssetManager assets;
    private SoundPool soundPool;

    public AndroidAudio(AssetManager assets) 
    {
        this.assets = assets;
        // Up to 20 sounds from this pool can play at the same time.
        this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    }

    @Override
    public Music createMusic(String file) 
    {
        try {
            // The descriptor is handed over open. AndroidMusic's constructor takes ownership of it
            // and closes it.
            return new AndroidMusic(assets.openFd(file));
        } catch (IOException e) {
            // A missing asset, such as "sounds/none.wav" in the test, ends up here.
            throw new RuntimeException("Couldn't load music '" + file + "'", e);
        }
    }

    @Override
    public Sound createSound(String file) 
    {
        // This descriptor is closed as soon as load returns, because the pool keeps only the
        // returned sound id.
        try (AssetFileDescriptor assetDescriptor = assets.openFd(file)) {
            // The 0 is the load priority. The id returned is what AndroidSound plays and unloads.
            return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 0));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + file + "'", e);
        }
    }
}
