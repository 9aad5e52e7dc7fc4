/*
 * Wraps one MediaPlayer over an asset and tracks whether it is prepared. Playback moves from
 * prepared (playing or paused) to stopped, either through stop or through the completion callback,
 * and play prepares it again when it is stopped. After dispose releases the player, no other
 * method may be called.
 */
package com.cyvario.androidlibrary.framework.implementation;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.cyvario.androidlibrary.framework.Music;

import java.io.IOException;

/**
 * A MediaPlayer on an asset. After stop, or once the track has played out, it is stopped until
 * play prepares it again.
 */
public class AndroidMusic implements Music, MediaPlayer.OnCompletionListener 
{
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * The player must be prepared again after stop or after playing out. This flag records whether
     * play has to do that first.
     */
    private boolean isPrepared = false;

    public AndroidMusic(AssetFileDescriptor assetDescriptor) throws IOException 
    {
        // The constructor owns the descriptor and closes it once the data source is set.
        try (AssetFileDescriptor descriptor = assetDescriptor) {
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
        }
        // A synchronous prepare, so the constructor returns a player that is ready to start.
        mediaPlayer.prepare();
        isPrepared = true;
        mediaPlayer.setOnCompletionListener(this);
    }

    @Override
    public void play() 
    {
        // Calling play while already playing neither restarts nor re-prepares the track.
        if (mediaPlayer.isPlaying())
            return;
        try {
            // Only a stopped or played-out player is prepared again. A paused one stays prepared
            // and resumes where it paused.
            if (!isPrepared) {
                mediaPlayer.prepare();
                isPrepared = true;
            }
            mediaPlayer.start();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't prepare music", e);
        }
    }

    @Override
    public void stop() 
    {
        // The guard makes a second stop, or a stop after completion, do nothing.
        if (isPrepared) {
            mediaPlayer.stop();
            isPrepared = false;
        }
    }

    @Override
    public void pause() 
    {
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    @Override
    public void seekBegin() 
    {
        // Returns to the start without changing the playing or paused state.
        mediaPlayer.seekTo(0);
    }

    @Override
    public void setLooping(boolean looping) 
    {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setVolume(float volume) 
    {
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public boolean isPlaying() 
    {
        return mediaPlayer.isPlaying();
    }

    @Override
    public boolean isStopped() 
    {
        // Also true after the track plays out without stop ever being called, because onCompletion
        // clears isPrepared.
        return !isPrepared;
    }

    @Override
    public boolean isLooping() 
    {
        return mediaPlayer.isLooping();
    }

    @Override
    public void dispose() 
    {
        mediaPlayer.release();
    }

    @Override
    public void onCompletion(MediaPlayer player) 
    {
        // This callback doesn't fire while looping is on, so a looping track never becomes stopped
        // by itself.
        isPrepared = false;
    }
}
