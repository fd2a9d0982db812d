package com.seltavik.game.theme.pojo;

/**
 * The id, name and is_used columns of one object_master row.
 */
public class DataBaseObject {

	private final int id;
	private final String name;
	private final int isUsed;

	public DataBaseObject(int id, String name, int isUsed) {
		this.id = id;
		this.name = name;
		this.isUsed = isUsed;
	}

	@Override
	public String toString() {
		return id + "-" + name + "-" + isUsed;
	}
}
