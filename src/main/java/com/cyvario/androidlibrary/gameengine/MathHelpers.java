package com.cyvario.androidlibrary.gameengine;

import java.util.Random;

public class MathHelpers
{
	public static int getRandomInRange(int x, int y)
	{
		Random rand = new Random();
		
		// Result lies in [x, y); y must exceed x or nextInt throws.
		int r = rand.nextInt(y - x) + x;
		return r;
	}
	
	public static int getRandom(int x)
	{
		Random rand = new Random();
		
		// x must be positive.
		int r = rand.nextInt(x);
		return r;
	}
}
