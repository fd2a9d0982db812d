/*
 * Reads and writes the dracoin balance in the user DB's user_detail table, which is handled as a
 * single row: the read takes the first row and the update sets every row.
 */
package com.seltavik.game.ev.controller;

import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.seltavik.game.ev.utility.EvDbTableController;

/**
 * The user's dracoin balance.
 */
public class UserController extends EvDbTableController {

	public UserController(Database database) {
		super(database);
	}

	public int getDracoinsBalance() {
		// The balance starts at 0, so a missing row and a failed query both give 0.
		int balance = 0;
		try {
			DatabaseCursor cursor = database.rawQuery("select dracoins from user_detail");
			if (cursor.moveToFirst()) {
				balance = cursor.getInt(0);
			}
			cursor.close();
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
		return balance;
	}

	public void setDracoinsBalance(int balance) {
		try {
			database.execSQL("update user_detail set dracoins = ?", balance);
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
	}
}
