package com.seltavik.game.ev.pojo;

/**
 * Size of a transition dialog's image in the 720x1280 design space.
 */
public class TransitionDialogConstraint {

	public final float width;
	public final float height;

	public TransitionDialogConstraint(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
