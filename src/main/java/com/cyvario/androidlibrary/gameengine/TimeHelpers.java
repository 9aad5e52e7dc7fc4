package com.cyvario.androidlibrary.gameengine;

public class TimeHelpers
{
	public static long convertNanoSecondsToMilliSeconds(long nano)
	{
		// Integer division truncates: 1,999,999 ns gives 1 ms.
		long seconds = nano/1000000L;
		return seconds;
	}
	
	public static long convertNanoSecondsToSeconds(long nano)
	{
		long seconds = nano/1000000000L;
		return seconds;	
	}
	
	public static long convertSecondsToNanoSeconds(long seconds)
	{
		// Silently overflows long beyond about 9.2 billion seconds.
		long nano = seconds*1000000000L;
		return nano;
	}
	
	public static long convertMilliSecondsToNanoSeconds(long milliseconds)
	{
		long nano = milliseconds*1000000L;
		return nano;
	}
}
