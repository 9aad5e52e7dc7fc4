/*
 * Gathers the game's tuning values as public static fields: animation and display durations, cloud
 * and streamer counts and speeds, and the chat-box texts for each ride screen. Every field is
 * non-final, so any code can change it at run time, and every reader sees the change. The speed
 * arrays hold alternative values, and getRandom(double[]) picks one of them uniformly. GameState
 * lists the states a game screen can be in.
 */
package com.cyvario.koyafunpark;

import java.util.Random;

public class GameDefinitions 
{
	
	/**
	 * Each value names one phase of a game screen's flow.
	 */
	public enum GameState
	{
	   Ready, Running, Paused, GameOver, PreLevel
	}
	
	/**
	 * This value is in seconds while every other duration here is in milliseconds, so compare it
	 * with millisecond timers only after multiplying by 1000.
	 */
	public static long loadScreenMinTime = 3; //seconds

	public static long mainScreenBottleTossAnimationTime = 500; //milliseconds
	public static long mainScreenPendulumAnimationTime = 500; //milliseconds
	public static long mainScreenFerrisWheelAnimationTime = 500; //milliseconds
	public static long mainScreenHotAirBalloonAnimationTime = 500; //milliseconds

	public static long ticketPersonStandingAnimationTime = 6000; //milliseconds
	/**
	 * Walking-up times are declared for each person, beside the left and right times.
	 */
	public static long ticketPersonWalkingUpAnimationTime = 1000; //milliseconds
	public static long ticketPersonWalkingLeftAnimationTime = 1000; //milliseconds	
	public static long ticketPersonWalkingRightAnimationTime = 1000; //milliseconds

	public static long person1StandingAnimationTime = 6000; //milliseconds
	public static long person1WalkingUpAnimationTime = 6000; //milliseconds
	public static long person1WalkingLeftAnimationTime = 1000; //milliseconds	
	public static long person1WalkingRightAnimationTime = 1000; //milliseconds
	
	
	/**
	 * Works the same way as Assets.getRandom: a five-element array yields an index from 0 to 4
	 * with equal chance. An empty array throws IllegalArgumentException from nextInt(0).
	 */
	public static double getRandom(double[] array)
	{
		Random rand = new Random();
		int min = 0;
		int max = array.length-1;
		int randomNum = rand.nextInt(max - min + 1) + min;
		return array[randomNum];
	}
	
	public static int gameScreenNumberOfCloudsFar = 8;
	/**
	 * Each array holds five alternatives meant for getRandom, with the close-cloud values about
	 * twice the far-cloud values.
	 */
	public static double[] gameScreenCloudFarSpeedX = { 0.000000001, 0.0000000011, 0.0000000009, 0.0000000008, 0.0000000007 };
	public static double[] gameScreenCloudCloseSpeedX = { 0.000000002, 0.0000000019, 0.0000000018, 0.0000000021, 0.0000000022 };
	/**
	 * Both vertical cloud speeds are zero, so clouds keep their starting y.
	 */
	public static double gameScreenCloudFarSpeedY = 0.00;
	public static double gameScreenCloudCloseSpeedY = 0.00;
	public static int gameScreenNumberOfCloudsClose = 4;
	/**
	 * Five alternative vertical speeds for getRandom, while gameScreenStreamersSpeedX below fixes
	 * horizontal speed at zero.
	 */
	public static double[] gameScreenStreamersSpeedY = { 0.0000002, 0.00000019, 0.00000018, 0.00000021, 0.00000022 };
	public static double gameScreenStreamersSpeedX = 0.0;
	public static int gameScreenNumberOfStreamers = 30;
	public static long gameScreenStreamersAnimationTime = 1000; //milliseconds
	public static long gameScreenRollerCoasterAnimationTime = 3000; //milliseconds
	public static long gameScreenHotAirBalloonAnimationTime = 3000; //milliseconds
	public static long gameScreenGameOverAnimationTime = 1000; //milliseconds
	public static long gameScreenFerrisWheelAnimationTime = 3000; //milliseconds

	//ferris wheel screen
	public static String ferrisWheelScreenChatBoxText = "Help me call the ticket holders";
	/**
	 * Chat-box display time (900) and animation time (1000) are separate values, and the pendulum
	 * and bottle-toss screens repeat this pair.
	 */
	public static long ferrisWheelScreenChatBoxAnimationDisplayTime = 900; //milliseconds
	public static long ferrisWheelScreenChatBoxAnimationTime = 1000; //milliseconds

	public static long ferrisWheelScreenFerrisWheelAnimationTime = 3000; //milliseconds
	public static long ferrisWheelScreenFerrisWheelAnimationDisplayTime = 6000; //milliseconds	
	
	public static long ferrisWheelScreenStandingTicketPersonAnimationTime = 6000; //milliseconds	
	
	
	//pendulum screen
	public static long pendulumScreenChatBoxAnimationTime = 1000; //milliseconds
	public static long pendulumScreenChatBoxAnimationDisplayTime = 900; //milliseconds	
	public static String pendulumScreenChatBoxText = "Match the shapes to start the ride";

	public static long pendulumScreenStandingTicketPersonAnimationTime = 6000; //milliseconds	

	/**
	 * The boat has its own animation time (2000) and display time (6000), following the same
	 * pattern as the ferris wheel.
	 */
	public static long pendulumScreenBoatAnimationTime = 2000; //milliseconds
	public static long pendulumScreenBoatAnimationDisplayTime = 6000; //milliseconds

	public static long pendulumScreenShapeAnimationTime = 300; //milliseconds

	public static String bottleTossScreenChatBoxText = "Identify and spell the object to win.";
	public static long bottleTossScreenChatBoxAnimationTime = 1000; //milliseconds
	public static long bottleTossScreenChatBoxAnimationDisplayTime = 900; //milliseconds

}
