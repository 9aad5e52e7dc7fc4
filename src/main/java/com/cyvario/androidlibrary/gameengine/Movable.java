/*
 * Declares an object with a start position, an end position and a speed on each axis, all readable
 * and settable, that moves itself in update from an elapsed time.
 */
package com.cyvario.androidlibrary.gameengine;

public interface Movable {
    public double getX();

    public double getEndX();

    public double getY();

    public double getEndY();

    public double getSpeedX();

    public double getSpeedY();

    public void setX(double x);

    public void setEndX(double endX);

    public void setY(double y);

    public void setEndY(double endY);

    public void setSpeedX(double speedX);

    public void setSpeedY(double speedY);

    public void update(long elapsedTime);
}
