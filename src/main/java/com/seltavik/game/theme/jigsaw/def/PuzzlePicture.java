/*
 * Plain data holder pairing a libGDX texture with width, height, name and file fields.
 */
package com.seltavik.game.theme.jigsaw.def;

import com.badlogic.gdx.graphics.Texture;

public class PuzzlePicture {
	public Texture img_Texture;
	public int   width;
	public int  height;
	public String name;
	public String file;
}
