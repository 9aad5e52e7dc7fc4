/*
 * Gives screens stream access to read-only assets and to files under the app's private files
 * directory, plus the default shared preferences. Callers own every returned stream and must close
 * it.
 */
package com.cyvario.androidlibrary.framework.implementation;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;

import com.cyvario.androidlibrary.framework.FileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the assets, and reads and writes files in the app's own storage.
 */
public class AndroidFileIO implements FileIO 
{
    private Context context;
    private AssetManager assets;

    public AndroidFileIO(Context context) 
    {
        this.context = context;
        this.assets = context.getAssets();
    }

    @Override
    public InputStream readAsset(String file) throws IOException 
    {
        // The name is a path relative to the assets root, such as "sounds/beep.wav". A missing
        // asset throws an IOException.
        return assets.open(file);
    }

    @Override
    public InputStream readFile(String file) throws IOException 
    {
        // A missing file throws FileNotFoundException, which is an IOException.
        return new FileInputStream(new File(context.getFilesDir(), file));
    }

    @Override
    public OutputStream writeFile(String file) throws IOException 
    {
        // Creates the file, or truncates an existing one to empty before writing.
        return new FileOutputStream(new File(context.getFilesDir(), file));
    }

    @Override
    public SharedPreferences getSharedPref() 
    {
        // Every call returns the same store for this context, so a value committed through one
        // call is read back through a later call.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
