package com.seltavik.game.ev.utility;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.screen.AbstractScreen;

public class EvActions {

	private static final EvActions instance = new EvActions();

	public static EvActions getInstance() {
		return instance;
	}

	/**
	 * Fades the screen's stage out over duration seconds, then moves the launcher to the next
	 * state. The stage takes no touches meanwhile.
	 */
	public void setScreenEndAction(AbstractScreen screen, final GdxLauncher launcher, Stage stage,
			final GdxLauncher.STATE next, float duration) {
		stage.getRoot().setTouchable(Touchable.disabled);
		stage.addAction(Actions.sequence(Actions.fadeOut(duration), Actions.run(new Runnable() {
			@Override
			public void run() {
				launcher.changeScreen(next);
			}
		})));
	}
}
