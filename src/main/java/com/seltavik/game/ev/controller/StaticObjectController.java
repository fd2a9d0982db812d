package com.seltavik.game.ev.controller;

import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.seltavik.game.ev.utility.EvDbTableController;

/**
 * Key/value table of the static DB. A key may have several rows; getRandomValue picks one of them.
 */
public class StaticObjectController extends EvDbTableController {

	private final String table;

	public StaticObjectController(Database database, String table) {
		super(database);
		this.table = table;
	}

	/**
	 * The first row of the key, or null when it has none.
	 */
	public String getValue(String key) {
		return readString("select value from " + table + " where key = ? order by rowid limit 1", key);
	}

	public String getRandomValue(String key) {
		return readString("select value from " + table + " where key = ? order by random() limit 1", key);
	}

	protected String readString(String query, Object... args) {
		String value = null;
		try {
			DatabaseCursor cursor = database.rawQuery(query, args);
			if (cursor.moveToFirst()) {
				value = cursor.getString(0);
			}
			cursor.close();
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
		return value;
	}
}
