/*
 * Mutable pair of integer x and y values with getters and setters.
 */
package com.seltavik.game.theme.jigsaw.tools;

public class PlaceDistort {

	int x;
	int y;

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public PlaceDistort(int x, int y) {

		this.x = x;
		this.y = y;

	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

}
