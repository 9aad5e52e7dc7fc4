/*
 * Holds the rules and round state for three mini-games, a ticket-matching Ferris wheel, a
 * letter-picking bottle toss and a shape-placing pendulum, behind one state machine of Ready,
 * PreLevel, Running, Paused and GameOver. A caller sets the game type first. newGame then clears
 * shared state and, for the Ferris wheel only, draws every ticket number. newRound builds the
 * round's content and enters PreLevel, and startRound enters Running. Each update adds elapsed
 * time in PreLevel or Running and, while Running, lets the chosen game check its end condition,
 * add to score and tokens and call endRound. Player input comes through select, guess and move
 * methods that change the fields those checks read.
 */
package com.cyvario.koyafunpark.core;

import com.cyvario.androidlibrary.gameengine.MathHelpers;
import com.cyvario.koyafunpark.core.ferrisWheel.NumberToWord;
import com.cyvario.koyafunpark.core.pendulum.PendulumShape;
import com.cyvario.koyafunpark.core.pendulum.PendulumShape.PendulumShapeType;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One instance serves whichever game gameType names; each per-game method reads fields that only
 * newGame or newRound fill in for that game.
 */
public class GameCore {

	public static enum GameType {
		FerrisWheel, BottleToss, Pendulum
	}

	/**
	 * Only Easy exists; each size and count lookup below returns its Easy constant for it and 0
	 * otherwise.
	 */
	public static enum Difficulty {
		Easy
	}

	public static enum CoreState {
		Ready, PreLevel, Running, Paused, GameOver
	}

	private Player player;
	private GameType gameType;
	private CoreState state;
	/**
	 * Holds the state that pause replaced so resume can restore it; it stays null until pause or
	 * setLastState runs.
	 */
	private CoreState lastState;
	private long roundTime;
	/**
	 * Grows only while in PreLevel and is cleared only at construction, by resetGame or by
	 * setPreLevelTime, so it adds up over every round of a game.
	 */
	private long preLevelTime;
	private int score;
	private int round;
	/**
	 * Unlike score, tokens are not cleared by resetGame or newGame; each finished game adds to
	 * them.
	 */
	private int tokens;
	private Difficulty difficulty;
	/**
	 * Word pool for the bottle toss; newRoundBottleToss picks one word per round by random index.
	 */
	private String[] bottleTossWords = { "APPLE", "BEAR", "CAT", "DOG", "HAT",
			"PEAR", "PENCIL", "WHALE" };

	private int bottleTossNumberOfGuessedLetters;
	private int bottleTossNumberOfBallsThrown;
	/**
	 * Index into bottleTossBallsGrid of the ball to throw next, or -1 when none is chosen.
	 */
	private int bottleTossSelectedBall;
	/**
	 * One entry per letter of the word; true means that ball is still unthrown.
	 */
	private boolean[] bottleTossBallsGrid;
	/**
	 * Letters in the order they were picked, sized to the word so the spelt string always has the
	 * word's length.
	 */
	private char[] bottleTossLettersGuessed;
	private char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
	private String bottleTossWordToSpell;
	private String bottleTossWordToSpellAndLettersJumbled;
	/**
	 * Height-by-width letters read row by row from the jumbled string; a picked cell is blanked to
	 * a space.
	 */
	private char[][] bottleTossLetterGrid;
	/**
	 * One [row, column] pair per pick, in pick order, so each picked letter's cell can be found
	 * again.
	 */
	private int[][] bottleTossLettersGuessedIndexes;

	// FerrisWheel
	private ArrayList<Integer> ferrisWheelTicketNumbersToMatch;
	/**
	 * Every rider's ticket number in shuffled order; the numbers to match are a subset of it, kept
	 * in draw order in ferrisWheelTicketNumbersToMatch.
	 */
	private ArrayList<Integer> ferrisWheelAllTicketNumbers;
	/**
	 * Position in the numbers-to-match list for the current round; newRoundFerrisWheel and
	 * goToNextRound keep it equal to round.
	 */
	private int ferrisWheelCurrentTicketIndex = 0;
	/**
	 * Index into ferrisWheelAllTicketNumbers of the chosen rider, not a ticket number; -1 means no
	 * choice yet.
	 */
	private int ferrisWheelSelectedTicketPersonIndex = -1;
	/**
	 * Set once a choice has been scored, so update scores each round's choice just once and then
	 * waits for setReadyStartNextRound.
	 */
	private boolean isWaitingForUserToBeReadyForNextRound = false;
	private boolean isUserReadyToStartNextRound = false;

	// Pendulum
	private ArrayList<PendulumShape.PendulumShapeType> pendulumAllShapeTypes;
	/**
	 * Shapes for the current round, each with a current slot and a target slot.
	 */
	private ArrayList<PendulumShape> pendulumShapesToPlace;
	/**
	 * Current slot of the chosen shape, or -1 when none is chosen.
	 */
	private int pendulumSelectedSlot;
	private boolean startRound;

	public GameCore() {
		initGame();
	}

	/**
	 * Runs at construction, when gameType is still null, so initRound only zeroes the round and no
	 * per-game setup happens here.
	 */
	private void initGame() {
		initCoreState();
		initPlayer();
		initPreLevelTime();
		initRoundTime();
		initRound();
		difficulty = Difficulty.Easy;
	}

	private void initPlayer() {
		player = new Player();
	}

	private void initCoreState() {
		state = CoreState.Ready;
	}

	private void initRoundTime() {
		roundTime = 0;
	}

	private void initPreLevelTime() {
		preLevelTime = 0;
	}

	private void initRound() {
		round = 0;
		if (gameType == GameCore.GameType.BottleToss) {
			initRoundBottleToss();
		}

		if (gameType == GameCore.GameType.Pendulum) {
			initRoundPendulum();
		}

		if (gameType == GameCore.GameType.FerrisWheel) {
			initRoundFerrisWheel();
		}
	}

	private void initRoundFerrisWheel() {
		ferrisWheelSelectedTicketPersonIndex = -1;
		ferrisWheelCurrentTicketIndex = 0;

	}

	/**
	 * New empty lists mean newRoundPendulum starts with no shapes and no types left from an
	 * earlier round.
	 */
	private void initRoundPendulum() {
		pendulumShapesToPlace = new ArrayList<PendulumShape>();
		pendulumAllShapeTypes = new ArrayList<PendulumShape.PendulumShapeType>();
		pendulumSelectedSlot = -1;
	}

	/**
	 * The jumbled string must start empty because newRoundBottleToss appends to it.
	 */
	private void initRoundBottleToss() {
		bottleTossNumberOfGuessedLetters = 0;
		bottleTossWordToSpell = "";
		bottleTossWordToSpellAndLettersJumbled = "";
		bottleTossLetterGrid = null;
		bottleTossBallsGrid = null;
		bottleTossLettersGuessed = null;
		bottleTossNumberOfBallsThrown = 0;
		bottleTossLettersGuessedIndexes = null;
		bottleTossSelectedBall = -1;
	}

	/**
	 * Leaves tokens, gameType, difficulty and round untouched; round is set back to 0 only by
	 * newGameFerrisWheel, and only for that game.
	 */
	public void resetGame() {
		resetCoreState();
		resetPlayer();
		resetPreLevelTime();
		resetRoundTime();
		resetRound();
		resetScore();
	}

	public void resetScore() {
		score = 0;
	}

	private void resetCoreState() {
		initCoreState();
	}

	private void resetPlayer() {
		initPlayer();
	}

	private void resetRoundTime() {
		initRoundTime();
	}

	private void resetPreLevelTime() {
		initPreLevelTime();
	}

	private void resetRound() {
		if (gameType == GameCore.GameType.BottleToss) {
			resetRoundBottleToss();
		}

		if (gameType == GameCore.GameType.Pendulum) {
			resetRoundPendulum();
		}

		if (gameType == GameCore.GameType.FerrisWheel) {
			resetRoundFerrisWheel();
		}

		resetRoundTime();
	}

	private void resetRoundPendulum() {
		initRoundPendulum();
	}

	private void resetRoundBottleToss() {
		initRoundBottleToss();
	}

	private void resetRoundFerrisWheel() {
		initRoundFerrisWheel();
	}

	/**
	 * Only the Ferris wheel draws its content once per game; the other two games build theirs in
	 * newRound.
	 */
	public void newGame() {
		resetGame();
		if (gameType == GameType.FerrisWheel) {
			newGameFerrisWheel();
		}

	}

	private void newGameFerrisWheel() {
		// Fresh lists each game, so no number carries over from a previous game.
		ferrisWheelTicketNumbersToMatch = new ArrayList<Integer>();
		ferrisWheelAllTicketNumbers = new ArrayList<Integer>();

		Integer numberToMatch = -1;

		// Each while loop draws again until its draw is new, so a repeated draw loses no rider.
		// The first loop puts each draw in both lists and the second only in the full list. The
		// full list then holds the numbers to match plus extra riders, e.g. to
		// match [42, 7, 88] and all riders [42, 7, 88, 15, 63, 3].
		int numberOfNumbersToMatch = CoreDefinitions.FERRIS_WHEEL_NUMBER_OF_NUMBERS_MATCH_EASY;
		for (int i = 0; i < numberOfNumbersToMatch; i++) {
			// Loops until the match list has grown past i, that is, until a number not drawn
			// before has been added.
			while (ferrisWheelTicketNumbersToMatch.size() == i) {

				numberToMatch = MathHelpers.getRandomInRange(CoreDefinitions.FERRIS_WHEEL_MIN_NUMBER_EASY,
						CoreDefinitions.FERRIS_WHEEL_MAX_NUMBER_EASY);
				if (!ferrisWheelAllTicketNumbers.contains(numberToMatch)) {
					if (numberToMatch != -1) {
						ferrisWheelAllTicketNumbers.add(numberToMatch);
						System.out.println("NUmber: " + numberToMatch);
					}
				}
				if (!ferrisWheelTicketNumbersToMatch.contains(numberToMatch)) {
					if (numberToMatch != -1) {
						ferrisWheelTicketNumbersToMatch.add(numberToMatch);
					}
				}
			}
			numberToMatch = -1;
		}

		Integer randomNumber = -1;
		// Adds the total count minus the match count as extra riders, so the full list ends at the
		// total count.
		for (int i = 0; i < CoreDefinitions.FERRIS_WHEEL_NUMBER_OF_NUMBERS_TOTAL_EASY - numberOfNumbersToMatch; i++) {

			while (ferrisWheelAllTicketNumbers.size() == numberOfNumbersToMatch + i) {

				randomNumber = MathHelpers.getRandomInRange(CoreDefinitions.FERRIS_WHEEL_MIN_NUMBER_EASY,
						CoreDefinitions.FERRIS_WHEEL_MAX_NUMBER_EASY);
				if (!ferrisWheelAllTicketNumbers.contains(randomNumber))
					if (randomNumber != -1) {
						ferrisWheelAllTicketNumbers.add(randomNumber);
						System.out.println("NUmber: " + randomNumber);
					}

			}
			randomNumber = -1;
		}

		// Only the full list is shuffled, so the riders to match are mixed in with the rest while
		// the match list keeps the order the rounds ask for them.
		Collections.shuffle(ferrisWheelAllTicketNumbers);

		ferrisWheelSelectedTicketPersonIndex = -1;
		ferrisWheelCurrentTicketIndex = 0;
		startRound = false;
		// Round must start at 0 because it indexes the match list and ends the game once it
		// reaches the round limit.
		round = 0;

	}

	/**
	 * Enters PreLevel and builds that round's content; startRound must follow to reach Running.
	 */
	public void newRound() {
		state = CoreState.PreLevel;
		if (gameType == GameType.BottleToss) {
			newRoundBottleToss();
		}

		if (gameType == GameType.Pendulum) {
			newRoundPendulum();
		}

		if (gameType == GameType.FerrisWheel) {
			newRoundFerrisWheel();
		}
	}

	/**
	 * Both loops are needed: targets are drawn from the slots of the whole shape list, so every
	 * shape must exist before any target is set. With three shapes on slots 0, 1 and 2, the first
	 * target draws from all three, the second from the two left and the third gets the last.
	 */
	private void newRoundPendulum() {
		pendulumCreateShapeTypesList();
		int numberOfShapes = pendulumGetNumberOfShapes();
		for (int i = 0; i < numberOfShapes; i++) {
			PendulumShapeType pendulumShapeType = getPendulumUnusedPendulumShapeType();
			PendulumShape p = new PendulumShape(i, -1, pendulumShapeType, false);
			pendulumShapesToPlace.add(p);
		}
		for (int i = 0; i < numberOfShapes; i++) {
			pendulumShapesToPlace.get(i).setTargetSlot(
					getPendulumRandomAvailableTargetSlot());
		}

	}

	/**
	 * Builds the word, the letter grid and one ball per letter of the word. With the word "BEAR"
	 * and a jumbled size of 12, eight random letters follow the word before the whole string is
	 * shuffled. The grid then takes height times width letters from it, so the string must hold at
	 * least that many.
	 */
	private void newRoundBottleToss() {

		bottleTossWordToSpell = bottleTossWords[MathHelpers.getRandomInRange(0,
				bottleTossWords.length)];
		int arraySize = bottleTossGetJumbledWordSize();
		int numberOfRandomLetters = arraySize - bottleTossWordToSpell.length();

		// Appends to the current string, which initRoundBottleToss set to empty.
		bottleTossWordToSpellAndLettersJumbled = bottleTossWordToSpellAndLettersJumbled
				.concat(bottleTossWordToSpell);
		for (int i = 0; i < numberOfRandomLetters; i++) {
			bottleTossWordToSpellAndLettersJumbled = bottleTossWordToSpellAndLettersJumbled
					.concat(""
							+ alphabet[MathHelpers.getRandomInRange(0,
									alphabet.length)]);
		}

		ArrayList<Character> chars = new ArrayList<Character>(
				bottleTossWordToSpellAndLettersJumbled.length());
		for (char c : bottleTossWordToSpellAndLettersJumbled.toCharArray())
			chars.add(c);
		// Shuffling a Character list spreads the word's letters among the random ones.
		Collections.shuffle(chars);
		char[] shuffled = new char[chars.size()];
		for (int i = 0; i < shuffled.length; i++) {
			shuffled[i] = chars.get(i);
		}
		bottleTossWordToSpellAndLettersJumbled = new String(shuffled);

		bottleTossLettersGuessed = new char[bottleTossWordToSpell.length()];

		bottleTossBallsGrid = new boolean[bottleTossWordToSpell.length()];
		for (int i = 0; i < bottleTossBallsGrid.length; i++) {
			bottleTossBallsGrid[i] = true;
		}

		bottleTossLetterGrid = new char[getBottleTossHeight()][getBottleTossWidth()];

		int cnt = 0;
		for (int i = 0; i < getBottleTossHeight(); i++) {
			for (int j = 0; j < getBottleTossWidth(); j++) {
				bottleTossLetterGrid[i][j] = bottleTossWordToSpellAndLettersJumbled
						.charAt(cnt);
				cnt++;
			}
		}

		bottleTossLettersGuessedIndexes = new int[getBottleTossHeight()
				* getBottleTossWidth()][2];

	}

	/**
	 * Round doubles as the index into the match list, so round 2 asks for the third number to
	 * match.
	 */
	private void newRoundFerrisWheel() {
		ferrisWheelCurrentTicketIndex = round;
		ferrisWheelSelectedTicketPersonIndex = -1;

	}

	/**
	 * For the Ferris wheel this also clears both wait flags, so the next choice is scored afresh.
	 */
	public void startRound() {
		state = CoreState.Running;
		if (gameType == GameType.FerrisWheel) {
			startRoundFerrisWheel();
		}

	}

	public void startRoundFerrisWheel() {
		state = CoreState.Running;
		isWaitingForUserToBeReadyForNextRound = false;
		isUserReadyToStartNextRound = false;
	}

	/**
	 * Leaves both wait flags set; they stay set through PreLevel until startRound clears them,
	 * which is why isCoreReadyToStartRoundFerrisWheel reports true right after advancing.
	 */
	private void goToNextRound() {
		if (gameType == GameType.FerrisWheel) {
			round++;
			ferrisWheelCurrentTicketIndex = round;
			state = CoreState.PreLevel;

			ferrisWheelSelectedTicketPersonIndex = -1;
		}

	}

	public void endRound() {
		state = CoreState.GameOver;
	}

	/**
	 * Saves the state being left; a second pause in a row would save Paused itself, so resume
	 * would stay paused.
	 */
	public void pause() {
		lastState = getState();
		setState(CoreState.Paused);
	}

	public void resume() {
		setState(lastState);
	}

	/**
	 * Ready, Paused and GameOver do nothing, so time spent paused counts toward neither timer.
	 */
	public void update(long elapsedTime) {
		switch (state) {
		case Ready:
			updateReady(elapsedTime);
			break;
		case PreLevel:
			updatePreLevel(elapsedTime);
			break;
		case Running:
			updateRunning(elapsedTime);
			break;
		case Paused:
			break;
		case GameOver:
			break;
		default:
			break;

		}

	}

	private void updateReady(long elapsedTime) {

	}

	private void updatePreLevel(long elapsedTime) {
		preLevelTime += elapsedTime;

	}

	private void updateRunning(long elapsedTime) {
		roundTime += elapsedTime;
		if (gameType == GameType.BottleToss) {
			updateRunningBottleToss(elapsedTime);
		}

		if (gameType == GameType.Pendulum) {
			updateRunningPendulum(elapsedTime);
		}

		if (gameType == GameType.FerrisWheel) {
			updateRunningFerrisWheel(elapsedTime);
		}

	}

	private void updateRunningBottleToss(long elapsedTime) {
		// There is one ball per letter, so finishing the word always uses the last ball; the word
		// check must come first or a correct word would end as out of balls. Score is set, not
		// added, to the word length: spelling "PENCIL" gives 6.
		if (hasCorrectWord()) {
			score = bottleTossGetWordSize();
			tokens += score;
			endRound();
		} else if (!hasMoreBalls()) {
			endRound();
		}
	}

	private void updateRunningPendulum(long elapsedTime) {
		if (hasPendulumCorrectShapes()) {
			score++;
			tokens++;
			endRound();
		}
	}

	/**
	 * One Running round takes several update calls. The first call with a rider chosen scores it
	 * and sets the wait flag. Later calls do nothing until setReadyStartNextRound, and the call
	 * after that moves to the next round and to PreLevel.
	 */
	private void updateRunningFerrisWheel(long elapsedTime) {

		if (isFerrisWheelNumberSelected()) {
			// check if isnt in wait mode for the next round
			if (!isWaitingForUserToBeReadyForNextRound()) {
				if (hasFerrisWheelCorrectNumber()) {
					score++;
				}
				isWaitingForUserToBeReadyForNextRound = true;
			}

			// user has pressed ok, set to next round
			else if (isUserReadyToStartNextRound()) {

				goToNextRound();

			}
		}
		// Checked on every Running update. With a round limit of 3, the third goToNextRound makes
		// round 3, and this same call adds score to tokens and sets GameOver over the PreLevel
		// just set.
		if (atFerrisWheelLastRound()) {
			tokens += score;
			endRound();
		}

	}

	public String getFerrisWheelWordForNumber(int num) {
		return NumberToWord.convert(num);
	}

	public String getFerrisWheelWordForCurrentNumber() {
		return NumberToWord.convert(getFerrisWheelNumberToMatch());
	}

	public int getFerrisWheelRiderWaitingTicketNumber(int index) {
		return getFerrisWheelRidersWaiting().get(index);

	}

	/**
	 * Returns the live list, so changes made by the caller change the core's riders.
	 */
	public ArrayList<Integer> getFerrisWheelRidersWaiting() {

		return ferrisWheelAllTicketNumbers;
	}

	public boolean canSelectFerrisWheelNumber() {
		return ferrisWheelSelectedTicketPersonIndex == -1;
	}

	public boolean isFerrisWheelNumberSelected() {
		return ferrisWheelSelectedTicketPersonIndex != -1;
	}

	/**
	 * Takes the rider's position in getFerrisWheelRidersWaiting and does not check
	 * canSelectFerrisWheelNumber.
	 */
	public void selectFerrisWheelNumber(int index) {
		ferrisWheelSelectedTicketPersonIndex = index;
	}

	/**
	 * The two sentinels differ, -1 for no number to match and -2 for no choice, so the check is
	 * false when either side is missing; both getters return int, so values are compared.
	 */
	public boolean hasFerrisWheelCorrectNumber() {
		return getFerrisWheelNumberToMatch() == getFerrisWheelNumberSelected();
	}

	public int getFerrisWheelNumberToMatch() {

		return (ferrisWheelCurrentTicketIndex >= 0
				&& ferrisWheelTicketNumbersToMatch != null && ferrisWheelCurrentTicketIndex < ferrisWheelTicketNumbersToMatch
					.size()) ? ferrisWheelTicketNumbersToMatch
				.get(ferrisWheelCurrentTicketIndex) : -1;
	}

	public int getFerrisWheelNumberSelected() {
		return (ferrisWheelSelectedTicketPersonIndex >= 0 && ferrisWheelAllTicketNumbers != null) ? ferrisWheelAllTicketNumbers
				.get(ferrisWheelSelectedTicketPersonIndex) : -2;

	}

	/**
	 * Compared for equality, since goToNextRound raises round one at a time.
	 */
	public boolean atFerrisWheelLastRound() {
		return round == getFerrisWheelNumberOfRounds();
	}

	public int getFerrisWheelNumberOfRounds() {
		return getDifficulty() == Difficulty.Easy ? CoreDefinitions.FERRIS_WHEEL_NUMBER_OF_ROUNDS_EASY
				: 0;
	}

	public int getFerrisWheelNumberOfRiders() {
		return ferrisWheelAllTicketNumbers.size();
	}

	/**
	 * Appends every shape type; it relies on initRoundPendulum having emptied the list, or types
	 * would repeat.
	 */
	private void pendulumCreateShapeTypesList() {

		for (int i = 0; i < PendulumShapeType.values().length; i++) {
			pendulumAllShapeTypes.add(PendulumShapeType.values()[i]);
		}

	}

	public int pendulumGetNumberOfShapes() {
		int numberOfShapes = 0;
		if (difficulty == Difficulty.Easy) {
			numberOfShapes = CoreDefinitions.PENDULUM_NUMBER_OF_SHAPES_EASY;
		}

		return numberOfShapes;
	}

	/**
	 * Copies all types, removes each one already given to a shape, then picks at random from what
	 * is left, so the shapes of a round get distinct types while unused types remain.
	 */
	private PendulumShapeType getPendulumUnusedPendulumShapeType() {
		ArrayList<PendulumShapeType> allShapeTypesUnused = new ArrayList<PendulumShape.PendulumShapeType>();
		for (int i = 0; i < pendulumAllShapeTypes.size(); i++) {
			allShapeTypesUnused.add(pendulumAllShapeTypes.get(i));
		}
		for (int i = 0; i < pendulumShapesToPlace.size(); i++) {
			if (allShapeTypesUnused.contains(pendulumShapesToPlace.get(i)
					.getType())) {
				allShapeTypesUnused.remove(pendulumShapesToPlace.get(i)
						.getType());
			}
		}

		int randomIndex = MathHelpers.getRandomInRange(0,
				allShapeTypesUnused.size());
		return allShapeTypesUnused.get(randomIndex);
	}

	/**
	 * Starts from every shape's current slot and removes each target already handed out; the
	 * (Integer) cast makes remove drop that value rather than the element at that index.
	 */
	private int getPendulumRandomAvailableTargetSlot() {
		ArrayList<Integer> openTargetSlots = new ArrayList<Integer>();

		for (int i = 0; i < pendulumShapesToPlace.size(); i++) {
			PendulumShape p = pendulumShapesToPlace.get(i);
			openTargetSlots.add(p.getSlot());
		}

		for (int i = 0; i < pendulumShapesToPlace.size(); i++) {
			PendulumShape p = pendulumShapesToPlace.get(i);
			if (p.hasTargetSlot()) {
				openTargetSlots.remove((Integer) p.getTargetSlot());

			}
		}
		int targetSlot = MathHelpers.getRandomInRange(0, openTargetSlots.size());
		return openTargetSlots.get(targetSlot);
	}

	/**
	 * An empty shape list counts as all correct.
	 */
	public boolean hasPendulumCorrectShapes() {
		boolean allCorrect = true;
		for (int i = 0; i < pendulumShapesToPlace.size(); i++) {
			if (!pendulumShapesToPlace.get(i).isCorrectlyPlaced()) {
				allCorrect = false;
				break;
			}
		}
		return allCorrect;
	}

	/**
	 * A slot can be chosen only if a shape sits there and is not yet correctly placed; an empty
	 * slot gives false.
	 */
	private boolean isPendulumSlotAvailable(int slot) {
		PendulumShape shape = getPendulumShapeAtSlot(slot);
		if (shape != null) {
			return !shape.isCorrectlyPlaced();
		}
		return false;

	}

	/**
	 * An unavailable slot leaves the earlier selection as it was.
	 */
	public void selectPendulumSlot(int slot) {
		if (isPendulumSlotAvailable(slot)) {
			pendulumSelectedSlot = slot;
		}

	}

	public PendulumShape getPendulumShapeAtSlot(int slot) {
		PendulumShape shape;
		for (int i = 0; i < pendulumShapesToPlace.size(); i++) {
			shape = pendulumShapesToPlace.get(i);
			if (shape.getSlot() == slot) {
				return shape;
			}
		}
		return null;
	}

	/**
	 * targetSlot is used only for the fit check; moveToTargetSlot takes no slot, so the shape goes
	 * to its own target. The selection is cleared only after a move.
	 */
	public void pendulumMoveShapeToTargetSlot(int targetSlot) {
		if (pendulumCanMoveShapeToTargetSlot(targetSlot)) {
			PendulumShape shapeSelected = getPendulumShapeAtSlot(pendulumSelectedSlot);
			if (shapeSelected != null) {
				shapeSelected.moveToTargetSlot();
				deselectPendulumSlot();
			}
		}

	}

	private void deselectPendulumSlot() {
		pendulumSelectedSlot = -1;

	}

	public boolean pendulumCanMoveShapeToTargetSlot(int targetSlot) {
		boolean canMove = false;
		if (isPendulumSlotSelected()) {
			// shape at slot
			PendulumShape shape = getPendulumShapeAtSlot(pendulumSelectedSlot);
			if (shape != null) {
				if (shape.canFitInTargetSlot(targetSlot)) {
					canMove = true;
				}
			}
		}
		return canMove;
	}

	private boolean isPendulumSlotSelected() {
		return pendulumSelectedSlot != -1;
	}

	/**
	 * A thrown ball is stored as false in the grid.
	 */
	public boolean bottleTossHasThrownBall(int index) {
		return !bottleTossBallsGrid[index];
	}

	private int bottleTossGetWordSize() {
		return bottleTossWordToSpell.length();
	}

	private int bottleTossGetJumbledWordSize() {
		int arraySize = 0;
		if (difficulty == Difficulty.Easy) {
			arraySize = CoreDefinitions.BOTTLE_TOSS_WORD_SIZE_EASY;
		}
		return arraySize;
	}

	/**
	 * Counts throws rather than reading the flags; guessLetter raises this count once per pick, in
	 * step with bottleTossNumberOfGuessedLetters.
	 */
	private boolean hasMoreBalls() {
		return bottleTossNumberOfBallsThrown < bottleTossBallsGrid.length;
	}

	/**
	 * Unfilled entries hold the char default of zero, so the result always has the word's length
	 * and equals the word only once every letter has been picked in order.
	 */
	public String getBottleTossWordSpelt() {
		String _word = "";

		for (char letterGuessed : bottleTossLettersGuessed) {
			_word += letterGuessed;
		}
		return _word;
	}

	private boolean hasCorrectWord() {
		return bottleTossWordToSpell.equals(getBottleTossWordSpelt());
	}

	/**
	 * Moves the letter at the cell into the next free place of the guess, blanks the cell, records
	 * where it came from and uses up a ball. With no ball chosen, the lowest-index unthrown ball
	 * is taken; the choice is cleared after every throw.
	 */
	public void guessLetter(int row, int column) {

		char c = bottleTossLetterGrid[row][column];
		bottleTossLetterGrid[row][column] = ' ';
		bottleTossLettersGuessed[bottleTossNumberOfGuessedLetters] = c;
		bottleTossLettersGuessedIndexes[bottleTossNumberOfGuessedLetters][0] = row;
		bottleTossLettersGuessedIndexes[bottleTossNumberOfGuessedLetters][1] = column;
		bottleTossNumberOfGuessedLetters++;
		bottleTossNumberOfBallsThrown++;

		if (!isBallSelected()) {
			selectNextAvailableBall();
		}
		throwBall();
		bottleTossSelectedBall = -1;

	}

	private void throwBall() {
		bottleTossBallsGrid[bottleTossSelectedBall] = false;

	}

	public boolean isBallSelected() {
		return bottleTossSelectedBall != -1;
	}

	/**
	 * Leaves the selection unchanged when every ball has been thrown.
	 */
	public void selectNextAvailableBall() {
		if (isBallAvailable()) {
			bottleTossSelectedBall = getAvailableBallIndex();
		}
	}

	public void selectBall(int ball) {
		if (isBallAvailable(ball)) {
			bottleTossSelectedBall = ball;
		}
	}

	public boolean isBallAvailable() {
		for (int i = 0; i < bottleTossBallsGrid.length; i++) {
			if (isBallAvailable(i)) {
				return true;
			}
		}
		return false;
	}

	public boolean isBallAvailable(int index) {
		return bottleTossBallsGrid[index];

	}

	/**
	 * Returns the lowest unthrown index, or -1 when all balls are thrown.
	 */
	public int getAvailableBallIndex() {
		for (int i = 0; i < bottleTossBallsGrid.length; i++) {
			if (bottleTossBallsGrid[i]) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Does nothing when that ball was already thrown; otherwise that exact ball is used rather
	 * than the first free one.
	 */
	public void guessLetter(int row, int column, int ball) {
		if (isBallAvailable(ball)) {
			bottleTossSelectedBall = ball;
			guessLetter(row, column);

		}
	}

	public int getBottleTossWidth() {
		return getDifficulty() == Difficulty.Easy ? CoreDefinitions.BOTTLE_TOSS_ARRAY_WIDTH_EASY
				: 0;
	}

	public int getBottleTossHeight() {
		return getDifficulty() == Difficulty.Easy ? CoreDefinitions.BOTTLE_TOSS_ARRAY_HEIGHT_EASY
				: 0;
	}

	/**
	 * Bottle toss and pendulum always report ready; the Ferris wheel is ready only once the user
	 * has confirmed after a scored choice.
	 */
	public boolean isReadyToStart() {
		if (gameType == GameCore.GameType.BottleToss) {

		} else if (gameType == GameCore.GameType.Pendulum) {
		} else if (gameType == GameType.FerrisWheel) {
			return isCoreReadyToStartRoundFerrisWheel();
		}

		return true;
	}

	public boolean isCoreReadyToStartRoundFerrisWheel() {
		return isUserReadyToStartNextRound() && isWaitingForUserToBeReadyForNextRound();
	}

	/**
	 * Ignored until a choice has been scored, so a confirmation cannot be stored in advance.
	 */
	public void setReadyStartNextRound() {
		if (isWaitingForUserToBeReadyForNextRound()) {
			isUserReadyToStartNextRound = true;

		}

	}

	public boolean isUserReadyToStartNextRound() {
		return isUserReadyToStartNextRound;
	}

	public boolean isWaitingForUserToBeReadyForNextRound() {
		return isWaitingForUserToBeReadyForNextRound;
	}

	public int getTokens() {
		return tokens;
	}

	public void setTokens(int tokens) {
		this.tokens = tokens;
	}

	public Difficulty getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	public CoreState getLastState() {
		return lastState;
	}

	public void setLastState(CoreState lastState) {
		this.lastState = lastState;
	}

	public long getRoundTime() {
		return roundTime;
	}

	public void setRoundTime(long roundTime) {
		this.roundTime = roundTime;
	}

	public long getPreLevelTime() {
		return preLevelTime;
	}

	public void setPreLevelTime(long preLevelTime) {
		this.preLevelTime = preLevelTime;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getRound() {
		return round;
	}

	public void setRound(int round) {
		this.round = round;
	}

	public Player getPlayer() {
		return player;
	}

	public void setPlayer(Player player) {
		this.player = player;
	}

	public GameType getGameType() {
		return gameType;
	}

	public void setGameType(GameType gameType) {
		this.gameType = gameType;
	}

	public CoreState getState() {
		return state;
	}

	public void setState(CoreState state) {
		this.state = state;
	}

	public int getBottleTossNumberOfGuessedLetters() {
		return bottleTossNumberOfGuessedLetters;
	}

	public void setBottleTossNumberOfGuessedLetters(
			int bottleTossNumberOfGuessedLetters) {
		this.bottleTossNumberOfGuessedLetters = bottleTossNumberOfGuessedLetters;
	}

	public int getBottleTossNumberOfBallsThrown() {
		return bottleTossNumberOfBallsThrown;
	}

	public void setBottleTossNumberOfBallsThrown(
			int bottleTossNumberOfBallsThrown) {
		this.bottleTossNumberOfBallsThrown = bottleTossNumberOfBallsThrown;
	}

	/**
	 * Returns the live array, so writes by the caller change the core's record of picks.
	 */
	public int[][] getBottleTossLettersGuessedIndexes() {
		return bottleTossLettersGuessedIndexes;
	}

	public void setBottleTossLettersGuessedIndexes(
			int[][] bottleTossLettersGuessedIndexes) {
		this.bottleTossLettersGuessedIndexes = bottleTossLettersGuessedIndexes;
	}

	public String getBottleTossWordToSpellAndLettersJumbled() {
		return bottleTossWordToSpellAndLettersJumbled;
	}

	public void setBottleTossWordToSpellAndLettersJumbled(
			String bottleTossWordToSpellAndLettersJumbled) {
		this.bottleTossWordToSpellAndLettersJumbled = bottleTossWordToSpellAndLettersJumbled;
	}

	/**
	 * Returns the live grid, so the caller sees blanked cells at once and any writes go into the
	 * core.
	 */
	public char[][] getBottleTossLetterGrid() {
		return bottleTossLetterGrid;
	}

	public void setBottleTossLetterGrid(char[][] bottleTossLetterGrid) {
		this.bottleTossLetterGrid = bottleTossLetterGrid;
	}

	public String getBottleTossWordToSpell() {
		return bottleTossWordToSpell;
	}

	public void setBottleTossWordToSpell(String bottleTossWordToSpell) {
		this.bottleTossWordToSpell = bottleTossWordToSpell;
	}

	public boolean[] getBottleTossBallsGrid() {
		return bottleTossBallsGrid;
	}

	public void setBottleTossBallsGrid(boolean[] bottleTossBallsGrid) {
		this.bottleTossBallsGrid = bottleTossBallsGrid;
	}

	public char[] getBottleTossLettersGuessed() {
		return bottleTossLettersGuessed;
	}

	public void setBottleTossLettersGuessed(char[] bottleTossLettersGuessed) {
		this.bottleTossLettersGuessed = bottleTossLettersGuessed;
	}

	/**
	 * Returns the live match list in draw order, which is the order the rounds ask for the
	 * numbers.
	 */
	public ArrayList<Integer> getFerrisWheelTicketNumbersToMatch() {
		return ferrisWheelTicketNumbersToMatch;
	}

	public void setFerrisWheelTicketNumbersToMatch(
			ArrayList<Integer> ferrisWheelTicketNumbersToMatch) {
		this.ferrisWheelTicketNumbersToMatch = ferrisWheelTicketNumbersToMatch;
	}

}
