package com.seltavik.game.ev.interfaces;

/**
 * Answers of the launcher's ad calls.
 */
public interface GdxCall {

	/**
	 * @param status true when the rewarded video was watched
	 */
	void giveRewardToUser(boolean status);

	/**
	 * @param adLoaded true when an interstitial was actually shown
	 */
	void interstitialClosed(boolean adLoaded);
}
