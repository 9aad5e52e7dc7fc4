package com.cyvario.androidlibrary.gameengine;

import java.util.Random;

public class MathHelpers
{
	public static int getRandomInRange(int min, int max)
	{
		Random rand = new Random();
		
		// Result lies in [min, max); max must exceed min or nextInt throws.
		return rand.nextInt(max - min) + min;
	}
	
	public static int getRandom(int bound)
	{
		Random rand = new Random();
		
		// bound must be positive.
		return rand.nextInt(bound);
	}
}
