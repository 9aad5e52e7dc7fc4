/*
 * Plays the Pendulum game through the UI. Three shapes sit in slots along the bottom and their
 * holes in slots along the top; the test selects each shape by tapping it, tries a wrong hole
 * once, then taps the shape's own hole. Each right placement starts the ticket person walking and
 * moves the shape into its hole; once all three are in, the boat swings and one token is won.
 */
package com.cyvario.koyafunpark;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvario.androidlibrary.framework.Image;
import com.cyvario.koyafunpark.core.GameCore;
import com.cyvario.koyafunpark.core.GameCore.GameType;
import com.cyvario.koyafunpark.core.pendulum.PendulumShape;
import com.cyvario.koyafunpark.screens.MainMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PendulumTest {

    private static boolean drewOneAt(GameDriver driver, List<Image> frames, int x, int y) {
        // A shape is drawn with any frame of its animation, so the check passes if any frame is at
        // the point.
        return frames.stream().anyMatch(frame -> driver.drewAt(frame, x, y));
    }

    private static boolean ticketPersonWalks(GameDriver driver) {
        return Assets.imagesTicketPersonWalkingLeftAnimation.stream().anyMatch(driver::drew)
                || Assets.imagesTicketPersonWalkingRightAnimation.stream().anyMatch(driver::drew);
    }

    @Test
    public void eachShapeGoesIntoItsOwnHoleThenTheBoatSwings() {
        GameDriver driver = MainMenuTest.open(GameType.Pendulum);
        GameCore core = driver.game.getGameCore();
        driver.run(1000);
        assertTrue(driver.drew(GameDefinitions.pendulumScreenChatBoxText));
        driver.tap(275, 275);

        for (int slot = 0; slot < 3; slot++) {
            PendulumShape shape = core.getPendulumShapeAtSlot(slot);
            // Shape in slot s is drawn at x = 226 + 100 * s, y = 436, and its hole at the same x
            // formula for its target slot, y = 246.
            assertTrue(drewOneAt(driver, Assets.imagesPendulumScreenShapesAnimation.get(shape.getType()), 226 + 100 * slot, 436));
            assertTrue(driver.drewAt(Assets.imagesPendulumScreenShapeHoles.get(shape.getType()), 226 + 100 * shape.getTargetSlot(), 246));
        }

        for (int slot = 0; slot < 3; slot++) {
            PendulumShape shape = core.getPendulumShapeAtSlot(slot);
            List<Image> selected = Assets.imagesPendulumScreenShapesSelectedAnimation.get(shape.getType());
            // Taps land 22 pixels right of and below where the shape is drawn; slot 1 is drawn at
            // x = 326 and tapped at x = 348.
            driver.tap(248 + 100 * slot, 458);
            assertTrue("the selected look", drewOneAt(driver, selected, 226 + 100 * slot, 436));

            if (slot == 0) {
                // (target + 1) % 3 is always another shape's hole; a target of 2 gives hole 0.
                driver.tap(248 + 100 * ((shape.getTargetSlot() + 1) % 3), 268);
                driver.run(200);
                assertFalse("another shape's hole does nothing", shape.isCorrectlyPlaced());
                // A wrong hole starts no walk.
                assertFalse(ticketPersonWalks(driver));
            }

            driver.tap(248 + 100 * shape.getTargetSlot(), 268);
            assertTrue(shape.isCorrectlyPlaced());
            assertTrue(ticketPersonWalks(driver));
            int holeX = 226 + 100 * shape.getTargetSlot();
            List<Image> normal = Assets.imagesPendulumScreenShapesAnimation.get(shape.getType());
            // The shape may show its selected or normal look once in the hole, so either counts.
            assertTrue("the shape moves into its hole", driver.runUntil(
                    () -> drewOneAt(driver, selected, holeX, 246) || drewOneAt(driver, normal, holeX, 246), 3000));
        }

        assertTrue("the boat swings", driver.runUntil(() -> Assets.imagesPendulumBoatAnimation.stream().anyMatch(driver::drew), 3000));
        // One token is won for the round.
        assertTrue(driver.runUntil(() -> driver.drew("Tokens won: 1"), 8000));
        driver.tap(400, 375);
        assertTrue(driver.screen() instanceof MainMenuScreen);
    }
}
