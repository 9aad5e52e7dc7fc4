/*
 * Declares what a screen button must offer: a position readable as double or as a truncated int, a
 * size, and enabled and clicked flags. It also covers hit tests against a Point, the image or
 * animation to draw for the current state, and update(long) to advance animation time.
 */
package com.cyvario.androidlibrary.ui;

import android.graphics.Point;

import com.cyvario.androidlibrary.framework.Image;
import com.cyvario.androidlibrary.graphics.Animation;

public interface Button 
{
	int getHeight();
	int getWidth();
	void setWidth(int width);
	void setHeight(int height);
	
	boolean isClicked();
	boolean isEnabled();

	void setAnimation(Animation animation);
	void setClicked(boolean b);

	void setEnabled(boolean b);
	boolean wasClicked(Point p);
	Image getImage();
	void setImage(Image image);
	Animation getAnimation();
	boolean isAnimation();
	double getXDouble();
	double getYDouble();
	int getX();
	int getY();
	void setX(double x);
	void setY(double y);
	void setX(int x);
	void setY(int y);
	void update(long elapsedTime);
	boolean wasHovered(Point p);
	void click();
	Image getNormalImage();
	Image getClickedImage();
	void setClickedImage(Image clickedImage);

}
