/*
 * Plain data holder pairing a grid size with pieces and two file names.
 */
package com.seltavik.game.theme.jigsaw.def;

import java.util.List;

public class Jigsaw {
	//Jigsaw size
	public JigsawSize size;
	public List<JigsawPiece> pieces;
	public String cluefile;
	public String clueSquarefile;
}
