/*
 * Tests the controller over the game's object_master table, with a fresh seeded copy for each
 * test; the seeded rows have ids 1 to 40. Random picture and trivia picks avoid used rows and
 * start over once all are used. Episode sizing is stored in the gamePreference preferences, which
 * the application shares, so the sizing test recomputes them from a fresh copy when it ends. The
 * tests also cover trivia wrong options and clues, used-status updates, word matching, sound-alike
 * lists and prime clue collection.
 */
package com.seltavik.game.theme.utility;

import static com.seltavik.game.GdxTestSupport.launcher;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.sql.Database;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.SeededDatabase;
import com.seltavik.game.theme.pojo.ObjectMaster;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class ObjectMasterControllerTest {

	private final Database db = SeededDatabase.open("db/game.sql");
	private final ObjectMasterController controller = new ObjectMasterController(db);

	/**
	 * assignValues must run before getAssignValues. The entries print as id-name-usedFlag, for
	 * example 41-Beyond the Range-0.
	 */
	private List<String> unused() {
		controller.assignValues();
		return controller.getAssignValues().stream().map(String::valueOf).collect(Collectors.toList());
	}

	/**
	 * Joins ids 1 to 40 minus the kept ones with commas; idsExcept(6, 36) lists 38 ids.
	 */
	static String idsExcept(int... kept) {
		Set<Integer> skip = IntStream.of(kept).boxed().collect(Collectors.toSet());
		return IntStream.rangeClosed(1, 40).filter(id -> !skip.contains(id)).mapToObj(String::valueOf)
				.collect(Collectors.joining(","));
	}

	@Test
	void jigsawPicturesAreDrawnUnusedAndAllStartOverOnceUsedUp() {
		Set<Integer> drawn = new HashSet<>();
		for (int i = 0; i < 40; i++) {
			ObjectMaster picture = controller.getRandomImageForJigsawGamePlay(launcher());
			drawn.add(picture.getId());
			controller.updateIsUsedFlag(picture.getId());
		}
		// 40 distinct ids from 40 draws, each marked used right away, means no used picture was
		// ever drawn again.
		assertEquals(40, drawn.size());
		assertEquals(List.of(), unused());
		// With every row used, a draw still returns a picture and resets the flags, so all 40
		// become unused again.
		assertNotNull(controller.getRandomImageForJigsawGamePlay(launcher()));
		assertEquals(40, unused().size());
	}

	@Test
	void triviaEntitiesComeFromTheEpisodeLevelsAndOnlyThatBucketStartsOver() throws Exception {
		controller.setEpisodeAsPerRecord();
		controller.setEntityCountPerEpisode();
		Preferences preferences = Gdx.app.getPreferences("gamePreference");
		assertEquals(1, preferences.getInteger("lastEpisodeNo"));
		// With the 40 seeded rows, sizing gives one episode of 40 entities.
		assertEquals(40, preferences.getInteger("entityCountPerEpisode"));
		// Level 41 lies outside episode 1, so row 41 must never be drawn for it.
		db.execSQL("insert into object_master (id, name, level) values (41, 'Beyond the Range', 41)");
		GdxLauncher launcher = launcher();
		int episodeNumber = launcher.episodeNumber;
		// The shared launcher's episode is set to index 0 and restored in finally for later tests.
		launcher.episodeNumber = 0;
		try {
			Set<Integer> drawn = new HashSet<>();
			for (int i = 0; i < 40; i++) {
				ObjectMaster entity = controller.getEntityForTrivia(launcher);
				drawn.add(entity.getId());
				controller.updateIsUsedFlag(entity.getId());
			}
			assertEquals(40, drawn.size());
			assertFalse(drawn.contains(41));
			controller.updateIsUsedFlag(41);
			// Marking 41 used changes nothing for episode 1; once its 40 rows are used, the next
			// draw resets them.
			int again = controller.getEntityForTrivia(launcher).getId();
			assertTrue(again >= 1 && again <= 40, "id " + again);
			List<String> unused = unused();
			assertEquals(40, unused.size());
			// Row 41 stays used, so only the episode's bucket was reset.
			assertFalse(unused.contains("41-Beyond the Range-0"));
		} finally {
			launcher.episodeNumber = episodeNumber;
		}
	}

	@Test
	void episodesAreCappedAt25AndUnder40RowsAreOne() throws Exception {
		// Adds rows 41 to 1100, for 1100 rows in all.
		db.execSQL("with recursive n(i) as (select 41 union all select i + 1 from n where i < 1100) "
				+ "insert into object_master (id, name, level) select i, 'Row ' || i, i from n");
		Preferences preferences = Gdx.app.getPreferences("gamePreference");
		try {
			controller.setEpisodeAsPerRecord();
			controller.setEntityCountPerEpisode();
			assertEquals(25, preferences.getInteger("lastEpisodeNo"));
			// The episode count is capped at 25, giving 1100 / 25 = 44 entities per episode.
			assertEquals(44, preferences.getInteger("entityCountPerEpisode"));
			db.execSQL("delete from object_master where id > 39");
			controller.setEpisodeAsPerRecord();
			controller.setEntityCountPerEpisode();
			// With 39 rows, lastEpisodeNo is stored as 0 and the count is the row total, 39.
			assertEquals(0, preferences.getInteger("lastEpisodeNo"));
			assertEquals(39, preferences.getInteger("entityCountPerEpisode"));
		} finally {
			// Recomputes the shared preferences from a fresh seeded copy, so later tests see 1 and
			// 40 again.
			ObjectMasterController seeded = new ObjectMasterController(SeededDatabase.open("db/game.sql"));
			seeded.setEpisodeAsPerRecord();
			seeded.setEntityCountPerEpisode();
		}
	}

	@Test
	void wrongOptionsAndCluesComeFromOtherRows() throws Exception {
		for (int i = 0; i < 30; i++) {
			List<String> options = controller.getWrongOptionsForTrivia(17);
			// Three distinct names, never the row's own name.
			assertEquals(3, new HashSet<>(options).size(), options.toString());
			assertFalse(options.contains("The Lighthouse Keeper's Daughter"), options.toString());
		}
		db.execSQL("delete from object_master where id not in (1, 14)");
		// With only rows 1 and 14 left, row 1 gets the one other name as its only wrong option.
		assertEquals(List.of("A Map Without Roads"), controller.getWrongOptionsForTrivia(1));
		// The wrong clues for row 14 come from row 1, each as its label directly followed by its
		// value.
		assertEquals(List.of("MoviesA Winter for Tomas", "MoviesThe Velvet Frontier", "StarringCorvin Penhallow",
				"StarringHalla Cresswell"), controller.getWrongClues(14));
	}

	@Test
	void usedStatusSkipsBadIdsAndMissingIdsAreListed() {
		// The bad token x and the empty item are skipped, and null changes nothing, so only 3 and
		// 7 are marked used.
		controller.updateIsUsedStatus("3, x,,7");
		controller.updateIsUsedStatus(null);
		assertEquals("3-1", controller.checkWordObjectMaster("Midnight at Veller Creek"));
		assertEquals("7-1", controller.checkWordObjectMaster("The Last Cartographer"));
		unused();
		// A second assignValues still gives 38, which excludes 3 and 7 and shows entries do not
		// pile up across calls.
		assertEquals(38, unused().size());
		// Lists the ids with no row, in input order, and skips empty items; 99 and 41 are absent
		// here.
		assertEquals("99,41", controller.getIdsToRemove("5,,99,1,41"));
		assertThrows(NumberFormatException.class, () -> controller.getIdsToRemove("5,x"));
	}

	@Test
	void wordsMatchWithoutPunctuationOrCaseAndShortUnusedOnesAreOffered() {
		// Matching ignores case and punctuation, and the result is id-usedFlag.
		assertEquals("25-0", controller.checkWordObjectMaster("the FALCONS ledger"));
		// Every word must match: dropping The finds nothing.
		assertNull(controller.checkWordObjectMaster("Falcons Ledger"));
		controller.updateIsUsedFlag(25);
		assertEquals("25-1", controller.checkWordObjectMaster("The Falcons Ledger"));
		controller.updateIsUsedStatus(idsExcept(6, 36));
		for (int i = 0; i < 10; i++) {
			// With everything used except 6 and 36, only row 36 is ever offered and row 6 never
			// is.
			assertEquals("36-Lantern Row-0", String.valueOf(controller.getWordObjectMaster()));
		}
		controller.updateIsUsedFlag(36);
		// Once 36 is used as well, no word is left, and the result is null.
		assertNull(controller.getWordObjectMaster());
	}

	@Test
	void soundxListsMatchUnusedNamesShortestFirst() throws Exception {
		// Unused names containing the word, shortest first.
		assertEquals(List.of("Lantern Row", "Harbor of Lanterns"), controller.getSoundxWords("lantern"));
		assertEquals(List.of("The Lighthouse Keeper's Daughter"), controller.getSoundxWords("keeper's"));
		List<String> the = controller.getSoundxWords("the");
		assertEquals(5, the.size());
		for (int i = 0; i < 5; i++) {
			assertTrue(the.get(i).toLowerCase().contains("the"), the.toString());
			assertTrue(i == 0 || the.get(i - 1).length() <= the.get(i).length(), the.toString());
		}
		// The is ignored, so the result equals the lantern list.
		assertEquals(List.of("Lantern Row", "Harbor of Lanterns"), controller.getListForSoundx("The lantern"));
		assertEquals(List.of("Lantern Row", "The Copper Kite", "Harbor of Lanterns"),
				controller.getListForSoundx("a copper  OF lantern"));
		// A query with only ignored words gives an empty list.
		assertEquals(List.of(), controller.getListForSoundx("The A"));
		assertEquals(3, new HashSet<>(controller.getListForSoundxPrefix("the")).size());
		db.execSQL("insert into object_master (id, name, level) values (41, 'Lantern Row', 41)");
		assertEquals(Set.of("Lantern Row", "Harbor of Lanterns"),
				new HashSet<>(controller.getListForSoundxPrefix("lantern")));
		// A second Lantern Row row still gives only two prefix matches, so names appear once.
		assertEquals(2, controller.getListForSoundxPrefix("lantern").size());
		controller.updateIsUsedStatus("5,36,41");
		// Ids 36 and 41 are both Lantern Row, so marking them used leaves only Harbor of Lanterns.
		assertEquals(List.of("Harbor of Lanterns"), controller.getSoundxWords("lantern"));
		// Marking 5 used also drops The Copper Kite from the list.
		assertEquals(List.of("Harbor of Lanterns"), controller.getListForSoundx("copper lantern"));
	}

	@Test
	void edubankDetailIsReadByIdAndIsNullWhenMissing() {
		ObjectMaster detail = controller.getDetailForEdubank(17);
		assertEquals("The Lighthouse Keeper's Daughter", detail.getName());
		assertEquals("entity_17.png", detail.getImage());
		// An id with no row gives null.
		assertNull(controller.getDetailForEdubank(99));
	}

	@Test
	void primeCluesAreHandedOutOnceEachUntilAllAreCollected() {
		List<String> clues = List.of("Year=1969", "Movies=A Winter for Tomas", "Starring=Halla Cresswell");
		controller.addClue("Year=1969");
		// A collected clue is skipped, and the first uncollected one in list order is returned.
		assertEquals("Movies=A Winter for Tomas", controller.getUncollectedPrimeClue(clues));
		controller.resetCollectedCluesList();
		// The reset clears the collected clues, so hand-out starts again from the top of the list.
		assertEquals("Year=1969", controller.getUncollectedPrimeClue(clues));
		assertEquals("Movies=A Winter for Tomas", controller.getUncollectedPrimeClue(clues));
		assertFalse(controller.isAllCluesCollected(clues));
		assertEquals("Starring=Halla Cresswell", controller.getUncollectedPrimeClue(clues));
		// Once all three have been handed out, the result is null and isAllCluesCollected turns
		// true.
		assertNull(controller.getUncollectedPrimeClue(clues));
		assertTrue(controller.isAllCluesCollected(clues));
	}
}
