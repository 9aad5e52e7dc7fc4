/*
 * Implements Button as an axis-aligned rectangle whose top-left corner is held in doubles and
 * whose size is held in ints. The clicked flag, set directly or flipped by click(), decides
 * whether getImage and getAnimation return the clicked visuals or the normal ones. getImage falls
 * back from animations to static images whenever the isAnimation flag is off or an animation is
 * null. update advances every animation the button holds, and commandArgument carries an arbitrary
 * caller value that the class itself never reads.
 */
package com.cyvario.androidlibrary.ui;

import android.graphics.Point;

import com.cyvario.androidlibrary.framework.Image;
import com.cyvario.androidlibrary.graphics.Animation;

public class GameButton implements Button 
{
	/**
	 * Read by getImage and getAnimation to pick the clicked visuals; click() flips it and
	 * setClicked overwrites it.
	 */
	private boolean clicked = false;
	/**
	 * Only stored and returned here; wasClicked and wasHovered do not consult it.
	 */
	private boolean enabled = true;
	
	/**
	 * Fractional coordinates are kept, and getX/getY truncate toward zero, so 12.9 reads as 12 and
	 * -0.5 reads as 0.
	 */
	protected double x;
	protected double y;
	protected int width;
	protected int height;

	//images
	private boolean isAnimation;
	private Image normalImage;
	private Animation normalAnimation;
	private Animation clickedAnimation;
	private Image clickedImage;
	
	/**
	 * An opaque value callers attach to the button; this class only stores and returns it.
	 */
	private Object commandArgument;

	@Override
	public int getHeight() {
		return height;
	}
	
	public int getWidth()
	{
		return width;		
	}
	
	/**
	 * Builds a button with no images, so getImage returns null until setImage is called.
	 */
	public GameButton(double x, double y, int width, int height)
	{
		//create a button at x
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		isAnimation = false;
	}
	
	/**
	 * The int coordinates widen to the double fields, so this behaves exactly like the double
	 * constructor.
	 */
	public GameButton(int x, int y, int width, int height)
	{
		//create a button at x
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		isAnimation = false;
	}
	
	public GameButton(int x, int y, int width, int height, Image image)
	{
		//create a button at x
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.normalImage = image;
		this.normalAnimation = null;
		this.clickedAnimation = null;
		isAnimation = false;		
	}
	
	public GameButton(int x, int y, int width, int height, Image normalImage, Image clickedImage)
	{
		//create a button at x
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.normalImage = normalImage;
		this.clickedImage = clickedImage;
		this.normalAnimation = null;
		this.clickedAnimation = null;
		isAnimation = false;		
	}
	
	/**
	 * isAnimation is taken as given rather than derived; if it is true but both animations are
	 * null, getImage falls back to the static images.
	 */
	public GameButton(int x, int y, int width, int height, Image image, Animation normalAnimation, Animation clickedAnimation, boolean isAnimation)
	{
		//create a button at x
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.normalImage = image;
		this.normalAnimation = normalAnimation;
		this.clickedAnimation = clickedAnimation;
		this.isAnimation = isAnimation;
	}
	
	public GameButton(int x, int y, int width, int height, Image image, Animation normalAnimation, boolean isAnimation)
	{
		//create a button at x
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.normalImage = image;
		this.normalAnimation = normalAnimation;
		this.clickedAnimation = null;
		this.isAnimation = isAnimation;
	}

	public boolean isClicked() {
		return clicked;
	}
	
	public void setAnimation(Animation animation)
	{
		this.normalAnimation = animation;
		// The flag follows this argument alone, so passing null turns animation off even when a
		// clicked animation is still set.
		if(animation == null)
		{
			this.isAnimation = false;
		}
		else
		{
			this.isAnimation = true;
		}
	}

	public void setClickedAnimation(Animation animation)
	{
		this.clickedAnimation = animation;
		// This also drives the shared flag, so clearing the clicked animation stops getImage from
		// using the normal animation as well.
		if(animation == null)
		{
			this.isAnimation = false;
		}
		else
		{
			this.isAnimation = true;
		}
	}
	
	public boolean isEnabled() {
		return enabled;
	}

	public void click() {
		// Toggles rather than sets, so two calls restore the original state.
		clicked = !clicked;		
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public void setClicked(boolean clicked) {
		this.clicked = clicked;		
	}

	@Override
	public boolean wasClicked(Point p) {
		// The bounds are inclusive on both edges, so with x=10 and width=20 every p.x from 10
		// through 30 counts as a hit.
		if(p.x >= this.x && p.x <= (this.x + this.width) &&
		   p.y >= this.y && p.y <= (this.y + this.height))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public Image getImage()
	{
		Image image;
		
		// When clicked and animated, the order is: the clicked animation, then the normal
		// animation, then clickedImage, then normalImage. When clicked but not animated,
		// clickedImage is used if set, otherwise normalImage.
		if(clicked)
		{
			if(isAnimation)
			{
				if(clickedAnimation != null)
					image = clickedAnimation.getImage();
				else if(normalAnimation != null)
					image = normalAnimation.getImage();
				else
				{
					if(clickedImage == null)
						image = normalImage;
					else
						image = clickedImage;
				}
			}
			else
			{
				if(clickedImage == null)
					image = normalImage;
				else
					image = clickedImage;					
			}
		}
		else
		{
			// When not clicked, the normal animation is used only if the flag is on and the
			// animation exists; otherwise normalImage is used, which may be null.
			if(isAnimation && this.normalAnimation != null)
				image = normalAnimation.getImage();
			else
				image = normalImage;				
		}
		
		return image;
		
	}

	public Image getNormalImage()
	{
		return normalImage;
	}

	public Image getClickedImage()
	{
		return clickedImage;		
	}
	
	public void setImage(Image image)
	{
		this.normalImage = image;
	}
	
	public void setClickedImage(Image image)
	{
		this.clickedImage = image;
	}
	

	public Animation getAnimation()
	{
		
		// Unlike getImage, this ignores the isAnimation flag and may return null when no animation
		// was ever set.
		return (clicked ? (clickedAnimation != null ? clickedAnimation : normalAnimation) : normalAnimation);
		
	}

	public boolean isAnimation()
	{
		return isAnimation;
	}

	public double getXDouble() {
		return x;
	}

	public double getYDouble() {
		return y;
	}

	public int getX() {
		return (int)x;
	}

	public int getY() {
		return (int)y;
	}

	/**
	 * Both animations advance on every call, whichever one is currently shown, so each keeps its
	 * own running time.
	 */
	public void update(long elapsedTime) {
		if(normalAnimation != null)
			normalAnimation.update(elapsedTime);
		if(clickedAnimation != null)
			clickedAnimation.update(elapsedTime);
	}

	public boolean wasHovered(Point p) {
		// This is the same inclusive rectangle test as wasClicked, so a point hovers exactly when
		// it would click.
		if(p.x >= this.x && p.x <= (this.x + this.width) &&
		   p.y >= this.y && p.y <= (this.y + this.height))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public void setHeight(int height) {
		this.height = height;		
	}

	@Override
	public void setX(double x) {
		this.x = x;
	}

	@Override
	public void setY(double y) {
		this.y = y;
	}

	@Override
	public void setX(int x) {
		this.x = x;
	}

	@Override
	public void setY(int y) {
		this.y = y;		
	}

	public Object getCommandArgument() {
		return commandArgument;
	}

	public void setCommandArgument(Object commandArgument) {
		this.commandArgument = commandArgument;
	}


}
