/*
 * Eager singleton that holds the user, edubank and episode controllers of the user database. Each
 * setDatabase call builds all three anew over one Database, and the getters return null before the
 * first call.
 */
package com.seltavik.game.ev.utility;

import com.badlogic.gdx.sql.Database;
import com.seltavik.game.ev.controller.EdubankController;
import com.seltavik.game.ev.controller.EpisodeController;
import com.seltavik.game.ev.controller.UserController;

/**
 * Controllers of the user DB, bound by the launcher at start.
 */
public class UserDBProvider {

	private static final UserDBProvider instance = new UserDBProvider();
	private UserController userController;
	private EdubankController edubankController;
	private EpisodeController episodeController;

	public static UserDBProvider getInstance() {
		return instance;
	}

	public void setDatabase(Database database) {
		userController = new UserController(database);
		edubankController = new EdubankController(database);
		episodeController = new EpisodeController(database);
	}

	public UserController getUserController() {
		return userController;
	}

	public EdubankController getEdubankController() {
		return edubankController;
	}

	public EpisodeController getEpisodeController() {
		return episodeController;
	}
}
