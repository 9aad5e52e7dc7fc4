package com.cyvario.koyafunpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvario.koyafunpark.Assets.GameButtonType;
import com.cyvario.koyafunpark.core.GameCore;
import com.cyvario.koyafunpark.core.GameCore.CoreState;
import com.cyvario.koyafunpark.core.GameCore.GameType;
import com.cyvario.koyafunpark.core.ferrisWheel.NumberToWord;
import com.cyvario.koyafunpark.screens.BottleTossScreen;
import com.cyvario.koyafunpark.screens.MainMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FerrisWheelTest {

    @Test
    public void threeRoundsWithARightAndAWrongPickEndInGameOver() {
        GameDriver driver = MainMenuTest.open(GameType.FerrisWheel);
        GameCore core = driver.game.getGameCore();
        // Half a second in, the pre-level button is not yet drawn, while a full second in it is;
        // the intro shows for a while before the round can start.
        driver.run(500);
        assertFalse(driver.drew(Assets.imagesButtons.get(GameButtonType.GoToPreLevel)));
        driver.run(500);
        assertTrue(driver.drew(GameDefinitions.ferrisWheelScreenChatBoxText));
        assertTrue(driver.drew(Assets.imagesButtons.get(GameButtonType.GoToPreLevel)));
        assertTrue(driver.drew(Assets.imagesButtons.get(GameButtonType.Back)));

        driver.tap(275, 275);
        List<Integer> riders = core.getFerrisWheelRidersWaiting();
        // A copy of the numbers to call, iterated again after the game ends.
        List<Integer> toMatch = new ArrayList<>(core.getFerrisWheelTicketNumbersToMatch());
        assertEquals(6, riders.size());
        assertEquals(3, toMatch.size());
        for (int i = 0; i < riders.size(); i++) {
            // Rider i's number is drawn at x = 100 + 100 * i, y = 440, so rider 0 at 100 and rider
            // 5 at 600.
            assertTrue(driver.drewAt("" + riders.get(i), 50 + i * 100 + 50, 380 + 60));
        }
        List<Integer> others = new ArrayList<>(riders);
        // Riders who will never be called, a source of wrong picks.
        others.removeAll(toMatch);

        for (int round = 0; round < 3; round++) {
            int number = toMatch.get(round);
            assertEquals(number, core.getFerrisWheelNumberToMatch());
            assertTrue(driver.drew(NumberToWord.convert(number)));
            // Only the middle round is answered wrongly, so two of the three rounds earn a token.
            boolean right = round != 1;
            int rider = riders.indexOf(right ? number : others.get(0));
            // Riders are tapped at x = 75 + 100 * index, y = 430; rider index 2 is tapped at x =
            // 275.
            driver.tap(75 + rider * 100, 430);
            String response = right ? "Welcome rider" : "I didn't call you";
            assertTrue(response, driver.runUntil(() -> driver.drew(response), 3000));
            final int next = round + 1;
            // The round counter advances after each pick, but the last round may end the game
            // instead, so either outcome ends the wait.
            assertTrue(driver.runUntil(() -> core.getRound() == next || core.getState() == CoreState.GameOver, 5000));
            driver.run(100);
        }

        assertTrue("the wheel spins", driver.runUntil(
                () -> Assets.imagesFerrisWheelScreenFerrisWheelAnimation.stream().anyMatch(driver::drew), 3000));
        // The summary appears only after the wheel animation, hence the long wait.
        assertTrue(driver.runUntil(() -> driver.drew("Tokens won: 2"), 8000));
        assertTrue(driver.drew(Assets.imagesHeadings.get(Assets.HeadingType.GameOver)));
        for (int number : toMatch) {
            // Each called number is listed with its words, for example "42 - forty-two".
            assertTrue(driver.drew(number + " - " + NumberToWord.convert(number)));
        }

        driver.tap(400, 375);
        assertTrue(driver.screen() instanceof MainMenuScreen);
        driver.tap(MainMenuTest.BOTTLE_TOSS[0], MainMenuTest.BOTTLE_TOSS[1]);
        assertTrue(driver.screen() instanceof BottleTossScreen);
        driver.run(100);
        // The token count drawn at (660, 50) on the next game's screen still shows 2.
        assertTrue("tokens are kept for the next game", driver.drewAt("2", 660, 50));
    }

    @Test
    public void aRiderTappedWhileAnotherWalksCanBePickedWhenCalled() {
        GameDriver driver = MainMenuTest.open(GameType.FerrisWheel);
        GameCore core = driver.game.getGameCore();
        driver.run(1000);
        driver.tap(275, 275);
        List<Integer> riders = core.getFerrisWheelRidersWaiting();
        List<Integer> toMatch = core.getFerrisWheelTicketNumbersToMatch();
        // Index of the second rider to be called, tapped first while it is not yet his turn.
        int nextRider = riders.indexOf(toMatch.get(1));
        driver.tap(75 + riders.indexOf(toMatch.get(0)) * 100, 430);
        assertTrue("he walks right", Assets.imagesPerson1WalkingRightAnimation.stream().anyMatch(driver::drew));
        driver.tap(75 + nextRider * 100, 430);
        // The tap on another rider during the walk leaves the first selection as it was.
        assertEquals("the first pick still walks", toMatch.get(0).intValue(), core.getFerrisWheelNumberSelected());
        assertTrue(driver.runUntil(() -> core.getRound() == 1, 5000));

        // The same rider, tapped again once round 1 has begun, is now accepted.
        driver.tap(75 + nextRider * 100, 430);
        assertTrue("the pick is taken", driver.runUntil(() -> driver.drew("Welcome rider"), 3000));
        assertTrue(driver.runUntil(() -> core.getRound() == 2, 5000));
    }

    @Test
    public void everyGameHasSixDifferentRidersAndThreeToCall() {
        GameCore core = new GameCore();
        core.setGameType(GameType.FerrisWheel);
        // Many deals are checked, since riders and calls are drawn afresh for each game.
        for (int game = 0; game < 200; game++) {
            core.newGame();
            List<Integer> riders = core.getFerrisWheelRidersWaiting();
            // Putting the riders in a set drops duplicates, so a size of 6 means all six numbers
            // differ.
            assertEquals(6, new java.util.HashSet<>(riders).size());
            assertEquals(3, core.getFerrisWheelTicketNumbersToMatch().size());
            assertTrue(riders.containsAll(core.getFerrisWheelTicketNumbersToMatch()));
        }
    }

    @Test
    public void numbersAreWrittenInWords() {
        assertEquals("zero", NumberToWord.convert(0));
        assertEquals("seven", NumberToWord.convert(7));
        assertEquals("thirteen", NumberToWord.convert(13));
        assertEquals("nineteen", NumberToWord.convert(19));
        assertEquals("twenty", NumberToWord.convert(20));
        assertEquals("ninety", NumberToWord.convert(90));
        // Tens and units between 21 and 99 are joined by a hyphen; round tens have none.
        assertEquals("forty-two", NumberToWord.convert(42));
        assertEquals("ninety-nine", NumberToWord.convert(99));
    }
}
