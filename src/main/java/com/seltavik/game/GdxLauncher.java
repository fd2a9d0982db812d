package com.seltavik.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.JdbcDatabase;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.seltavik.game.ev.constant.EvVariable;
import com.seltavik.game.ev.interfaces.GdxCall;
import com.seltavik.game.ev.pojo.Episode;
import com.seltavik.game.ev.screen.HomeScreen;
import com.seltavik.game.ev.screen.LevelsScreen;
import com.seltavik.game.ev.screen.LoadingScreen;
import com.seltavik.game.ev.screen.ScoreCardScreen;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.GameDbProvider;
import com.seltavik.game.ev.utility.InAppDialog;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.theme.constant.ThemeConstant;
import com.seltavik.game.theme.screen.GamePlayScreen;
import com.seltavik.game.theme.utility.ThemeLauncher;

import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The game. It opens the databases, creating them from their SQL seeds on the first start, and
 * moves between the screens. Ads, analytics and the internet check are stand-ins here: no ad is
 * shown, but an interstitial counts as shown and closed until the app is ad-free, and a rewarded
 * video counts as watched; events go to the log and the game is always online.
 */
public class GdxLauncher extends Game {

	public enum STATE {
		LOADING, HOME, LEVELS, SCORECARDSCREEN, GAMEPLAY
	}

	public Preferences preferences;
	public Episode episode;
	/**
	 * Zero-based index of the current episode; its category id is one more.
	 */
	public int episodeNumber;
	public int gainedScore;
	public int remainingTime;
	public AssetManager manager;
	public String packageName;
	public boolean playSounds;
	public boolean playMusic;
	public boolean levelCleared;
	public boolean unlockedNextEpisode;
	public int ADFREE_ALERT_INCREMENTER = 1;
	public InAppDialog inAppDialog;
	public Dialog faqDialog, appRateDialog, getInTouchDialog;
	public Skin skin;
	private Sound stickerPositive, stickerNegative, coinReduce, coinRewarded, pop;
	private Music gameMusic, gamePlayMusic;

	@Override
	public void create() {
		preferences = Gdx.app.getPreferences(EvVariable.GAME_PREFERENCE);
		manager = new AssetManager();
		packageName = "com.seltavik.game";
		skin = EvWidget.getInstance().createSkin();
		String dataPath = Gdx.files.getExternalStoragePath() + "/Android/data/" + packageName + "/";
		GameDbProvider.getInstance().setDatabase(openDatabase(dataPath, ThemeConstant.DATABASE_NAME, "db/game.sql"));
		StaticObjectProvider.getInstance().setDatabase(openDatabase(dataPath, "static.db", "db/static.sql"));
		UserDBProvider.getInstance().setDatabase(openDatabase(dataPath, "user.db", "db/user.sql"));
		GameDbProvider.getInstance().getObjectMasterController().setEpisodeAsPerRecord();
		GameDbProvider.getInstance().getObjectMasterController().setEntityCountPerEpisode();
		if (!preferences.getBoolean(EvVariable.IMAGE_ZIP_EXTRACTION, false)) {
			extractImages(dataPath + "files/" + ThemeLauncher.getInstance().getObjectMasterImageSet() + "/");
			preferences.putBoolean(EvVariable.IMAGE_ZIP_EXTRACTION, true).flush();
		}
		episodeNumber = preferences.getInteger(EvVariable.CURRENT_EPISODE_CATEGORY, 1) - 1;
		episode = UserDBProvider.getInstance().getEpisodeController().getDetail(episodeNumber + 1);
		playSounds = preferences.getBoolean(EvVariable.SOUND_STATUS, true);
		playMusic = preferences.getBoolean(EvVariable.MUSIC_STATUS, true);
		stickerPositive = Gdx.audio.newSound(Gdx.files.internal("sound/sticker_positive.wav"));
		stickerNegative = Gdx.audio.newSound(Gdx.files.internal("sound/sticker_negative.wav"));
		coinReduce = Gdx.audio.newSound(Gdx.files.internal("sound/coin_reduce.wav"));
		coinRewarded = Gdx.audio.newSound(Gdx.files.internal("sound/coin_rewarded.wav"));
		pop = Gdx.audio.newSound(Gdx.files.internal("sound/pop.wav"));
		gameMusic = Gdx.audio.newMusic(Gdx.files.internal("music/game_music.wav"));
		gamePlayMusic = Gdx.audio.newMusic(Gdx.files.internal("music/gameplay_music.wav"));
		gameMusic.setLooping(true);
		gamePlayMusic.setLooping(true);
		startGameMusic();
		changeScreen(STATE.HOME);
	}

	/**
	 * Opens the database file, creating it from its seed when it does not exist yet.
	 */
	private Database openDatabase(String dataPath, String name, String seed) {
		FileHandle file = Gdx.files.absolute(dataPath + "databases/" + name);
		boolean created = !file.exists();
		file.parent().mkdirs();
		try {
			Database database = new JdbcDatabase(file.path());
			if (created) {
				database.execSQL(Gdx.files.internal(seed).readString("UTF-8"));
			}
			return database;
		} catch (SQLiteGdxException e) {
			throw new GdxRuntimeException("Cannot open " + name, e);
		}
	}

	private void extractImages(String folder) {
		try (ZipInputStream zip = new ZipInputStream(Gdx.files.internal("Image/game_images.zip").read())) {
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				Gdx.files.absolute(folder + entry.getName()).writeBytes(zip.readAllBytes(), false);
			}
		} catch (IOException e) {
			throw new GdxRuntimeException("Cannot extract the game images", e);
		}
	}

	/**
	 * Shows a new screen for the state; the old one is disposed once its frame is over.
	 */
	public void changeScreen(STATE state) {
		final Screen old = getScreen();
		switch (state) {
		case HOME:
			setScreen(new HomeScreen(this));
			break;
		case LEVELS:
			setScreen(new LevelsScreen(this));
			break;
		case LOADING:
			stopGameMusic();
			startGamePlayMusic();
			setScreen(new LoadingScreen(this));
			break;
		case GAMEPLAY:
			setScreen(new GamePlayScreen(this));
			break;
		case SCORECARDSCREEN:
			stopGamePlayMusic();
			startGameMusic();
			setScreen(new ScoreCardScreen(this));
			break;
		}
		if (old != null) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					old.dispose();
				}
			});
		}
	}

	private void play(Sound sound) {
		if (playSounds) {
			sound.play(1f);
		}
	}

	public void stickerPositiveSound() {
		play(stickerPositive);
	}

	public void stickerNegativeSound() {
		play(stickerNegative);
	}

	public void coinReduceSound() {
		play(coinReduce);
	}

	public void coinRewardedSound() {
		play(coinRewarded);
	}

	public void popSoundClicked() {
		play(pop);
	}

	public void startGameMusic() {
		if (playMusic) {
			gameMusic.play();
		}
	}

	public void stopGameMusic() {
		gameMusic.stop();
	}

	public void startGamePlayMusic() {
		if (playMusic) {
			gamePlayMusic.play();
		}
	}

	public void stopGamePlayMusic() {
		gamePlayMusic.stop();
	}

	/**
	 * Analytics stand-in: the event goes to the log.
	 */
	public void setEvent(String screenName) {
		Gdx.app.log("Analytics", screenName);
	}

	public void setEventWithParam(String event, String value) {
		Gdx.app.log("Analytics", event + ": " + value);
	}

	/**
	 * Featured-app stand-in: there is none to show.
	 */
	public void showfeaturedApp(boolean visible) {
	}

	/**
	 * Banner stand-in: there is none to show.
	 */
	public void showBannerAd(boolean show, boolean top) {
	}

	/**
	 * Interstitial stand-in: no ad is shown, but one counts as shown and closed at once, so the
	 * caller's interstitialClosed(true) runs on the render thread. Once the app is ad-free, none
	 * counts as shown and the caller goes on by itself.
	 */
	public boolean showInterstitialAd(final GdxCall callback, boolean flag) {
		if (preferences.getBoolean(EvVariable.AD_FREE, false)) {
			return false;
		}
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				callback.interstitialClosed(true);
			}
		});
		return true;
	}

	/**
	 * Rewarded video stand-in: no video plays, and it counts as watched.
	 */
	public void callVideoAdDialog(GdxCall callback) {
		setEvent(EvVariable.VIDEO_WATCHED);
		callback.giveRewardToUser(true);
	}

	/**
	 * Internet check stand-in: always online.
	 */
	public boolean checkInternet(String message, boolean flag) {
		return true;
	}

	public void setAppAdFree() {
		preferences.putBoolean(EvVariable.AD_FREE, true).flush();
	}
}
