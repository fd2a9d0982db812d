package com.seltavik.game.ev.utility;

import com.badlogic.gdx.sql.Database;

/**
 * Base of the controllers that read and write one database.
 */
public class EvDbTableController {

	protected Database database;

	public EvDbTableController(Database database) {
		this.database = database;
	}
}
