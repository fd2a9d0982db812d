/*
 * Holds a list of jigsaws, created empty so callers can append at once.
 */
package com.seltavik.game.theme.jigsaw.def;

import java.util.ArrayList;

public class PuzzleGames {
	//Jigsaw list 
	public ArrayList<Jigsaw> jigsaws;
	public PuzzleGames(){
		jigsaws = new ArrayList<Jigsaw>();
	}
}
