/*
 * Reads the current episode using the launcher's zero-based episode number and also stores it as
 * launcher.episode. It builds one button per entry of the episode's stars list, each labelled with
 * an absolute level number. Picking a level writes that level as the episode's current level and
 * rereads the episode, so the loading and game screens see the level that was chosen.
 */
package com.seltavik.game.ev.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.controller.EpisodeController;
import com.seltavik.game.ev.pojo.Episode;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.UserDBProvider;

/**
 * The current episode's levels with their stars. An open level becomes the episode's current
 * level and starts; a locked one does nothing.
 */
public class LevelsScreen extends AbstractScreen {

	public LevelsScreen(final GdxLauncher launcher) {
		super(launcher);
		final EpisodeController episodes = UserDBProvider.getInstance().getEpisodeController();
		final Episode episode = episodes.getDetail(launcher.episodeNumber + 1);
		launcher.episode = episode;
		Table table = table();
		table.add(episode.getName()).padBottom(40).row();
		// Levels are numbered from the start of the range: for "5-8", entry i is level 5 + i, so
		// entry 2 is level 7.
		int first = Integer.parseInt(episode.getLevels().split("-")[0]);
		String[] stars = episode.getStars().split(",");
		String[] status = episode.getStatus().split(",");
		// The stars list sets the number of buttons, and the status list is read with the same
		// index.
		for (int i = 0; i < stars.length; i++) {
			final int level = first + i;
			boolean open = "1".equals(status[i]);
			TextButton button = button("Level " + level + (open ? "   Stars: " + stars[i] : "   Locked"),
					new Runnable() {
						@Override
						public void run() {
							episodes.updateCurrentLevel(episode.getCategoryID(), level);
							launcher.episode = episodes.getDetail(episode.getCategoryID());
							go(GdxLauncher.STATE.LOADING);
						}
					});
			// A disabled button fires no change event, so the action of a locked level never runs.
			button.setDisabled(!open);
			table.add(button).width(EvCommon.getInstance().getPropotionateWidth(500f)).pad(8).row();
		}
		table.add(button("Home", new Runnable() {
			@Override
			public void run() {
				go(GdxLauncher.STATE.HOME);
			}
		})).padTop(40);
	}
}
