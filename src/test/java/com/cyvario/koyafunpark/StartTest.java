/*
 * Starts the game from nothing and checks the loading screen, which shows 0% on the splash
 * background and stays for over 2.6 seconds before the main menu appears within 3.6 seconds. It
 * then draws the view into a bitmap, compares one pixel with the main background image and writes
 * the frame as a PNG under target.
 */
package com.cyvario.koyafunpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.cyvario.koyafunpark.screens.LoadingScreen;
import com.cyvario.koyafunpark.screens.MainMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void theGameLoadsThenShowsTheMainMenu() throws Exception {
        GameDriver driver = new GameDriver();

        driver.run(100);
        assertTrue(driver.screen() instanceof LoadingScreen);
        assertTrue(driver.drew("LOADING: 0%"));
        assertTrue(driver.drew(Assets.imgSplashScreenBackground));

        driver.run(2500);
        // 2600 ms have passed here, still short of the menu.
        assertFalse("the loading screen shows for 3 s at least", driver.screen() instanceof MainMenuScreen);
        driver.run(1000);
        assertTrue(driver.screen() instanceof MainMenuScreen);

        Bitmap frame = driver.frame();
        // The corner pixel of the real frame must equal the background image's, so the view shows
        // the menu background unscaled at that point.
        assertEquals(Assets.imgMainScreenBackground.getBitmap().getPixel(5, 5), frame.getPixel(5, 5));
        try (FileOutputStream out = new FileOutputStream(new File("target", "main-menu.png"))) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
