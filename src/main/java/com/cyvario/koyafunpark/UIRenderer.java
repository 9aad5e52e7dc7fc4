/*
 * Draws the park's mini-game screens onto a framework Graphics object. Positions come from the
 * UIDefinitions object passed in, looked up per UIElement, and images come from Assets. Each draw
 * method places a static Assets image, the current frame of an Animation, a GameButton's image at
 * the button's own coordinates, or a text string in one of the preset Paints. Methods are grouped
 * per mini-game (bottle toss, pendulum, ferris wheel), each with parallel pre-level, ready,
 * running, paused and game-over backgrounds. Some scenery comes as separate back and front images,
 * so the caller's draw order decides what appears between them.
 */
package com.cyvario.koyafunpark;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.cyvario.androidlibrary.framework.Graphics;
import com.cyvario.androidlibrary.framework.implementation.AndroidImage;
import com.cyvario.androidlibrary.graphics.Animation;
import com.cyvario.androidlibrary.graphics.Sprite;
import com.cyvario.androidlibrary.ui.GameButton;
import com.cyvario.koyafunpark.Assets.HeadingType;
import com.cyvario.koyafunpark.UIDefinitions.UIElement;
import com.cyvario.koyafunpark.core.GameCore;

import java.util.Random;

/**Provides functionality to draw UI elements to a Graphics object. UI positions used are taken from the UIDefinitions container object.*/
public class UIRenderer {

	/**
	 * Set once in the constructor; every method that places an item by UIElement reads its x and y
	 * from here, so a null value makes those methods throw NullPointerException at their first
	 * lookup.
	 */
	UIDefinitions ui;

	/**
	 * The four text Paints share left alignment and anti-aliasing and differ only in size and
	 * colour; the x passed with them to drawString is the left edge of the text.
	 */
	private Paint paint;
	private Paint paintSmall;
	private Paint paintSide;
	private Paint paintToken;
	private Paint paintBottleTossLetters;

	/**
	 * Paints are built first and do not depend on ui, so they are ready before any draw call can
	 * happen.
	 */
	public UIRenderer(UIDefinitions ui) {

		initPaints();

		this.ui = ui;
	}

	/**
	 * Text sizes are in pixels: 30 for token counts, 18 for chat box, stats and dialog text, and
	 * 24 for the red bottle letters.
	 */
	private void initPaints() {
		paint = new Paint();
		paint.setTextSize(30f);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);

		paintSmall = new Paint();
		paintSmall.setTextSize(18f);
		paintSmall.setTextAlign(Paint.Align.LEFT);
		paintSmall.setAntiAlias(true);
		paintSmall.setColor(Color.BLACK);

		paintSide = new Paint();
		// Only a stroke width is set here, so this Paint keeps its default colour and text
		// settings.
		paintSide.setStrokeWidth(10);
		paintSide.setAntiAlias(true);

		paintToken = new Paint();
		paintToken.setTextSize(30f);
		paintToken.setTextAlign(Paint.Align.LEFT);
		paintToken.setAntiAlias(true);
		paintToken.setColor(Color.BLACK);

		paintBottleTossLetters = new Paint();
		paintBottleTossLetters.setTextSize(24f);
		paintBottleTossLetters.setTextAlign(Paint.Align.LEFT);
		paintBottleTossLetters.setAntiAlias(true);
		paintBottleTossLetters.setColor(Color.RED);

	}

	/**
	 * Uses the button's own coordinates rather than a UIDefinitions position, so moving the button
	 * moves its image; the same Graphics is returned so calls can be chained.
	 */
	public Graphics drawButton(Graphics g, GameButton b) {
		g.drawImage(b.getImage(), b.getX(), b.getY());
		return g;
	}

	/**
	 * Sprite coordinates are cast to int, which truncates toward zero: x = 12.9 draws at 12, and x
	 * = -0.5 draws at 0.
	 */
	public void drawSprite(Graphics g, Sprite s) {
		g.drawImage(s.getImage(), (int) s.getX(), (int) s.getY());
	}

	public void drawGameScreenToken(Graphics g) {
		g.drawImage(Assets.imgGameScreenTokenSmall,
				ui.getX(UIElement.gsToken), ui.getY(UIElement.gsToken));
	}

	public void drawGameOverAnimation(Graphics g, Animation animation) {

		// Draws whatever frame the Animation reports at call time; this method does not advance
		// the animation.
		g.drawImage(animation.getImage(),
				ui.getX(UIElement.gameScreenGameOverAnimation),
				ui.getY(UIElement.gameScreenGameOverAnimation));

	}

	public void drawGameScreenTokenAndText(Graphics g, GameCore gameCore) {
		// The token count is drawn before the token image, so where the two UIElement positions
		// overlap the image covers the text. Concatenating with "" turns the count into its
		// decimal text, so 7 becomes "7".
		drawGameScreenTokenText(g, "" + gameCore.getTokens());
		drawGameScreenToken(g);
	}

	public void drawGameScreenTokenText(Graphics g, String text) {
		g.drawString(text, ui.getX(UIElement.gsTokenCount),
				ui.getY(UIElement.gsTokenCount), paintToken);
	}

	// --------------- BeginBottle Toss---------------------- //

	public Graphics drawBottleTossScreenBackgroundFerrisWheel(Graphics g, Animation a) {
		return g;

	}

	/**
	 * Pre-level, ready and running backgrounds for bottle toss all draw the same image anchored at
	 * UIElement.screen.
	 */
	public Graphics drawPreLevelBackgroundBottleToss(Graphics g) {
		g.drawImage(Assets.imgBottleTossScreenBackground,
				ui.getX(UIElement.screen), ui.getY(UIElement.screen));
		return g;

	}

	public void drawBottleTossChatBox(Graphics g) {
		g.drawImage(Assets.imgBottleTossScreenChatBox,
				ui.getX(UIElement.bottleTossChatBox),
				ui.getY(UIElement.bottleTossChatBox));

	}

	public void drawBottleTossChatBoxAnimation(Graphics g, Animation a) {
		g.drawImage(a.getImage(), ui.getX(UIElement.bottleTossChatBox),
				ui.getY(UIElement.bottleTossChatBox));
	}

	public void drawBottleTossChatBoxText(Graphics g) {
		// The text is offset 20 px right and 20 px down from the chat box corner, so a box at
		// (100, 50) puts the text at (120, 70). It is drawn as one string with no wrapping.
		g.drawString(GameDefinitions.bottleTossScreenChatBoxText, ui.getX(UIElement.bottleTossChatBox) + 20, ui.getY(UIElement.bottleTossChatBox) + 20, paintSmall);
	}

	public Graphics drawReadyBackgroundBottleToss(Graphics g) {
		g.drawImage(Assets.imgBottleTossScreenBackground, ui.getX(UIElement.screen), ui.getY(UIElement.screen));
		return g;
	}

	public Graphics drawPausedBackgroundBottleToss(Graphics g) {
		// Paused and game-over backgrounds and headings use shared Assets images, so the three
		// mini-games look the same in those states.
		g.drawImage(Assets.imgGameScreenPausedBackground,
				ui.getX(UIElement.screen), ui.getY(UIElement.screen));

		return g;
	}

	public void drawGamePausedHeadingBottleToss(Graphics g) {
		g.drawImage(Assets.imagesHeadings.get(HeadingType.Paused),
				ui.getX(UIElement.headingPaused),
				ui.getY(UIElement.headingPaused));
	}

	public void drawGameOverHeadingBottleToss(Graphics g) {
		g.drawImage(Assets.imagesHeadings.get(HeadingType.GameOver),
				ui.getX(UIElement.headingGameOver),
				ui.getY(UIElement.headingGameOver));
	}

	public Graphics drawGameOverBackgroundBottleToss(Graphics g) {
		g.drawImage(Assets.imgGameScreenGameOverBackground,
				ui.getX(UIElement.screen), ui.getY(UIElement.screen));
		return g;
	}

	public void drawGameOverStatsBottleToss(Graphics g, GameCore gameCore) {
		// Stats use fixed pixel positions rather than UIDefinitions, at x = 150 with rows at y =
		// 200, 230, 250 and 270; the line labelled as tokens shows getScore.
		g.drawString("Tokens won: " + gameCore.getScore(), 150, 200, paintSmall);
		// No space follows the colon, so 3 balls reads "You used:3 balls".
		g.drawString("You used:"
				+ gameCore.getBottleTossNumberOfBallsThrown() + " balls", 150,
				230, paintSmall);
		g.drawString("The word is:" + gameCore.getBottleTossWordToSpell(), 150,
				250, paintSmall);
		g.drawString("Your word:" + gameCore.getBottleTossWordSpelt(), 150,
				270, paintSmall);
	}

	public Graphics drawRunningBackgroundBottleToss(Graphics g) {
		g.drawImage(Assets.imgBottleTossScreenBackground,
				ui.getX(UIElement.screen), ui.getY(UIElement.screen));
		return g;
	}

	public void drawBottleTossStall(Graphics g) {
		g.drawImage(Assets.imgBottleTossScreenStall,
				ui.getX(UIElement.bottleTossStall),
				ui.getY(UIElement.bottleTossStall));
	}

	public void drawBottleTossSign(Graphics g) {
		g.drawImage(Assets.imgBottleTossScreenSign,
				ui.getX(UIElement.bottleTossSign),
				ui.getY(UIElement.bottleTossSign));
	}

	public void drawBottleTossItem(Graphics g, GameCore gameCore) {
		String word = gameCore.getBottleTossWordToSpell();
		// The item image is looked up with the word to spell as its key, so each word the game can
		// choose needs a matching entry in this collection.
		g.drawImage(Assets.imagesBottleTossScreenItems.get(word),
				ui.getX(UIElement.bottleTossItem),
				ui.getY(UIElement.bottleTossItem));
	}

	public void drawBottleTossBottle(Graphics g, GameButton b) {
		g.drawImage(b.getImage(), b.getX(), b.getY());
		// The button's command argument is cast to Character, so any other type throws
		// ClassCastException. The letter is drawn in red 24 px text offset (+5, +40) from the
		// bottle, so a bottle at (300, 120) shows its letter at (305, 160).
		g.drawString("" + ((Character) b.getCommandArgument()).charValue(), b.getX() + 5,
				b.getY() + 40, paintBottleTossLetters);
	}

	public void drawBottleTossBall(Graphics g, GameButton b) {
		g.drawImage(b.getImage(), b.getX(), b.getY());
	}

	// --------------------------EndBottleToss----------------------------//

	// -----------------------------Begin
	// pendulum----------------------------//

	public Graphics drawPendulumScreenBackgroundRollerCoaster(Graphics g,
			Animation a) {

		return g;

	}

	/**
	 * The boat is drawn in three ways: this static image, a randomly tilted copy in
	 * drawPendulumBoatAnimation, or an Animation frame in the overload below. All three use the
	 * pendulumBoat position.
	 */
	public void drawPendulumBoat(Graphics g) {
		g.drawImage(Assets.imgPendulumScreenBoat,
				ui.getX(UIElement.pendulumBoat),
				ui.getY(UIElement.pendulumBoat));
	}

	public void drawPendulumPivotFront(Graphics g) {
		g.drawImage(Assets.imgPendulumScreenPivotFront,
				ui.getX(UIElement.pendulumPivotFront),
				ui.getY(UIElement.pendulumPivotFront));
	}

	public void drawPendulumPivotBack(Graphics g) {
		g.drawImage(Assets.imgPendulumScreenPivotBack,
				ui.getX(UIElement.pendulumPivotBack),
				ui.getY(UIElement.pendulumPivotBack));
	}

	public void drawPendulumPlatform(Graphics g) {
		g.drawImage(Assets.imgPendulumScreenPlatform,
				ui.getX(UIElement.pendulumPlatform),
				ui.getY(UIElement.pendulumPlatform));
	}

	/**
	 * Front and back ticket booth images share the pendulumTicketBooth position so they line up.
	 */
	public void drawPendulumTicketBoothFront(Graphics g) {
		g.drawImage(Assets.imgPendulumScreenTicketBoothFront,
				ui.getX(UIElement.pendulumTicketBooth),
				ui.getY(UIElement.pendulumTicketBooth));

	}

	public void drawPendulumTicketBoothBack(Graphics g) {
		g.drawImage(Assets.imgPendulumScreenTicketBoothBack,
				ui.getX(UIElement.pendulumTicketBooth),
				ui.getY(UIElement.pendulumTicketBooth));

	}

	public Graphics drawPreLevelBackgroundPendulum(Graphics g) {
		g.drawImage(Assets.imgPendulumScreenBackground,
				ui.getX(UIElement.screen), ui.getY(UIElement.screen));
		return g;

	}

	public void drawPendulumChatBox(Graphics g) {
		g.drawImage(Assets.imgPendulumScreenChatBox,
				ui.getX(UIElement.pendulumChatBox),
				ui.getY(UIElement.pendulumChatBox));

	}

	public void drawPendulumChatBoxAnimation(Graphics g, Animation a) {
		g.drawImage(a.getImage(), ui.getX(UIElement.pendulumChatBox),
				ui.getY(UIElement.pendulumChatBox));
	}

	public void drawPendulumChatBoxText(Graphics g) {
		g.drawString(GameDefinitions.pendulumScreenChatBoxText, ui.getX(UIElement.pendulumChatBox) + 20, ui.getY(UIElement.pendulumChatBox) + 20, paintSmall);
	}

	public Graphics drawReadyBackgroundPendulum(Graphics g) {
		g.drawImage(Assets.imgPendulumScreenBackground,
				ui.getX(UIElement.screen), ui.getY(UIElement.screen));
		return g;
	}

	public Graphics drawPausedBackgroundPendulum(Graphics g) {
		g.drawImage(Assets.imgGameScreenPausedBackground,
				ui.getX(UIElement.screen), ui.getY(UIElement.screen));

		return g;
	}

	public void drawGamePausedHeadingPendulum(Graphics g) {
		g.drawImage(Assets.imagesHeadings.get(HeadingType.Paused),
				ui.getX(UIElement.headingPaused),
				ui.getY(UIElement.headingPaused));
	}

	public void drawGameOverHeadingPendulum(Graphics g) {
		g.drawImage(Assets.imagesHeadings.get(HeadingType.GameOver),
				ui.getX(UIElement.headingGameOver),
				ui.getY(UIElement.headingGameOver));
	}

	public Graphics drawGameOverBackgroundPendulum(Graphics g) {
		g.drawImage(Assets.imgGameScreenGameOverBackground,
				ui.getX(UIElement.screen), ui.getY(UIElement.screen));
		return g;
	}

	public void drawGameOverStatsPendulum(Graphics g, GameCore gameCore) {
		g.drawString("Tokens won: " + gameCore.getScore(), 150, 200, paintSmall);
	}

	public void drawPendulumBoatAnimation(Graphics g) {
		// Each call creates a new Matrix, Random and rotated Bitmap, so the tilt changes on every
		// frame drawn.
		Matrix matrix = new Matrix();
		Random random = new Random();
		// nextInt(15) returns 0 to 14 inclusive, and postRotate takes degrees, so the tilt is
		// between 0 and 14 degrees.
		int randomRotation = random.nextInt(15);
		matrix.postRotate(randomRotation);
		// With a rotation matrix, createBitmap returns a bitmap sized to the rotated bounds, and
		// filter = true smooths the result. A 100x50 image at 10 degrees becomes about 107x67, so
		// drawing it at the same top-left corner shifts its visible centre right and down.
		Bitmap bitmap = Bitmap.createBitmap(
				Assets.imgPendulumScreenBoat.getBitmap(), 0, 0,
				Assets.imgPendulumScreenBoat.getWidth(),
				Assets.imgPendulumScreenBoat.getHeight(), matrix, true);
		// Wraps the rotated Bitmap so it can go through the framework's drawImage, which takes
		// framework images rather than raw Bitmaps.
		AndroidImage androidImage = new AndroidImage(bitmap,
				Graphics.ImageFormat.ARGB8888);

		g.drawImage(androidImage, ui.getX(UIElement.pendulumBoat),
				ui.getY(UIElement.pendulumBoat));
	}

	public Graphics drawRunningBackgroundPendulum(Graphics g) {
		g.drawImage(Assets.imgPendulumScreenBackground,
				ui.getX(UIElement.screen), ui.getY(UIElement.screen));
		return g;
	}

	public void drawPendulumBoat(Graphics g, Animation a) {
		g.drawImage(a.getImage(), ui.getX(UIElement.pendulumBoat),
				ui.getY(UIElement.pendulumBoat));
	}

	/**
	 * Slots and target slots draw the same way; they differ only in the button passed in.
	 */
	public void drawPendulumSlot(Graphics g, GameButton b) {
		g.drawImage(b.getImage(), b.getX(), b.getY());
	}
	
	public void drawPendulumTargetSlot(Graphics g, GameButton b) {
		g.drawImage(b.getImage(), b.getX(), b.getY());
	}

	// ---------------------------End
	// Pendulum-----------------------------//

	// -----------------------------Begin FerrisWheel
	// -------------------------------//

	public Graphics drawFerrisWheelScreenBackgroundHotAirBalloon(Graphics g, Animation a) {
		// The hot air balloon frame has its own UIElement position, separate from the screen
		// background.
		g.drawImage(a.getImage(),
				ui.getX(UIElement.ferrisWheelScreenBackgroundHotAirBalloon),
				ui.getY(UIElement.ferrisWheelScreenBackgroundHotAirBalloon));
		return g;

	}

	/**
	 * The static wheel and the animated wheel in the overload further down use different UIElement
	 * positions, so their images can differ in size or offset.
	 */
	public void drawFerrisWheelScreenFerrisWheel(Graphics g) {
		g.drawImage(Assets.imgFerrisWheelScreenFerrisWheel,
				ui.getX(UIElement.ferrisWheelScreenFerrisWheel),
				ui.getY(UIElement.ferrisWheelScreenFerrisWheel));
	}

	public void drawFerrisWheelScreenFerrisWheelBack(Graphics g) {
		g.drawImage(Assets.imgFerrisWheelScreenFerrisWheelBack,
				ui.getX(UIElement.ferrisWheelScreenFerrisWheelBack),
				ui.getY(UIElement.ferrisWheelScreenFerrisWheelBack));
	}

	/**
	 * Front and back ticket booth images share one position so they align when drawn around the
	 * riders.
	 */
	public void drawFerrisWheelScreenTicketBoothFront(Graphics g) {
		g.drawImage(Assets.imgFerrisWheelScreenTicketBoothFront,
				ui.getX(UIElement.ferrisWheelTicketBooth),
				ui.getY(UIElement.ferrisWheelTicketBooth));
	}

	public void drawFerrisWheelScreenTicketBoothBack(Graphics g) {
		g.drawImage(Assets.imgFerrisWheelScreenTicketBoothBack,
				ui.getX(UIElement.ferrisWheelTicketBooth),
				ui.getY(UIElement.ferrisWheelTicketBooth));
	}

	public void drawFerrisWheelConductor(Graphics g, Animation a) {
		g.drawImage(a.getImage(),
				ui.getX(UIElement.ferrisWheelScreenConductor),
				ui.getY(UIElement.ferrisWheelScreenConductor));
	}

	public Graphics drawPreLevelBackgroundFerrisWheel(Graphics g) {
		g.drawImage(Assets.imgFerrisWheelScreenBackground,
				ui.getX(UIElement.screen), ui.getY(UIElement.screen));
		return g;
	}

	public void drawFerrisWheelChatBox(Graphics g) {
		g.drawImage(Assets.imgFerrisWheelScreenChatBox,
				ui.getX(UIElement.ferrisWheelChatBox),
				ui.getY(UIElement.ferrisWheelChatBox));
	}

	public void drawFerrisWheelChatBoxAnimation(Graphics g, Animation a) {
		g.drawImage(a.getImage(), ui.getX(UIElement.ferrisWheelChatBox),
				ui.getY(UIElement.ferrisWheelChatBox));
	}

	public void drawFerrisWheelChatBoxText(Graphics g) {
		g.drawString(GameDefinitions.ferrisWheelScreenChatBoxText, ui.getX(UIElement.ferrisWheelChatBox) + 20, ui.getY(UIElement.ferrisWheelChatBox) + 20, paintSmall);
	}

	public Graphics drawReadyBackgroundFerrisWheel(Graphics g) {
		g.drawImage(Assets.imgFerrisWheelScreenBackground,
				ui.getX(UIElement.screen), ui.getY(UIElement.screen));
		return g;
	}

	public Graphics drawPausedBackgroundFerrisWheel(Graphics g) {
		g.drawImage(Assets.imgGameScreenPausedBackground,
				ui.getX(UIElement.screen), ui.getY(UIElement.screen));

		return g;
	}

	public void drawGamePausedHeadingFerrisWheel(Graphics g) {
		g.drawImage(Assets.imagesHeadings.get(HeadingType.Paused),
				ui.getX(UIElement.headingPaused),
				ui.getY(UIElement.headingPaused));
	}

	public void drawGameOverHeadingFerrisWheel(Graphics g) {
		g.drawImage(Assets.imagesHeadings.get(HeadingType.GameOver),
				ui.getX(UIElement.headingGameOver),
				ui.getY(UIElement.headingGameOver));
	}

	public Graphics drawGameOverBackgroundFerrisWheel(Graphics g) {
		g.drawImage(Assets.imgGameScreenGameOverBackground,
				ui.getX(UIElement.screen), ui.getY(UIElement.screen));
		return g;
	}

	public void drawGameOverStatsFerrisWheel(Graphics g, GameCore gameCore) {
		// The score and heading are drawn first. An empty ticket list leaves only these two lines,
		// because the loop body never runs.
		g.drawString("Tokens won: " + gameCore.getScore(), 150, 200, paintSmall);
		g.drawString("The answers are:", 150, 230, paintSmall);
		int y = 250;

		for (int i = 0; i < gameCore.getFerrisWheelTicketNumbersToMatch()
				.size(); i++) {
			// Each answer goes 20 px below the previous one, starting at y = 250, so with three
			// tickets the rows are at 250, 270 and 290.
			int number = gameCore.getFerrisWheelTicketNumbersToMatch().get(i);
			// Each row pairs a ticket number with the word returned for it, so number 12 is shown
			// as "12 - " followed by that word.
			g.drawString(number + " - "
					+ gameCore.getFerrisWheelWordForNumber(number), 150, y,
					paintSmall);
			y = y + 20;
		}
	}

	public Graphics drawRunningBackgroundFerrisWheel(Graphics g) {
		g.drawImage(Assets.imgFerrisWheelScreenBackground,
				ui.getX(UIElement.screen), ui.getY(UIElement.screen));
		return g;
	}

	public void drawFerrisWheelScreenFerrisWheel(Graphics g, Animation a) {
		g.drawImage(a.getImage(),
				ui.getX(UIElement.ferrisWheelScreenFerrisWheelAnimation),
				ui.getY(UIElement.ferrisWheelScreenFerrisWheelAnimation));
	}

	public void drawFerrisWheelRiderWaiting(Graphics g, GameButton b,
			GameCore gameCore) {
		// Draws in three layers: the rider button, then a 30x30 white box at (+50, +40), then the
		// ticket number at (+50, +60) on top of the box. A rider button at (200, 300) gets its box
		// from (250, 340) and its number at (250, 360).
		drawButton(g, b);
		g.drawRect(b.getX() + 50, b.getY() + 40, 30, 30, Color.WHITE);
		// The command argument is cast to Integer and passed to GameCore to look up this rider's
		// ticket number, so it must be set as an Integer on each rider button.
		g.drawString(""
				+ gameCore.getFerrisWheelRiderWaitingTicketNumber((Integer) b
						.getCommandArgument()), b.getX() + 50, b.getY() + 60,
				paintSmall);
	}

	public void drawFerrisWheelDialogText(Graphics g, String text) {
		// The caller supplies the dialog text. It is placed at its own UIElement rather than
		// relative to the bubble, so the bubble from drawFerrisWheelConductorChatDialog must be
		// drawn first for the text to show on top of it.
		g.drawString(text,
				ui.getX(UIElement.ferrisWheelScreenConductorDialogText),
				ui.getY(UIElement.ferrisWheelScreenConductorDialogText), paintSmall);
	}

	public void drawFerrisWheelConductorChatDialog(Graphics g) {
		g.drawImage(Assets.imgFerrisWheelScreenConductorChatDialog,
				ui.getX(UIElement.ferrisWheelScreenConductorDialog),
				ui.getY(UIElement.ferrisWheelScreenConductorDialog));
	}

	// --------------------------End
	// FerrisWheel---------------------------------//

}
