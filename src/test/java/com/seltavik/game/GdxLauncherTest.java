/*
 * End-to-end start test on the shared headless game. It waits up to five seconds for HomeScreen,
 * then checks the files the launcher writes under external storage and its starting episode state.
 */
package com.seltavik.game;

import static com.seltavik.game.GdxTestSupport.launcher;
import static com.seltavik.game.GdxTestSupport.screen;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.seltavik.game.ev.screen.HomeScreen;

import java.io.File;

import org.junit.jupiter.api.Test;

class GdxLauncherTest {

	@Test
	void startCreatesTheDatabasesExtractsTheImagesAndShowsHome() {
		GdxLauncher launcher = launcher();
		screen(HomeScreen.class, 5);
		String data = Gdx.files.getExternalStoragePath() + "/Android/data/com.seltavik.game/";
		for (String db : new String[] { "game.db", "static.db", "user.db" }) {
			assertTrue(new File(data + "databases/" + db).isFile(), db);
		}
		// list() returns null when the folder is missing, so the test then fails with a
		// NullPointerException instead of a count mismatch.
		assertEquals(40, new File(data + "files/game_images").list().length);
		assertEquals(1, launcher.episode.getCategoryID());
		assertEquals(0, launcher.episodeNumber);
	}
}
