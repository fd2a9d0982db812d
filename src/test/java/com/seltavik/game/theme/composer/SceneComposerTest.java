/*
 * Checks that letter labels score from the standard letter table, A as 1 and V as 4, with a null
 * getInstance argument.
 */
package com.seltavik.game.theme.composer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class SceneComposerTest {

	@Test
	void lettersScoreAsInTheStandardTable() {
		SceneComposer composer = SceneComposer.getInstance(null);
		assertEquals("1", composer.getLabelValue("A"));
		assertEquals("4", composer.getLabelValue("V"));
	}
}
