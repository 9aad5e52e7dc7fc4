/*
 * A Movable position with per-axis speed, end point and size, shown by a fixed Image or by an
 * Animation. update moves each axis independently toward its end, clamps it there and advances any
 * animation by the same time. arrived decides per axis, from the sign of the speed, which side of
 * the end counts as reached.
 */
package com.cyvario.androidlibrary.graphics;

import com.cyvario.androidlibrary.framework.Image;
import com.cyvario.androidlibrary.gameengine.Movable;
import com.cyvario.androidlibrary.gameengine.TimeHelpers;

/**
 * An image or animation that moves at its speed, in pixels per nanosecond on each axis, toward its
 * end point and stops there. An axis whose speed is 0 counts as arrived.
 */
public class Sprite implements Movable 
{
    private double x;
    private double y;
    private double speedX;
    private double speedY;
    private double endX;
    private double endY;
    private int width;
    private int height;
    private Image image;
    private Animation animation;

    public Sprite(double x, double y, double speedX, double speedY, double endX, double endY, int width, int height, Image image) 
    {
        this.x = x;
        this.y = y;
        this.speedX = speedX;
        this.speedY = speedY;
        this.endX = endX;
        this.endY = endY;
        this.width = width;
        this.height = height;
        this.image = image;
    }

    public Sprite(double x, double y, double speedX, double speedY, double endX, double endY, int width, int height, Animation animation) 
    {
        // The cast picks the Image constructor, so all fields are set in one place before the
        // animation is attached.
        this(x, y, speedX, speedY, endX, endY, width, height, (Image) null);
        this.animation = animation;
    }

    public Image getImage() 
    {
        // An animation, when present, takes precedence over the fixed image.
        return animation != null ? animation.getImage() : image;
    }

    public boolean atEndPoint() 
    {
        return arrived(x, endX, speedX) && arrived(y, endY, speedY);
    }

    private static boolean arrived(double position, double end, double speed) 
    {
        // A positive speed has arrived at or past the end, a negative one at or before it. A speed
        // of 0 always counts as arrived.
        return speed == 0 || (speed > 0 ? position >= end : position <= end);
    }

    private static double move(double position, double end, double speed, long elapsedTime) 
    {
        // Once arrived, an axis stays put, even if the end is later moved behind it.
        if (arrived(position, end, speed))
            return position;
        // speed times nanoseconds. For example, 0.000000002 times 100,000,000,000 is 200 pixels.
        double next = position + speed * elapsedTime;
        // Clamping stops the axis exactly on its end instead of overshooting it.
        return speed > 0 ? Math.min(next, end) : Math.max(next, end);
    }

    /**
     * elapsedTime is in nanoseconds; the animation is advanced in milliseconds.
     */
    @Override
    public void update(long elapsedTime) 
    {
        x = move(x, endX, speedX, elapsedTime);
        y = move(y, endY, speedY, elapsedTime);
        if (animation != null)
            animation.update(TimeHelpers.convertNanoSecondsToMilliSeconds(elapsedTime));
    }

    @Override
    public double getX() 
    {
        return x;
    }

    @Override
    public double getEndX() 
    {
        return endX;
    }

    @Override
    public double getY() 
    {
        return y;
    }

    @Override
    public double getEndY() 
    {
        return endY;
    }

    @Override
    public double getSpeedX() 
    {
        return speedX;
    }

    @Override
    public double getSpeedY() 
    {
        return speedY;
    }

    /**
     * The setters don't recheck arrival. The next update moves toward the new values.
     */
    @Override
    public void setX(double x) 
    {
        this.x = x;
    }

    @Override
    public void setEndX(double endX) 
    {
        this.endX = endX;
    }

    @Override
    public void setY(double y) 
    {
        this.y = y;
    }

    @Override
    public void setEndY(double endY) 
    {
        this.endY = endY;
    }

    @Override
    public void setSpeedX(double speedX) 
    {
        this.speedX = speedX;
    }

    @Override
    public void setSpeedY(double speedY) 
    {
        this.speedY = speedY;
    }
}
