/*
 * Accumulates the deltas given to update into a running total, and only while the started flag is
 * set. Callers feed it each frame's nanoseconds and read getElapsedTime.
 */
package com.cyvario.androidlibrary.gameengine;

/**
 * Counts the nanoseconds given to update while started. Neither start nor stop clears the time
 * counted so far.
 */
public class GameTimer 
{
    private boolean started = false;
    private long elapsedTime = 0;

    public void start() 
    {
        started = true;
    }

    public void stop() 
    {
        started = false;
    }

    public boolean isStarted() 
    {
        return started;
    }

    public void update(long elapsedTime) 
    {
        // Deltas given while stopped are dropped, not saved for later.
        if (started)
            this.elapsedTime += elapsedTime;
    }

    public long getElapsedTime() 
    {
        return elapsedTime;
    }
}
