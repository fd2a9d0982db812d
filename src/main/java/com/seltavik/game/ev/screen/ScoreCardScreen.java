/*
 * Shows the result of the level held in launcher.episode, using the cleared and unlocked-next
 * flags that the launcher holds when this screen opens. Stars are read from a fresh copy of the
 * episode, so stars written after the level was played are shown. Next either loads again within
 * the same episode or, when the next episode was unlocked, first moves the launcher and the saved
 * preference to the following category id.
 */
package com.seltavik.game.ev.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvVariable;
import com.seltavik.game.ev.controller.EpisodeController;
import com.seltavik.game.ev.pojo.Episode;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.UserDBProvider;

/**
 * The level's result and stars, with Next (after a cleared level, when there is a next one),
 * Retry and Levels.
 */
public class ScoreCardScreen extends AbstractScreen {

	public ScoreCardScreen(final GdxLauncher launcher) {
		super(launcher);
		EpisodeController episodes = UserDBProvider.getInstance().getEpisodeController();
		Episode played = episodes.getDetail(launcher.episode.getCategoryID());
		int level = launcher.episode.getCurrentLevel();
		Table table = table();
		table.add("Level " + level + (launcher.levelCleared ? " cleared!" : " failed")).padBottom(20).row();
		if (launcher.levelCleared) {
			// The stars entry is found by the level's offset in the range: level 7 of "5-8" reads
			// entry 2.
			int index = level - Integer.parseInt(played.getLevels().split("-")[0]);
			table.add("Stars: " + played.getStars().split(",")[index]).padBottom(40).row();
			// When no row has the following category id, getDetail gives null and no Next button
			// is added.
			final Episode next = launcher.unlockedNextEpisode ? episodes.getDetail(played.getCategoryID() + 1) : played;
			if (next != null) {
				table.add(button("Next", new Runnable() {
					@Override
					public void run() {
						launcher.episodeNumber = next.getCategoryID() - 1;
						// The preference keeps the one-based category id, which create reads back
						// and reduces by one.
						launcher.preferences.putInteger(EvVariable.CURRENT_EPISODE_CATEGORY, next.getCategoryID()).flush();
						launcher.episode = next;
						go(GdxLauncher.STATE.LOADING);
					}
				})).width(EvCommon.getInstance().getPropotionateWidth(400f)).pad(8).row();
			}
		}
		table.add(button("Retry", new Runnable() {
			@Override
			public void run() {
				// Retry keeps launcher.episode, so loading starts that episode's current level
				// again.
				go(GdxLauncher.STATE.LOADING);
			}
		})).width(EvCommon.getInstance().getPropotionateWidth(400f)).pad(8).row();
		table.add(button("Levels", new Runnable() {
			@Override
			public void run() {
				go(GdxLauncher.STATE.LEVELS);
			}
		})).width(EvCommon.getInstance().getPropotionateWidth(400f)).pad(8);
	}
}
