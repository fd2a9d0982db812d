/*
 * Names the asset files, texture atlases, folder paths, sound keys and message keys the theme
 * uses, all as compile-time String constants.
 */
package com.seltavik.game.theme.constant;

public interface ThemeStaticObjectKeys {

	String BACKGROUND_NAME = "bg.jpg";
	String MEGA_ICE_BREAK="ice";
	String SMASHER_WEAPON="Smasher";
	String GAMEPLAY_BUCKET_BOARD="gameplaybucketboard";
	String SMASHER_TEXTURE_ATLAS="smasher.atlas";
	String PIPE_TEXTURE_ATLAS="pipe_knob.atlas";
	String WATERJET_TEXTURE_ATLAS="jets.atlas";
	String TIMER_TEXTURE_ATLAS="timer.atlas";
	/**
	 * Folder values end in "/", and the two custom folders sit inside this one, so a file name can
	 * be appended directly. For example, CUSTOM_PIPE_PATH + PIPE_TEXTURE_ATLAS gives
	 * "Sprite/pipe_knob/pipe_knob.atlas".
	 */
	String SPRITE_SHEET_PATH="Sprite/";
	String CUSTOM_PIPE_PATH="Sprite/pipe_knob/";
	String CUSTOM_WATERJET_PATH="Sprite/waterjet/";
	String SMASHER_WEAPON_SPRITE_SHEET_PATH="smasher_sprite/";
	String TIMER_SPRITE_SHEET_PATH="timer_sprite/";
	String SMASHER_WEAPON_COMMON_ICON="commonsmashericon";
	String PEEK_A_BOO_WEAPON_COMMON_ICON="commonpeekabooicon";
	String BUCKET="Bucket Language";
	
	String PUZZLE_PIECE_DRAG = "puzzlepeicedrag";
	String PUZZLE_PIECE_ROTATE = "puzzlepeicerotate";
	String PUZZLE_PLACED_CORRECT = "puzzleplacedcorrect";
	String PUZZLE_PLACED_WRONG = "puzzleplacedwrong";

	String PREMIUM_CLUE_SOUND = "premiumclue";
	String EDUBANK_OPEN_SOUND = "edubankopen";
	String ADDITION_TO_EDUBANK_SOUND = "additiontoedubank";
	String BUTTON_TAP_SOUND = "buttontap";
	String TRIVIA_APPEAR_SOUND = "triviaappear";
	String COUNTDOWN_SOUND = "countdown";
	
	String SMASHER_WEAPON_SPRITE_SHEET="smasher";
	String TIMER_SPRITE_SHEET="timer";
	
	String ICE_IMAGE="ice.png";
	
	String BODY_EDITOR_BUCKET=" myproject.json";
	
	String MSG_BUY_SCORE = "msgBuyScore";
}
