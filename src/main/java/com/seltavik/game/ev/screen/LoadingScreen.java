/*
 * Queues the theme's assets on the launcher's shared manager when the screen is shown, then
 * advances the loading by one step each frame. Once the manager reports that everything is loaded,
 * the theme takes its data and the game screen replaces this one.
 */
package com.seltavik.game.ev.screen;

import com.seltavik.game.GdxLauncher;
import com.seltavik.game.theme.utility.ThemeLauncher;

/**
 * Loads the theme's assets into the launcher's manager, then starts the level.
 */
public class LoadingScreen extends AbstractScreen {

	public LoadingScreen(GdxLauncher launcher) {
		super(launcher);
		table().add("Loading...");
	}

	@Override
	public void show() {
		super.show();
		ThemeLauncher.getInstance().loadObjectsToManager(launcher.manager);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		if (launcher.manager.update()) {
			ThemeLauncher.getInstance().loadDataFromManager(launcher.manager);
			launcher.changeScreen(GdxLauncher.STATE.GAMEPLAY);
		}
	}
}
