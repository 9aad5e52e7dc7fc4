package com.cyvario.koyafunpark.core;

/**
 * The player of a game session; GameCore makes a new one for every game.
 */
public class Player {
}
