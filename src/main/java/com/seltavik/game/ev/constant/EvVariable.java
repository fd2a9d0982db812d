/*
 * Collects the string constants shared across the game: storage and preference keys, event and
 * click identifiers passed between screens, analytics labels, asset file names and folder
 * prefixes, and texts shown to the player. Each field of an interface is implicitly public, static
 * and final, and because each is a compile-time constant its value is copied into every class that
 * reads it, so a changed value reaches other classes only after they are recompiled. Values match
 * by exact, case-sensitive text, and several different constants share one value, so code
 * comparing strings cannot tell those apart. There is no state and no call order; classes read the
 * fields by name or implement the interface to use them unqualified.
 */
package com.seltavik.game.ev.constant;

/** All shared contents will go here. */
public interface EvVariable {

  /**
   * The value is the lookup text itself, not the field name, so renaming the field is harmless but
   * editing the string means any data already saved under the old text is no longer found under
   * the new one.
   */
  String GAME_PREFERENCE = "gamePreference";

  String LAST_EPISODE_NUMBER = "lastEpisodeNo";

  /**
   * Only the name of the entry is fixed here; what the stored value means and what unit it uses
   * are set by the code that writes and reads it.
   */
  String SPIN_WHEEL_LAST_DISPATCH_MILLS = "lastSpinWheelTime";

  String COINS = "coins";

  /**
   * Differs from COINS and from DRACOINS_USER_DB_KEY only in text and case, so each of these three
   * is a separate key and none of them can stand in for another.
   */
  String DRACOIN_LABEL = "dracoins";

  String JOB_ID = "jobID";
  String APP_VERSION = "appVersion";
  String UPDATE_LEVEL_STARS_VALUE = "updateLevelStarsValue";
  String UPDATE_LEVEL_SCORE_VALUE = "updateLevelScoreValue";
  String UPDATE_LEVEL_LOCK_STATUS = "updateLevelLockStatus";
  String APP_RATE_COMPLETED = "appRateCompleted";
  String ALERT_ADFREE_BUTTON = "buyAdfreePack";
  String ALERT_ADFREE_RESTORE_BUTTON = "adfreePackRestore";
  String ALERT_DRACOIN_BUY_BUTTON = "buyDracoins";
  String ALERT_HALVE_IT_BUY_BUTTON = "buyHalveIt";
  String ALERT_PREMIUM_CLUE_BUY_BUTTON = "buyPremiumClue";
  String ALERT_PREMIUM_FEATURE_BUY_BUTTON = "buyPremiumFeature";
  String ALERT_VIDEO_WATCH_BUTTON = "watchVideo";
  String ALERT_ADFREE_CANCEL_BUTTON = "buyAdfreeCancelPack";
  String ALERT_LEVEL_BUY_BUTTON = "buyLevels";
  String ALERT_LEVEL_RESTORE_BUTTON = "restoreLevels";
  /**
   * The spelling inside these values is part of the match: a sender and a receiver must use the
   * same constant, and a hand-typed corrected spelling would not be equal to it.
   */
  String ALERT_COMMON_CANCLE_BUTTON = "cancleDialog";
  String ALERT_COMMON_CANCLE_BUTTON_TYPE = "cancleDialogwithType";
  String ALERT_OUTER_BODY_CLICK = "alertOuterBodyClick";
  String ALERT_TABLE_CLICK = "alertTableClick";
  String DAILY_COINS_AVAILABLE = "dailyCoinsAvailable";
  String HOURLY_COINS_AVAILABLE = "hourlyCoinsAvailable";
  String DAILY_COINS_LAST_DISPATCH_MILLS = "dailyLastDispatchMills";
  String HOURLY_COINS_LAST_DISPATCH_MILLS = "hourlyLastDispatchMills";
  /**
   * The embedded newline splits the label over two lines wherever the text is rendered with line
   * breaks honoured, for example "Buy" above "Dracoins".
   */
  String BUY_DRACOINS_REWARD_TEXT = "Buy\nDracoins";
  String WATCH_VIDEO_REWARD_TEXT = "Watch Video Ad\n& Get 5 Dracoins";
  /**
   * Starts with a space so that a number can be put directly in front of it, for example 25 +
   * DAILY_DRACOINS_REWARD_TEXT gives "25 Dracoins"; the hourly constant below holds exactly the
   * same text.
   */
  String DAILY_DRACOINS_REWARD_TEXT = " Dracoins";
  String HOURLY_DRACOINS_REWARD_TEXT = " Dracoins";
  String SPIN_REWARD_TEXT = "";

  String BUY_DRACOINS_REWARD_CLICK = "buyDracoinsRewardClick";
  String WATCH_VIDEO_REWARD_CLICK = "watchVideoRewardClick";
  String DAILY_DRACOINS_REWARD_CLICK = "dailyDracoinsRewardClick";
  String HOURLY_DRACOINS_REWARD_CLICK = "hourlyDracoinsRewardClick";
  String SPIN_START_ICON_CLICK = "spinStartClick";
  String SPIN_REWARD_CLICK = "spinRewardClick";
  String HALVE_IT_BUTTON_CLICK = "halveItClick";
  String PREMIUM_CLUE_CLICK = "premiumClueClick";

  String BUY_TIME_LOW = "buyTimeLow";
  String BUY_TIME_MID = "buyTimeMid";
  String BUY_TIME_HIGH = "buyTimeHigh";
  /**
   * Holds readable words with spaces rather than a camel-case identifier, so it fits display or
   * analytics text, and it would not equal a key written as "timeBoosterPack".
   */
  String TIME_BOOSTER_PACK = "Time Booster Pack";
  String TIMEBOOSTER_VIDEO_WATCH = "timeBoosterVideoWatch";

  String INITIAL_DRACOIN_GIFT = "initialDracoinGift";
  String INITIAL_FREE_DRACOINS_DIALOG = "freeDracoinsDialog";
  String SPIN_DIALOG_CLOSE = "spinWheelClose";
  String SPIN_RESULT_DRACOINS = "spinResultDracoins";

  String FB_GAME_REQUEST = "fbGameRequest";
  String FB_PUBLISH_ACTION = "fbPublishAction";

  String ALERT_LEVEL999_CANCLE_BUTTON = "dismissLevel999Dialog";
  String BALLOON_999 = "balloon999";

  String NEXT_LEVEL = "nextLevel";
  String RELOAD_LEVEL = "reloadLevel";
  String PAUSE_RESUME_CLICK = "pauseResumeClick";
  String PAUSE_HOME_CLICK = "pauseHomeClick";
  String PAUSE_RESTART_CLICK = "pauseRestartClick";
  String OPTION_CORRECT_CLICK = "correctAnswer";
  String OPTION_INCORRECT_CLICK = "incorrectAnswer";
  String OBB_FILE_COPIED = "obbFileCopied";
  /**
   * Ends with a slash so a file name can be appended directly; joined with REWARD_DIALOG_PARTICLE
   * it gives "particles/DracoinsFallParticle3.p".
   */
  String PARTICLES_COMPONENT_PATH = "particles/";

  String ENTITY_COUNT_PER_EPISODE = "entityCountPerEpisode";
  String CURRENT_EPISODE_CATEGORY = "currentEpisodeCategory";
  String EPISODE_TILES = "episode";
  String EPISODE_TILES_COMING_SOON = "episodeComingSoon";
  /**
   * Also ends with a slash, so "Custom/" plus a file name forms a relative path without adding a
   * separator.
   */
  String CUSTOM_FOLDER_PATH = "Custom/";
  String LEVEL_STRIP_TRANSITION = "levelStripTransition";
  String STICKER_TRANSITION_CONGRATULATORY = "stickerTransitionCongratulatory";
  String STICKER_TRANSITION_FAILURE = "stickerTransitionFailure";
  String FACTFILE_AD_TYPE = "factfileAdType";
  String FLYER_AD_TYPE = "flyerAdType";
  String CALL_VIDEO_AD = "callVideoAd";
  String FEATURED_AD_TYPE = "featuredAdType";

  // Notification parameters

  String NOTIFICATION_ID = "notificationID";

  /**
   * These three names differ only in their first word, so each kind of version count is kept under
   * its own entry and none of them overwrites another.
   */
  String USER_DB_CURRENT_VERSION = "userDbCurrentVersion";
  String PRODUCTION_DB_CURRENT_VERSION = "productionDbCurrentVersion";
  String STATIC_DB_CURRENT_VERSION = "staticDbCurrentVersion";
  String INAPP_LEVEL_NUMBER = "InApp Level Number";
  String OPEN_SPIN_WHEEL = "Open Spin Wheel";
  String REWARDED_DRACOINS_DIALOG_PAGE = "Rewarded Dracoins Page";
  String FREE_REWARDED_COINS_COLLECTION = "Free Rewarded Dracoins Collection";
  String INITIALIZE_BOOSTER_VALUE = "initializeBoosterValue";
  String INTERNAL_TRIVIA_CORRECT_CLICK = "internalTriviaCorrectClick";
  String INTERNAL_TRIVIA_INCORRECT_CLICK = "internalTriviaIncorrectClick";
  String EDUBANK_ICON_CLICK = "edubankIconClick";
  String SHOW_INTERNAL_TRIVIA_ENTITY_ON_EDUBANK = "inTriEntity";
  String SHOW_EXTERNAL_TRIVIA_ENTITY_ON_EDUBANK = "exTriEntity";
  String SHOW_MESSAGE_ON_EDUBANK = "eduMessages";
  String TYPE_INTERNAL_TRIVIA = "typeInternalTrivia";
  String TYPE_EXTERNAL_TRIVIA = "typeExternalTrivia";
  String TYPE_EDU_MESSAGES = "typeEduMessages";
  String TYPE_OUT_OF_DRACOINS = "outOfDracoins";
  String CALL_EDUBANK_DETAIL_FOR_EXTERNAL_TRIVIA_ENTITY = "callEdubankDetailForExternalTrivia";
  String CALL_EDUBANK_DETAIL_FOR_INTERNAL_TRIVIA_ENTITY = "callEdubankDetailForInternalTrivia";
  String SHOW_RATE = "showRate";
  String SHOW_AFTER = "showAfter";
  String EDUBANK_DETAIL_CLOSE_COUNTER = "edubankDetailCloseCounter";

  // App Rate Status
  String APPRATE_POSITIVE_CLICK = "appratePositive";
  String APPRATE_NEGATIVE_CLICK = "apprateNegative";
  String APPRATE_NO_ACTION = "apprateNoAction";
  String APPRATE_OUTER_ACTION = "apprateOuterAction";
  /**
   * Holds the same text as MOREAPPS_ICON, "moreApps", so a handler that compares an incoming
   * string against both treats them as one event and the first match wins.
   */
  String MORE_APPS_ENABLE = "moreApps";
  String AD_FREE_ENABLE = "adFree";
  String AD_FREE = "adFreePack";
  String FAQ_ENABLE = "faq";
  String TRAILER_ENABLE = "trailer";
  String SOUND_STATUS = "soundStatus";
  String MUSIC_STATUS = "musicStatus";
  String SOUND_ENABLE = "soundPlay";
  String SOUND_DISABLE = "soundDisable";
  String MUSIC_ENABLE = "musicPlay";
  String MUSIC_DISABLE = "musicDisable";

  String APP_LAUNCH_FLYER_AD_INCREMENTER = "appLaunchIncrementer";
  String FEATURED_APP_AVAIL_CALLING = "featuredAppAvailCalling";
  String FEATURED_APP_CURRENT_PACKAGE_NAME = "featuredAppCurrentPackageName";
  String FEATURED_APP_INCREMENTER = "featuredAppIncrementer";
  String FEATURED_APP_INTERVAL_INCREMENTER = "featuredAppIntervalIncrementer";
  String AD_FREE_TEXT = "AdFree";
  String FAQ_TEXT = "FAQ";
  String TRAILER_TEXT = "Trailer";
  String SOUND_TEXT = "Sound";
  String MUSIC_TEXT = "Music";
  String MORE_APPS_TEXT = "More Apps";
  String GET_IN_TOUCH_TEXT = "Get In Touch";
  String TRAILER_ON_LAUNCHER = "trailerOnLauncher";
  String FEATURED_APP_INSTALLATION_ALERT = "featuredAppInstallationAlert";
  String STORED_CROSSPROMO_APPS = "storedFeaturedApps";

  // Components
  String MOREAPPS_ICON = "moreApps";
  String BOTTOM_LEFT_BALLOON = "bottomLeftBalloon";
  String BOTTOM_RIGHT_BALLOON = "bottomRightBalloon";
  String TOP_LEFT_BALLOON = "topLeftBalloon";
  String TOP_RIGHT_BALLOON = "topRightBalloon";
  String CENTER_BALLOON = "centerBalloon";
  /**
   * These keys contain spaces and capitals, for example "Alpha Switch", and are matched exactly,
   * so "alphaSwitch" or "alpha switch" would name a different entry.
   */
  String ALPHA_SWITCH_USER_DB_KEY = "Alpha Switch";
  String GREY_SWITCH_USER_DB_KEY = "Grey Switch";
  String FLASH_USER_DB_KEY = "Flash";
  String HINT_USER_DB_KEY = "Hint";
  String PREMIUM_HINT_USER_DB_KEY = "Premium Hint";
  String PREMIUM_USER_DB_KEY = "Premium";
  String SATANIC_NORMAL = "satanickNormal";
  String BROSHK_NORMAL = "broshkNormal";
  String ARIAL_BLACK_BOLD = "arialblackBold";
  String ARIAL_BLACK = "arialblack";
  String ARIAL = "arial";
  String MEDIUM = "medium";
  /**
   * The analytics labels are readable phrases; analytics reports group events by this exact text,
   * so changing it starts a separate series.
   */
  String DAILY_DRACOIN_HIT_ANALYTICS = "Daily Dracoin Hit";
  String DAILY_DRACOINS_COLLECTED = "Collect Daily Dracoins";
  String HOURLY_DRACOINS_COLLECTED = "Collect Hourly Dracoins";
  /**
   * The user record key and the analytics value below share the text "Halve It", so the same
   * string is written both as a storage key and as an analytics value.
   */
  String HALVE_IT_USER_DB_KEY = "Halve It";
  String ANALYTICS_VALUE_HALVE_IT = "Halve It";
  String RESCUE_ME_USER_DB_KEY = "Rescue Me";
  String SHUFFLE_USER_DB_KEY = "Shuffle";
  String SMASHER_USER_DB_KEY = "Smasher";
  String WILDCARD_JOKER_USER_DB_KEY = "Wildcard Joker";
  String TAPPER_USER_DB_KEY = "Tapper";
  String SNEAK_PEAK_USER_DB_KEY = "Sneak Peak";
  /**
   * The "##" is ordinary text inside the constant; String.format gives it no meaning, so a count
   * appears only if the caller replaces "##" itself, for example replace("##", "3") gives "You
   * have won 3 Sneak Peak.".
   */
  String SPIN_SNEAK_MSG = "You have won ## Sneak Peak.";
  String DRACOINS_USER_DB_KEY = "Dracoins";
  /**
   * Unlike the "You have won ##" messages, this one and SPIN_HALVE_IT_MSG and
   * SPIN_PREMIUM_CLUE_MSG hold only the closing words, so the caller has to supply the text in
   * front of them.
   */
  String SPIN_DRACOINS_MSG = "Dracoins.";
  String SPIN_TAPPER_MSG = "You have won ## Tapper.";
  String SPIN_SMASHER_MSG = "You have won ## Smasher.";
  String SPIN_RESCUE_MSG = "You have won ## Rescue Me.";
  String SPIN_HALVE_IT_MSG = "HalveIt.";
  String SPIN_HINT_MSG = "You have won ## Hints.";
  String SPIN_FLASH_MSG = "You have won ## Flash.";
  String SPIN_PREMIUM_CLUE_MSG = "Premium Clue.";
  String ANALYTICS_VALUE_PREMIUM_CLUE = "Premium";
  String AUTO_COMPLETE_USER_DB_KEY = "Auto Complete";

  // Variable for Analytics
  String LOG_INAPP_TAG = "INAPP LOG - ";
  String GAME_COMPONENTS_HIT_ANALYTICS = "Game Component Hit";
  String SELECTED_WEAPON_ANALYTICS = "Selected Weapon Type";
  String LEVEL_CRACK_TIME = "Level Crack Time";

  // Components Images
  String TRANSPARENT_BG = "transparent_bg.png";
  /**
   * Portrait and landscape use different file names, so the two entries are not interchangeable
   * and each must match a real asset file exactly, including the ".png" extension.
   */
  String WHITE_BG_PORTRAIT = "white_bg_image.png";
  String WHITE_BG_LANDSCAPE = "white_bg.png";
  String SETTING_ICON = "setting";
  String PLAY_ICON = "play";
  String REWARD_ICON = "reward";
  /**
   * A file name with no folder; it needs a prefix such as PARTICLES_COMPONENT_PATH if the file is
   * looked up inside that folder.
   */
  String REWARD_DIALOG_PARTICLE = "DracoinsFallParticle3.p";
  String REWARD_HEADER = "Reward:";
  String PRIMIUM_CLUE_HEADER = "Premium Clue";

  String RATE_IT_ICON = "rateIt";
  String FACEBOOK_ICON = "facebook";
  String TWITTER_ICON = "twitter";
  String PINTREST_ICON = "pintrest";
  String INSTAGRAM_ICON = "instagram";

  // Components Fonts
  String DEFAULT_FONT = "default-font";
  /**
   * Font and style names are plain lookup keys; a name that matches no registered style resolves
   * to nothing, so these must stay in step with the resource that defines them.
   */
  String BOLD_SHADOW = "boldShadow-font";

  // Components Labels
  String TRIVIA_HIT_ANALYTICS = "Trivia Hit";
  String DRACOIN_PURCHASE_SEQUENCE_ANALYTICS = "Dracoin Purchase Sequence";
  String FEATURED_APP_AVAIL = "Featured App Avail";
  String FEATURED_APP_CLICK = "Featured App Click";
  String CROSS_PROMO_ALL_APP = "Cross Promo All App";
  String CROSS_PROMO_FEATURED_APP = "Cross Promo Featured App";
  String LEVEL_HIT_ANALYTICS = "Levels Hit";
  String SELECTED_LEVEL_ANALYTICS = "Selected Level";
  String CRACKED_LEVEL_ANALYTICS = "Cracked Level";
  String SELECTED_TRIVIA_CLUES_ANALYTICS = "Selected Trivia Clues";
  String SPIN_WHEEL_USED = "Use Spin Wheel";
  String CRACK_INTERNAL_TRIVIA_ANALYTICS = "Crack_Internal_Trivia";
  String CRACK_EXTERNAL_TRIVIA_ANALYTICS = "Crack_External_Trivia";
  String LEVEL_INDICATOR = "Levels";
  String VIDEO_WATCHED = "Watch Video";
  /**
   * Button captions are upper-case display text, distinct from the camel-case identifiers used for
   * events.
   */
  String NEGATIVE_BUTTON_CANCLE = "CANCEL";
  String POSITIVE_BUTTON_OK = "OK";
  String EDU_MESSAGE_LABEL = "EduMsg";

  // Cross Promo
  String FEATURED_APP_CROSS_APPS_PAGE = "Featured App Cross Apps Page";

  // File Name
  String SPLASH_SCREEN = "splash_mobile.png";

  // Facebook Keys
  String FB_SHARE_BUTTON = "fbShareButton";

  // View Variables
  String LEVEL_UNLOCKED_PURCHASE = "levelUnlockedPackPurchase";
  String LEVEL_LOCK = "levelClose";
  String LEVEL_OPEN = "levelOpen";
  String UNLOCK_EPISODE = "unlockEpisode";
  String CLOSE_DIALOG = "closeDialog";
  String LEVEL_SCREEN_ANALYTICS = "Levels Page";
  String GAME_SCREEN_ANALYTICS = "Game Play Page";
  String HOME_SCREEN_ANALYTICS = "Home Page";
  String INTERNAL_TRIVIA_SCREEN_ANALYTICS = "Internal Trivia Page";
  String EXTERNAL_TRIVIA_SCREEN_ANALYTICS = "External Trivia Page";
  String INAPP_SCREEN_ANALYTICS = "InApp Page";
  String PURCHASE_STARTER_PACK = "purchaseStarterPack";
  String PURCHASE_MEGA_PACK = "purchaseMegaPack";
  String PURCHASE_JUMBO_PACK = "purchaseJumboPack";
  String PURCHASE_GRAND_PACK = "purchaseGrandPack";
  String EPISODE_SCREEN_ANALYTICS = "Episode Page";
  String EDUBANK_SCREEN_ANALYTICS = "Edubank Page";
  String EDUBANK_DETAIL_SCREEN_ANALYTICS = "Edubank Detail Page";
  String WARCHEST_SCREEN_ANALYTICS = "Warchest Page";
  String SETTINGS_SCREEN_ANALYTICS = "Settings Page";
  String SCORE_CARD_SCREEN_ANALYTICS = "Score Card Page";
  String TRAILER_SCREEN_ANALYTICS = "Trailer Page";
  String MORE_APPS_SCREEN_ANALYTICS = "More Apps Page";
  String SETTINGS_FAQ_CLICK = "clickSettingsFAQ";
  String SETTINGS_TRAILER_CLICK = "clickSettingsTrailer";
  String SETTINGS_MORE_APPS_CLICK = "clickSettingsMoreApps";
  String SETTINGS_AD_FREE_CLICK = "clickSettingsAdFree";
  String SETTINGS_GET_IN_TOUCH_CLICK = "clickSettingsGetInTouch";
  String SETTINGS_MUSIC_CLICK = "clickSettingsMusic";
  String SETTINGS_SOUND_CLICK = "clickSettingsSound";
  String CALL_ADFREE = "callAdfree";

  String HOME_CALL = "homeCall";

  // Connect Variable
  String STORE_NOT_FOUND = "Could not open Android market, please install the market app.";
  /**
   * User-facing messages are kept here beside the keys, so changing this text changes what the
   * player sees but does not affect any lookup.
   */
  String MSG_CONNECT_STORE = "Connecting to store..";
  String MSG_INAPP_ADFREE_PACKAGE_PURCHASED = "Adfree Pack Purchased!";
  String MSG_INAPP_ADFREE_PACKAGE_RESTORE = "Adfree Pack Restored!";

  // Level Strip Constants
  String LAST_PLAYED_LEVEL_FOR_DYNAMIC_LEVELS = "lastPlayedLevelForDynamicLevels";
  /**
   * Kept under the level strip group but holds a general key name; it is still one exact string
   * and any entry saved under it is found only by this text.
   */
  String TOTAL_SCORE = "totalScore";

  String TRIVIA_STRIP_TRANSITION = "triviaStripTransition";

  String IMAGE_ZIP_EXTRACTION = "imageZipExtraction";

  // Consent and permission variables
  String IS_CONSENT_ASKED = "IsConsentAsked";
  String IS_AD_NON_PERSONALIZED = "IsAdNonPersonalized";
  /**
   * The declaration wraps onto the next line only for width; the value is one unbroken string.
   */
  String WRITE_EXTERNAL_STORAGE_PERMISSION_GRANTED =
      "writeExternalStoragePermissionGranted";

  String APP_RATE_GAMEPLAY_PREF = "appRateGameplayPref";
  /**
   * Like every constant here, this is only the entry name; any daily limit or reset rule for the
   * count is applied by the code that reads and writes the entry.
   */
  String SPIN_DAILY_COUNT = "spinDailyCount";
}
