package com.seltavik.game.theme.screen;

import static com.seltavik.game.GdxTestSupport.launcher;
import static com.seltavik.game.GdxTestSupport.onGdx;
import static com.seltavik.game.GdxTestSupport.screen;
import static com.seltavik.game.GdxTestSupport.sleep;
import static com.seltavik.game.GdxTestSupport.tap;
import static com.seltavik.game.GdxTestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.screen.HomeScreen;
import com.seltavik.game.ev.screen.LevelsScreen;
import com.seltavik.game.ev.screen.ScoreCardScreen;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.theme.jigsaw.actor.MaskedPieceActor2;

import org.junit.jupiter.api.Test;

class GamePlayScreenTest {

	/**
	 * Presses the piece at its origin, drags it until it lies offset from its correct place, and
	 * lifts the finger.
	 */
	static void dragPiece(MaskedPieceActor2 piece, float offsetX, float offsetY) {
		Stage stage = onGdx(piece::getStage);
		Vector2 finger = onGdx(() -> stage.stageToScreenCoordinates(
				piece.localToStageCoordinates(new Vector2(piece.getOriginX(), piece.getOriginY()))));
		onGdx(() -> stage.touchDown((int) finger.x, (int) finger.y, 0, 0));
		move(stage, finger, 25, 0);
		sleep(0.1f);
		Vector2 rest = onGdx(() -> new Vector2(piece.correctX + offsetX - piece.getX(), piece.correctY + offsetY - piece.getY()));
		for (int i = 0; i < 4; i++) {
			move(stage, finger, rest.x / 4, rest.y / 4);
		}
		onGdx(() -> stage.touchUp((int) finger.x, (int) finger.y, 0, 0));
	}

	private static void move(Stage stage, Vector2 finger, float x, float y) {
		finger.add(x, -y);
		onGdx(() -> stage.touchDragged(Math.round(finger.x), Math.round(finger.y), 0));
		sleep(0.05f);
	}

	static GamePlayScreen playLevel(int level) {
		GdxLauncher launcher = launcher();
		if (!(launcher.getScreen() instanceof LevelsScreen)) {
			tap(screen(HomeScreen.class, 5).stage, "Play");
		}
		tap(screen(LevelsScreen.class, 5).stage, "Level " + level);
		GamePlayScreen game = screen(GamePlayScreen.class, 10);
		waitFor(() -> !game.topMenuBar.timerTextButton.getText().toString().equals("0"), 8);
		return game;
	}

	static MaskedPieceActor2 visiblePiece(GamePlayScreen game) {
		return onGdx(() -> {
			for (Actor actor : game.actors) {
				if (actor.getParent().isVisible() && ((MaskedPieceActor2) actor).canMove) {
					return (MaskedPieceActor2) actor;
				}
			}
			return null;
		});
	}

	@Test
	void solvingLevelOneStoresItsResultAndOpensTheNextLevel() {
		GamePlayScreen game = playLevel(1);
		int timer = onGdx(() -> Integer.parseInt(game.topMenuBar.timerTextButton.getText().toString()));
		assertTrue(timer >= 89 && timer <= 120, "timer " + timer);
		assertEquals(3, onGdx(() -> game.groupList.size()));
		MaskedPieceActor2 wrong = visiblePiece(game);
		dragPiece(wrong, 250, 0);
		waitFor(() -> wrong.getX() == wrong.fx && wrong.getY() == wrong.fy, 3);
		assertTrue(wrong.canMove);
		int image = onGdx(() -> game.objectMasterJigsawImage.getId());
		while (onGdx(() -> !game.actors.isEmpty())) {
			MaskedPieceActor2 piece = visiblePiece(game);
			dragPiece(piece, 0, 0);
			waitFor(() -> !game.actors.contains(piece), 3);
		}
		ScoreCardScreen card = screen(ScoreCardScreen.class, 12);
		assertTrue(launcher().levelCleared);
		assertEquals(2, UserDBProvider.getInstance().getEpisodeController().getDetail(1).getCurrentLevel());
		assertTrue(UserDBProvider.getInstance().getEpisodeController().getDetail(1).getStatus().startsWith("1,1,"));
		assertFalse(UserDBProvider.getInstance().getEpisodeController().getDetail(1).getStars().startsWith("0,"));
		assertTrue(UserDBProvider.getInstance().getEdubankController().getEntries("typeInternalTrivia")
				.contains(String.valueOf(image)));
		assertNotNull(card);
	}
}
