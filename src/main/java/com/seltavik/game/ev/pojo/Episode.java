package com.seltavik.game.ev.pojo;

/**
 * One episode row of the user DB. levels is the level range, as in "1-4"; stars and status hold
 * one comma-separated entry per level of the range (status 1 is open, 0 locked).
 */
public class Episode {

	private final int categoryID;
	private final String name;
	private final String levels;
	private final int currentLevel;
	private final String stars;
	private final String status;

	public Episode(int categoryID, String name, String levels, int currentLevel, String stars, String status) {
		this.categoryID = categoryID;
		this.name = name;
		this.levels = levels;
		this.currentLevel = currentLevel;
		this.stars = stars;
		this.status = status;
	}

	public int getCategoryID() { return categoryID; }
	public String getName() { return name; }
	public String getLevels() { return levels; }
	public int getCurrentLevel() { return currentLevel; }
	public String getStars() { return stars; }
	public String getStatus() { return status; }
}
