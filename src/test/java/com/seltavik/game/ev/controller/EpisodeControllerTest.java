/*
 * Tests the episode controller against a user database seeded fresh for each test instance. Each
 * test changes episodes through the controller, reads episodes 1 to 3 back and compares one
 * snapshot string of their stars, statuses and current levels, so a write that lands in the wrong
 * episode shows up as a change elsewhere in the string.
 */
package com.seltavik.game.ev.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seltavik.game.SeededDatabase;
import com.seltavik.game.ev.pojo.Episode;

import org.junit.jupiter.api.Test;

class EpisodeControllerTest {

	private final EpisodeController controller = new EpisodeController(SeededDatabase.open("db/user.sql"));

	private String episodes() {
		StringBuilder state = new StringBuilder();
		for (int id = 1; id <= 3; id++) {
			Episode episode = controller.getDetail(id);
			state.append(episode.getStars()).append('/').append(episode.getStatus()).append('/')
					.append(episode.getCurrentLevel()).append(';');
		}
		return state.toString();
	}

	@Test
	void levelProgressIsWrittenToTheLevelsOwnEntry() {
		Episode second = controller.getDetail(2);
		controller.updateLevelStars(2, second.getStars(), 6, 3);
		controller.unlockLevel(2, second.getStatus(), 7);
		controller.updateCurrentLevel(2, 7);
		// Only episode 2's segment changes. Episode 2 starts at level 5, so level 6's three stars
		// land in its second slot, level 7's unlock sets its third status slot, and its current
		// level becomes 7.
		assertEquals("0,0,0,0/1,0,0,0/1;0,3,0,0/0,0,1,0/7;0,0,0,0/0,0,0,0/9;", episodes());
		assertNull(controller.getDetail(99));
	}

	@Test
	void finishingAnEpisodeOpensTheNextOneUnlessItIsTheLast() {
		assertFalse(controller.isLastLevel("1-4", 3));
		assertTrue(controller.isLastLevel("1-4", 4));
		// Level 4 ends episode 1, so this sets episode 2's first status slot to 1.
		controller.unlockNextEpisode(4);
		String opened = "0,0,0,0/1,0,0,0/1;0,0,0,0/1,0,0,0/5;0,0,0,0/0,0,0,0/9;";
		assertEquals(opened, episodes());
		// Level 12 opens no episode, so the snapshot must stay unchanged.
		controller.unlockNextEpisode(12);
		assertEquals(opened, episodes());
	}
}
