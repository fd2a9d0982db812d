package com.seltavik.game.ev.constant;

import com.badlogic.gdx.Gdx;
import com.seltavik.game.ev.pojo.AlertConstraint;
import com.seltavik.game.ev.pojo.TransitionDialogConstraint;

/**
 * The screen size is read once, when this interface is first used, so the game must have
 * started by then.
 */
public interface EvConstant {

	int SCREEN_GRAPHICS_WIDTH = Gdx.graphics.getWidth();
	int SCREEN_GRAPHICS_HEIGHT = Gdx.graphics.getHeight();

	TransitionDialogConstraint TRANSITION_DIALOG_CONSTRAINT_LEVEL_INDICATOR = new TransitionDialogConstraint(720f, 160f);
	TransitionDialogConstraint TRANSITION_DIALOG_CONSTRAINT_STICKER_INDICATOR = new TransitionDialogConstraint(400f, 400f);

	AlertConstraint ALERT_CONSTRAINT_RESTORE = new AlertConstraint(1.4f, 3.0f);
	AlertConstraint ALERT_CONSTRAINT_BLOCK_ADS = new AlertConstraint(1.2f, 2.5f);
}
