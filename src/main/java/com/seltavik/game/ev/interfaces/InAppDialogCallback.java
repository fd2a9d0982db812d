package com.seltavik.game.ev.interfaces;

/**
 * Result of a store purchase.
 */
public interface InAppDialogCallback {

	void purchaseComplete();

	void purchaseRestore();

	void dialogDismiss();
}
