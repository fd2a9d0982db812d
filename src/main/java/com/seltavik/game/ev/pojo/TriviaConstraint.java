package com.seltavik.game.ev.pojo;

/**
 * Layout values of the trivia dialog, kept as given.
 */
public class TriviaConstraint {

	public final float[] values;

	public TriviaConstraint(float... values) {
		this.values = values;
	}
}
