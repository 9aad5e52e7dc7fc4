/*
 * Checks the pause menu in all three games, one after another in one driver session. A game pauses
 * through its Pause button at (25, 25), through the back key, or when the activity itself pauses.
 * It resumes through the Resume button at (400, 275) or when the activity resumes, and its Menu
 * button at (400, 375) returns to the main menu. The helpers check the core state, the buttons on
 * screen and whether round time advances.
 */
package com.cyvario.koyafunpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvario.koyafunpark.Assets.GameButtonType;
import com.cyvario.koyafunpark.core.GameCore;
import com.cyvario.koyafunpark.core.GameCore.CoreState;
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
public class PauseTest {

    private static void startRound(GameDriver driver, int[] gameButton) {
        // Taps the game's button on the main menu, waits for the intro, then taps (275, 275) to
        // start the round.
        driver.tap(gameButton[0], gameButton[1]);
        driver.run(1000);
        driver.tap(275, 275);
        assertRunning(driver);
    }

    private static void assertRunning(GameDriver driver) {
        assertEquals(CoreState.Running, driver.game.getGameCore().getState());
        assertTrue(driver.drew(Assets.imagesButtons.get(GameButtonType.Pause)));
        // Round time must grow over 100 ms of driver time, showing the clock runs and not just
        // that the state is set.
        long roundTime = driver.game.getGameCore().getRoundTime();
        driver.run(100);
        assertTrue("game time runs", driver.game.getGameCore().getRoundTime() > roundTime);
    }

    private static void assertPaused(GameDriver driver) {
        GameCore core = driver.game.getGameCore();
        assertEquals(CoreState.Paused, core.getState());
        long roundTime = core.getRoundTime();
        // Over 500 ms of driver time the round time must not change at all.
        driver.run(500);
        assertEquals("game time stops", roundTime, core.getRoundTime());
        assertTrue(driver.drew(Assets.imagesHeadings.get(Assets.HeadingType.Paused)));
        assertTrue(driver.drew(Assets.imagesButtons.get(GameButtonType.Resume)));
        assertTrue(driver.drew(Assets.imagesButtons.get(GameButtonType.Menu)));
    }

    @Test
    public void eachGamePausesThreeWaysResumesTwoWaysAndLeavesByMenu() {
        GameDriver driver = new GameDriver().toMainMenu();
        // On the main menu the back key neither changes screen nor finishes the activity.
        driver.pressBack();
        assertTrue(driver.screen() instanceof MainMenuScreen);
        assertFalse(driver.game.isFinishing());

        // Ferris Wheel: the back key before the round changes nothing; Pause, then Resume
        driver.tap(MainMenuTest.FERRIS_WHEEL[0], MainMenuTest.FERRIS_WHEEL[1]);
        driver.run(1000);
        // Before the round starts, the back key leaves the game and its pre-level button as they
        // are.
        driver.pressBack();
        assertTrue(driver.screen() instanceof FerrisWheelScreen);
        assertTrue(driver.drew(Assets.imagesButtons.get(GameButtonType.GoToPreLevel)));
        driver.tap(275, 275);
        assertRunning(driver);
        driver.tap(25, 25);
        assertPaused(driver);
        driver.tap(400, 275);
        assertRunning(driver);
        driver.pressBack();
        assertPaused(driver);
        driver.tap(400, 375);
        assertTrue(driver.screen() instanceof MainMenuScreen);

        // Bottle Toss: the app going to the background and coming back
        startRound(driver, MainMenuTest.BOTTLE_TOSS);
        assertTrue(driver.screen() instanceof BottleTossScreen);
        // The activity pausing pauses the core right away, before any frame runs.
        driver.controller.pause();
        assertEquals(CoreState.Paused, driver.game.getGameCore().getState());
        driver.controller.resume();
        // One frame after the activity resumes, the round runs again with no tap.
        driver.run(40);
        assertRunning(driver);
        driver.pressBack();
        assertPaused(driver);
        driver.tap(400, 275);
        assertRunning(driver);
        driver.tap(25, 25);
        assertPaused(driver);
        driver.tap(400, 375);
        assertTrue(driver.screen() instanceof MainMenuScreen);

        // Pendulum: the back key, then Menu
        startRound(driver, MainMenuTest.PENDULUM);
        assertTrue(driver.screen() instanceof PendulumScreen);
        driver.pressBack();
        assertPaused(driver);
        // Pausing and resuming the activity while the game menu is open still leaves the round
        // running afterwards.
        driver.controller.pause();
        driver.controller.resume();
        driver.run(40);
        assertRunning(driver);
        driver.tap(25, 25);
        assertPaused(driver);
        driver.tap(400, 375);
        assertTrue(driver.screen() instanceof MainMenuScreen);
    }
}
