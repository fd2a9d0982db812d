/*
 * Checks the lookups on static key/value tables and on the edubank store, each against its own
 * freshly seeded static and user databases. Lookups that pick a random row are sampled 200 times
 * into a set, so every value a key can give should appear. Fixed lookups are compared directly.
 * The last test checks that the listed message, icon and sound keys resolve to well-formed text or
 * to files that exist.
 */
package com.seltavik.game.ev.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.sql.Database;
import com.seltavik.game.SeededDatabase;
import com.seltavik.game.theme.pojo.ObjectMaster;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class StaticDataTest {

	private final Database staticDb = SeededDatabase.open("db/static.sql");
	private final Database userDb = SeededDatabase.open("db/user.sql");
	private final StaticObjectController elements = new StaticObjectController(staticDb, "common_element");
	private final StaticObjectController messages = new StaticObjectController(staticDb, "app_message");

	/**
	 * Collects the distinct results of 200 random draws. With two equally likely rows, the chance
	 * of never seeing one of them is 2 × 0.5^200, so a missing value means a wrong query rather
	 * than bad luck.
	 */
	private static Set<String> draws(StaticObjectController controller, String key) {
		Set<String> values = new HashSet<>();
		for (int i = 0; i < 200; i++) {
			values.add(controller.getRandomValue(key));
		}
		return values;
	}

	/**
	 * Only the id matters here: the edubank entries checked below list entity ids, so the seven
	 * text fields are left empty.
	 */
	private static ObjectMaster entity(int id) {
		return new ObjectMaster.ObjectMasterBuilder(id, "", "", "", "", "", "", "").build();
	}

	@Test
	void keysAnswerTheirRowsAndMissingOnesNull() {
		// backgroundcolor has two rows, so random draws give both, while getValue consistently
		// gives blue.png.
		assertEquals(Set.of("blue.png", "green.png"), draws(elements, "backgroundcolor"));
		assertEquals("blue.png", elements.getValue("backgroundcolor"));
		assertNull(elements.getValue("missing"));
		ConfigController config = new ConfigController(staticDb);
		// Refill amount and refill value for the same pack are read from different columns; both
		// come back as text.
		assertEquals("20", config.getRefillAmount("Time Booster Mid"));
		assertEquals("60", config.getRefillValue("Time Booster Mid"));
		assertNull(config.getRefillValue("Missing Pack"));
	}

	@Test
	void edubankListsFactsAndEntitiesInInsertionOrder() {
		EdubankController edubank = new EdubankController(userDb);
		edubank.insertEntityIntoEdubank(entity(5));
		edubank.insertMessageIntoEdubank();
		edubank.insertEntityIntoEdubank(entity(17));
		// Entities are listed by id as text in insertion order. The message inserted between them
		// is stored under the other type, so it does not show up here.
		assertEquals(List.of("5", "17"), edubank.getEntries("typeInternalTrivia"));
		List<String> facts = edubank.getEntries("typeEduMessages");
		Set<String> eduFacts = draws(messages, "eduFact");
		// eduFact has five possible values, and the single stored fact must be one of them,
		// whichever one was picked.
		assertEquals(5, eduFacts.size());
		assertEquals(1, facts.size());
		assertTrue(eduFacts.containsAll(facts), facts.toString());
	}

	@Test
	void everyKeyTheGameLooksUpExists() {
		for (String key : List.of("msgHelpMagnet", "msgHelpSneakPeak", "msgHelpAutoComplete",
				"msgHelpSneakPeakNotActive")) {
			String message = messages.getValue(key);
			assertEquals(2, message.split("%d", -1).length, key);
			assertFalse(message.endsWith("%d"), key);
		}
		for (String key : List.of("commonedubankicon", "commonevicon", "commonautocompleteicon",
				"commonsinglewordicon", "commondracoinicon", "commonplusicon", "commonshowmore", "commontimericon",
				"commonrateiticon", "commonhalveiticon", "commonpremiumclueicon")) {
			// Icon values are file names resolved under Template/Icon in the internal files.
			assertTrue(Gdx.files.internal("Template/Icon/" + elements.getValue(key)).exists(), key);
		}
		StaticObjectController sounds = new StaticObjectController(staticDb, "event_sound");
		for (String key : List.of("countdown", "triviaappear", "buttontap", "additiontoedubank", "edubankopen",
				"puzzleplacedcorrect", "puzzleplacedwrong", "puzzlepeicerotate", "puzzlepeicedrag")) {
			// Sound keys are looked up randomly, so each run checks one drawn file per key.
			assertTrue(Gdx.files.internal("Event Sound/" + sounds.getRandomValue(key)).exists(), key);
		}
	}
}
