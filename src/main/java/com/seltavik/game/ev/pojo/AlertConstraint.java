package com.seltavik.game.ev.pojo;

/**
 * Layout of an alert dialog: its size as the screen's width and height divided by the two
 * divisors. The further layout values are kept as given.
 */
public class AlertConstraint {

	public final float widthDivisor;
	public final float heightDivisor;
	public final Object[] layout;

	public AlertConstraint(float widthDivisor, float heightDivisor, Object... layout) {
		this.widthDivisor = widthDivisor;
		this.heightDivisor = heightDivisor;
		this.layout = layout;
	}
}
