/*
 * Plain data holder of two public string fields, both null until assigned.
 */
package com.seltavik.game.theme.jigsaw.def;

public class UIDef {
	public String uiBackground;
	public String magnet;
}
