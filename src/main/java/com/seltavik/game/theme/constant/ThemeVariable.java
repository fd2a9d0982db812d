/*
 * Holds caller names, message keys and spin-wheel data for gameplay. Most fields are String
 * literals and therefore compile-time constants. SPIN_WHEEL_ITEMS calls StaticObjectProvider when
 * the interface is first initialized. Reading any of the array fields first therefore needs that
 * provider's common-element controller to be set up.
 */
package com.seltavik.game.theme.constant;

import com.seltavik.game.ev.utility.StaticObjectProvider;

public interface ThemeVariable {
	
	public final String FIRST_BUCKET_ICON = "firstBucketIcon";
	public final String SECOND_BUCKET_ICON = "secondBucketIcon";
	public final String THIRD_BUCKET_ICON  = "thirdBucketIcon";
	public final String SMASHER_WEAPON_ICON  = "smasherWeaponIcon";
	public final String PEEK_A_BOO_WEAPON_ICON  = "peekABooWeaponIcon";
	public final String AUTOCOMPLETE_CALLER = "autoCompleteActorCaller";
	
	public final String MAGNET_ACTOR_CALLER = "magnetActorCaller";
	public final String PREVIEW_ACTOR_CALLER = "previewActorCaller";
	public final String MASKEDPIECE_CALLER  = "maskedPieceCaller";
	public final String MSG_AUTO_COMPLETE  = "msgAutoComplete";
	public final String MSG_USE_DRACOIN  = "msgUseDracoins";
	public final String MSG_HELP_UNDO  = "msgHelpUndo";
	
	public final String MSG_CONGRATS  = "msgCongrats";
	public final String MSG_NO_SUGGESTION_FOUND = "msgNoSuggestionFound";
	/**
	 * Unlike its neighbours, which hold camel-case names, this value is plain readable sentence
	 * text.
	 */
	public final String MSG_WAIT_FOR_OPERATION = "Please Wait for current operation.";
	
	public final String MSG_WORD_NOT_FOUND = "msgWordsNotFound";
	
	public final String MSG_MAKE_A_WORD = "msgMakeAWord";
	
	public final String MSG_CHECK_SUGGESTION = "msgCheckSuggestions";
	public final String MSG_NO_CHEAT = "msgNoCheat";
	public final String MSG_UNDO = "msgUndo";
	public final String MSG_NOTHING_TO_SUBMIT = "msgNothingToSubmit";
	public final String MSG_PREMIUM_CLUE_SUGGESTION = "msgPremiumClueSuggestion";
	
	public final String GAMEPLAY_MAGNET = "magnetPremiumClue";
	public final String GAMEPLAY_PREVIEW_IMAGE = "previewImagePremiumClue";
	public final String GAMEPLAY_BREAK_A_ICE = "gameplayBreakAIce";
	public final String GAMEPLAY_BRAIN_HELP = "brainHelp";
	public final String GAMEPLAY_LEVEL_COMPLETE = "gameplayLevelComplete";
	public final String GAMEPLAY_UNDO = "gameplayUndo";
	public final String GAMEPLAY_MAKE_A_WORD = "gameplayMakeAWord";
	public final String GAMEPLAY_HINT = "gameplayHint";
	public final String GAMEPLAY_ROTATION_MSG_HELP = "rotationMsgHelp";
	
	public final String SOUNDX_CLICK = "soundxClick";
	
	public final String GAMEPLAY_EV_HELP = "evHelp";
	
	public final String GAMEPLAY_SHOW_MORE_HINT = "gameplayShowMoreHint";
	
	/**
	 * Flat array of eight icon/label pairs. Even index 2i holds a "Template/Icon/" path built from
	 * the common-element value for that icon, and odd index 2i+1 holds its label. The four-pair
	 * run Halve It, Dracoins, Premium, Dracoins appears twice, so Dracoins fills four of the eight
	 * slots.
	 */
	public final String[] SPIN_WHEEL_ITEMS = {"Template/Icon/"+ StaticObjectProvider.getInstance().getCommonElementController().getValue("commonhalveiticon"),"Halve It",
		"Template/Icon/"+ StaticObjectProvider.getInstance().getCommonElementController().getValue("commondracoinicon"),"Dracoins",
		"Template/Icon/"+ StaticObjectProvider.getInstance().getCommonElementController().getValue("commonpremiumclueicon"),"Premium",
		"Template/Icon/"+ StaticObjectProvider.getInstance().getCommonElementController().getValue("commondracoinicon"),"Dracoins",
		"Template/Icon/"+ StaticObjectProvider.getInstance().getCommonElementController().getValue("commonhalveiticon"),"Halve It",
		"Template/Icon/"+ StaticObjectProvider.getInstance().getCommonElementController().getValue("commondracoinicon"),"Dracoins",		
		"Template/Icon/"+ StaticObjectProvider.getInstance().getCommonElementController().getValue("commonpremiumclueicon"),"Premium",
		"Template/Icon/"+ StaticObjectProvider.getInstance().getCommonElementController().getValue("commondracoinicon"),"Dracoins"};
	
	/**
	 * final fixes only the array reference; the elements stay writable, and every user shares the
	 * same arrays.
	 */
	public final int[] SPIN_DRACOINS_VALUES = {10,20,30,50};
	public final int[] SPIN_PREMIUM_VALUES = {1,2};
	public final int[] SPIN_HALVE_IT_VALUES = {1,2};
	public final String FB_ID = "YOUR_FACEBOOK_APP_ID";
}
