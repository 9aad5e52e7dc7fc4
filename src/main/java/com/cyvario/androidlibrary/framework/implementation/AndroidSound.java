/*
 * Plays one loaded sound from the shared SoundPool that AndroidAudio created. The id from the
 * pool's load is the sound's only handle.
 */
package com.cyvario.androidlibrary.framework.implementation;

import android.media.SoundPool;

import com.cyvario.androidlibrary.framework.Sound;

/**
 * A sound loaded into a SoundPool.
 */
public class AndroidSound implements Sound 
{
    private SoundPool soundPool;
    private int soundId;

    public AndroidSound(SoundPool soundPool, int soundId) 
    {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    @Override
    public void play(float volume) 
    {
        // The same volume is used for both channels, with priority 0, no repeat (loop 0) and
        // normal speed (rate 1).
        soundPool.play(soundId, volume, volume, 0, 0, 1);
    }

    @Override
    public void dispose() 
    {
        // Frees the sample in the pool. After this, play has no sound to play.
        soundPool.unload(soundId);
    }
}
