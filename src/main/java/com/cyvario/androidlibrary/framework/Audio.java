/*
 * Declares factories that build a Music or Sound object from a file name.
 */
package com.cyvario.androidlibrary.framework;

public interface Audio 
{
    public Music createMusic(String file);

    public Sound createSound(String file);

}
