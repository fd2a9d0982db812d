/*
 * Eager singleton that holds the controllers of the static database. setDatabase must run before
 * any getter, which return null until then. Four of the five controllers are the same
 * StaticObjectController class, each bound to a different table.
 */
package com.seltavik.game.ev.utility;

import com.badlogic.gdx.sql.Database;
import com.seltavik.game.ev.controller.ConfigController;
import com.seltavik.game.ev.controller.StaticObjectController;

/**
 * Controllers of the static DB, bound by the launcher at start.
 */
public class StaticObjectProvider {

	private static final StaticObjectProvider instance = new StaticObjectProvider();
	private StaticObjectController commonElementController, standardComponentController, appMessageController,
			eventSoundController;
	private ConfigController configController;

	public static StaticObjectProvider getInstance() {
		return instance;
	}

	public void setDatabase(Database database) {
		// The table name given here decides which table this controller reads; the other three
		// differ only in that name.
		commonElementController = new StaticObjectController(database, "common_element");
		standardComponentController = new StaticObjectController(database, "standard_component");
		appMessageController = new StaticObjectController(database, "app_message");
		eventSoundController = new StaticObjectController(database, "event_sound");
		configController = new ConfigController(database);
	}

	public StaticObjectController getCommonElementController() {
		return commonElementController;
	}

	public StaticObjectController getStandardComponentController() {
		return standardComponentController;
	}

	public StaticObjectController getAppMessageController() {
		return appMessageController;
	}

	public StaticObjectController getEventSoundController() {
		return eventSoundController;
	}

	public ConfigController getConfigController() {
		return configController;
	}
}
