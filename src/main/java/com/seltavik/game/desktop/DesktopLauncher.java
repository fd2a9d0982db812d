/*
 * Sets up the window and starts the LWJGL3 application with the game. It swaps in an input whose
 * key mapping reports Escape under the game's Back key code.
 */
package com.seltavik.game.desktop;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.seltavik.game.GdxLauncher;

import org.lwjgl.glfw.GLFW;

/**
 * Starts the game in a 540x960 window. The desktop has no Back key, so Escape answers as Back.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Jigsaw");
		config.setWindowedMode(540, 960);
		new Lwjgl3Application(new GdxLauncher(), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				// The default LWJGL3 input is kept and only its key translation is overridden, so
				// mouse, touch and text handling stay as the backend provides them.
				return new DefaultLwjgl3Input(window) {
					@Override
					public int getGdxKeyCode(int lwjglKeyCode) {
						// Every key other than Escape keeps the default mapping.
						return lwjglKeyCode == GLFW.GLFW_KEY_ESCAPE ? Keys.BACK : super.getGdxKeyCode(lwjglKeyCode);
					}
				};
			}
		};
	}
}
