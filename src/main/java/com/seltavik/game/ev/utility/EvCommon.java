/*
 * Turns sizes from the 720x1280 design into screen pixels and builds the game's scene2d dialogs on
 * a given stage. Every dialog comes from the private dialog helper, whose result override turns a
 * button's object into dismiss() for null or dismiss(type) for a String, and can cancel the hide.
 * Images are taken from the launcher's shared asset manager, loaded when first needed, and their
 * file names are looked up by key in the static DB. Several dialogs read or write the user DB, the
 * preferences or the pause flag of ThemeLauncher, so the calling screen sees those changes at
 * once.
 */
package com.seltavik.game.ev.utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.constant.EvVariable;
import com.seltavik.game.ev.controller.UserController;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.interfaces.GdxCall;
import com.seltavik.game.ev.interfaces.InAppDialogCallback;
import com.seltavik.game.ev.pojo.AlertConstraint;
import com.seltavik.game.ev.pojo.TransitionDialogConstraint;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.super_theme.pojo.QualifierDetail;
import com.seltavik.game.theme.utility.ThemeLauncher;

import java.util.Collections;
import java.util.List;

/**
 * Screen-relative sizes and the game's dialogs. Each dialog answers through the DialogDismiss it is
 * given: dismiss() for a plain close, dismiss(type) for a button with a type.
 */
public class EvCommon {

	/**
	 * The game is laid out for a 720x1280 screen.
	 */
	private static final float DESIGN_WIDTH = 720f, DESIGN_HEIGHT = 1280f;
	/**
	 * The design's text is four times the 15 px of the skin's font.
	 */
	private static final float DESIGN_FONT_RATIO = 4f;
	/**
	 * Folder of the dialog images; component puts this prefix in front of each file name.
	 */
	private static final String COMPONENT_PATH = "Template/Component/";

	private static final EvCommon instance = new EvCommon();

	public static EvCommon getInstance() {
		return instance;
	}

	/**
	 * A design width becomes pixels: 400 on a 540-wide screen gives 400 * 540 / 720 = 300.
	 */
	public float getPropotionateWidth(float value) {
		return value * EvConstant.SCREEN_GRAPHICS_WIDTH / DESIGN_WIDTH;
	}

	/**
	 * The same scaling for heights: 160 on a 960-high screen gives 160 * 960 / 1280 = 120.
	 */
	public float getPropotionateHeight(float value) {
		return value * EvConstant.SCREEN_GRAPHICS_HEIGHT / DESIGN_HEIGHT;
	}

	/**
	 * The value is multiplied by the font ratio before the width scaling, so 0.8 becomes 3.2 and
	 * then a scale of 2.4 on a 540-wide screen.
	 */
	public float getPropotionateFontFactor(float value) {
		return getPropotionateWidth(value * DESIGN_FONT_RATIO);
	}

	/**
	 * Fades in the image with the text and goal under it over fadeTime seconds, shows it for
	 * showTime seconds, then fades it out. It takes no touches and is named after its type.
	 */
	public void callTransitionDialog(GdxLauncher launcher, Stage stage, Skin skin,
			TransitionDialogConstraint constraint, float fadeTime, float showTime, String image, String text,
			String goal, Object extra, String type) {
		Table table = new Table();
		table.setFillParent(true);
		table.setName(type);
		table.setTouchable(Touchable.disabled);
		// Both sides are scaled by width, so the image keeps its design proportions: the level
		// indicator's 720x160 becomes 540x120 on a 540-wide screen.
		table.add(new Image(component(launcher, image))).size(getPropotionateWidth(constraint.width),
				getPropotionateWidth(constraint.height)).row();
		if (text != null) {
			table.add(new Label(text, skin)).row();
		}
		if (goal != null) {
			table.add(wrapped(goal, skin)).width(EvConstant.SCREEN_GRAPHICS_WIDTH * 0.8f);
		}
		// Alpha starts at 0 so the table does not appear at full opacity for one frame before the
		// fade in begins.
		table.getColor().a = 0;
		// The whole run lasts fadeTime + showTime + 0.4 s. removeActor then takes the table off
		// the stage, so it is not left there invisible.
		table.addAction(Actions.sequence(Actions.fadeIn(fadeTime), Actions.delay(showTime), Actions.fadeOut(0.4f),
				Actions.removeActor()));
		stage.addActor(table);
	}

	/**
	 * One-button alert. A cancel button (type cancleDialog) answers dismiss(), or
	 * dismiss("cancleDialogwithType") when dismissWithType is set; another type answers
	 * dismiss(type).
	 */
	public Dialog getAlertDialog(GdxLauncher launcher, AlertConstraint constraint, Skin skin, DialogDismiss dismiss,
			Stage stage, String bgKey, String iconKey, String text, String text2, String message, boolean flag,
			boolean dismissWithType, String buttonKey, String buttonText, String buttonType) {
		Dialog dialog = alert(launcher, skin, dismiss, bgKey, iconKey, text, message);
		// The chosen object is returned by the dialog's result, and a null there becomes
		// dismiss().
		Object result = dismissWithType ? EvVariable.ALERT_COMMON_CANCLE_BUTTON_TYPE
				: EvVariable.ALERT_COMMON_CANCLE_BUTTON.equals(buttonType) ? null : buttonType;
		dialog.button(alertButton(launcher, skin, buttonKey, buttonText), result);
		return show(dialog, stage, constraint);
	}

	/**
	 * Two-button alert; each button answers dismiss(its type).
	 */
	public Dialog getAlertDialog(GdxLauncher launcher, AlertConstraint constraint, Skin skin, DialogDismiss dismiss,
			Stage stage, String bgKey, String iconKey, String text, String text2, String message, boolean flag,
			boolean dismissWithType, String negKey, String negText, String negType, String posKey, String posText,
			String posType) {
		Dialog dialog = alert(launcher, skin, dismiss, bgKey, iconKey, text, message);
		// The negative button is added first, so it comes before the positive one in the button
		// row.
		dialog.button(alertButton(launcher, skin, negKey, negText), negType);
		dialog.button(alertButton(launcher, skin, posKey, posText), posType);
		return show(dialog, stage, constraint);
	}

	private Dialog alert(GdxLauncher launcher, Skin skin, DialogDismiss dismiss, String bgKey, String iconKey,
			String text, String message) {
		// The title is empty, so the background image, the optional icon and the wrapped text make
		// up the whole dialog.
		Dialog dialog = dialog("", skin, dismiss, false);
		dialog.setBackground(component(launcher, componentValue(bgKey)));
		if (iconKey != null) {
			dialog.getContentTable().add(new Image(component(launcher, componentValue(iconKey)))).row();
		}
		// The text wraps within 60% of the screen width; the message, when given, goes below it at
		// the same width.
		dialog.getContentTable().add(wrapped(text, skin)).width(EvConstant.SCREEN_GRAPHICS_WIDTH * 0.6f).row();
		if (message != null) {
			dialog.getContentTable().add(wrapped(message, skin)).width(EvConstant.SCREEN_GRAPHICS_WIDTH * 0.6f);
		}
		return dialog;
	}

	private TextButton alertButton(GdxLauncher launcher, Skin skin, String key, String text) {
		Drawable drawable = component(launcher, componentValue(key));
		// One image serves as the up, down and checked look, so a pressed button looks the same as
		// a released one.
		return new TextButton(text, new TextButton.TextButtonStyle(drawable, drawable, drawable,
				skin.getFont(EvVariable.DEFAULT_FONT)));
	}

	private Dialog show(Dialog dialog, Stage stage, AlertConstraint constraint) {
		// show packs and centres the dialog, so its preferred height is known before the size and
		// position below replace what show set.
		dialog.show(stage);
		// The width is the screen width divided by the divisor, and the height is at least the
		// screen height divided by its divisor. The restore constraint on 540x960 gives about 386
		// wide and at least 320 high.
		dialog.setSize(EvConstant.SCREEN_GRAPHICS_WIDTH / constraint.widthDivisor,
				Math.max(dialog.getPrefHeight(), EvConstant.SCREEN_GRAPHICS_HEIGHT / constraint.heightDivisor));
		// Centring again is needed because setSize keeps the bottom-left corner where show placed
		// it.
		dialog.setPosition((stage.getWidth() - dialog.getWidth()) / 2, (stage.getHeight() - dialog.getHeight()) / 2);
		return dialog;
	}

	public Dialog getPauseDialog(GdxLauncher launcher, Stage stage, Skin skin, DialogDismiss dismiss) {
		Dialog dialog = dialog("Paused", skin, dismiss, false);
		// keepOpen is false, so the dialog hides after any of the three answers; the screen
		// decides what each type does.
		buttons(dialog, "Resume", EvVariable.PAUSE_RESUME_CLICK, "Restart", EvVariable.PAUSE_RESTART_CLICK, "Home",
				EvVariable.PAUSE_HOME_CLICK);
		return dialog.show(stage);
	}

	/**
	 * The three packs, the video and close. It stays open; the screen closes it.
	 */
	public Dialog getTimeBoosterDialog(GdxLauncher launcher, Stage stage, Skin skin, DialogDismiss dismiss) {
		// keepOpen is true, so result cancels the hide after every answer, Close included.
		Dialog dialog = dialog("Time's up!", skin, dismiss, true);
		String[] packs = { "Time Booster Low", "Time Booster Mid", "Time Booster High" };
		String[] types = { EvVariable.BUY_TIME_LOW, EvVariable.BUY_TIME_MID, EvVariable.BUY_TIME_HIGH };
		for (int i = 0; i < packs.length; i++) {
			// Each label reads the pack's value and amount from the refill table by pack name: a
			// row with value 30 and amount 50 shows "+30 s for 50 dracoins".
			buttons(dialog, "+" + StaticObjectProvider.getInstance().getConfigController().getRefillValue(packs[i])
					+ " s for " + StaticObjectProvider.getInstance().getConfigController().getRefillAmount(packs[i])
					+ " dracoins", types[i]);
		}
		buttons(dialog, "Watch Video", EvVariable.TIMEBOOSTER_VIDEO_WATCH, "Close", EvVariable.CLOSE_DIALOG);
		return dialog.show(stage);
	}

	/**
	 * A trivia entity's clues and four names: its own and three others. The game pauses while it
	 * is open.
	 */
	public Dialog getInternalTriviaDialog(GdxLauncher launcher, Skin skin, Stage stage, AbstractScreen screen,
			DialogDismiss dismiss) {
		// The flag is set before anything is read and nothing in this dialog clears it, so the
		// game stays paused until other code resets the flag.
		ThemeLauncher.getInstance().pause = true;
		QualifierDetail entity = GameDbProvider.getInstance().getQualifierDetailController().getEntityForTrivia();
		List<String> options = GameDbProvider.getInstance().getObjectMasterController()
				.getWrongOptionsForTrivia(entity.getId());
		// The correct name is added to the returned list of wrong options, and the shuffle then
		// gives it a random place among the buttons.
		options.add(entity.getName());
		Collections.shuffle(options);
		Dialog dialog = dialog("Trivia", skin, dismiss, false);
		// After splitTriviaValue, each | starts a new line and each = becomes ": ", so
		// "Colour=Red|Size=Big" shows as "Colour: Red" over "Size: Big".
		dialog.getContentTable().add(wrapped(ThemeLauncher.getInstance().splitTriviaValue(entity.getPrimeQualifier001())
				.replace("|", "\n").replace("=", ": "), skin)).width(EvConstant.SCREEN_GRAPHICS_WIDTH * 0.8f);
		for (String option : options) {
			// Only a button whose text equals the entity's name carries the correct type.
			buttons(dialog, option, option.equals(entity.getName()) ? EvVariable.INTERNAL_TRIVIA_CORRECT_CLICK
					: EvVariable.INTERNAL_TRIVIA_INCORRECT_CLICK);
		}
		return dialog.show(stage);
	}

	/**
	 * The edubank entries of the given type; closing answers dismiss().
	 */
	public Dialog getEduBankDialog(GdxLauncher launcher, Skin skin, Stage stage, DialogDismiss dismiss, boolean flag,
			String type) {
		Dialog dialog = dialog("Edubank", skin, dismiss, false);
		Table list = new Table();
		// Entries come from the user DB in order of id.
		for (String entry : UserDBProvider.getInstance().getEdubankController().getEntries(type)) {
			list.add(wrapped(entry, skin)).width(EvConstant.SCREEN_GRAPHICS_WIDTH * 0.75f).padBottom(10).row();
		}
		// With no entries, a placeholder label is added so the dialog is not empty.
		if (!list.hasChildren()) {
			list.add(new Label("Nothing collected yet.", skin));
		}
		// The scroll pane limits the list to half the screen height; a longer list scrolls.
		dialog.getContentTable().add(new ScrollPane(list)).maxHeight(EvConstant.SCREEN_GRAPHICS_HEIGHT * 0.5f);
		// A null type makes Close answer dismiss().
		buttons(dialog, "Close", null);
		return dialog.show(stage);
	}

	/**
	 * Sound and music on and off, kept in the preferences; closing answers dismiss().
	 */
	public Dialog getSettingDialog(final GdxLauncher launcher, Stage stage, DialogDismiss dismiss, boolean flag) {
		Skin skin = EvWidget.getInstance().getSkin(launcher);
		Dialog dialog = dialog("Settings", skin, dismiss, false);
		final TextButton sound = new TextButton(onOff(EvVariable.SOUND_TEXT, launcher.playSounds), skin);
		sound.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// The flag is flipped and flushed to the preferences before the label changes, so
				// the next call to play already sees the new value.
				launcher.playSounds = !launcher.playSounds;
				launcher.preferences.putBoolean(EvVariable.SOUND_STATUS, launcher.playSounds).flush();
				sound.setText(onOff(EvVariable.SOUND_TEXT, launcher.playSounds));
			}
		});
		final TextButton music = new TextButton(onOff(EvVariable.MUSIC_TEXT, launcher.playMusic), skin);
		music.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				launcher.playMusic = !launcher.playMusic;
				launcher.preferences.putBoolean(EvVariable.MUSIC_STATUS, launcher.playMusic).flush();
				// Only the gameplay track is started or stopped here; the menu track is not
				// touched.
				if (launcher.playMusic) {
					launcher.startGamePlayMusic();
				} else {
					launcher.stopGamePlayMusic();
				}
				music.setText(onOff(EvVariable.MUSIC_TEXT, launcher.playMusic));
			}
		});
		dialog.getContentTable().add(sound).pad(5).row();
		dialog.getContentTable().add(music).pad(5);
		buttons(dialog, "Close", null);
		return dialog.show(stage);
	}

	private String onOff(String name, boolean on) {
		return name + ": " + (on ? "On" : "Off");
	}

	private Dialog dialog(String title, Skin skin, final DialogDismiss dismiss, final boolean keepOpen) {
		Dialog dialog = new Dialog(title, skin) {
			@Override
			protected void result(Object type) {
				// Null becomes dismiss() and any other object is cast to String, so every button's
				// object must be null or a String.
				if (type == null) {
					dismiss.dismiss();
				} else {
					dismiss.dismiss((String) type);
				}
				// Calling cancel inside result stops the dialog from hiding after this answer;
				// without it the dialog would close on every button.
				if (keepOpen) {
					cancel();
				}
			}
		};
		dialog.getContentTable().pad(10);
		return dialog;
	}

	/**
	 * Adds buttons from text and type pairs, one per row.
	 */
	private void buttons(Dialog dialog, String... textAndType) {
		// textAndType must hold an even number of values, each pair being a text followed by its
		// type.
		for (int i = 0; i < textAndType.length; i += 2) {
			dialog.button(textAndType[i], textAndType[i + 1]);
			// peek returns the cell of the button just added, so the padding and a minimum width
			// of half the screen apply to that button alone.
			dialog.getButtonTable().getCells().peek().pad(5).minWidth(EvConstant.SCREEN_GRAPHICS_WIDTH * 0.5f);
			// A new row after each button stacks the buttons vertically.
			dialog.getButtonTable().row();
		}
	}

	private Label wrapped(String text, Skin skin) {
		Label label = new Label(text, skin);
		label.setWrap(true);
		return label;
	}

	private String componentValue(String key) {
		return StaticObjectProvider.getInstance().getStandardComponentController().getValue(key);
	}

	/**
	 * An image of Template/Component, loaded through the launcher's manager.
	 */
	private Drawable component(GdxLauncher launcher, String file) {
		// AssetManager.get throws for an asset that is not loaded, so setAsset is called for this
		// path first.
		ThemeLauncher.getInstance().setAsset(COMPONENT_PATH + file, launcher.manager);
		return new TextureRegionDrawable(launcher.manager.get(COMPONENT_PATH + file, Texture.class));
	}

	/**
	 * Opens the dracoin store as the launcher's in-app dialog.
	 */
	public void callInAppDialog(GdxLauncher launcher, Skin skin, Stage stage, GdxCall screen,
			InAppDialogCallback callback, String analyticsLabel) {
		launcher.setEvent(analyticsLabel);
		// The new dialog replaces any earlier one held in the launcher's field.
		launcher.inAppDialog = new InAppDialog(launcher, skin, screen, callback);
		launcher.inAppDialog.show(stage);
	}

	/**
	 * Billing stand-in: there is no store here, so every purchase answers unpaid.
	 */
	public void executeInApp(GdxLauncher launcher, String productId, InAppDialogCallback callback, Object extra) {
		Gdx.app.log("Billing", "stand-in: " + productId + " not bought");
		// The callback always hears dialogDismiss, never purchaseComplete or purchaseRestore.
		callback.dialogDismiss();
	}

	/**
	 * Credits the config's video reward and shows the new balance on the label.
	 */
	public void addVideoReward(Label label) {
		UserController user = UserDBProvider.getInstance().getUserController();
		// The balance is read a second time after the write, so the label shows what the DB now
		// holds: a balance of 120 and a VIDEO_REWARD of 25 store and show 145.
		user.setDracoinsBalance(user.getDracoinsBalance()
				+ Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getValue("VIDEO_REWARD")));
		label.setText("" + user.getDracoinsBalance());
	}

	/**
	 * Rating stand-in: no store to rate in. It keeps the answer in appRateCompleted and resumes the
	 * game.
	 */
	public void callAppirater(final GdxLauncher launcher, Skin skin, Stage stage, DialogDismiss screen, String title,
			String message) {
		launcher.appRateDialog = new Dialog(title, skin) {
			@Override
			protected void result(Object rated) {
				// Rate Now passes true and Later passes false. Either way the launcher's reference
				// is cleared and the pause flag is reset.
				launcher.preferences.putBoolean(EvVariable.APP_RATE_COMPLETED, (Boolean) rated).flush();
				launcher.appRateDialog = null;
				ThemeLauncher.getInstance().pause = false;
			}
		};
		launcher.appRateDialog.getContentTable().add(wrapped(message, skin)).width(EvConstant.SCREEN_GRAPHICS_WIDTH * 0.7f);
		// Both buttons carry Boolean objects, which the cast in result relies on.
		launcher.appRateDialog.button("Rate Now", true).button("Later", false).show(stage);
	}
}
