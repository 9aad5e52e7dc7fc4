/*
 * Declares one way to build a single Image from a CompoundImage.
 */
package com.cyvario.androidlibrary.graphics;

import com.cyvario.androidlibrary.framework.Image;

public interface CompoundImageCreationStrategy
{
    public Image createImage(CompoundImage compoundImage);
}
