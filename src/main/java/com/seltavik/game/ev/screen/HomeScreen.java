/*
 * Builds the home menu once, in the constructor. It shows the app name from the static DB's config
 * and a Play button; Play fades the screen out, and then the levels screen replaces it.
 */
package com.seltavik.game.ev.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.StaticObjectProvider;

/**
 * The game's name and Play, which leads to the levels.
 */
public class HomeScreen extends AbstractScreen {

	public HomeScreen(GdxLauncher launcher) {
		super(launcher);
		Table table = table();
		// In the stored name, ## stands where a space belongs. The font scale of 0.8 comes to 2.4
		// on a 540-wide screen.
		Label title = new Label(StaticObjectProvider.getInstance().getConfigController().getValue("APP_NAME")
				.replaceAll("##", " "), skin);
		title.setFontScale(EvCommon.getInstance().getPropotionateFontFactor(0.8f));
		table.add(title).padBottom(60).row();
		table.add(button("Play", new Runnable() {
			@Override
			public void run() {
				go(GdxLauncher.STATE.LEVELS);
			}
		})).width(EvCommon.getInstance().getPropotionateWidth(400f));
	}
}
