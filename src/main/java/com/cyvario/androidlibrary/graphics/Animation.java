/*
 * Keeps frames in order with their cumulative end times, and a playhead that update advances and
 * wraps over the total length. After each update the current frame is found again by a scan from
 * the first frame.
 */
package com.cyvario.androidlibrary.graphics;

import com.cyvario.androidlibrary.framework.Image;

import java.util.ArrayList;

/**
 * Frames shown in turn, each for its duration in milliseconds; after the last frame it starts
 * again from the first.
 */
public class Animation 
{
    private ArrayList<Image> images = new ArrayList<Image>();
    /**
     * The time at which each frame ends, counted from the start of the first.
     */
    private ArrayList<Long> endTimes = new ArrayList<Long>();
    private long totalDuration = 0;
    private long animTime = 0;
    private int currentFrame = 0;

    public void addFrame(Image image, long duration) 
    {
        // Durations accumulate, so frames of 100 and 300 give end times 100 and 400.
        totalDuration += duration;
        images.add(image);
        endTimes.add(totalDuration);
    }

    public void update(long elapsedTime) 
    {
        // With no frames, or only zero-length ones, the modulo would divide by zero, so the
        // playhead stays still.
        if (totalDuration > 0) {
            // The modulo folds any step into one cycle. For example, 4,000,150 ms on a 400 ms loop
            // lands at 150.
            animTime = (animTime + elapsedTime) % totalDuration;
            currentFrame = 0;
            // The scan always stops, because animTime is below totalDuration, which is the last
            // end time. Frames of zero duration are skipped.
            while (animTime >= endTimes.get(currentFrame))
                currentFrame++;
        }
    }

    /**
     * Null while the animation has no frames.
     */
    public Image getImage() 
    {
        return images.isEmpty() ? null : images.get(currentFrame);
    }
}
