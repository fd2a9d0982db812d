/*
 * Plays level 3 on the running game and checks rotation. A piece that starts turned bounces back
 * to its start even when dropped on its correct place. Taps turn it a quarter each until it is
 * upright, and only then does the same drop snap it away.
 */
package com.seltavik.game.theme.jigsaw.actor;

import static com.seltavik.game.GdxTestSupport.launcher;
import static com.seltavik.game.GdxTestSupport.onGdx;
import static com.seltavik.game.GdxTestSupport.sleep;
import static com.seltavik.game.GdxTestSupport.tap;
import static com.seltavik.game.GdxTestSupport.waitFor;
import static com.seltavik.game.theme.screen.GamePlayScreenTest.dragPiece;
import static com.seltavik.game.theme.screen.GamePlayScreenTest.playLevel;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.seltavik.game.theme.screen.GamePlayScreen;

import org.junit.jupiter.api.Test;

class MaskedPieceActor2Test {

	@Test
	void onARotationLevelATapTurnsAPieceAQuarterAndOnlyAnUprightPieceSnaps() {
		// Sets the rotationMsgHelp preference before the level opens.
		onGdx(() -> launcher().preferences.putBoolean("rotationMsgHelp", true).flush());
		GamePlayScreen game = playLevel(3);
		MaskedPieceActor2 piece = onGdx(() -> {
			for (Actor actor : game.actors) {
				if (actor.getParent().isVisible()) {
					// The first piece in a visible group is taken, whether or not it can move.
					return (MaskedPieceActor2) actor;
				}
			}
			return null;
		});
		int turns = onGdx(() -> piece.rotateCount);
		// The piece must start turned, or the first drop below would snap instead of bouncing
		// back.
		assertTrue(turns % 4 != 0);
		dragPiece(piece, 0, 0);
		// A turned piece dropped on its correct place returns to fx, fy and stays movable.
		waitFor(() -> piece.getX() == piece.fx && piece.getY() == piece.fy, 3);
		assertTrue(piece.canMove);
		// Taps bring the count to the next multiple of four. For example, turns = 5 gives 5 % 4 =
		// 1, so three taps follow, rotateCount reaches 8 and rotateBy is 5 × 90 + 3 × 90 = 720.
		for (int i = turns % 4; i < 4; i++) {
			tap(piece, piece.getOriginX(), piece.getOriginY());
			sleep(0.5f);
		}
		assertEquals(0, onGdx(() -> piece.rotateCount % 4));
		assertEquals(turns * 90f + (4 - turns % 4) * 90f, onGdx(() -> piece.rotateBy));
		dragPiece(piece, 0, 0);
		// A snapped piece is removed from the game's actor list.
		waitFor(() -> !game.actors.contains(piece), 3);
	}
}
