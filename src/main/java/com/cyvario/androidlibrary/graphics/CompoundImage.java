package com.cyvario.androidlibrary.graphics;

/**
 * The parts from which a CompoundImageCreationStrategy builds one image.
 */
public class CompoundImage 
{
}
