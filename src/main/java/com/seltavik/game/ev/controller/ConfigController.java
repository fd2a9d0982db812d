package com.seltavik.game.ev.controller;

import com.badlogic.gdx.sql.Database;

/**
 * The config table, and the refill table of prices (amount, in dracoins) and what they buy
 * (value, in seconds or dracoins).
 */
public class ConfigController extends StaticObjectController {

	public ConfigController(Database database) {
		super(database, "config");
	}

	public String getLevelGoal() {
		return getValue("LEVEL_GOAL");
	}

	public String getRefillAmount(String name) {
		return readString("select amount from refill where name = ?", name);
	}

	public String getRefillValue(String name) {
		return readString("select value from refill where name = ?", name);
	}
}
