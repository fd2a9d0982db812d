/*
 * Base class for the game's screens. Its constructor builds a stage, a skin and an asset manager;
 * each belongs to the screen and is freed in dispose. Subclasses add their widgets through table
 * and button in their own constructors, and they leave through go, which fades the stage out
 * before the launcher swaps screens. The empty hooks let a subclass add per-frame or asset steps
 * without overriding the Screen methods.
 */
package com.seltavik.game.ev.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.utility.EvActions;
import com.seltavik.game.ev.utility.EvWidget;

/**
 * A screen with its own stage, skin and asset manager. By default it shows its stage and takes
 * its input.
 */
public abstract class AbstractScreen implements Screen {

	public GdxLauncher launcher;
	public Stage stage;
	public Skin skin;
	public AssetManager assetManager;

	public AbstractScreen(GdxLauncher launcher) {
		this.launcher = launcher;
		// The viewport is sized to the pixel size read at startup, so stage units equal screen
		// pixels at that size and the proportional sizes from EvCommon can be used directly.
		stage = new Stage(new StretchViewport(EvConstant.SCREEN_GRAPHICS_WIDTH, EvConstant.SCREEN_GRAPHICS_HEIGHT));
		skin = EvWidget.getInstance().createSkin();
		assetManager = new AssetManager();
	}

	/**
	 * A table that fills the stage, for the screen's widgets.
	 */
	protected Table table() {
		Table table = new Table(skin);
		table.setFillParent(true);
		stage.addActor(table);
		return table;
	}

	protected TextButton button(String text, final Runnable action) {
		TextButton button = new TextButton(text, skin);
		button.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				action.run();
			}
		});
		return button;
	}

	/**
	 * Ends this screen and moves the launcher to the next state.
	 */
	protected void go(GdxLauncher.STATE next) {
		// Besides the 0.4 s fade, the helper disables touches on the stage root, so a second tap
		// during the fade cannot start another screen change.
		EvActions.getInstance().setScreenEndAction(this, launcher, stage, next, 0.4f);
	}

	public void update(float delta) {
	}

	public void loadAssets() {
	}

	public void initializeAssets() {
	}

	public void initializeRandomIconBgColor() {
	}

	@Override
	public void show() {
		// A subclass that overrides show must call super.show, as LoadingScreen does, or its stage
		// receives no input.
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.12f, 0.18f, 0.29f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recentres the camera on the updated viewport.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		// The launcher posts this call to a later frame, so these resources are freed only after
		// the new screen has been set.
		stage.dispose();
		skin.dispose();
		assetManager.dispose();
	}
}
