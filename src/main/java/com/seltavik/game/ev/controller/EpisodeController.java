/*
 * Reads episode rows of the user DB into Episode objects and rewrites single fields or single list
 * entries of those rows. Each entry update first rereads the episode to find where its level range
 * starts, so an absolute level number becomes an index into the stars or status list. Database
 * errors are printed and swallowed: a read then gives null and a write changes nothing.
 */
package com.seltavik.game.ev.controller;

import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.seltavik.game.ev.pojo.Episode;
import com.seltavik.game.ev.utility.EvDbTableController;

/**
 * The episodes of the user DB: their level range, current level, and per-level stars and lock
 * status (see Episode).
 */
public class EpisodeController extends EvDbTableController {

	private static final String SELECT = "select category_id, name, levels, current_level, stars, status from episode where ";

	public EpisodeController(Database database) {
		super(database);
	}

	/**
	 * Returns null when no episode has this id.
	 */
	public Episode getDetail(int categoryID) {
		return read(SELECT + "category_id = ?", categoryID);
	}

	public void updateLevelStars(int categoryID, String episodeStars, int level, int stars) {
		// The caller's episodeStars is the list that gets rewritten, so it must be current.
		// Example: levels "5-8", stars "3,0,0,0", level 6 and stars 2 give index 1 and store
		// "3,2,0,0".
		update("stars", categoryID, setEntry(episodeStars, level - firstLevel(categoryID), String.valueOf(stars)));
	}

	public boolean isLastLevel(String levels, int currentLevel) {
		// Compares against the upper end of the range, so with "1-4" a current level of 4 or more
		// counts as the last level.
		return currentLevel >= Integer.parseInt(levels.split("-")[1]);
	}

	/**
	 * Opens the first level of the episode that starts right after currentLevel, if there is one.
	 */
	public void unlockNextEpisode(int currentLevel) {
		// like matches from the start of the text, so with current level 4 the pattern "5-%" finds
		// "5-8" but not "15-18".
		Episode next = read(SELECT + "levels like ?", (currentLevel + 1) + "-%");
		if (next != null) {
			unlockLevel(next.getCategoryID(), next.getStatus(), currentLevel + 1);
		}
	}

	public void updateCurrentLevel(int categoryID, int level) {
		update("current_level", categoryID, level);
	}

	public void unlockLevel(int categoryID, String status, int level) {
		update("status", categoryID, setEntry(status, level - firstLevel(categoryID), "1"));
	}

	private int firstLevel(int categoryID) {
		return Integer.parseInt(getDetail(categoryID).getLevels().split("-")[0]);
	}

	private static String setEntry(String entries, int index, String value) {
		String[] split = entries.split(",");
		split[index] = value;
		return String.join(",", split);
	}

	private void update(String column, int categoryID, Object value) {
		try {
			// The column name is put into the SQL text because a column cannot be a parameter. The
			// only names that reach it are the fixed ones passed within this class.
			database.execSQL("update episode set " + column + " = ? where category_id = ?", value, categoryID);
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
	}

	private Episode read(String query, Object arg) {
		Episode episode = null;
		try {
			DatabaseCursor cursor = database.rawQuery(query, arg);
			// Only the first matching row becomes an Episode; with no match the result stays null.
			if (cursor.moveToFirst()) {
				episode = new Episode(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3),
						cursor.getString(4), cursor.getString(5));
			}
			cursor.close();
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
		return episode;
	}
}
