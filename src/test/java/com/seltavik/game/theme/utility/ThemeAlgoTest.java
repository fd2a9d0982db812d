/*
 * Checks ThemeAlgo's time bonus: 2 for the (60, 30) pair and 0 once taken time equals target time.
 */
package com.seltavik.game.theme.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ThemeAlgoTest {

	@Test
	void timeBonusIsNoneWhenTheWholeTargetTimeWasTaken() {
		assertEquals(2, ThemeAlgo.getInstance().getTimeBonus(60, 30));
		assertEquals(0, ThemeAlgo.getInstance().getTimeBonus(60, 60));
	}
}
