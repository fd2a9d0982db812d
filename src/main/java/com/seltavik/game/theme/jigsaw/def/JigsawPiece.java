/*
 * Plain data holder for one piece: its row, column and file name.
 */
package com.seltavik.game.theme.jigsaw.def;

public class JigsawPiece {
	public int row;
	public int col;
	public String file;
}
