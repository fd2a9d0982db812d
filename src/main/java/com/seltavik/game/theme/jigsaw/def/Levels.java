/*
 * Bean wrapping a list of level definitions; the list stays null until setLevels runs.
 */
package com.seltavik.game.theme.jigsaw.def;

import java.util.List;

public class Levels {
	private List<LevelDefs> levels = null;

	public List<LevelDefs> getLevels() { return levels; }
	public void setLevels(List<LevelDefs> levels) { this.levels = levels; }	
}
