/*
 * Runs one jigsaw level. show() reads the current level's definition from a JSON file, builds a
 * two-stage scene behind an input multiplexer and calls init(), which lays out the background, the
 * menu bars, the clue picture and the shuffled piece groups. render() draws both stages each frame
 * and drives float counters that sit at -1 until set to 0; five seconds later they either start
 * the countdown or leave for the scorecard. A shared pause flag on ThemeLauncher stops both the
 * one-second countdown task and the timed appearances of the ev and brain actors. Once no piece
 * can move, the level counts as solved and stars and progress are recorded; dialog choices come
 * back as strings through dismiss(String).
 */
package com.seltavik.game.theme.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.interfaces.GdxCall;
import com.seltavik.game.ev.interfaces.InAppDialogCallback;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.ev.utility.EvActions;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.GameDbProvider;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.ev.utility.Timer;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.theme.constant.ThemeConstant;
import com.seltavik.game.theme.jigsaw.actor.BottomNavBar;
import com.seltavik.game.theme.jigsaw.actor.BrainActor;
import com.seltavik.game.theme.jigsaw.actor.BrainActorHelp;
import com.seltavik.game.theme.jigsaw.actor.ClueActor;
import com.seltavik.game.theme.jigsaw.actor.EvActor;
import com.seltavik.game.theme.jigsaw.actor.EvActorHelp;
import com.seltavik.game.theme.jigsaw.actor.MagnetActor;
import com.seltavik.game.theme.jigsaw.actor.MaskedPieceActor2;
import com.seltavik.game.theme.jigsaw.actor.TopMenuBar;
import com.seltavik.game.theme.jigsaw.def.Jigsaw;
import com.seltavik.game.theme.jigsaw.def.JigsawPiece;
import com.seltavik.game.theme.jigsaw.def.JigsawSize;
import com.seltavik.game.theme.jigsaw.def.LevelDefs;
import com.seltavik.game.theme.jigsaw.def.Levels;
import com.seltavik.game.theme.jigsaw.def.PuzzlePicture;
import com.seltavik.game.theme.jigsaw.tools.PlaceDistort;
import com.seltavik.game.theme.pojo.ObjectMaster;
import com.seltavik.game.theme.utility.ThemeAlgo;
import com.seltavik.game.theme.utility.ThemeLauncher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Also the last input processor in the multiplexer. Every InputProcessor method below returns
 * false, so it consumes no event and stage2 and stage handle all touches.
 */
public class GamePlayScreen extends AbstractScreen implements Screen,
		DialogDismiss, GdxCall, InputProcessor {
	// Puzzle piece actors
	public List<Actor> actors = new ArrayList<Actor>();
	/**
	 * Database record picked at random for the puzzle picture. Its image name builds the texture
	 * path, and on a solve its id is flagged used and the record is added to the edubank.
	 */
	ObjectMaster objectMasterJigsawImage;

	/**
	 * Seconds left on the countdown, lowered by one per timer tick while the game is not paused.
	 * gamePlaySolved subtracts it from the total to log the completion time.
	 */
	private int gamePlayTimerCounter;
	/**
	 * Total seconds drawn for the level. It stays 0 until the start transition has run five
	 * seconds, and the ev and brain schedules in render stay idle while it is 0.
	 */
	private int gameplayTimerTime;
	/**
	 * Latched true by the first successful end detection, so gamePlaySolved runs at most once per
	 * screen.
	 */
	private boolean endGame = false;
	private InputMultiplexer inputMultiplexer;
	/**
	 * Becomes true when the timer icon starts its swing in the last ten seconds. Each time booster
	 * purchase resets it, so the swing can start again on the new countdown.
	 */
	private boolean isShowAnimationTimer = false;
	/**
	 * Groups of at most four loose pieces built by createGroup; only the first starts visible.
	 */
	public List<Group> groupList = new ArrayList<Group>();
	/**
	 * Merged with actors through a set in dispose, so a piece found in both lists has its mask
	 * pixmap freed once.
	 */
	public List<Actor> placedActors = new ArrayList<Actor>();
	// Group
	public int groupEnabled;
	// Stored Co-ordinates of puzzle pieces of target actor
	private List<PlaceDistort> xyList = new ArrayList<PlaceDistort>();
	/**
	 * Taken from the chosen jigsaw; createGroup compares it to pick the display scale of the loose
	 * pieces.
	 */
	public JigsawSize jigsawSize;
	/**
	 * Countdown task from setGamePlayTimer; it is replaced, not reused, each time the time is set.
	 */
	private Timer gamePlayTimer;
	// helpDialog
	private Dialog helpMsgDialog;
	/**
	 * Holds the next, back, preview and autocomplete buttons that render and the touch toggles
	 * use.
	 */
	private BottomNavBar bottomNavBar;
	/**
	 * Hidden at first on stage2; render shows and hides it on the brain schedule.
	 */
	private BrainActor brainActor;
	/**
	 * Hidden at first on stage2; render shows and hides it on its own, slower schedule.
	 */
	private EvActor evActor;
	/**
	 * Open pause dialog or null. The back key closes it, or opens it when no other listed dialog
	 * is up.
	 */
	private Dialog pauseDialog;
	/**
	 * Shown when the countdown reaches zero. While it is not null, closing the in-app or rate
	 * dialog with the back key leaves the pause flag as it is.
	 */
	private Dialog timeBoosterDialog;
	// Message box
	public String msgHelpInternalTrivia;
	/**
	 * These help texts are looked up by key in loadAssets, before any dialog can show them.
	 */
	public String msgHelpMagnet;
	public String msgHelpAutoComplete;
	public String msgHelpSneakPeak;
	public String msgHelpSneakPeakNotActive;
	public String msgHelpEvFacts;
	public String msgHelpRotateTiles;
	/**
	 * Definition of the level being played, taken from the JSON list at index current level minus
	 * one. It sets the grid code, timer range, rotation, brain and preview options.
	 */
	public LevelDefs levelDefs;
	// If auto complete button is clicked
	private boolean autoCompleteEnabled = false;
	// Key event flag
	private float onBackKeyPressedtime = 0f;
	/**
	 * The three counters below use -1 for idle. Setting one to 0 makes render add frame time to
	 * it; once it passes five seconds render acts once and sets it back to -1.
	 */
	private float onGameplayStartTransitionDialog = -1f;
	private float levelFailedTransitionDailog = -1f;
	private float levelSucessTransitionDialog = -1f;
	/**
	 * Board picture with the clue overlay. The sneak peek purchase turns on its thumbnail flag,
	 * and dispose frees its thumbnail texture.
	 */
	public ClueActor clueActor;
	/**
	 * Last pause dialog choice, read by interstitialClosed when an interstitial closes without
	 * loading.
	 */
	private String buttonClickType;
	/**
	 * Dracoin prices parsed from config in loadAssets. The sneak peek and autocomplete prices are
	 * charged through helpDialogCaller.
	 */
	public int refillAmountMagnet;
	public int refillAmountSneakPeak;
	public int refillAmountAutoComplete;
	/**
	 * Jigsaw layout chosen from the level's grid code; its pieces list sets how many piece actors
	 * exist.
	 */
	Jigsaw jigsaw;
	public TopMenuBar topMenuBar;
	/**
	 * Open trivia dialog or null; both trivia answer cases close it.
	 */
	public Dialog internalTriviaDialog;
	/**
	 * Its touch is toggled along with the other controls, and dispose frees its pixmap.
	 */
	public MagnetActor magnetActor;
	/**
	 * One-time help overlays. The first time an actor would appear, its overlay's group is added
	 * to stage2 in its place.
	 */
	EvActorHelp evActorHelp;
	BrainActorHelp brainActorHelp;
	/**
	 * Piece count, refreshed on every levelAutoComplete call.
	 */
	public int totalEntities;
	/**
	 * Overlay stage created in show. It acts and draws after stage, so its actors and dialogs
	 * appear on top, and it is first in the multiplexer, so it sees touches first.
	 */
	public Stage stage2 = null;
	/**
	 * Added to stage in init before the piece groups exist, so the groups created afterwards draw
	 * above it.
	 */
	public Group placedGroup = new Group();

	/**
	 * Default texture parameters shared by every piece and clue texture load in initPuzzle.
	 */
	TextureLoader.TextureParameter param;

	public GamePlayScreen(GdxLauncher launcher) {
		super(launcher);
	}

	/**
	 * Order matters here. Assets load before anything reads them from assetManager, and the level
	 * definition is read before init. stage2 also exists before init, because createEv_brain,
	 * reached from init, adds actors to it.
	 */
	@Override
	public void show() {
		// Log the analytics event for this screen
		launcher.setEvent("Game Play Page");
		// Ensure featuredApp is not Visible
		launcher.showfeaturedApp(false);
		// call method to show banner ad
		launcher.showBannerAd(true, true);
		// Ensure the game is not paused
		ThemeLauncher.getInstance().pause = false;
		// Load all the UI asset
		loadAssets();
		// Second stage drawn above the main stage
		stage2 = new Stage(new StretchViewport(
				EvConstant.SCREEN_GRAPHICS_WIDTH,
				EvConstant.SCREEN_GRAPHICS_HEIGHT));
		// Initialize inputMultiplexer
		inputMultiplexer = new InputMultiplexer();
		// stage2
		inputMultiplexer.addProcessor(stage2);
		// Stage1
		inputMultiplexer.addProcessor(stage);
		// This screen handles the remaining input
		inputMultiplexer.addProcessor(this);
		// Set InputProcessor
		Gdx.input.setInputProcessor(inputMultiplexer);
		// load the level definitions
		Json levelsJson = new Json();
		// The JSON is parsed on every show. The current level is 1-based, so level 3 reads list
		// index 2.
		Levels defs = levelsJson.fromJson(Levels.class,
				Gdx.files.internal("ui/gameplayCutom.json"));
		// get the definition of the current level
		levelDefs = defs.getLevels().get(launcher.episode.getCurrentLevel() - 1);
		// Only these two flags come from the definition here, and both stay false unless the value
		// is 1. They gate the brain schedule and the rotation help message in render.
		if (levelDefs.getBrain() == 1) {
			isBrainAvailable = true;
		}
		if (levelDefs.getRotation() == 1) {
			isRotationAvailable = true;
		}
		// Call init method to initialize the data
		init();
	}

	boolean isBrainAvailable = false;
	boolean isRotationAvailable = false;

	/**
	 * True until the first createGroup call finishes, so the empty-puzzle exit check runs only
	 * once.
	 */
	private boolean gameStarted = true;
	/**
	 * Index of the group autocomplete is working through; it only ever grows.
	 */
	public int crntGroupNo = 0;

	/**
	 * Steps run in a fixed order. The background is added first so it draws under everything, and
	 * the four slot positions exist before createGroup reads them. initPuzzle fills actors before
	 * the groups are made, and the start counter set to 0 makes render start the countdown five
	 * seconds later.
	 */
	public void init() {
		Image bg = new Image(new TextureRegionDrawable(new TextureRegion(
				launcher.manager.get(ThemeLauncher.getInstance().ui().uiBackground,
						Texture.class))));
		// cover the whole screen
		bg.setBounds(0, 0, EvConstant.SCREEN_GRAPHICS_WIDTH,
				EvConstant.SCREEN_GRAPHICS_HEIGHT);
		// add the image to stage
		stage.addActor(bg);
		// Create the top menu bar
		topMenuBar = new TopMenuBar(this);
		// target actors pos
		createJigsawPiecesPos();
		// Create puzzle
		initPuzzle();

		stage.addActor(placedGroup);
		// Shuffles the pieces and splits them into groups of four placed at the slot positions.
		createGroup();

		// Create bottom naviagtion bar
		bottomNavBar = new BottomNavBar(GamePlayScreen.this);

		// Start counting the level start transition time
		onGameplayStartTransitionDialog = 0;
		// Show the levels info to be completed before gameplay
		EvCommon.getInstance().callTransitionDialog(
				launcher,
				stage,
				skin,
				EvConstant.TRANSITION_DIALOG_CONSTRAINT_LEVEL_INDICATOR,
				1.2f,
				2.6f,
				StaticObjectProvider
						.getInstance()
						.getStandardComponentController()
						.getValue("gameplaylevelindicator"),
				"Levels "
						+ (launcher.episode.getCurrentLevel()),
				StaticObjectProvider.getInstance().getConfigController()
						.getLevelGoal(), null,
				"levelStripTransition");
		// Brain Actor
		brainActorHelp = new BrainActorHelp(this);
		// EV Actor
		evActorHelp = new EvActorHelp(this);

	}

	/**
	 * Four slot positions in one row at the same height; the loose pieces of the visible group
	 * show there. With a height of 1200, for instance, y is 1200 / 1.2 = 1000. Each call appends
	 * four more entries, and createGroup reads only indices 0 to 3.
	 */
	public void createJigsawPiecesPos() {
		// Fixed positions of the four visible piece slots
		xyList.add(new PlaceDistort(
				(int) EvCommon.getInstance().getPropotionateWidth(170f),
				(int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / 1.2f)));
		xyList.add(new PlaceDistort(
				(int) EvCommon.getInstance().getPropotionateWidth(330f),
				(int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / 1.2f)));
		xyList.add(new PlaceDistort(
				(int) EvCommon.getInstance().getPropotionateWidth(490f),
				(int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / 1.2f)));
		xyList.add(new PlaceDistort(
				(int) EvCommon.getInstance().getPropotionateWidth(650f),
				(int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / 1.2f)));
	}

	/**
	 * Create the jigsaw puzzle for the level
	 */
	private void initPuzzle() {
		// Random image selection for the puzzle
		objectMasterJigsawImage = GameDbProvider
				.getInstance()
				.getObjectMasterController()
				.getRandomImageForJigsawGamePlay(
						launcher);
		// After getting an image passed the image_path to getJigsawImage
		// for texture
		Texture jigsawImage = getJigsawImage(objectMasterJigsawImage.getImage());
		// levelDef.gridCode for puzzle size selection
		String gridCodeStr = levelDefs.getGridCode();
		// Parse the CSV data
		if (gridCodeStr.contains(",")) {
			// if multiple probable gridCodes
			String[] gridCodeParts = gridCodeStr.split(",");
			// randomly select the gridCodes
			int gridcode = Integer.valueOf(gridCodeParts[new Random()
					.nextInt(gridCodeParts.length)]);
			// A list such as "3,4" splits into two parts and nextInt(2) picks one, so jigsaw 3 or
			// 4 is looked up. Each part must be a bare integer, because Integer.valueOf throws
			// NumberFormatException on a part such as " 4".
			jigsaw = ThemeLauncher.getInstance().puzzleGames().jigsaws.get(gridcode);
		} else {
			// if a single grid code
			jigsaw = ThemeLauncher.getInstance().puzzleGames().jigsaws.get(Integer
					.valueOf(gridCodeStr));
		}
		// Describe the puzzle picture
		PuzzlePicture puzzlePicture = new PuzzlePicture();
		// Only img_Texture is read by createPuzzleActors; the file, name and size fields hold
		// fixed values.
		puzzlePicture.file = "ui/home.jpg";
		puzzlePicture.img_Texture = jigsawImage;
		puzzlePicture.name = "caterpillar";
		puzzlePicture.width = 950;
		puzzlePicture.height = 900;
		// TextureParameter object
		param = new TextureLoader.TextureParameter();
		// Loop through all Jigsaw pieces and get the path and pass it onto
		// TextureParameter object
		for (JigsawPiece piece : jigsaw.pieces) {
			// Queues each piece's mask file plus the two clue files. finishLoading then blocks
			// until all are in memory, which createPuzzleActors needs: it fetches the clue
			// textures with get, and AssetManager.get throws for an asset that is not loaded.
			assetManager.load(piece.file, Texture.class, param);
		}
		assetManager.load(jigsaw.cluefile, Texture.class, param);
		assetManager.load(jigsaw.clueSquarefile, Texture.class, param);
		assetManager.finishLoading();
		// Get the Jigsaw piece's (size.width and size.height)
		jigsawSize = jigsaw.size;
		// jigsawSize is set before the actors are made because createGroup, run next from init,
		// reads it.
		createPuzzleActors(jigsaw, puzzlePicture);
	}

	/**
	 * Get the Jigsaw image
	 * 
	 * @param img_name
	 * @return Texture
	 */
	private Texture getJigsawImage(String img_name) {
		// Builds an absolute path under external storage: /Android/data/<package>/files/<image
		// set>/<image name>. The texture is created directly, not through assetManager, so
		// assetManager.dispose does not free it. If the file cannot be read, the Texture
		// constructor throws.
		Texture image = new Texture(
				Gdx.files.absolute(Gdx.files.getExternalStoragePath() + "/Android/data/" + launcher.packageName + "/files/" + ThemeLauncher.getInstance().getObjectMasterImageSet() + "/" + img_name));
		return image;
	}

	/**
	 * Creates the clue actor and one masked actor per jigsaw piece
	 * 
	 * @param jigsaw
	 * @param picture
	 */
	private void createPuzzleActors(Jigsaw jigsaw, PuzzlePicture picture) {
		// clueActor a ClueActor class obj includes puzzle_no_dots,
		// puzzle_no_lines as clue for the user.
		int jigposX = 0;
		// Board origin: x is 0 and y is one eighth of the screen height, e.g. 160 for a height of
		// 1280. The clue actor and every piece share it.
		int jigposY = (int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / 2f / 4f);
		launcher.manager.get(
				ThemeLauncher.getInstance().ui().uiBackground, Texture.class);
		clueActor = new ClueActor(
				jigposX,
				jigposY,
				picture.img_Texture,
				assetManager.get(jigsaw.cluefile, Texture.class),
				this,
				assetManager.get(jigsaw.clueSquarefile, Texture.class));
		// Add the clueActor class to stage
		stage.addActor(clueActor);
		// Randomize the angle of rotation with rotate value
		List<String> rotateRandomBy = new ArrayList<String>();
		// Each entry packs a quarter-turn count and an angle as "count-angle"; "2-180.0" splits
		// into rotateCnt 2 and rotateBy 180.0.
		rotateRandomBy.add("1-" + 90.0f);
		rotateRandomBy.add("2-" + 180.0f);
		rotateRandomBy.add("3-" + 270.0f);
		Random randomGenerator = new Random();

		// one actor per jigsaw piece
		for (JigsawPiece piece : jigsaw.pieces) {
			// origin of the tile
			int originX = ((EvConstant.SCREEN_GRAPHICS_WIDTH)
					/ (jigsaw.size.width * 2) * ((piece.col * 2) - 1));
			// Centre of the piece's cell on the board, with row and col counted from 1. For a
			// width of 800 and 4 columns, col 2 gives 800 / 8 * 3 = 300, the middle of the
			// 200-pixel cell running from 200 to 400. The y side uses the board height
			// getPropotionateWidth(750), cut to int. The integer division runs before the
			// multiply, so its remainder is dropped.
			int originY = (int) EvCommon.getInstance()
					.getPropotionateWidth(750f)
					/ (jigsaw.size.height * 2) * ((piece.row * 2) - 1);
			// Random rotation when the level enables it
			int rotateCnt;
			float rotateBy;
			// With rotation on, every piece starts turned 90, 180 or 270 degrees, picked
			// uniformly; an upright start is never drawn.
			if (levelDefs.getRotation() == 1) {
				String rotateRandomByStr = rotateRandomBy
						.get(randomGenerator.nextInt(rotateRandomBy.size()));
				String[] splits = rotateRandomByStr.split("-");
				rotateCnt = Integer.valueOf(splits[0]);
				rotateBy = Float.valueOf(splits[1]);
			} else {
				// If no rotation
				rotateCnt = 0;
				rotateBy = 0;
			}
			// Maskedactors
			actors.add(new MaskedPieceActor2(0, 0, jigposX, jigposY, originX,
					originY, piece.file, picture.img_Texture, this, rotateCnt,
					rotateBy));
		}

		// Runs after all pieces exist. It fetches the ev and trivia icons that loadAssets has
		// already loaded.
		createEv_brain();
	}

	/**
	 * Places both helper actors at random, adds them to stage2 and hides them. render's schedules
	 * later show them through showEvActor and showBrainActor, which pick fresh positions. Here x
	 * falls between 50 and width - 200, and y runs from one eighth of the height up to that plus
	 * getPropotionateWidth(680) for ev and 650 for brain.
	 */
	public void createEv_brain() {
		int posX_ev = getRandomPosPuzzleXY(50,
				EvConstant.SCREEN_GRAPHICS_WIDTH - 200);
		int startY = EvConstant.SCREEN_GRAPHICS_HEIGHT / 2 / 4;
		int posY_ev = getRandomPosPuzzleXY(startY, (int) ((EvCommon
				.getInstance().getPropotionateWidth(680f)) + startY));
		evActor = new EvActor(posX_ev, posY_ev, assetManager.get(
				"ui/nav/ev-icon.png", Texture.class), this);
		stage2.addActor(evActor);
		evActor.setVisible(false);

		int posX_brain = getRandomPosPuzzleXY(50,
				EvConstant.SCREEN_GRAPHICS_WIDTH - 200);
		int startY_brain = EvConstant.SCREEN_GRAPHICS_HEIGHT / 2 / 4;
		int posY_brain = getRandomPosPuzzleXY(startY_brain, (int) ((EvCommon
				.getInstance().getPropotionateWidth(650f)) + startY_brain));
		brainActor = new BrainActor(posX_brain, posY_brain, assetManager.get(
				"ui/nav/common_trivia_icon.png", Texture.class), this);
		stage2.addActor(brainActor);
		brainActor.setVisible(false);
	}

	/**
	 * Detecting of puzzle solved
	 * 
	 * @param actor
	 * @param caller
	 */
	public void endGameDetection(Actor actor, String caller) {
		// to avoid multiple detection post game end
		if (!endGame) {
			// flag to let the program know if the game is solved or not.
			boolean endGameDetected = true;
			// canMove is true while a piece is not yet placed correctly
			for (Actor a : actors) {
				// Every entry of actors is a MaskedPieceActor2, because createPuzzleActors adds
				// nothing else. A single piece that can still move, for example the last of nine,
				// keeps the level running.
				if (((MaskedPieceActor2) a).canMove) {
					endGameDetected = false;
					break;
				}
			}
			// All pieces placed
			if (endGameDetected) {

				// Set before gamePlaySolved, so any later detection, from any caller, falls
				// through at once.
				endGame = true;
				// on puzzle end
				gamePlaySolved();
			}

		}
	}

	/**
	 * Pauses the game, then rates stars from the total and the remaining seconds parsed from the
	 * timer label, which must hold an integer. It logs the time taken, e.g. total 180 and
	 * remaining 45 give round(135 / 60.0) = 2, logged as "2 Min". It then bumps preference
	 * counters, writes progress to the database, reloads the episode, works out unlocks and starts
	 * the success counter.
	 */
	private void gamePlaySolved() {
		// When puzzle solved set the game to pause
		ThemeLauncher.getInstance().pause = true;
		// Star rating for the level
		int stars = ThemeAlgo
				.getInstance()
				.getStarRatingOnJigsawCrack(
						gameplayTimerTime,
						Integer.valueOf(topMenuBar.timerTextButton.getLabel()
								.getText().toString()), launcher);
		// Log the time for completion
		launcher.setEventWithParam("Level Crack Time", Math
				.round((gameplayTimerTime - gamePlayTimerCounter) / 60.0)
				+ " Min");
		// Feature App
		launcher.preferences
				.putInteger(
						"featuredAppIncrementer",
						launcher.preferences.getInteger(
								"featuredAppIncrementer", 0) + 1).flush();
		// Each solve adds one to these counters and flushes at once, so a stored 4 becomes 5.
		launcher.preferences.putInteger("featuredAppIntervalIncrementer",
				launcher.preferences.getInteger(
						"featuredAppIntervalIncrementer", 0) + 1).flush();
		launcher.preferences.putInteger("appRateGameplayPref",
				launcher.preferences.getInteger("appRateGameplayPref", 0) + 1)
				.flush();
		// Set objectMasterJigsaw in db
		GameDbProvider
				.getInstance()
				.getObjectMasterController()
				.updateIsUsedFlag(objectMasterJigsawImage.getId());
		// add to edubank
		UserDBProvider.getInstance().getEdubankController()
				.insertEntityIntoEdubank(objectMasterJigsawImage);
		// update levelscores
		UserDBProvider
				.getInstance()
				.getEpisodeController()
				.updateLevelStars(launcher.episode.getCategoryID(),
						launcher.episode.getStars(),
						launcher.episode.getCurrentLevel(), stars);
		// refresh episode object
		launcher.episode = UserDBProvider.getInstance().getEpisodeController()
				.getDetail(launcher.episode.getCategoryID());
		// Log
		launcher.setEventWithParam("Cracked Level",
				String.valueOf(launcher.episode.getCurrentLevel()));
		// Unlock Next Episode
		if (UserDBProvider
				.getInstance()
				.getEpisodeController()
				.isLastLevel(launcher.episode.getLevels(),
						launcher.episode.getCurrentLevel())) {
			// if its levelUnlockedPackPurchase false & level<120
			if (!launcher.preferences.getBoolean("levelUnlockedPackPurchase",
					false)) {
				// for dynamic level
				if (launcher.episode.getCurrentLevel() < 120) {
					// Last level, no unlock pack and below level 120: store the next level number
					// and unlock the next episode.
					launcher.preferences
							.putInteger("lastPlayedLevelForDynamicLevels",
									launcher.episode.getCurrentLevel() + 1)
							.flush();
					UserDBProvider
							.getInstance()
							.getEpisodeController()
							.unlockNextEpisode(launcher.episode.getCurrentLevel());
				}
			} else {
				// With the unlock pack, only the next level number is stored; no episode unlock is
				// requested.
				if (launcher.episode.getCurrentLevel() < 120) {
					launcher.preferences
							.putInteger("lastPlayedLevelForDynamicLevels",
									launcher.episode.getCurrentLevel() + 1)
							.flush();
				}
			}
			// Set for either purchase state once the last level of the episode is solved.
			launcher.unlockedNextEpisode = true;
		} else {
			// for dynamic level
			if (launcher.episode.getCurrentLevel() < 120) {
				// Not the last level and below 120: store and advance the current level, e.g. 7 to
				// 8. Level 8 is unlocked only when the unlock pack is not owned.
				launcher.preferences
						.putInteger("lastPlayedLevelForDynamicLevels",
								launcher.episode.getCurrentLevel() + 1).flush();
				// Update current level of episode
				UserDBProvider
						.getInstance()
						.getEpisodeController()
						.updateCurrentLevel(launcher.episode.getCategoryID(),
								launcher.episode.getCurrentLevel() + 1);
				// Unlock next level of episode
				if (!launcher.preferences.getBoolean(
						"levelUnlockedPackPurchase", false)) {
					UserDBProvider
							.getInstance()
							.getEpisodeController()
							.unlockLevel(launcher.episode.getCategoryID(),
									launcher.episode.getStatus(),
									launcher.episode.getCurrentLevel() + 1);
				}
				// The level advanced inside the episode, so no new episode opened.
				launcher.unlockedNextEpisode = false;
			} else {
				// At level 120 or more no progress is written; only the flag is set.
				launcher.unlockedNextEpisode = true;
			}
		}
		// True on a solve; the closeDialog case sets it false on failure.
		launcher.levelCleared = true;
		// Starts the success counter; render switches to the scorecard a little over five seconds
		// later.
		levelSucessTransitionDialog = 0;
		launcher.stickerPositiveSound();
		// Sticker on Completeness
		EvCommon.getInstance().callTransitionDialog(
				launcher,
				stage,
				skin,
				EvConstant.TRANSITION_DIALOG_CONSTRAINT_STICKER_INDICATOR,
				1.5f,
				3f,
				StaticObjectProvider.getInstance()
						.getStandardComponentController()
						.getRandomValue("stickercongratulatory"), null, null,
				null, "stickerTransitionCongratulatory");
	}

	/**
	 * Clears to red, then acts and draws stage before stage2 so overlays sit on top. After
	 * drawing, it advances the back key debounce, the three transition counters and the brain and
	 * ev schedules, all by the frame's delta in seconds.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Stage-1
		stage.act();
		stage.draw();
		// Stage-2
		stage2.act();
		stage2.draw();

		// hide next or back button when there is at most one group
		if (groupList != null) {
			// Hides both group buttons when there are no groups or only one; nothing here shows
			// them again.
			if (bottomNavBar.nextBtn != null && bottomNavBar.backBtn != null) {
				if (groupList.size() == 1 || groupList.size() == 0
						|| groupList.isEmpty()) {
					bottomNavBar.nextBtn.setVisible(false);
					bottomNavBar.backBtn.setVisible(false);
				}
			}
		}

		// key event for Exit
		onBackKeyPressedtime += delta;
		// onBackKeyPressedEv uses the accumulated time to ignore presses within 0.4 seconds of the
		// last handled one. isKeyPressed reports the key on every frame it is held, so without
		// this one press would act many times.
		onBackKeyPressedEv(onBackKeyPressedtime);

		if (onGameplayStartTransitionDialog >= 0) {
			onGameplayStartTransitionDialog += delta;
			// Fires once, just over five seconds after init set the counter to 0.
			if (onGameplayStartTransitionDialog > 5) {
				onGameplayStartTransitionDialog = -1;
				// timer
				// FROM & TO time
				int fromTime = levelDefs.getFromTime();
				int toTime = levelDefs.getToTime();
				// get a timer Between range of from and to and set the game
				// timer
				gameplayTimerTime = (int) Math.ceil(Math.random() * (toTime - fromTime) + fromTime);
				setGamePlayTimer(gameplayTimerTime);
				// Show the Rotate tile message in gameplay screen in
				// first time
				if (isRotationAvailable
						&& !launcher.preferences.getBoolean("rotationMsgHelp",
								false)) {
					// The preference is written before the dialog opens, so the rotate help shows
					// only on the first rotated level ever played.
					launcher.preferences.putBoolean("rotationMsgHelp", true)
							.flush();
					callHelpMsgDialog(msgHelpRotateTiles, false);
				}
			}
		}

		// Set to 0 by the closeDialog case; five seconds later the screen leaves for the
		// scorecard.
		if (levelFailedTransitionDailog >= 0) {
			levelFailedTransitionDailog += delta;
			if (levelFailedTransitionDailog > 5) {
				levelFailedTransitionDailog = -1;
				EvActions.getInstance().setScreenEndAction(this, launcher,
						stage, GdxLauncher.STATE.SCORECARDSCREEN, 0.4f);
			}
		}

		// Set to 0 by gamePlaySolved; it leads to the same scorecard exit as the failure path.
		if (levelSucessTransitionDialog >= 0) {
			levelSucessTransitionDialog += delta;
			if (levelSucessTransitionDialog > 5) {
				levelSucessTransitionDialog = -1;
				EvActions.getInstance().setScreenEndAction(this, launcher,
						stage, GdxLauncher.STATE.SCORECARDSCREEN, 0.4f);
			}
		}

		// Brain schedule. It counts only while the game is unpaused, autocomplete is off and a
		// total has been drawn. With a total of 180, the brain shows after 180 / 6 = 30 seconds
		// and hides 30 / 3 = 10 seconds later, up to four showings. The divisions are integer, so
		// a total of 100 gives 16 and 5.
		if (isBrainAvailable) {

			if (!ThemeLauncher.getInstance().pause && !autoCompleteEnabled && gameplayTimerTime!=0) {
				deltaTimeBrain += delta;
				// The first showing ever opens the help overlay and pauses, so the counter stops
				// until unpaused; that showing still counts toward the four.
				if (deltaTimeBrain >= gameplayTimerTime / 6 && !brainWait && brainAppearanceCnt < 4) {
					System.out.println("deltaTimeBrain" + deltaTimeBrain + "--out of --" + (gameplayTimerTime / 6) + "--rela one--" + gameplayTimerTime);
					showBrainActor();
					brainWait = true;
					deltaTimeBrain = 0;
					brainAppearanceCnt++;
				} else if (brainWait && deltaTimeBrain >= ((gameplayTimerTime / 6) / 3)) {
					hideBrainActor();
					brainWait = false;
					deltaTimeBrain = 0;
				}
			}
		}
		// Ev schedule, with the same gating but no level flag. With 180 seconds, ev shows after
		// 180 / 3 = 60 seconds for 5 seconds, at most twice.
		if (gameplayTimerTime!=0) {

			if (!ThemeLauncher.getInstance().pause && !autoCompleteEnabled) {
				deltaTimeEv += delta;
				if (EvAppearanceCnt<2 && deltaTimeEv >= gameplayTimerTime / 3 && !EvWait) {
					System.out.println("deltaTimeEv" + deltaTimeEv + "--out of --" + (gameplayTimerTime / 3) + "--rela one--" + gameplayTimerTime);
					showEvActor();
					EvWait = true;
					deltaTimeEv = 0;
					EvAppearanceCnt++;
				} else if (EvWait && deltaTimeEv >= 5) {
					hideEvActor();
					EvWait = false;
					deltaTimeEv = 0;
				}
			}
		}

	}

	/**
	 * Schedule state for render: seconds since the last show or hide, the number of showings, and
	 * whether each actor is currently out.
	 */
	float deltaTimeBrain = 0, deltaTimeEv = 0;
	int brainAppearanceCnt = 0, EvAppearanceCnt = 0;
	boolean brainWait = false, EvWait = false;

	/**
	 * Names which help dialog is open. helpDialogCaller switches on it when the help dialog is
	 * dismissed with "cancleDialogwithType", and a switch on a null String throws
	 * NullPointerException, so it must be set before then.
	 */
	public String helpDialogCaller = null;

	/**
	 * Hides both helpers and makes every listed control and every piece ignore touches. It runs
	 * while a help overlay or autocomplete is active.
	 */
	public void handleDisableTouch() {
		// disable all event
		hideBrainActor();
		hideEvActor();
		brainActor.setTouchable(Touchable.disabled);
		evActor.setTouchable(Touchable.disabled);
		bottomNavBar.backBtn.setTouchable(Touchable.disabled);
		bottomNavBar.nextBtn.setTouchable(Touchable.disabled);
		bottomNavBar.preview_btn.setTouchable(Touchable.disabled);
		bottomNavBar.autoComplete_btn.setTouchable(Touchable.disabled);
		magnetActor.setTouchable(Touchable.disabled);
		topMenuBar.btn_eduBank.setTouchable(Touchable.disabled);
		topMenuBar.btn_ev.setTouchable(Touchable.disabled);
		topMenuBar.dracoinIconBtn.setTouchable(Touchable.disabled);
		for (Actor maskedPiece : actors) {
			maskedPiece.setTouchable(Touchable.disabled);
		}
	}

	/**
	 * Mirrors handleDisableTouch control by control, including the preview and autocomplete
	 * buttons, but leaves the helpers hidden.
	 */
	public void handleEnableTouch() {
		brainActor.setTouchable(Touchable.enabled);
		evActor.setTouchable(Touchable.enabled);
		bottomNavBar.backBtn.setTouchable(Touchable.enabled);
		bottomNavBar.nextBtn.setTouchable(Touchable.enabled);
		bottomNavBar.preview_btn.setTouchable(Touchable.enabled);
		bottomNavBar.autoComplete_btn.setTouchable(Touchable.enabled);
		magnetActor.setTouchable(Touchable.enabled);
		topMenuBar.btn_eduBank.setTouchable(Touchable.enabled);
		topMenuBar.btn_ev.setTouchable(Touchable.enabled);
		topMenuBar.dracoinIconBtn.setTouchable(Touchable.enabled);
		for (Actor maskedPiece : actors) {
			maskedPiece.setTouchable(Touchable.enabled);
		}
	}

	public void showBrainActor() {
		// The first showing ever writes the preference, pauses the game and puts the help overlay
		// on stage2 instead of the actor. Later showings move the actor to a random spot, x from
		// 50 to width - 250 and y from one tenth of the height, at evActor's halfScale.
		if (!launcher.preferences.getBoolean("brainHelp", false)) {
			launcher.preferences.putBoolean("brainHelp", true).flush();
			handleDisableTouch();
			ThemeLauncher.getInstance().pause = true;
			stage2.addActor(brainActorHelp.group);
		} else {
			int posX = getRandomPosPuzzleXY(50,
					EvConstant.SCREEN_GRAPHICS_WIDTH - 250);
			int jigposY = EvConstant.SCREEN_GRAPHICS_HEIGHT / 2 / 5;
			int posY = getRandomPosPuzzleXY(jigposY, (int) ((EvCommon
					.getInstance().getPropotionateWidth(680f)) + jigposY));
			brainActor.setX(posX);
			brainActor.setY(posY);
			brainActor.setScale(evActor.halfScale);
			brainActor.setVisible(true);
		}
	}

	public void hideBrainActor() {
		brainActor.setVisible(false);
	}

	public void showEvActor() {
		// Same pattern with its own preference; x goes up to width - 200 and y starts at one
		// eighth of the height.
		if (!launcher.preferences.getBoolean("evHelp", false)) {
			// Ev help
			launcher.preferences.putBoolean("evHelp", true).flush();
			handleDisableTouch();
			ThemeLauncher.getInstance().pause = true;
			stage2.addActor(evActorHelp.group);
		} else {
			int posX = getRandomPosPuzzleXY(50,
					EvConstant.SCREEN_GRAPHICS_WIDTH - 200);
			int jigposY = EvConstant.SCREEN_GRAPHICS_HEIGHT / 2 / 4;
			int posY = getRandomPosPuzzleXY(jigposY, (int) ((EvCommon
					.getInstance().getPropotionateWidth(680f)) + jigposY));
			evActor.setX(posX);
			evActor.setY(posY);
			evActor.setScale(evActor.halfScale);
			evActor.setVisible(true);
		}
	}

	public void hideEvActor() {
		evActor.setVisible(false);
	}

	/**
	 * Returns ceil(random * (high - low) + low), a value from low to high. With low 50, high 600
	 * and a random of 0.5 it gives 325.
	 */
	private int getRandomPosPuzzleXY(int low, int high) {
		return (int) Math.ceil(Math.random() * (high - low) + low);
	}

	/**
	 * Rebuilds the groups from scratch: old groups leave the stage, and actors is shuffled and cut
	 * into ceil(n / 4) groups with only the first visible. Nine pieces give 2.25, so three groups
	 * of 4, 4 and 1. Each piece is offset by its origin so the origin lands on its slot, and fx
	 * and fy keep that spot as ints. Group.addActor detaches a piece from any previous parent, so
	 * repeated calls move pieces rather than duplicate them.
	 */
	public void createGroup() {
		if (groupList.size() != 0) {
			int size = groupList.size();
			for (int i = 0; i < size; i++) {
				stage.getActors().removeValue(groupList.get(i), true);
			}
			groupList.clear();
			Iterator<Group> iterator = groupList.iterator();
			while (iterator.hasNext()) {
				iterator.remove();
			}
		}

		if (actors.size() != 0) {
			// shuffles the order of the actors available in the puzzle
			Collections.shuffle(actors);
			// four pieces per group
			float size = actors.size() / 4f;
			int groupSize = (int) Math.ceil(size);
			for (int i = 0; i < groupSize; i++) {
				Group group = new Group();
				stage.addActor(group);
				// Reset to 0 for every group created, so it points at the visible first group.
				groupEnabled = 0;
				if (i != 0) {
					group.setVisible(false);
				}
				groupList.add(group);
			}

		}

		int k = 0;
		int j = 0;
		int p = 0;
		for (int i = 0; i < groupList.size(); i++) {
			// j is where the group's slice starts and k counts pieces placed so far. The l bound
			// stops at the last piece, so the final group can hold fewer than four.
			for (int l = j; l < j + 4 && l <= (actors.size() - 1); l++) {
				Actor actor = actors.get(l);
				float originX = actor.getOriginX();
				float originY = actor.getOriginY();

				float showX = xyList.get(p).getX() - originX;
				float showY = xyList.get(p).getY() - originY;
				actor.setX(showX);
				actor.setY(showY);
				((MaskedPieceActor2) actor).fx = (int) showX;
				((MaskedPieceActor2) actor).fy = (int) showY;
				// Scale depends on the puzzle size
				if (jigsawSize.equals(JigsawSize._3x3)) {
					actor.setScale(.3f);
				} else if (jigsawSize.equals(JigsawSize._4x4)) {
					actor.setScale(.3f);
				} else {
					actor.setScale(.5f);
				}
				groupList.get(i).addActor(actor);
				k++;
				p++;
			}
			j = k;
			p = 0;
		}
		if (gameStarted) {
			gameStarted = false;

			// On the first call only, an empty puzzle ends the process through System.exit(0).
			if (actors.size() == 0 || actors == null) {
				System.exit(0);
			}
		}

	}

	/**
	 * Each call places at most one piece: it shows only the current group and sends that group's
	 * first child to placeThis. A group with no children advances crntGroupNo and recurses, so a
	 * run of empty groups is skipped in one call. The recursion stops once crntGroupNo reaches
	 * groupList.size().
	 */
	public void levelAutoComplete() {
		totalEntities = actors.size();
		if (crntGroupNo < groupList.size()) {
			Group group = groupList.get(crntGroupNo);
			setlevelAutoCompleteVisibility(crntGroupNo);
			int groupEntityNo = 0;
			if (groupEntityNo < group.getChildren().size) {
				MaskedPieceActor2 maskedPieceActor = (MaskedPieceActor2) group
						.getChildren().get(groupEntityNo);
				maskedPieceActor.placeThis(maskedPieceActor, true,
						"autoCompleteActorCaller");
			} else {
				crntGroupNo++;
				levelAutoComplete();
			}
		}
	}

	/**
	 * The parameter shadows the groupEnabled field, which this method leaves unchanged. The group
	 * at that index becomes visible and all others are hidden.
	 */
	private void setlevelAutoCompleteVisibility(int groupEnabled) {
		// auto complete
		for (int i = 0; i < groupList.size(); i++) {
			if (i == groupEnabled) {
				groupList.get(i).setVisible(true);
			} else {
				groupList.get(i).setVisible(false);
			}
		}
	}

	/**
	 * Replaces any running countdown; the new time replaces what is left rather than adding to it.
	 * Ticks come every second after a one-second delay. Starting from 12, ticks show 11, then 10
	 * down to 5 with the countdown sound, the icon swing starting at 10, then 4 to 1 silently. The
	 * tick that reaches 0 stops the timer, opens the time booster dialog and turns the icon back
	 * to 0 degrees.
	 */
	private void setGamePlayTimer(int time) {
		// Timer
		if (gamePlayTimer != null) {
			// Clear the timer
			gamePlayTimer.stop();
			gamePlayTimer.clear();
		}
		// Time for the game
		gamePlayTimerCounter = time;
		// Set the time to the text button
		if (topMenuBar != null) {
			if (topMenuBar.timerTextButton != null) {
				topMenuBar.timerTextButton.getLabel().setText(
						"" + gamePlayTimerCounter);
			}
		}
		gamePlayTimer = new Timer();
		// Update the timer every second
		gamePlayTimer.scheduleTask(new Timer.Task() {
			@Override
			public void run() {
				// The pause flag is read on every tick, so pausing holds the count where it is.
				if (!ThemeLauncher.getInstance().pause) {
					gamePlayTimerCounter = gamePlayTimerCounter - 1;
					// run the timer less or more
					if (gamePlayTimerCounter > 0 && topMenuBar != null) {
						if (topMenuBar.timerTextButton != null) {
							topMenuBar.timerTextButton.getLabel().setText(
									"" + gamePlayTimerCounter);
							if (gamePlayTimerCounter < 11
									&& gamePlayTimerCounter > 4) {
								playCountDownSound();
								// Animate the image if the time is below 11
								if (!isShowAnimationTimer) {
									isShowAnimationTimer = true;
									showTimerAnimation();
								}
							}
						}
					} else {
						// when the time has run out
						if (gamePlayTimer != null) {
							gamePlayTimer.clear();
							gamePlayTimer.stop();
						}
						if (topMenuBar != null) {
							if (topMenuBar.timerTextButton != null) {
								topMenuBar.timerTextButton.getLabel().setText(
										"" + gamePlayTimerCounter);
							}
						}
						timeBoosterDialog();
						if (topMenuBar != null) {
							// Drops the icon's first action, the repeating swing, before turning
							// it upright over one second.
							topMenuBar.iconTimer.removeAction(topMenuBar.iconTimer
									.getActions().first());
							topMenuBar.iconTimer.addAction(Actions.rotateTo(0,
									1f));
						}
					}
				}
			}
		}, 1f, 1f);
	}

	/**
	 * Removes only the first pending action before adding the endless swing, so the icon is
	 * expected to carry at most one action. The timeout path relies on the swing being that first
	 * action.
	 */
	public void showTimerAnimation() {
		// 20 16 rotate anim
		// Goes to 20f 1sec, then -16f 1sec
		if (topMenuBar.iconTimer.getActions().size > 0) {
			topMenuBar.iconTimer.removeAction(topMenuBar.iconTimer.getActions()
					.first());
		}
		topMenuBar.iconTimer.addAction(Actions.repeat(RepeatAction.FOREVER,
				Actions.sequence(Actions.rotateTo(20f, 1f),
						Actions.rotateTo(-16f, 1f))));
	}

	/**
	 * Charges price dracoins when the balance covers it, then applies the item named by caller;
	 * otherwise it opens the in-app store. A balance of 50 and a price of 30 leave 20, both stored
	 * and on the label. A price of 0 skips the deduction and the coin sound, which is how the
	 * video reward grants time for free.
	 */
	public void dracoinCalculationGameScreen(int price, int time,
			String caller) {
		int dracBal = UserDBProvider.getInstance().getUserController()
				.getDracoinsBalance();
		if (dracBal >= price) {
			if (price != 0) {
				// calculate and update the balance
				UserDBProvider
						.getInstance()
						.getUserController()
						.setDracoinsBalance(dracBal - price);
				topMenuBar.dracoinTxtBtn.setText(""
						+ UserDBProvider.getInstance().getUserController()
								.getDracoinsBalance());
				launcher.coinReduceSound();
			}
			switch (caller) {

			// time becomes the new countdown; it is not added to what is left.
			case "timeBoosterCall":
				hideTimeBoosterDialog();
				setGamePlayTimer(time);
				break;
			case "preview_premium_btn":
				// The thumbnail clue stays on for the rest of the level, and the preview button
				// stops taking touches.
				clueActor.showThumbnailClue = true;
				// disable preview_btn
				bottomNavBar.preview_btn.setTouchable(Touchable.disabled);
				break;
			case "autocomplete_premium_btn":
				// Autocomplete disables touch everywhere and sets the mode flag, which stops
				// render's helper schedules, before placing pieces.
				autoCompleteEnabled = true;
				handleDisableTouch();
				// disable auto complete btn
				bottomNavBar.autoComplete_btn.setTouchable(Touchable.disabled);
				levelAutoComplete();
				break;
			}
		} else {
			callForInApp(caller);
		}
	}

	/**
	 * Any open in-app dialog is torn down first, so only one exists. After a purchase the callback
	 * refreshes the shown balance, then either asks for a rating while none has been given or
	 * unpauses. Restore and dismiss unpause. The dialog lives on stage2, so it draws above the
	 * board.
	 */
	public void callForInApp(final String caller) {
		if (launcher.inAppDialog != null) {
			launcher.inAppDialog.hide();
			launcher.inAppDialog.clear();
			launcher.inAppDialog.remove();
			launcher.inAppDialog = null;
		}
		InAppDialogCallback inAppDialogCallback = new InAppDialogCallback() {
			@Override
			public void purchaseComplete() {
				launcher.coinRewardedSound();
				topMenuBar.dracoinTxtBtn.setText(""
						+ UserDBProvider.getInstance().getUserController()
								.getDracoinsBalance());
				if (!launcher.preferences.getBoolean("appRateCompleted", false)) {
					EvCommon
							.getInstance()
							.callAppirater(
									launcher,
									skin,
									stage,
									GamePlayScreen.this,
									"Enjoying @#@?".replaceAll(
											"@#@",
											StaticObjectProvider
													.getInstance()
													.getConfigController()
													.getValue("APP_NAME")
													.replaceAll("##", " ")),
									StaticObjectProvider
											.getInstance()
											.getAppMessageController()
											.getValue("msgRateOnDracoinPurchase"));
				} else {
					ThemeLauncher.getInstance().pause = false;
				}
			}

			@Override
			public void purchaseRestore() {
				ThemeLauncher.getInstance().pause = false;
			}

			@Override
			public void dialogDismiss() {
				ThemeLauncher.getInstance().pause = false;
				topMenuBar.dracoinTxtBtn.setText(""
						+ UserDBProvider.getInstance().getUserController()
								.getDracoinsBalance());
			}
		};
		EvCommon.getInstance().callInAppDialog(launcher, skin, stage2,
				GamePlayScreen.this, inAppDialogCallback,
				"Game Component Hit");
	}

	/**
	 * Help Dialog
	 * 
	 * @param helpMessage
	 */
	public void callHelpMsgDialog(String helpMessage,
			boolean dismissWithType) {
		// Any open help dialog is removed first, so at most one exists; dismissWithType is passed
		// to getAlertDialog unchanged.
		if (helpMsgDialog != null) {
			helpMsgDialog.hide();
			helpMsgDialog.clear();
			helpMsgDialog.remove();
			helpMsgDialog = null;
		}
		helpMsgDialog = EvCommon.getInstance().getAlertDialog(
				launcher,
				ThemeConstant.ALERT_CONSTANT_HINT_DIALOG,
				skin,
				GamePlayScreen.this,
				stage,
				"alertbgforhelp",
				null,
				helpMessage,
				null,
				null,
				false,
				dismissWithType,
				"alertbtnforhelp",
				"CANCEL",
				"cancleDialog");
	}

	private void callPauseDialog() {
		if (pauseDialog != null) {
			pauseDialog.hide();
			pauseDialog.cancel();
			pauseDialog.remove();
			pauseDialog = null;
		}
		// The pause flag is set before the dialog is built; the resume choice in dismiss and the
		// back key are the ways shown here that clear it.
		ThemeLauncher.getInstance().pause = true;
		pauseDialog = EvCommon.getInstance().getPauseDialog(launcher, stage2,
				skin, GamePlayScreen.this);
	}

	private void timeBoosterDialog() {
		// Remove all Dialog
		hideTimeBoosterDialog();
		timeBoosterDialog = EvCommon.getInstance().getTimeBoosterDialog(
				launcher, stage2, skin, GamePlayScreen.this);
	}

	public void hideTimeBoosterDialog() {
		if (timeBoosterDialog != null) {
			timeBoosterDialog.hide();
			timeBoosterDialog.clear();
			timeBoosterDialog.remove();
			timeBoosterDialog = null;
		}
	}

	/**
	 * Event on Back Botton press
	 */
	private void onBackKeyPressedEv(float time) {
		// Back key closes the open dialog or opens the pause dialog
		if (Gdx.input.isKeyPressed(Keys.BACK) && time > 0.4) {
			// Closes exactly one dialog per press, in a fixed order: settings, FAQ, edubank,
			// in-app, rate, pause, get-in-touch. Only when none of the checked dialogs is open
			// does it open the pause dialog. When just the time booster dialog is up, no branch
			// matches and the press does nothing.
			onBackKeyPressedtime = 0;
			launcher.popSoundClicked();
			if (topMenuBar.evSettingDialog != null) {
				ThemeLauncher.getInstance().pause = false;
				topMenuBar.evSettingDialog.hide();
				topMenuBar.evSettingDialog.clear();
				topMenuBar.evSettingDialog.remove();
				topMenuBar.evSettingDialog = null;
			} else if (launcher.faqDialog != null) {
				launcher.faqDialog.hide();
				launcher.faqDialog.clear();
				launcher.faqDialog.remove();
				launcher.faqDialog = null;
			} else if (topMenuBar.eduBankDialog != null) {
				ThemeLauncher.getInstance().pause = false;
				topMenuBar.eduBankDialog.hide();
				topMenuBar.eduBankDialog.clear();
				topMenuBar.eduBankDialog.remove();
				topMenuBar.eduBankDialog = null;
			} else if (launcher.inAppDialog != null) {
				launcher.inAppDialog.hide();
				launcher.inAppDialog.clear();
				launcher.inAppDialog.remove();
				launcher.inAppDialog = null;
				// Leaves the pause flag alone while the time booster dialog exists.
				if (timeBoosterDialog == null) {
					ThemeLauncher.getInstance().pause = false;
				}
			} else if (launcher.appRateDialog != null) {
				launcher.appRateDialog.hide();
				launcher.appRateDialog.clear();
				launcher.appRateDialog.cancel();
				launcher.appRateDialog.remove();
				launcher.appRateDialog = null;
				if (timeBoosterDialog == null) {
					ThemeLauncher.getInstance().pause = false;
				}
			} else if (pauseDialog != null) {
				ThemeLauncher.getInstance().pause = false;
				pauseDialog.hide();
				pauseDialog.clear();
				pauseDialog.remove();
				pauseDialog = null;
			} else if (launcher.getInTouchDialog != null) {
				launcher.getInTouchDialog.hide();
				launcher.getInTouchDialog.clear();
				launcher.getInTouchDialog.remove();
				launcher.getInTouchDialog = null;
			} else if (topMenuBar.eduBankDialog == null
					&& topMenuBar.evSettingDialog == null
					&& launcher.faqDialog == null
					&& timeBoosterDialog == null
					&& launcher.inAppDialog == null) {
				callPauseDialog();
			}
		}
	}

	/**
	 * Dialog Dismiss
	 */
	@Override
	public void dismiss() {
		// Closes the settings dialog, or failing that the edubank one, unpausing for either. The
		// help dialog is removed in every case.
		if (topMenuBar.evSettingDialog != null) {
			ThemeLauncher.getInstance().pause = false;
			topMenuBar.evSettingDialog.hide();
			topMenuBar.evSettingDialog.clear();
			topMenuBar.evSettingDialog.remove();
			topMenuBar.evSettingDialog = null;
		} else {
			if (topMenuBar.eduBankDialog != null) {
				ThemeLauncher.getInstance().pause = false;
				topMenuBar.eduBankDialog.hide();
				topMenuBar.eduBankDialog.clear();
				topMenuBar.eduBankDialog.remove();
				topMenuBar.eduBankDialog = null;
			}
		}
		if (helpMsgDialog != null) {
			helpMsgDialog.hide();
			helpMsgDialog.clear();
			helpMsgDialog.remove();
			helpMsgDialog = null;

		}
	}

	/**
	 * Dialog Dismiss with type
	 */
	@Override
	public void dismiss(String type) {
		// Every dialog choice on this screen arrives here as a string; a type with no case does
		// nothing.
		switch (type) {
		case "pauseResumeClick":
			// Resume unpauses and shows the balance again, which may have changed while the dialog
			// was open.
			ThemeLauncher.getInstance().pause = false;
			topMenuBar.dracoinTxtBtn.setText(""
					+ UserDBProvider.getInstance().getUserController()
							.getDracoinsBalance());
			buttonClickType = "pauseResumeClick";
			break;
		case "pauseRestartClick":
			// Restart unpauses and leaves for the loading screen.
			ThemeLauncher.getInstance().pause = false;
			// Set Screen State
			EvActions.getInstance().setScreenEndAction(this, launcher, stage,
					GdxLauncher.STATE.LOADING, 0.4f);
			buttonClickType = "pauseResumeClick";
			break;
		case "pauseHomeClick":
			ThemeLauncher.getInstance().pause = false;
			buttonClickType = "pauseHomeClick";
			// Set Screen State
			pauseDialog = null;
			// The interstitial is requested on a later frame. If none is shown the screen goes
			// home at once; otherwise interstitialClosed acts on buttonClickType when the ad
			// closes.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					boolean interstitialShown = launcher.showInterstitialAd(
							GamePlayScreen.this, false);
					if (!interstitialShown) {
						launcher.stopGamePlayMusic();
						launcher.startGameMusic();
						EvActions.getInstance().setScreenEndAction(
								GamePlayScreen.this, launcher, stage,
								GdxLauncher.STATE.HOME, 0.4f);
					}
				}
			});
			break;

		case "buyTimeLow":
			// Price and seconds come from config as strings; with a refill value of 60 the
			// countdown restarts at 60. Resetting the swing flag lets the last ten seconds animate
			// again.
			isShowAnimationTimer = false;
			dracoinCalculationGameScreen(
					Integer.parseInt(StaticObjectProvider
							.getInstance()
							.getConfigController()
							.getRefillAmount(
									"Time Booster Low")),
					Integer.parseInt(StaticObjectProvider
							.getInstance()
							.getConfigController()
							.getRefillValue(
									"Time Booster Low")),
					"timeBoosterCall");
			break;
		case "buyTimeMid":
			isShowAnimationTimer = false;
			dracoinCalculationGameScreen(
					Integer.parseInt(StaticObjectProvider
							.getInstance()
							.getConfigController()
							.getRefillAmount(
									"Time Booster Mid")),
					Integer.parseInt(StaticObjectProvider
							.getInstance()
							.getConfigController()
							.getRefillValue(
									"Time Booster Mid")),
					"timeBoosterCall");
			break;
		case "buyTimeHigh":
			isShowAnimationTimer = false;
			dracoinCalculationGameScreen(
					Integer.parseInt(StaticObjectProvider
							.getInstance()
							.getConfigController()
							.getRefillAmount(
									"Time Booster High")),
					Integer.parseInt(StaticObjectProvider
							.getInstance()
							.getConfigController()
							.getRefillValue(
									"Time Booster High")),
					"timeBoosterCall");
			break;
		case "closeDialog":
			// Giving up on the booster plays the failure sticker and starts the failed counter,
			// which leads to the scorecard after five seconds.
			hideTimeBoosterDialog();
			launcher.levelCleared = false;
			levelFailedTransitionDailog = 0;
			launcher.stickerNegativeSound();
			EvCommon.getInstance().callTransitionDialog(
					launcher,
					stage,
					skin,
					EvConstant.TRANSITION_DIALOG_CONSTRAINT_STICKER_INDICATOR,
					1.5f,
					3f,
					StaticObjectProvider.getInstance()
							.getStandardComponentController()
							.getRandomValue("stickerfailure"), null, null,
					null, "stickerTransitionFailure");
			break;
		case "timeBoosterVideoWatch":
			// Opens the video ad only when a connection is present; the reward arrives through
			// giveRewardToUser.
			if (launcher.checkInternet(StaticObjectProvider.getInstance()
					.getAppMessageController()
					.getValue("msgFeatureRequiresInternet"), true)) {
				launcher.callVideoAdDialog(GamePlayScreen.this);
			}
			break;
		case "buyAdfreePack":
			// inapp Calling
			if (launcher.inAppDialog != null) {
				launcher.inAppDialog.hide();
				launcher.inAppDialog.clear();
				launcher.inAppDialog.remove();
				launcher.inAppDialog = null;
			}
			InAppDialogCallback callback = new InAppDialogCallback() {
				@Override
				public void purchaseComplete() {
					launcher.setAppAdFree();
					launcher.stopGamePlayMusic();
					launcher.startGameMusic();
					EvActions.getInstance().setScreenEndAction(
							GamePlayScreen.this, launcher, stage,
							GdxLauncher.STATE.LEVELS, 0.4f);
				}

				@Override
				public void purchaseRestore() {
					// Already Purchase
					if (pauseDialog != null) {
						pauseDialog.hide();
						pauseDialog.clear();
						pauseDialog.remove();
						pauseDialog = null;
					}
					EvCommon
							.getInstance()
							.getAlertDialog(
									launcher,
									EvConstant.ALERT_CONSTRAINT_RESTORE,
									skin,
									GamePlayScreen.this,
									stage,
									"alertbgforrestore",
									null,
									"Already Purchased!",
									null,
									StaticObjectProvider
											.getInstance()
											.getAppMessageController()
											.getValue("msgRestorePurchase"),
									false,
									false,
									"alertokbtnforrestore",
									"OK",
									"adfreePackRestore");
				}

				@Override
				public void dialogDismiss() {
					launcher.stopGamePlayMusic();
					launcher.startGameMusic();
					EvActions.getInstance().setScreenEndAction(
							GamePlayScreen.this, launcher, stage,
							GdxLauncher.STATE.LEVELS, 0.4f);
				}
			};
			EvCommon.getInstance().executeInApp(launcher,
					"com.seltavik.game.removeads", callback,
					null);
			break;
		case "buyAdfreeCancelPack":
			launcher.stopGamePlayMusic();
			launcher.startGameMusic();
			EvActions.getInstance().setScreenEndAction(GamePlayScreen.this,
					launcher, stage, GdxLauncher.STATE.LEVELS, 0.4f);
			break;
		case "adfreePackRestore":
			launcher.setAppAdFree();
			launcher.stopGamePlayMusic();
			launcher.startGameMusic();
			EvActions.getInstance().setScreenEndAction(GamePlayScreen.this,
					launcher, stage, GdxLauncher.STATE.LEVELS, 0.4f);
			break;

		case "internalTriviaCorrectClick":
			// A correct answer unpauses and places actors.get(0), the first piece in shuffled
			// order, using the autocomplete caller string but false as the second argument. When
			// the trivia came from the help overlay, the overlay's group also leaves stage2.
			ThemeLauncher.getInstance().pause = false;
			brainActor.setVisible(false);
			MaskedPieceActor2 maskedPieceActor = (MaskedPieceActor2) actors
					.get(0);
			maskedPieceActor.placeThis(maskedPieceActor, false,
					"autoCompleteActorCaller");
			if (internalTriviaDialog != null) {
				internalTriviaDialog.hide();
				internalTriviaDialog.clear();
				internalTriviaDialog.remove();
				internalTriviaDialog = null;
			}
			// remove from Group
			if (brainActorHelp.brainInternalDialog) {
				brainActorHelp.brainInternalDialog = false;
				stage2.getRoot().getChildren()
						.removeValue(brainActorHelp.group, true);
			}

			break;
		case "internalTriviaIncorrectClick":
			// An incorrect answer only unpauses, hides the brain and closes the dialog. The
			// overlay's flag is cleared but its group stays on stage2.
			ThemeLauncher.getInstance().pause = false;
			brainActor.setVisible(false);
			if (internalTriviaDialog != null) {
				internalTriviaDialog.hide();
				internalTriviaDialog.clear();
				internalTriviaDialog.remove();
				internalTriviaDialog = null;
			}
			if (brainActorHelp.brainInternalDialog) {
				brainActorHelp.brainInternalDialog = false;
			}
			break;

		case "cancleDialogwithType":
			helpDialogCaller();
			break;
		}
	}

	public void callinternalTriviaDialog() {
		// Plays the appear sound, then replaces any open trivia dialog with a new one on stage.
		playTriviaAppearSound();
		if (internalTriviaDialog != null) {
			internalTriviaDialog.hide();
			internalTriviaDialog.cancel();
			internalTriviaDialog = null;
		}
		internalTriviaDialog = EvCommon.getInstance().getInternalTriviaDialog(
				launcher, skin, stage, this, GamePlayScreen.this);
	}

	public void playTriviaAppearSound() {
		if (launcher.playSounds) {
			ThemeLauncher.getInstance().triviaAppearSound.play(1f);
		}
	}

	private void helpDialogCaller() {
		// Every branch closes the help dialog. Preview charges the sneak peek price only when the
		// level's previewPC is 1, and autocomplete always charges its price; both go through
		// dracoinCalculationGameScreen.
		switch (helpDialogCaller) {
		case "magnetActorCaller":
			if (helpMsgDialog != null) {
				helpMsgDialog.hide();
				helpMsgDialog.clear();
				helpMsgDialog.remove();
				helpMsgDialog = null;
			}
			break;

		case "previewActorCaller":
			if (helpMsgDialog != null) {
				helpMsgDialog.hide();
				helpMsgDialog.clear();
				helpMsgDialog.remove();
				helpMsgDialog = null;
			}
			if (levelDefs.getPreviewPC() == 1) {
				dracoinCalculationGameScreen(refillAmountSneakPeak, 1,
						"preview_premium_btn");
			}
			break;

		case "autoCompleteActorCaller":
			if (helpMsgDialog != null) {
				helpMsgDialog.hide();
				helpMsgDialog.clear();
				helpMsgDialog.remove();
				helpMsgDialog = null;
			}
			dracoinCalculationGameScreen(refillAmountAutoComplete, 1,
					"autocomplete_premium_btn");
			break;
		}
	}

	@Override
	public void interstitialClosed(boolean adLoaded) {
		// With no ad loaded, the saved pause choice is carried out now: home goes to the levels
		// screen on a later frame and restart goes to loading. With an ad shown, the counter
		// decides the next step. Starting from 1, it goes 1 to 2 and 2 to 3, leaving for levels
		// each time; at 3 it shows the ad-free offer instead and resets to 1.
		if (!adLoaded) {
			// buttonClickType is set only by the pause choices in dismiss, and a switch on a null
			// String throws NullPointerException.
			switch (buttonClickType) {
			case "pauseHomeClick":
				launcher.stopGamePlayMusic();
				launcher.startGameMusic();
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						// Set Screen State
						EvActions.getInstance().setScreenEndAction(
								GamePlayScreen.this, launcher, stage,
								GdxLauncher.STATE.LEVELS, 0.4f);

					}
				});
				break;
			case "pauseRestartClick":
				// Set Screen State
				EvActions.getInstance().setScreenEndAction(this, launcher,
						stage, GdxLauncher.STATE.LOADING, 0.4f);
				break;
			case "pauseResumeClick":
				break;
			}
		} else {
			if (launcher.ADFREE_ALERT_INCREMENTER >= 3) {
				// The offer is posted twice, so it opens two frame-loop passes later. It passes
				// the types "buyAdfreeCancelPack" and "buyAdfreePack", which dismiss handles.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						Gdx.app.postRunnable(new Runnable() {
							@Override
							public void run() {
								// if Ads shown then displays blocked ads alert
								// then reset ads alert count
								EvCommon
										.getInstance()
										.getAlertDialog(
												launcher,
												EvConstant.ALERT_CONSTRAINT_BLOCK_ADS,
												skin,
												GamePlayScreen.this,
												stage,
												"alertbgforadfree",
												"alertblockadiconforadfree",
												StaticObjectProvider
														.getInstance()
														.getAppMessageController()
														.getValue(
																"msgAdsFree"),
												null, null, false, false,
												"alertcancelbtnforadfree",
												"CANCEL",
												"buyAdfreeCancelPack",
												"alertokbtnforadfree",
												"OK",
												"buyAdfreePack");
							}
						});
					}
				});
				launcher.ADFREE_ALERT_INCREMENTER = 1;
			} else {
				launcher.ADFREE_ALERT_INCREMENTER++;
				// Set Screen State
				EvActions.getInstance().setScreenEndAction(this, launcher,
						stage, GdxLauncher.STATE.LEVELS, 0.4f);
			}
		}
	}

	/**
	 * Each play method here plays its sound at full volume, and only when sounds are on in the
	 * launcher.
	 */
	public void playButtonTapSound() {
		if (launcher.playSounds) {
			ThemeLauncher.getInstance().buttonTapSound.play(1f);
		}
	}

	public void playEduBankOpenSound() {
		if (launcher.playSounds) {
			ThemeLauncher.getInstance().eduBankOpenSound.play(1f);
		}
	}

	public void playCountDownSound() {
		if (launcher.playSounds) {
			ThemeLauncher.getInstance().countDownSound.play(1f);
		}
	}

	public void playPlaceTileCorrectSound() {
		if (launcher.playSounds) {
			ThemeLauncher.getInstance().puzzleDragTileSound.play(1f);
		}
	}

	public void playPlaceTileWrongSound() {
		if (launcher.playSounds) {
			ThemeLauncher.getInstance().puzzleTilePlacedWrongSound.play(1f);
		}
	}

	public void playRotateTileSound() {
		if (launcher.playSounds) {
			ThemeLauncher.getInstance().puzzleRotateTileSound.play(1f);
		}
	}

	public void playDragTileSound() {
		if (launcher.playSounds) {
			ThemeLauncher.getInstance().puzzleDragTileSound.play(1f);
		}
	}

	/**
	 * Lifecycle pause and resume do nothing; in-game pausing goes through ThemeLauncher's flag.
	 */
	@Override
	public void pause() {
	}

	@Override
	public void resume() {

	}

	@Override
	public void resize(int width, int height) {
		// Updates the main stage's viewport, with camera centring on.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		// Frees the help overlay textures, the pixmaps of the magnet, pieces and helpers, the
		// thumbnail texture, assetManager, skin and stage2, then stops the countdown and drops
		// references.
		if (evActorHelp != null) {
			// The overlays' backgrounds are textures made from a pixmap, outside assetManager.
			((TextureRegionDrawable) evActorHelp.background.getDrawable()).getRegion().getTexture().dispose();
			evActorHelp.background = null;
			evActorHelp.pointFinger = null;
			evActorHelp.evIcon = null;
		}
		evActorHelp.group.clear();
		evActorHelp.group = null;
		evActorHelp = null;
		((TextureRegionDrawable) brainActorHelp.background.getDrawable()).getRegion().getTexture().dispose();
		brainActorHelp.background = null;
		brainActorHelp.pointFinger = null;
		brainActorHelp.triviaIcon = null;
		brainActorHelp.group.getChildren().clear();
		brainActorHelp.group.clear();
		brainActorHelp.group = null;
		brainActorHelp = null;
		magnetActor.pixels.dispose();
		// Every piece keeps its mask pixmap for hit tests; a piece is loose, placed, or both.
		Set<Actor> pieces = new HashSet<Actor>(actors);
		pieces.addAll(placedActors);
		for (Actor piece : pieces) {
			((MaskedPieceActor2) piece).pixels.dispose();
		}
		// Each helper actor frees its own pixmap and alpha texture.
		evActor.pixels.dispose();
		evActor.alphaTexture.dispose();
		evActor.color = null;
		evActor = null;
		brainActor.pixels.dispose();
		brainActor.alphaTexture.dispose();
		brainActor = null;
		// Clear topMenuBar data
		if (topMenuBar != null) {
			// Drops the bar's references to its buttons, labels and dialogs; nothing is disposed
			// here.
			topMenuBar.btn_ev = null;
			topMenuBar.btn_eduBank = null;
			topMenuBar.dracoinIconBtn = null;
			topMenuBar.dracoinTxtBtn = null;
			topMenuBar.iconTimer = null;
			if (topMenuBar.levelScoreTxtBtn != null) {
				topMenuBar.levelScoreTxtBtn = null;
			}
			if (topMenuBar.timerTextButton != null) {
				topMenuBar.timerTextButton = null;
			}

			if (topMenuBar.eduBankDialog != null) {
				topMenuBar.eduBankDialog = null;
			}
			if (topMenuBar.evSettingDialog != null) {
				topMenuBar.evSettingDialog = null;
			}
			topMenuBar.table_topStrip = null;
			topMenuBar = null;
		}

		bottomNavBar.autoComplete_btn = null;
		bottomNavBar.preview_btn = null;
		bottomNavBar.nextBtn = null;
		bottomNavBar.backBtn = null;
		if (bottomNavBar != null) {
			bottomNavBar = null;
		}

		groupList = null;
		placedActors = null;
		placedGroup.clear();
		placedGroup = null;
		xyList = null;
		if (pauseDialog != null) {
			pauseDialog.clear();
			pauseDialog.remove();
			pauseDialog = null;
		}
		if (timeBoosterDialog != null) {
			timeBoosterDialog.clear();
			timeBoosterDialog.remove();
			timeBoosterDialog = null;
		}
		if (helpMsgDialog != null) {
			helpMsgDialog.clear();
			helpMsgDialog.remove();
			helpMsgDialog = null;
		}
		// The puzzle picture was loaded outside assetManager.
		clueActor.sprite_thumbnail.getTexture().dispose();
		objectMasterJigsawImage = null;
		levelDefs = null;
		jigsawSize = null;
		jigsaw = null;
		if (assetManager != null) {
			// AssetManager.dispose frees every asset it loaded, including the piece masks, clue
			// files and nav icons queued in this screen.
			assetManager.dispose();
		}
		if (skin != null) {
			skin.dispose();
		}
		param = null;
		if (gamePlayTimer != null) {
			gamePlayTimer.stop();
			gamePlayTimer.clear();
			gamePlayTimer = null;
		}
		// Actor.clear drops each piece's actions and listeners before the list is released.
		for (Actor actor : actors) {
			actor.clear();
		}
		actors = null;

		// stage2 was created in show by this screen, so it is disposed here.
		stage2.dispose();

	}

	@Override
	public void update(float delta) {

	}

	@Override
	public void loadAssets() {
		// Reads the help texts and dracoin prices, then queues the nav textures and blocks until
		// they load. show calls this first because createEv_brain later fetches two of these
		// textures with get. A non-numeric price in config makes Integer.parseInt throw
		// NumberFormatException.
		msgHelpMagnet = StaticObjectProvider.getInstance()
				.getAppMessageController().getValue("msgHelpMagnet");
		msgHelpAutoComplete = StaticObjectProvider.getInstance()
				.getAppMessageController().getValue("msgHelpAutoComplete");
		msgHelpSneakPeak = StaticObjectProvider.getInstance()
				.getAppMessageController().getValue("msgHelpSneakPeak");
		msgHelpRotateTiles = StaticObjectProvider.getInstance()
				.getAppMessageController().getValue("msgHelpRotateTiles");
		msgHelpSneakPeakNotActive = StaticObjectProvider.getInstance()
				.getAppMessageController()
				.getValue("msgHelpSneakPeakNotActive");
		msgHelpEvFacts = StaticObjectProvider.getInstance()
				.getAppMessageController().getValue("msgHelpEvFacts");
		msgHelpInternalTrivia = StaticObjectProvider.getInstance()
				.getAppMessageController().getValue("msgHelpInternalTrivia");
		refillAmountMagnet = Integer.parseInt(StaticObjectProvider
				.getInstance()
				.getConfigController()
				.getRefillAmount(
						"Make A Word"));
		refillAmountAutoComplete = Integer.parseInt(StaticObjectProvider
				.getInstance()
				.getConfigController()
				.getRefillAmount(
						"Auto Complete"));
		refillAmountSneakPeak = Integer.parseInt(StaticObjectProvider
				.getInstance()
				.getConfigController()
				.getRefillAmount(
						"Premium Hint"));
		assetManager.load("ui/nav/common_trivia_icon.png", Texture.class);
		assetManager.load("ui/nav/preview_button.png", Texture.class);
		assetManager.load("ui/nav/preview_button_disable.png", Texture.class);
		assetManager.load("ui/nav/autocomplete_button.png", Texture.class);
		assetManager.load("ui/nav/back_btn_icon.png", Texture.class);
		assetManager.load("ui/nav/next_btn_icon.png", Texture.class);
		assetManager.load("ui/nav/tap-finger.png", Texture.class);
		assetManager.load("ui/nav/default_button.png", Texture.class);
		assetManager.load("ui/nav/field.png", Texture.class);
		assetManager.load("ui/nav/dracoins.png", Texture.class);
		assetManager.load("ui/nav/timer_icon.png", Texture.class);
		assetManager.load("ui/nav/edubank.png", Texture.class);
		assetManager.load("ui/nav/ev-icon.png", Texture.class);
		assetManager.load("ui/top_strap.png", Texture.class);
		assetManager.finishLoading();

	}

	@Override
	public void initializeAssets() {
	}

	@Override
	public void initializeRandomIconBgColor() {
	}

	@Override
	public void giveRewardToUser(boolean status) {
		// Reward for a watched video. With the time booster dialog open, it grants the low
		// booster's seconds at price 0; otherwise it adds the video dracoin reward to the balance
		// label and to any open in-app dialog.
		if (status) {
			if (timeBoosterDialog != null) {
				isShowAnimationTimer = false;
				dracoinCalculationGameScreen(
						0,
						Integer.parseInt(StaticObjectProvider
								.getInstance()
								.getConfigController()
								.getRefillValue(
										"Time Booster Low")),
						"timeBoosterCall");
			} else {
				EvCommon.getInstance().addVideoReward(
						topMenuBar.dracoinTxtBtn.getLabel());
				if (launcher.inAppDialog != null) {
					launcher.inAppDialog.addVideoRewardsDracoins();
				}
			}
		}
	}

	/**
	 * Every InputProcessor method returns false, so events pass through unhandled.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

}
