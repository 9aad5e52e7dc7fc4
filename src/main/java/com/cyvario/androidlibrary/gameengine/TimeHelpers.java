/*
 * Converts between nanoseconds and milliseconds or seconds; the multiplications can overflow a
 * long for very large inputs.
 */
package com.cyvario.androidlibrary.gameengine;

public class TimeHelpers
{
	public static long convertNanoSecondsToMilliSeconds(long nano)
	{
		// Division truncates, so 1,999,999 ns gives 1 ms.
		return nano/1000000L;
	}
	
	public static long convertNanoSecondsToSeconds(long nano)
	{
		return nano/1000000000L;
	}
	
	public static long convertSecondsToNanoSeconds(long seconds)
	{
		return seconds*1000000000L;
	}
	
	public static long convertMilliSecondsToNanoSeconds(long milliseconds)
	{
		return milliseconds*1000000L;
	}
}
