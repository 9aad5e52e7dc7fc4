/*
 * Declares stream access for reading assets and for reading and writing files, each of which can
 * throw IOException, and hands out SharedPreferences.
 */
package com.cyvario.androidlibrary.framework;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO 
{
	public InputStream readAsset(String file) throws IOException;

    public InputStream readFile(String file) throws IOException;

    public OutputStream writeFile(String file) throws IOException;
    
    public SharedPreferences getSharedPref();

}
