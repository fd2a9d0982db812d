/*
 * Holds shared game values: button names, message keys, scoring and timing numbers, physics
 * category values and screen-scaled layout sizes. Interface fields are implicitly public, static
 * and final. The literal String and number fields are compile-time constants copied into callers.
 * widthHalf, the EvCommon-scaled radii and the constraint objects are computed when the interface
 * is first initialized, so Gdx.graphics and EvCommon must be ready by then.
 */
package com.seltavik.game.theme.constant;

import com.badlogic.gdx.Gdx;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.pojo.AlertConstraint;
import com.seltavik.game.ev.pojo.TriviaConstraint;
import com.seltavik.game.ev.utility.EvCommon;

public interface ThemeConstant {

	float GAME_SPEED = 1000000f;
	String EV_SETTING_BTN = "ev_btn";
	String EV_REVERSE_BTN = "reverseBtn";
	String EV_EDUBANK_BTN = "ev_edubank_btn";
	String EV_SUBMIT_BTN = "submitBtn";
	String EV_RANDOM_BTN = "randomBtn";
	String EV_CLEAR_LEVEL_BTN = "clearLevelBtn";
	String EV_SCORE_BOOSTER = "scoreBoosterCall";
	String EV_TIME_BOOSTER_CALL = "timeBoosterCall";
	String EV_ICE_CANON_BTN = "iceCanonBtn";
	String EV_SOUNDX_BTN = "soundxBtn";
	String EV_SOUNDX_HINT_DIALOG = "hintSoundxDialog";
	String EV_SOUNDX_PREMIUM_HINT = "hintSoundxPrmiumClue";
	String EV_Render_BTN = "evRenderBtn";
	String BACK_SCROLL_BTN="backScroll_btn";
	String NEXT_SCROLL_BTN="nextScroll_btn";
	String EV_BTN_CONTAINER="btnContainer";
	String PLUS_ICON_BTN="plucIconBtn";

	String PREMIUM_BUTTON_AUTOCOMPLETE = "autocomplete_premium_btn";
	
	String PREMIUM_BUTTON_PREVIEW = "preview_premium_btn";
	
	int SMASHER_WEAPON_FRAME_COUNT = 30;
	
	int ICE_BREAK_DELUSION_FRAME_COUNT = 22;
	
	int WORD_BOX_TIMER_COUNTER = 4;
	
	int SCORE_MULTIPLIER = 200;
	
	int  BASE_SCORE_INTIAL = 100;
	
	float STATIC_OBJECTS_DB_VERSION = 1.0f;
	
	int REMAINING_SECONDS_MULTIPIER_FACTOR = 10;
	
	int SCORE_INCREMENT_DIVISOR = 3;
	
	String DATABASE_NAME = "game.db";
	
	
	/**
	 * Selects only the name column of every row in object_master.
	 */
	String QUERY_DB_EVDATA = "select name from [object_master]";

	int APP_VERSION_CODE = 1;
	

	int TIME_MAX = 300;

	int BASE_SCORE_MAX = 2000;

	int MIN_SCORE = 400;

	String TABLE_COMMENTS = "comments";
	String ZIP_FILE_NAME = "databases.zip";

	/**
	 * Score points in beginning.
	 */
	String INTIAL_SCORE_POINT = "20";

	int LEVEL_UPGRADE_SCORE_FACTOR = 10;

	int EPISODE_UPGRADE_SCORE_FACTOR = 50;

	int LIST_IS_EMPTY_INDEX = 100;
	
	String IMAGE_EXTENTION_PNG=".png";

	/**
	 * getWidth() returns an int, so the halving truncates before widening to float; a width of
	 * 1081 gives 540.0, not 540.5.
	 */
	float widthHalf = Gdx.graphics.getWidth()/2;

	int PRIME_CLUES_LIST_SIZE = -1;
	
	String MSG_HELP_MAGNET="msgHelpMagnet";
	
	String MSG_HELP_ROTATE_TILES="msgHelpRotateTiles";
	
	String MSG_HELP_AUTOCOMPLETE="msgHelpAutoComplete";

	String MSG_HELP_SNEAKPEAK = "msgHelpSneakPeak";
	
	String MSG_HELP_INTERNAL_TRIVIA="msgHelpInternalTrivia";
	
	String MSG_HELP_EV_FACTS="msgHelpEvFacts";

	String MSG_HELP_SNEAKPEAK_NOT_ACTIVE="msgHelpSneakPeakNotActive";

	int PPM = 25;

	short RUNTIME_BODY_CAT = -3;
	short EDGE_BODY_CAT = -2;
	short ROTATION_CAT = -1;
	short BIT_WALL = 1;
	/**
	 * 1 << 1 is 2, so BIT_PLAYER and BIT_WALL (1) are different single bits and can be combined
	 * with |.
	 */
	short BIT_PLAYER = 1 << 1;
	short GI_COLL_LAND = 0;
	short GI_COLL_TOP = 1;

	float TIMER_FRAME_SPEED_LIMIT = 1.0f;
	int TIMER_FRAME_COUNT = 5;

	int AVG_ENTITY_PER_LEVEL = 1;
	int NUMBER_OF_BUTTONS=27;
	int MIN_TARGET_TIME = 90;
	int MAX_TARGET_TIME = 180;
	int TARGET_TIME_REDUCING_DIVISOR = 2;
	int TARGET_TIME_REDUCING_SUBSTRACTOR = 1;
	int CANON_WATER_ROTATION_ANGLE = 45;

	float EV_AND_BRAIN_CREATION_INTERVAL = 13.0f;
	float EV_AND_BRAIN_DESTROY_INTERVAL = 10.0f;

	// TRIVIA Constraints
	
	
	boolean STORE_ENTITY_FOR_TRIVIA =false ;
	boolean SHOW_BONUS_CLUE_ANIM = false;
	boolean GENERATE_BONUS_CLUE = false;
	boolean COLLECT_CLUE = false;
	
	
	TriviaConstraint TRIVIA_CONSTRAINT = new TriviaConstraint(300f, 3.05f, 1.7f, 1.6f, 4.6f, 1f, 25f, 1.8f, 15f, 1f,
			128f, 1.8f, 18f, 1f, 64f);

	
	/**
	 * Each value is scaled once at initialization by EvCommon's proportional width and then cast
	 * to int, which drops any fraction.
	 */
	int INNER_CIRCLE_RADIUS =(int) EvCommon.getInstance().getPropotionateWidth(65);
	int OUTER_CIRCLE_RADIUS =(int) EvCommon.getInstance().getPropotionateWidth(165);
	
	int MOST_OUTER_CIRCLE_RADIUS =(int) EvCommon.getInstance().getPropotionateWidth(265);
	int OUTER_INTERNAL_CIRCLE_RADIUS =(int) EvCommon.getInstance().getPropotionateWidth(100);	
	int BUTTON_CIRCLE_RADIUS =(int) EvCommon.getInstance().getPropotionateWidth(20);	
	/**
	 * Both come from the same input, 250, so they are equal and the circle Pixmap SceneComposer
	 * draws is square.
	 */
	int CIRCLE_WIDTH=(int) EvCommon.getInstance().getPropotionateWidth(250);
	int CIRCLE_HEIGHT=(int) EvCommon.getInstance().getPropotionateWidth(250);
	
	// layout values for the hint dialog

	AlertConstraint ALERT_CONSTANT_HINT_DIALOG = new AlertConstraint(1.4f, 3.0f, 1.3F, 6.3f, 0f, 0, 0, 0f, 0f, 0f, 0f, 0f,
			0f, 5, 1.6f, 12f, EvConstant.SCREEN_GRAPHICS_HEIGHT/7.5f,  0f, 0f,0f, 1.5f,
			4.5f, 0f, 0, 5, 2.9f, 7.2f, EvConstant.SCREEN_GRAPHICS_HEIGHT/8f, 0f, 0f, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 4f, 19f, 1,
			EvConstant.SCREEN_GRAPHICS_HEIGHT/100f, 0f, 0f, 0f, 1f, false);
}
