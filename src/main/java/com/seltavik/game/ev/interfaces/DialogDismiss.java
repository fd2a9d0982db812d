package com.seltavik.game.ev.interfaces;

/**
 * Answer of a dialog: dismiss() for a plain close, dismiss(type) for a button with a type.
 */
public interface DialogDismiss {

	void dismiss();

	void dismiss(String type);
}
