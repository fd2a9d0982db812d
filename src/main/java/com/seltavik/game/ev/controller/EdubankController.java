/*
 * Writes rows of the user DB's edubank table, each a type and a text value. A solved entity is
 * stored with its id turned into text, and a fact with a value that the static DB picks at random
 * under the eduFact key. getEntries reads one type's values back in order of id, which is how the
 * edubank dialog lists them.
 */
package com.seltavik.game.ev.controller;

import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.seltavik.game.ev.constant.EvVariable;
import com.seltavik.game.ev.utility.EvDbTableController;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.theme.pojo.ObjectMaster;

import java.util.ArrayList;
import java.util.List;

/**
 * The edubank: facts (type typeEduMessages) and solved entities (their object id).
 */
public class EdubankController extends EvDbTableController {

	public EdubankController(Database database) {
		super(database);
	}

	public void insertEntityIntoEdubank(ObjectMaster entity) {
		insert(EvVariable.TYPE_INTERNAL_TRIVIA, String.valueOf(entity.getId()));
	}

	/**
	 * Adds one of the static DB's facts, picked at random.
	 */
	public void insertMessageIntoEdubank() {
		insert(EvVariable.TYPE_EDU_MESSAGES,
				StaticObjectProvider.getInstance().getAppMessageController().getRandomValue("eduFact"));
	}

	private void insert(String type, String value) {
		try {
			// A failed insert is printed and swallowed, so the table is left unchanged and the
			// caller goes on with no sign of the failure.
			database.execSQL("insert into edubank (type, value) values (?, ?)", type, value);
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
	}

	public List<String> getEntries(String type) {
		// The list is created before the query, so the caller gets an empty list, never null, when
		// the type has no rows or the query fails.
		List<String> entries = new ArrayList<String>();
		try {
			DatabaseCursor cursor = database.rawQuery("select value from edubank where type = ? order by id", type);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				entries.add(cursor.getString(0));
				cursor.moveToNext();
			}
			cursor.close();
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
		return entries;
	}
}
