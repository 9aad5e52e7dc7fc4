/*
 * Checks the main menu: its logo and animations, buttons that open each game with the core set to
 * that game type, and the social-media button that starts a web or app view intent. It also
 * provides open(), which the other game tests use to reach a chosen game the way a player would.
 * The button coordinates are frame-buffer points handed to GameDriver.tap.
 */
package com.cyvario.koyafunpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.cyvario.androidlibrary.framework.Image;
import com.cyvario.koyafunpark.core.GameCore.GameType;
import com.cyvario.koyafunpark.screens.BottleTossScreen;
import com.cyvario.koyafunpark.screens.FerrisWheelScreen;
import com.cyvario.koyafunpark.screens.MainMenuScreen;
import com.cyvario.koyafunpark.screens.PendulumScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuTest {
    /**
     * Tap points for the three game buttons, as {x, y}.
     */
    static final int[] FERRIS_WHEEL = { 448, 297 };
    static final int[] BOTTLE_TOSS = { 480, 390 };
    static final int[] PENDULUM = { 487, 32 };

    @Test
    public void gameButtonsOpenTheirGamesAndTheFacebookButtonOpensThePage() {
        GameDriver driver = new GameDriver().toMainMenu();
        assertTrue(driver.drew(Assets.imgMainScreenLogo));
        assertTrue(driver.drew(Assets.imagesButtons.get(Assets.GameButtonType.mainScreenFacebook)));
        // Records which balloon frame is on screen, to compare it with the one drawn 750 ms later.
        Image balloon = balloonFrame(driver);
        driver.run(750);
        assertNotSame("the balloon is animated", balloon, balloonFrame(driver));
        assertTrue(Assets.imagesMainScreenFerrisWheelAnimation.stream().anyMatch(driver::drew));
        assertTrue(Assets.imagesMainScreenBottleTossAnimation.stream().anyMatch(driver::drew));
        assertTrue(Assets.imagesMainScreenPendulumAnimation.stream().anyMatch(driver::drew));

        // A point that no button covers leaves the screen as it is and starts no activity.
        driver.tap(100, 100);
        assertTrue("a tap outside every button changes nothing", driver.screen() instanceof MainMenuScreen);
        assertNull(shadowOf(driver.game).getNextStartedActivity());

        // With no app installed for the page, the button falls back to a view intent with the
        // https scheme, and the menu stays on screen.
        driver.tap(725, 375);
        Intent web = shadowOf(driver.game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https", web.getData().getScheme());
        assertTrue(driver.screen() instanceof MainMenuScreen);

        // Installing the package under Robolectric makes the same button open an fb-scheme intent
        // instead.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(driver.game.getPackageManager()).installPackage(facebook);
        driver.tap(725, 375);
        Intent app = shadowOf(driver.game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("fb", app.getData().getScheme());

        driver.tap(FERRIS_WHEEL[0], FERRIS_WHEEL[1]);
        assertTrue(driver.screen() instanceof FerrisWheelScreen);
        assertEquals(GameType.FerrisWheel, driver.game.getGameCore().getGameType());
        // Opening a game must not finish the activity.
        assertFalse(driver.game.isFinishing());
    }

    private static Image balloonFrame(GameDriver driver) {
        // Fails with NoSuchElementException if no balloon frame was drawn in the last frame.
        return Assets.imagesMainScreenHotAirBalloonAnimation.stream().filter(driver::drew).findFirst().get();
    }

    /** Opens a game from the main menu, as its button does. */
    static GameDriver open(GameType type) {
        GameDriver driver = new GameDriver().toMainMenu();
        // Any type other than FerrisWheel and BottleToss is treated as the Pendulum.
        int[] button = type == GameType.FerrisWheel ? FERRIS_WHEEL : type == GameType.BottleToss ? BOTTLE_TOSS : PENDULUM;
        driver.tap(button[0], button[1]);
        Class<?> screen = type == GameType.FerrisWheel ? FerrisWheelScreen.class
                : type == GameType.BottleToss ? BottleTossScreen.class : PendulumScreen.class;
        assertTrue(screen.isInstance(driver.screen()));
        // The core's game type is set by the tap, before any round starts.
        assertEquals(type, driver.game.getGameCore().getGameType());
        return driver;
    }
}
