/*
 * Groups public static int constants, each suffixed EASY, that size the bottle toss grid and word,
 * bound and count the ferris wheel numbers and rounds, and count pendulum shapes; callers read
 * them directly.
 */
package com.cyvario.koyafunpark.core;

public class CoreDefinitions {
    public static final int BOTTLE_TOSS_ARRAY_WIDTH_EASY = 5;
    public static final int BOTTLE_TOSS_ARRAY_HEIGHT_EASY = 3;
    public static final int BOTTLE_TOSS_WORD_SIZE_EASY = 15;

    public static final int FERRIS_WHEEL_MIN_NUMBER_EASY = 0;
    public static final int FERRIS_WHEEL_MAX_NUMBER_EASY = 100;
    public static final int FERRIS_WHEEL_NUMBER_OF_NUMBERS_MATCH_EASY = 3;
    public static final int FERRIS_WHEEL_NUMBER_OF_NUMBERS_TOTAL_EASY = 6;
    public static final int FERRIS_WHEEL_NUMBER_OF_ROUNDS_EASY = 3;

    public static final int PENDULUM_NUMBER_OF_SHAPES_EASY = 3;
}
