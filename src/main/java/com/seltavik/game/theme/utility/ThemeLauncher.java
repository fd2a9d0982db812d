/*
 * Keeps one shared set of theme assets for the game screens: textures, sounds, the two shader
 * programs and the parsed puzzle and UI JSON definitions. Loading takes two phases in a fixed
 * order. loadObjectsToManager first picks random sound file names and background colours, parses
 * the JSON files and queues every asset on an AssetManager. After that manager has finished
 * loading, loadDataFromManager fetches the same paths into the public fields. Asset paths are
 * folder prefixes joined with names from the StaticObjectProvider controllers, so both phases must
 * build identical paths.
 */
package com.seltavik.game.theme.utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Json;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.theme.jigsaw.def.PuzzleGames;
import com.seltavik.game.theme.jigsaw.def.UIDef;
import com.seltavik.game.theme.jigsaw.tools.AlphaKnifeShader;
import com.seltavik.game.theme.jigsaw.tools.GrayscaleShader;

public class ThemeLauncher {

    private static ThemeLauncher instance;
    public boolean pause = false;
    /**
     * These stay null until loadDataFromManager runs.
     */
    public Sound puzzleTilePlacedCorrectSound, puzzleTilePlacedWrongSound, puzzleRotateTileSound, puzzleDragTileSound;
    /**
     * Filled by loadJigsawAsset. Until then, puzzleGames() and ui() return null.
     */
    Json json;
    PuzzleGames defs;
    Json uijson;
    UIDef uiDef;
    /**
     * Assigned in loadDataFromManager. rectBtnBgTexture and rectangularButtonBgTexture are fetched
     * from the same rectangular background path.
     */
    public Texture rectBtnBgTexture, commonEdubankIcon, commonEvIcon, commonLevelAutoCompleteIcon, commonMakeAWordIcon, commonDracoinTexture, commonPlusIcon, commonTimerIcon, commonRateItIcon, commonShowMore, circularButtonBgTexture, rectangularButtonBgTexture, gamePlaeImg_Name;
    public Sound buttonTapSound, additiontoEdubankSound, countDownSound, triviaAppearSound, undoSound, undoMusic
            , eduBankOpenSound, premiumClueSound, makeAWordSound, scoreUpSound, scoreDownSound, autoCompleteSound;
    /**
     * File names chosen by initializeRandomSounds. They serve both as the load keys and as the
     * lookup keys, so they must not change between queueing and fetching.
     */
    public String countDown, triviaAppear, buttonTap, additiontoEdubank, edubankOpenSound, puzzleTilePlacedCorrectSoundName,
            puzzleDragTileSoundName, puzzleRotateTileSoundName, puzzleTilePlacedWrongSoundName, premiumClue, autoComplete,
            makeAWord, undo, scoreUpSoundName, scoreDownSoundName;

    /**
     * Picked by initializeRandomIconBG. They stay null until loadObjectsToManager has run, so
     * fetching before that builds paths ending in "null".
     */
    private String rectangularBgColor, circularBgColor;

    final String GAME_DEF_FILE = "mask/maskJSON.json";
    final String UI_DEF_FILE = "ui/ui.json";

    /**
     * Both shader wrappers are built when the singleton is created. The getters below return the
     * ShaderProgram each wrapper holds.
     */
    AlphaKnifeShader alphaKnifeShader = new AlphaKnifeShader();
    GrayscaleShader grayscaleShader = new GrayscaleShader();

    private ThemeLauncher() {
    }

    /**
     * Creates the instance on the first call while holding the class lock, and returns the same
     * object on every later call.
     */
    public static ThemeLauncher getInstance() {
        if (instance == null) {
            synchronized (ThemeLauncher.class) {
                if (instance == null)
                    instance = new ThemeLauncher();
            }
        }
        return instance;
    }

    public void getGamePlayScreenData(GdxLauncher gdxLauncher) {




    }

    /**
     * Call only after the manager has loaded what loadObjectsToManager queued, because
     * AssetManager.get throws for an asset that is not loaded. The icon names are looked up again
     * here, so the common element controller must return the same values as it did at queue time.
     */
    public void loadDataFromManager(AssetManager assetManager) {

        circularButtonBgTexture = assetManager.get("Template/Background/Circular/" + circularBgColor, Texture.class);
        rectangularButtonBgTexture = assetManager.get("Template/Background/Rectangular/" + rectangularBgColor, Texture.class);
        commonEdubankIcon = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonedubankicon"), Texture.class);
        commonEvIcon = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonevicon"), Texture.class);
        commonLevelAutoCompleteIcon = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonautocompleteicon"), Texture.class);
        commonMakeAWordIcon = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonsinglewordicon"), Texture.class);
        commonDracoinTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commondracoinicon"), Texture.class);
        commonPlusIcon = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonplusicon"), Texture.class);
        commonShowMore = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonshowmore"), Texture.class);
        rectBtnBgTexture = assetManager.get("Template/Background/Rectangular/" + rectangularBgColor, Texture.class);
        commonTimerIcon = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commontimericon"), Texture.class);
        commonRateItIcon = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonrateiticon"), Texture.class);
        // ThemeLauncher.getInstance() is this same singleton, so these read the names picked in
        // initializeRandomSounds.
        countDownSound = assetManager.get("Event Sound/" + ThemeLauncher.getInstance().countDown, Sound.class);
        triviaAppearSound = assetManager.get("Event Sound/" + ThemeLauncher.getInstance().triviaAppear, Sound.class);
        buttonTapSound = assetManager.get("Event Sound/" + ThemeLauncher.getInstance().buttonTap, Sound.class);
        additiontoEdubankSound = assetManager.get("Event Sound/" + ThemeLauncher.getInstance().additiontoEdubank, Sound.class);
        eduBankOpenSound = assetManager.get("Event Sound/" + ThemeLauncher.getInstance().edubankOpenSound, Sound.class);
        puzzleTilePlacedCorrectSound = assetManager.get("Event Sound/" + ThemeLauncher.getInstance().puzzleTilePlacedCorrectSoundName, Sound.class);
        puzzleTilePlacedWrongSound = assetManager.get("Event Sound/" + ThemeLauncher.getInstance().puzzleTilePlacedWrongSoundName, Sound.class);
        puzzleRotateTileSound = assetManager.get("Event Sound/" + ThemeLauncher.getInstance().puzzleRotateTileSoundName, Sound.class);
        puzzleDragTileSound = assetManager.get("Event Sound/" + ThemeLauncher.getInstance().puzzleDragTileSoundName, Sound.class);

    }

    public void loadObjectsToManager(AssetManager aManager) {

        // Sound names and background colours must be chosen before the load calls that use them.
        // Calling this method again picks new random values, so loadDataFromManager must follow
        // the latest call.
        loadSounds(aManager);
        initializeRandomIconBG();

        loadJigsawAsset(aManager);

        aManager.load("Template/Background/Circular/" + circularBgColor, Texture.class);
        aManager.load("Template/Background/Rectangular/" + rectangularBgColor, Texture.class);
        aManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonedubankicon"), Texture.class);
        aManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonevicon"), Texture.class);
        aManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonautocompleteicon"), Texture.class);
        aManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonsinglewordicon"), Texture.class);
        aManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commondracoinicon"), Texture.class);
        aManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonplusicon"), Texture.class);
        aManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonshowmore"), Texture.class);
        aManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commontimericon"), Texture.class);
        aManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonrateiticon"), Texture.class);

    }

    /**
     * Both JSON files are parsed synchronously here. Only the UI background and magnet textures
     * named in ui.json are queued.
     */
    private void loadJigsawAsset(AssetManager aManager) {
        //Getting puzzle game data
        json = new Json();
        defs = json.fromJson(PuzzleGames.class, Gdx.files.internal(GAME_DEF_FILE));
        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        // Registers the manager with Texture so that libGDX can reload managed textures through it
        // after the graphics context is lost.
        Texture.setAssetManager(aManager);
        uijson = new Json();
        uiDef = uijson.fromJson(UIDef.class, Gdx.files.internal(UI_DEF_FILE));

        aManager.load(uiDef.uiBackground, Texture.class, param);
        aManager.load(uiDef.magnet, Texture.class, param);
    }

    public PuzzleGames puzzleGames() {
        return defs;
    }

    public UIDef ui() {
        return uiDef;
    }

    /**
     * finishLoading blocks until every queued asset has loaded, not only name.
     */
    public void setAsset(String name, AssetManager aManager) {
        aManager.load(name, Texture.class);
        aManager.finishLoading();
    }

    public ShaderProgram getAlphaKnife() {
        return alphaKnifeShader.alphaKnifeShader;
    }

    public ShaderProgram getGrayscaleShader() {
        return grayscaleShader.grayscaleShader;
    }

    private void loadSounds(AssetManager aManager) {
        // The random names are set first so that the paths below do not contain null.
        initializeRandomSounds();
        aManager.load("Event Sound/" + countDown, Sound.class);
        aManager.load("Event Sound/" + triviaAppear, Sound.class);
        aManager.load("Event Sound/" + buttonTap, Sound.class);
        aManager.load("Event Sound/" + additiontoEdubank, Sound.class);
        aManager.load("Event Sound/" + edubankOpenSound, Sound.class);
        aManager.load("Event Sound/" + puzzleTilePlacedCorrectSoundName, Sound.class);
        aManager.load("Event Sound/" + puzzleTilePlacedWrongSoundName, Sound.class);
        aManager.load("Event Sound/" + puzzleRotateTileSoundName, Sound.class);
        aManager.load("Event Sound/" + puzzleDragTileSoundName, Sound.class);
    }

    /**
     * Each call may choose different files for the same event keys.
     */
    private void initializeRandomSounds() {
        additiontoEdubank = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("additiontoedubank");
        countDown = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("countdown");
        triviaAppear = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("triviaappear");
        buttonTap = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("buttontap");
        edubankOpenSound = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("edubankopen");
        puzzleTilePlacedCorrectSoundName = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("puzzleplacedcorrect");
        puzzleTilePlacedWrongSoundName = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("puzzleplacedwrong");
        puzzleRotateTileSoundName = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("puzzlepeicerotate");
        puzzleDragTileSoundName = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("puzzlepeicedrag");

    }

    /**
     * The rectangular and circular backgrounds are chosen independently of each other.
     */
    private void initializeRandomIconBG() {
        rectangularBgColor = StaticObjectProvider.getInstance().getCommonElementController().getRandomValue("backgroundcolorRectangular");
        circularBgColor = StaticObjectProvider.getInstance().getCommonElementController().getRandomValue("backgroundcolor");
    }

    public String splitTriviaValue(String val) {
        return val.replaceAll("\\@#@", ", ");
    }

    public void intializeWeaponsForGameplayScreen() {

    }
    
    /**
     * Both image-set getters return the same fixed name.
     */
    public String getObjectMasterImageSet(){
    	return "game_images";
    }
    
    public String getQualifierDetailImageSet(){
    	return "game_images";
    }
}
