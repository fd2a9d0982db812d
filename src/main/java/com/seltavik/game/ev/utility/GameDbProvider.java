/*
 * Eager singleton that holds the two controllers of the game database. Both getters return null
 * until setDatabase runs, and each setDatabase call replaces both controllers with new ones over
 * the given database.
 */
package com.seltavik.game.ev.utility;

import com.badlogic.gdx.sql.Database;
import com.seltavik.game.theme.utility.ObjectMasterController;
import com.seltavik.game.theme.utility.QualifierDetailController;

/**
 * Controllers of the game DB, bound by the launcher at start.
 */
public class GameDbProvider {

	private static final GameDbProvider instance = new GameDbProvider();
	private ObjectMasterController objectMasterController;
	private QualifierDetailController qualifierDetailController;

	public static GameDbProvider getInstance() {
		return instance;
	}

	public void setDatabase(Database database) {
		objectMasterController = new ObjectMasterController(database);
		qualifierDetailController = new QualifierDetailController(database);
	}

	public ObjectMasterController getObjectMasterController() {
		return objectMasterController;
	}

	public QualifierDetailController getQualifierDetailController() {
		return qualifierDetailController;
	}
}
