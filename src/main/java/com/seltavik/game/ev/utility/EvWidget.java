/*
 * Builds the game's UI skin entirely in code from one scaled BitmapFont and a 1x1 white texture
 * that is tinted into every background, and places actors in table cells sized as fractions of the
 * constant screen size. Callers reach it through the eagerly created singleton. Inside createSkin,
 * the "white" texture must be registered before buttonDrawable or newDrawable tint it.
 */
package com.seltavik.game.ev.utility;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.constant.EvVariable;

/**
 * Builds the UI skin in code and lays out widgets.
 */
public class EvWidget {

	private static final EvWidget instance = new EvWidget();

	public static EvWidget getInstance() {
		return instance;
	}

	/**
	 * libGDX's default font under every font name the game asks for, a white pixel, and the
	 * default Label, TextButton and Window styles.
	 */
	public Skin createSkin() {
		Skin skin = new Skin();
		BitmapFont font = new BitmapFont();
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		font.getData().setScale(EvCommon.getInstance().getPropotionateFontFactor(0.4f));
		for (String name : new String[] { EvVariable.DEFAULT_FONT, EvVariable.MEDIUM, EvVariable.ARIAL_BLACK_BOLD,
				EvVariable.SATANIC_NORMAL }) {
			// The same BitmapFont object goes in under all four names, so getBitmapFont with any
			// of these keys returns one shared font with one scale.
			skin.add(name, font);
		}
		Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.WHITE);
		pixmap.fill();
		// The Texture takes its own copy of the pixels, which is why the Pixmap can be disposed on
		// the next line.
		skin.add("white", new Texture(pixmap));
		pixmap.dispose();
		skin.add("default", new Label.LabelStyle(font, Color.WHITE));
		// The arguments are the up drawable, a darker down drawable and a null checked drawable,
		// so a pressed button shows a darker shade.
		TextButton.TextButtonStyle button = new TextButton.TextButtonStyle(buttonDrawable(skin, 0.2f, 0.4f, 0.7f),
				buttonDrawable(skin, 0.1f, 0.3f, 0.5f), null, font);
		button.disabled = buttonDrawable(skin, 0.3f, 0.3f, 0.35f);
		button.disabledFontColor = Color.LIGHT_GRAY;
		skin.add("default", button);
		Window.WindowStyle window = new Window.WindowStyle(font, Color.WHITE,
				skin.newDrawable("white", new Color(0.1f, 0.12f, 0.2f, 0.95f)));
		// When the window is modal, this half-transparent black dims the stage behind it.
		window.stageBackground = skin.newDrawable("white", new Color(0, 0, 0, 0.5f));
		skin.add("default", window);
		return skin;
	}

	private Drawable buttonDrawable(Skin skin, float r, float g, float b) {
		Drawable drawable = skin.newDrawable("white", new Color(r, g, b, 1));
		// The minimum height is 70 units scaled by EvCommon, so no button drawn with these
		// drawables is shorter than that.
		drawable.setMinHeight(EvCommon.getInstance().getPropotionateHeight(70f));
		return drawable;
	}

	/**
	 * The launcher's shared skin.
	 */
	public Skin getSkin(GdxLauncher launcher) {
		return launcher.skin;
	}

	public BitmapFont getBitmapFont(Skin skin, String fontKey) {
		return skin.getFont(fontKey);
	}

	/**
	 * Adds the actor in a cell of the screen's width / widthDivisor and height / heightDivisor,
	 * with the given top, left, bottom and right padding.
	 */
	public void AddActorToTable(Table table, Actor actor, float widthDivisor, float heightDivisor, float padTop,
			float padLeft, float padBottom, float padRight, int align) {
		// Each divisor is a float, so widthDivisor 2 gives a cell half the screen width, and a
		// divisor of 0 gives an infinite size rather than an exception.
		table.add(actor).width(EvConstant.SCREEN_GRAPHICS_WIDTH / widthDivisor)
				.height(EvConstant.SCREEN_GRAPHICS_HEIGHT / heightDivisor).pad(padTop, padLeft, padBottom, padRight)
				.align(align);
	}
}
