/*
 * Runs QualifierDetailController on a seeded SQLite database. Trivia takes the one unused entity
 * and resets the used flags when none are left. Wrong options are three distinct non-answers, and
 * the edubank lookups handle ids that have no row.
 */
package com.seltavik.game.theme.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.badlogic.gdx.sql.Database;
import com.seltavik.game.SeededDatabase;
import com.seltavik.game.super_theme.pojo.QualifierDetail;

import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class QualifierDetailControllerTest {

	/**
	 * JUnit builds a new instance per test, so each test opens its own database.
	 */
	private final Database db = SeededDatabase.open("db/game.sql");
	private final QualifierDetailController controller = new QualifierDetailController(db);

	/**
	 * Reads the size of ObjectMasterController's assignValues list on the same db, which these
	 * tests compare as the unused count.
	 */
	private int unusedCount() {
		ObjectMasterController objects = new ObjectMasterController(db);
		objects.assignValues();
		return objects.getAssignValues().size();
	}

	@Test
	void triviaTakesTheUnusedEntityAndAllStartOverOnceUsedUp() {
		controller.updateIsUsedStatus(ObjectMasterControllerTest.idsExcept(7));
		assertEquals(7, controller.getEntityForTrivia().getId());
		controller.updateEntityIsUsedStatus(7);
		assertEquals(0, unusedCount());
		assertNotNull(controller.getEntityForTrivia());
		assertEquals(40, unusedCount());
	}

	@Test
	void triviaOptionsLeaveOutTheAnswer() throws Exception {
		for (int i = 0; i < 30; i++) {
			List<String> options = controller.getWrongOptionsForTrivia(6);
			// Thirty calls; the set size catches any repeated option.
			assertEquals(3, new HashSet<>(options).size(), options.toString());
			assertFalse(options.contains("Salt and Thunder"), options.toString());
		}
		// Leaves entity 6 and one other row, so only one wrong option can exist.
		db.execSQL("delete from object_master where id not in (6, 36)");
		assertEquals(List.of("Lantern Row"), controller.getWrongOptionsForTrivia(6));
	}

	@Test
	void edubankDetailAndIdsWithoutARow() {
		QualifierDetail detail = controller.getDetailForEdubank(25);
		assertEquals("The Falcon's Ledger", detail.getName());
		assertEquals("entity_25.png", detail.getImage());
		assertNull(controller.getDetailForEdubank(99));
		// Empty pieces are skipped; 99 and 41 come back in input order.
		assertEquals("99,41", controller.getIdsToRemove("5,,99,1,41,"));
		assertThrows(NumberFormatException.class, () -> controller.getIdsToRemove("5,x"));
	}
}
