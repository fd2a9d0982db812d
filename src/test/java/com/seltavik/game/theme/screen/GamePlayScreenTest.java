/*
 * Drives the running game end to end through its real screens. Each test opens a level from the
 * levels screen, presses, drags and taps stage actors on the render thread through onGdx, and then
 * checks the shown texts, the stored user data and the preferences. User data comes from the
 * UserDBProvider singleton rather than a fresh database, so tests first set the balance and help
 * flags they depend on. dragPiece and playLevel are public because the rotation test uses them
 * too.
 */
package com.seltavik.game.theme.screen;

import static com.seltavik.game.GdxTestSupport.launcher;
import static com.seltavik.game.GdxTestSupport.onGdx;
import static com.seltavik.game.GdxTestSupport.screen;
import static com.seltavik.game.GdxTestSupport.sleep;
import static com.seltavik.game.GdxTestSupport.tap;
import static com.seltavik.game.GdxTestSupport.texts;
import static com.seltavik.game.GdxTestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.controller.EpisodeController;
import com.seltavik.game.ev.pojo.Episode;
import com.seltavik.game.ev.screen.LevelsScreen;
import com.seltavik.game.ev.screen.ScoreCardScreen;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.theme.jigsaw.actor.MaskedPieceActor2;
import com.seltavik.game.theme.utility.ThemeLauncher;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

public class GamePlayScreenTest {

	/**
	 * volatile because the test thread writes it while the mocked isKeyPressed is read by the game
	 * loop.
	 */
	private static volatile boolean backPressed;

	/**
	 * Presses the piece at its origin, drags it until it lies offset from its correct place, and
	 * lifts the finger.
	 */
	public static void dragPiece(MaskedPieceActor2 piece, float offsetX, float offsetY) {
		// Stage touch methods take screen coordinates, so the piece's origin is converted from
		// local to stage to screen coordinates, where y grows downward.
		Stage stage = onGdx(() -> piece.getStage());
		Vector2 finger = onGdx(() -> stage.stageToScreenCoordinates(
				piece.localToStageCoordinates(new Vector2(piece.getOriginX(), piece.getOriginY()))));
		onGdx(() -> stage.touchDown((int) finger.x, (int) finger.y, 0, 0));
		move(stage, finger, 25, 0);
		sleep(0.1f);
		// The remaining distance is in stage units, from the piece's current position to its
		// correct place plus the offset.
		Vector2 rest = onGdx(() -> new Vector2(piece.correctX + offsetX - piece.getX(), piece.correctY + offsetY - piece.getY()));
		// Four equal steps cover that distance; for example, a rest of (100, 40) gives four steps
		// of (25, 10).
		for (int i = 0; i < 4; i++) {
			move(stage, finger, rest.x / 4, rest.y / 4);
		}
		onGdx(() -> stage.touchUp((int) finger.x, (int) finger.y, 0, 0));
	}

	private static void move(Stage stage, Vector2 finger, float x, float y) {
		// y is negated because stage y grows upward while screen y grows downward.
		finger.add(x, -y);
		onGdx(() -> stage.touchDragged(Math.round(finger.x), Math.round(finger.y), 0));
		sleep(0.05f);
	}

	/**
	 * Opens the level, as a player who reached it would, from its episode's level list.
	 */
	public static GamePlayScreen playLevel(int level) {
		GdxLauncher launcher = launcher();
		// Four levels per episode: levels 1 to 4 give category 1, and level 5 gives (5 - 1) / 4 +
		// 1 = 2.
		int category = (level - 1) / 4 + 1;
		onGdx(() -> {
			Episode episode = episodes().getDetail(category);
			// The level is unlocked first so its button responds; episodeNumber is zero-based,
			// hence category - 1.
			episodes().unlockLevel(category, episode.getStatus(), level);
			launcher.episodeNumber = category - 1;
			launcher.changeScreen(GdxLauncher.STATE.LEVELS);
		});
		tap(screen(LevelsScreen.class, 5).stage, "Level " + level);
		GamePlayScreen game = screen(GamePlayScreen.class, 10);
		assertTrue(texts(game.stage).contains("Levels " + level));
		// The level counts as started once the timer shows something other than 0.
		waitFor(() -> !game.topMenuBar.timerTextButton.getText().toString().equals("0"), 8);
		return game;
	}

	public static MaskedPieceActor2 visiblePiece(GamePlayScreen game) {
		return onGdx(() -> {
			for (Actor actor : game.actors) {
				// Only a piece in a visible group that can still move is returned, or null if
				// there is none.
				if (actor.getParent().isVisible() && ((MaskedPieceActor2) actor).canMove) {
					return (MaskedPieceActor2) actor;
				}
			}
			return null;
		});
	}

	private static EpisodeController episodes() {
		return UserDBProvider.getInstance().getEpisodeController();
	}

	private static void setBalance(int balance) {
		onGdx(() -> UserDBProvider.getInstance().getUserController().setDracoinsBalance(balance));
	}

	private static int balance() {
		return onGdx(() -> UserDBProvider.getInstance().getUserController().getDracoinsBalance());
	}

	private static void setHelpSeen(String key, boolean seen) {
		onGdx(() -> launcher().preferences.putBoolean(key, seen).flush());
	}

	private static int timer(GamePlayScreen game) {
		return onGdx(() -> Integer.parseInt(game.topMenuBar.timerTextButton.getText().toString()));
	}

	/**
	 * Writes 6 into the private gamePlayTimerCounter through reflection on the render thread, then
	 * waits up to 9 s for the Time's up! dialog.
	 */
	private static void timeUp(GamePlayScreen game) {
		onGdx(() -> {
			Field counter = GamePlayScreen.class.getDeclaredField("gamePlayTimerCounter");
			counter.setAccessible(true);
			counter.setInt(game, 6);
			return null;
		});
		waitFor(() -> texts(game.stage2).contains("Time's up!"), 9);
	}

	@Test
	void solvingALevelStoresItsResultAndNextPlaysTheOpenedLevel() {
		GamePlayScreen game = playLevel(1);
		int timer = timer(game);
		// The timer range 89 to 120 allows for seconds already spent by the time it is read.
		assertTrue(timer >= 89 && timer <= 120, "timer " + timer);
		assertEquals(3, onGdx(() -> game.groupList.size()));
		MaskedPieceActor2 wrong = visiblePiece(game);
		// An offset of 250 to the right is too far to snap, so the piece must return to fx, fy and
		// stay movable.
		dragPiece(wrong, 250, 0);
		waitFor(() -> wrong.getX() == wrong.fx && wrong.getY() == wrong.fy, 3);
		assertTrue(wrong.canMove);
		int image = onGdx(() -> game.objectMasterJigsawImage.getId());
		// Places each remaining piece exactly until none are left, which completes the level.
		while (onGdx(() -> !game.actors.isEmpty())) {
			MaskedPieceActor2 piece = visiblePiece(game);
			dragPiece(piece, 0, 0);
			waitFor(() -> !game.actors.contains(piece), 3);
		}
		ScoreCardScreen card = screen(ScoreCardScreen.class, 12);
		assertTrue(texts(card.stage).contains("Level 1 cleared!"));
		Episode episode = episodes().getDetail(1);
		assertEquals(2, episode.getCurrentLevel());
		// Level 2 is now unlocked and current, and level 1 has a nonzero star count.
		assertTrue(episode.getStatus().startsWith("1,1,"), episode.getStatus());
		assertFalse(episode.getStars().startsWith("0,"), episode.getStars());
		// The solved picture's id is added to the edubank trivia entries.
		assertTrue(UserDBProvider.getInstance().getEdubankController().getEntries("typeInternalTrivia")
				.contains(String.valueOf(image)));
		tap(card.stage, "Next");
		screen(GamePlayScreen.class, 10);
		assertEquals(2, launcher().episode.getCurrentLevel());
	}

	@Test
	void backAndNextPageThroughTheGroups() {
		GamePlayScreen game = playLevel(1);
		Actor next = onGdx(() -> game.stage.getRoot().findActor("nextScroll_btn"));
		Actor back = onGdx(() -> game.stage.getRoot().findActor("backScroll_btn"));
		tap(next);
		tap(next);
		tap(next);
		// Three taps on Next with three groups stop at the last group, index 2, and hide the first
		// two.
		assertEquals(2, onGdx(() -> game.groupEnabled));
		assertFalse(onGdx(() -> game.groupList.get(0).isVisible() || game.groupList.get(1).isVisible()));
		tap(back);
		assertTrue(onGdx(() -> game.groupList.get(1).isVisible() && !game.groupList.get(2).isVisible()));
	}

	@Test
	void premiumFeaturesShowTheirHelpFirstThenCharge() {
		setBalance(100);
		setHelpSeen("previewImagePremiumClue", false);
		setHelpSeen("magnetPremiumClue", false);
		GamePlayScreen game = playLevel(1);
		tap(onGdx(() -> game.stage.getRoot().findActor("preview_premium_btn")));
		assertTrue(texts(game.stage).contains("for 20 dracoins"));
		tap(game.stage, "CANCEL");
		// Cancelling the help dialog still charges the preview, from 100 to 80, and turns on the
		// thumbnail clue.
		assertEquals(80, balance());
		assertTrue(game.clueActor.showThumbnailClue);
		tap(game.magnetActor);
		assertTrue(texts(game.stage).contains("for 10 dracoins"));
		tap(game.stage, "CANCEL");
		MaskedPieceActor2 piece = onGdx(() -> (MaskedPieceActor2) game.actors.get(0));
		// The target is the first piece's origin measured on the clue actor, which is where the
		// magnet has to be dropped.
		Vector2 spot = onGdx(() -> game.clueActor.localToScreenCoordinates(new Vector2(piece.getOriginX(), piece.getOriginY())));
		Vector2 magnet = onGdx(() -> game.magnetActor.localToScreenCoordinates(new Vector2(30, 30)));
		onGdx(() -> game.stage.touchDown((int) magnet.x, (int) magnet.y, 0, 0));
		// The magnet is dragged from its point (30, 30) to the target in five equal steps.
		for (int i = 1; i <= 5; i++) {
			float x = magnet.x + (spot.x - magnet.x) * i / 5, y = magnet.y + (spot.y - magnet.y) * i / 5;
			onGdx(() -> game.stage.touchDragged((int) x, (int) y, 0));
			sleep(0.05f);
		}
		onGdx(() -> game.stage.touchUp((int) spot.x, (int) spot.y, 0, 0));
		waitFor(() -> !game.actors.contains(piece), 4);
		// Placing a piece with the magnet charges 10 more, from 80 to 70.
		assertEquals(70, balance());
	}

	@Test
	void autocompleteEndsTheLevelAndTooFewDracoinsOpenTheStore() {
		setHelpSeen("gameplayLevelComplete", true);
		setBalance(10);
		GamePlayScreen game = playLevel(1);
		Actor autocomplete = onGdx(() -> game.stage.getRoot().findActor("autocomplete_premium_btn"));
		tap(autocomplete);
		// A balance of 10 is too low for autocomplete, so the Dracoin Store opens instead.
		assertTrue(texts(game.stage2).contains("Dracoin Store"));
		tap(game.stage2, "Close");
		setBalance(100);
		tap(autocomplete);
		// At 100, autocomplete charges 30, leaving 70.
		assertEquals(70, balance());
		assertTrue(texts(screen(ScoreCardScreen.class, 30).stage).contains("cleared!"));
	}

	/**
	 * Holds the Back key for 0.3 s, longer than its debounce, then lets it go.
	 */
	private static void pressBack() {
		Input input = Gdx.input;
		// The mock reports BACK as held only while the flag is set; the real input is restored in
		// finally.
		Gdx.input = new MockInput() {
			@Override
			public boolean isKeyPressed(int key) {
				return key == Input.Keys.BACK && backPressed;
			}
		};
		try {
			backPressed = true;
			sleep(0.3f);
			backPressed = false;
			sleep(0.1f);
		} finally {
			Gdx.input = input;
		}
	}

	private static int counter(GamePlayScreen game) {
		return onGdx(() -> {
			Field counter = GamePlayScreen.class.getDeclaredField("gamePlayTimerCounter");
			counter.setAccessible(true);
			return counter.getInt(game);
		});
	}

	@Test
	void backKeyPausesOnceAndThePauseDialogResumesRestartsOrLeaves() {
		GamePlayScreen game = playLevel(1);
		pressBack();
		// The first press pauses the game and shows the dialog, and the second press closes it
		// again.
		assertTrue(texts(game.stage2).contains("Resume"));
		assertTrue(ThemeLauncher.getInstance().pause);
		pressBack();
		assertFalse(texts(game.stage2).contains("Resume"));
		assertFalse(ThemeLauncher.getInstance().pause);
		pressBack();
		tap(game.stage2, "Resume");
		assertFalse(ThemeLauncher.getInstance().pause);
		// dismiss runs on the render thread with the restart action name and replaces the screen
		// with a new GamePlayScreen.
		onGdx(() -> game.dismiss("pauseRestartClick"));
		waitFor(() -> launcher().getScreen() instanceof GamePlayScreen && launcher().getScreen() != game, 10);
		GamePlayScreen restarted = (GamePlayScreen) launcher().getScreen();
		waitFor(() -> counter(restarted) > 0, 8);
		onGdx(() -> restarted.dismiss("pauseHomeClick"));
		screen(LevelsScreen.class, 5);
		// After going home the restarted screen's counter must no longer change, which shows its
		// timer has stopped.
		int left = counter(restarted);
		sleep(1.5f);
		assertEquals(left, counter(restarted));
		GamePlayScreen second = playLevel(1);
		onGdx(() -> second.dismiss("pauseHomeClick"));
		screen(LevelsScreen.class, 5);
		GamePlayScreen third = playLevel(1);
		onGdx(() -> third.dismiss("pauseHomeClick"));
		// The third exit to home here first shows the Play without ads dialog, and CANCEL then
		// goes on to the levels screen.
		waitFor(() -> texts(third.stage).contains("Play without ads"), 3);
		tap(third.stage, "CANCEL");
		screen(LevelsScreen.class, 5);
	}

	@Test
	void timeUpOffersBoostersAndClosingFailsTheLevel() {
		setBalance(100);
		GamePlayScreen game = playLevel(1);
		timeUp(game);
		tap(game.stage2, "+30 s for 10");
		// +30 s costs 10, from 100 to 90, and sets the timer to 30.
		assertEquals(90, balance());
		assertEquals(30, timer(game));
		timeUp(game);
		tap(game.stage2, "Watch Video");
		// Watching a video gives the same 30 s free of charge.
		assertEquals(90, balance());
		assertEquals(30, timer(game));
		timeUp(game);
		tap(game.stage2, "Close");
		ScoreCardScreen card = screen(ScoreCardScreen.class, 12);
		assertTrue(texts(card.stage).contains("Level 1 failed"));
		// A failed level offers Retry but no Next, and Retry replays level 1.
		assertFalse(texts(card.stage).contains("Next"));
		tap(card.stage, "Retry");
		screen(GamePlayScreen.class, 10);
		assertEquals(1, launcher().episode.getCurrentLevel());
	}

	@Test
	void theBrainOpensTriviaWhoseRightAnswerPlacesAPieceAndWrongOneJustCloses() {
		setHelpSeen("brainHelp", false);
		GamePlayScreen game = playLevel(2);
		onGdx(() -> game.showBrainActor());
		assertTrue(ThemeLauncher.getInstance().pause);
		tap(game.brainActorHelp.triviaIcon);
		boolean right = false, wrong = false;
		// Up to 40 rounds, stopping once both a right and a wrong answer have been seen.
		for (int i = 0; i < 40 && !(right && wrong); i++) {
			int pieces = onGdx(() -> game.actors.size());
			if (i > 0) {
				onGdx(() -> game.callinternalTriviaDialog());
			}
			assertTrue(ThemeLauncher.getInstance().pause);
			// Picks an option from the last four text lines, cycling through them: i = 0 takes the
			// last line and i = 1 the one before it.
			String option = texts(game.stage).split("\n")[texts(game.stage).split("\n").length - 1 - i % 4];
			tap(game.stage, option);
			sleep(0.5f);
			assertFalse(ThemeLauncher.getInstance().pause);
			// A right answer places a piece, so the piece count drops; otherwise the dialog just
			// closes.
			if (onGdx(() -> game.actors.size()) < pieces) {
				right = true;
			} else {
				wrong = true;
			}
		}
		assertTrue(right && wrong);
	}

	@Test
	void collectedFactsFillTheEdubankAndSettingsSilenceTheGame() {
		setHelpSeen("evHelp", false);
		GamePlayScreen game = playLevel(1);
		int facts = UserDBProvider.getInstance().getEdubankController().getEntries("typeEduMessages").size();
		onGdx(() -> game.showEvActor());
		assertTrue(ThemeLauncher.getInstance().pause);
		tap(game.evActorHelp.evIcon);
		waitFor(() -> UserDBProvider.getInstance().getEdubankController().getEntries("typeEduMessages").size() > facts, 5);
		// Index facts is the first entry added by this tap, since the list grew from that size.
		String fact = UserDBProvider.getInstance().getEdubankController().getEntries("typeEduMessages").get(facts);
		tap(onGdx(() -> game.topMenuBar.btn_eduBank));
		assertTrue(texts(game.stage2).contains(fact));
		tap(game.stage2, "Close");
		tap(onGdx(() -> game.topMenuBar.btn_ev));
		tap(game.stage2, "Sound: On");
		tap(game.stage2, "Music: On");
		// Turning both toggles off clears the launcher flags and stores soundStatus as false.
		assertFalse(launcher().playSounds || launcher().playMusic);
		assertFalse(launcher().preferences.getBoolean("soundStatus", true));
		tap(game.stage2, "Sound: Off");
		tap(game.stage2, "Music: Off");
		// Toggling again stores musicStatus as true.
		assertTrue(launcher().preferences.getBoolean("musicStatus", false));
	}

	@Test
	void theStoreSellsNothingHereAndAVideoAddsItsReward() {
		setBalance(50);
		GamePlayScreen game = playLevel(1);
		tap(onGdx(() -> game.topMenuBar.dracoinIconBtn.getChildren().first()));
		tap(game.stage2, "Starter Pack");
		// The Starter Pack is not bought, and the balance stays 50.
		assertTrue(texts(game.stage2).contains("Starter Pack was not bought."));
		assertEquals(50, balance());
		tap(game.stage2, "Watch Video");
		// A video adds 5, and both the store text and the top bar show 55.
		assertEquals(55, balance());
		assertTrue(texts(game.stage2).contains("Dracoins: 55"));
		assertEquals("55", onGdx(() -> game.topMenuBar.dracoinTxtBtn.getText().toString()));
	}

	@Test
	void aLockedLevelDoesNotStartAndAnEpisodesLastLevelOpensTheNext() {
		launcher();
		onGdx(() -> {
			// episodeNumber 1 is episode 2, whose level 8 is still locked.
			launcher().episodeNumber = 1;
			launcher().changeScreen(GdxLauncher.STATE.LEVELS);
		});
		LevelsScreen levels = screen(LevelsScreen.class, 5);
		tap(levels.stage, "Level 8");
		sleep(1);
		// Tapping a locked level leaves the levels screen in place.
		assertTrue(launcher().getScreen() == levels);
		setHelpSeen("gameplayLevelComplete", true);
		setBalance(100);
		GamePlayScreen game = playLevel(4);
		tap(onGdx(() -> game.stage.getRoot().findActor("autocomplete_premium_btn")));
		ScoreCardScreen card = screen(ScoreCardScreen.class, 40);
		// Autocompleting level 4, the last of episode 1, opens episode 2.
		assertTrue(launcher().unlockedNextEpisode);
		assertTrue(episodes().getDetail(2).getStatus().startsWith("1,"));
		tap(card.stage, "Next");
		screen(GamePlayScreen.class, 10);
		assertEquals(1, launcher().episodeNumber);
		// Next continues into episode 2 at level 5.
		assertEquals(5, launcher().episode.getCurrentLevel());
	}
}
