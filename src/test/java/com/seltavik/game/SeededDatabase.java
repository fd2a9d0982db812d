package com.seltavik.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.JdbcDatabase;

import java.io.File;

/**
 * A database of its own for one test, in a temp file, filled from the game's seed scripts.
 */
public final class SeededDatabase {

	private SeededDatabase() {
	}

	public static Database open(String... seeds) {
		GdxTestSupport.launcher();
		try {
			File file = File.createTempFile("seeded", ".db");
			file.deleteOnExit();
			Database database = new JdbcDatabase(file.getPath());
			for (String seed : seeds) {
				database.execSQL(Gdx.files.internal(seed).readString("UTF-8"));
			}
			return database;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
