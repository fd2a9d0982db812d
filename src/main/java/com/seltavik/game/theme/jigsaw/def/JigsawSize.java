/*
 * Fixed square sizes from 3x3 to 8x8; each constant passes width before height.
 */
package com.seltavik.game.theme.jigsaw.def;

public enum JigsawSize {
	_3x3 (3,3),
	_4x4 (4,4),
	_5x5 (5,5),
	_6x6 (6,6),
	_7x7 (7,7),
	_8x8 (8,8);
	
	public int width;
	public int height;
	
	JigsawSize(int w, int h){
		height = h;
		width = w;		
	}
}
