/*
 * Plays Bottle Toss through the UI: each test opens the game from the main menu, starts a round,
 * then taps bottles found in the core's letter grid and checks what the next frames drew and what
 * the core reports. The first test spells the target word with one tap per letter and expects as
 * many tokens as letters. The second test first chooses a ball, then misses on every throw, and
 * expects a zero-token result once all balls are used.
 */
package com.cyvario.koyafunpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvario.koyafunpark.Assets.BottleTossBottleType;
import com.cyvario.koyafunpark.Assets.GameButtonType;
import com.cyvario.koyafunpark.core.GameCore;
import com.cyvario.koyafunpark.core.GameCore.GameType;
import com.cyvario.koyafunpark.screens.MainMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BottleTossTest {

    /**
     * Waits a second so the intro chat box and pre-level button are on screen, then taps (275,
     * 275) to start the round; callers rely on the round running when this returns.
     */
    private static GameDriver start() {
        GameDriver driver = MainMenuTest.open(GameType.BottleToss);
        driver.run(1000);
        assertTrue(driver.drew(GameDefinitions.bottleTossScreenChatBoxText));
        assertTrue(driver.drew(Assets.imagesButtons.get(GameButtonType.GoToPreLevel)));
        driver.tap(275, 275);
        return driver;
    }

    /** Taps a bottle that still holds a letter, the given one or, with '!', any but it. */
    private static char tapBottle(GameDriver driver, char letter, boolean same) {
        char[][] grid = driver.game.getGameCore().getBottleTossLetterGrid();
        for (int row = 0; row < grid.length; row++) {
            for (int column = 0; column < grid[row].length; column++) {
                char c = grid[row][column];
                if (c != ' ' && (c == letter) == same) {
                    driver.tap(312 + 75 * column, 187 + 85 * row);
                    return c;
                }
            }
        }
        // Reached only when no bottle is left that meets the condition.
        throw new AssertionError("no bottle for " + letter);
    }

    @Test
    public void theRightWordSpeltWithTapsWinsItsLength() {
        GameDriver driver = start();
        GameCore core = driver.game.getGameCore();
        String word = core.getBottleTossWordToSpell();
        int length = word.length();
        // The word's picture, white and green bottles together numbering 15, and one ball per
        // letter must all be on the first frame.
        assertTrue(driver.drew(Assets.imagesBottleTossScreenItems.get(word)));
        assertEquals(15, driver.count(Assets.imagesBottleTossScreenBottles.get(BottleTossBottleType.White))
                + driver.count(Assets.imagesBottleTossScreenBottles.get(BottleTossBottleType.Green)));
        assertEquals(length, driver.count(Assets.imgBottleTossScreenBall));

        // All letters but the last are checked one at a time; the last tap ends the game, so the
        // row of hit bottles and the ball count are not checked after it.
        for (int n = 0; n < length - 1; n++) {
            tapBottle(driver, word.charAt(n), true);
            assertTrue("the hit bottle moves to the row of hit bottles",
                    driver.drewAt("" + word.charAt(n), 200 + 40 * (n + 1) + 5, 440 + 40));
            // One ball is used per throw, so after n + 1 throws length - n - 1 balls remain.
            assertEquals(length - n - 1, driver.count(Assets.imgBottleTossScreenBall));
        }
        tapBottle(driver, word.charAt(length - 1), true);

        assertTrue(driver.drew("Tokens won: " + length));
        assertTrue(driver.drew("You used:" + length + " balls"));
        assertTrue(driver.drew("The word is:" + word));
        assertTrue(driver.drew("Your word:" + word));
        // The win pays one token per letter.
        assertEquals(length, core.getTokens());
        driver.tap(400, 375);
        assertTrue(driver.screen() instanceof MainMenuScreen);
    }

    @Test
    public void aChosenBallIsThrownAndAWrongSpellingEndsWhenTheBallsRunOut() {
        GameDriver driver = start();
        GameCore core = driver.game.getGameCore();
        String word = core.getBottleTossWordToSpell();
        int length = word.length();

        int last = length - 1;
        // Taps the last ball; for a four-letter word last is 3 and the tap is at x = 460.
        driver.tap(220 + 80 * last, 435);
        StringBuilder spelt = new StringBuilder().append(tapBottle(driver, word.charAt(0), false));
        // The chosen ball, not the first one, is the one thrown.
        assertFalse("the chosen ball is thrown", core.isBallAvailable(last));
        assertTrue(core.isBallAvailable(0));

        for (int n = 1; n < length; n++) {
            // The result must not show before every ball is used.
            assertFalse(driver.drew("Tokens won: 0"));
            spelt.append(tapBottle(driver, ' ', false));
        }
        assertTrue(driver.drew("Tokens won: 0"));
        assertTrue(driver.drew("You used:" + length + " balls"));
        assertTrue(driver.drew("Your word:" + spelt));
        assertEquals(0, core.getTokens());
    }
}
