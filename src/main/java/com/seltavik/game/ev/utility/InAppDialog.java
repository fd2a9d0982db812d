/*
 * A modal store dialog that lists one button per dracoin pack and credits the user's balance in
 * the user database once the in-app purchase completes. Each pack click runs EvCommon's purchase
 * flow with an inner callback. That callback updates the balance label and then forwards to the
 * outer callback. The Close button goes through result, which clears the launcher's reference to
 * the dialog before the outer callback is told.
 */
package com.seltavik.game.ev.utility;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvVariable;
import com.seltavik.game.ev.controller.ConfigController;
import com.seltavik.game.ev.interfaces.GdxCall;
import com.seltavik.game.ev.interfaces.InAppDialogCallback;

/**
 * The dracoin store: the balance, the dracoin packs, a rewarded video and close. A bought pack's
 * dracoins are credited; closing answers the callback's dialogDismiss().
 */
public class InAppDialog extends Dialog {

	private static final String[] PACKS = { "Starter Pack", "Mega Pack", "Jumbo Pack", "Grand Pack" };
	/**
	 * PACKS and PRODUCTS are parallel arrays, so index i pairs a pack name with its product id;
	 * both must keep the same length and order.
	 */
	private static final String[] PRODUCTS = { EvVariable.PURCHASE_STARTER_PACK, EvVariable.PURCHASE_MEGA_PACK,
			EvVariable.PURCHASE_JUMBO_PACK, EvVariable.PURCHASE_GRAND_PACK };

	private final GdxLauncher launcher;
	private final InAppDialogCallback callback;
	private final Label balance;
	private final Label status;

	public InAppDialog(final GdxLauncher launcher, Skin skin, final GdxCall screen, InAppDialogCallback callback) {
		super("Dracoin Store", skin);
		this.launcher = launcher;
		this.callback = callback;
		balance = new Label("", skin);
		status = new Label("", skin);
		getContentTable().pad(10).add(balance).row();
		for (int i = 0; i < PACKS.length; i++) {
			final String pack = PACKS[i];
			final String product = PRODUCTS[i];
			// The label combines the pack's refill value and refill amount from ConfigController,
			// both looked up by the pack's display name.
			TextButton button = new TextButton(pack + ": " + config().getRefillValue(pack) + " dracoins for "
					+ config().getRefillAmount(pack), skin);
			button.addListener(new ChangeListener() {
				@Override
				public void changed(ChangeEvent event, Actor actor) {
					// pack and product are per-iteration finals, so each listener buys its own
					// pack and not the last one in the loop.
					buy(pack, product);
				}
			});
			getContentTable().add(button).pad(5).row();
		}
		TextButton video = new TextButton(EvVariable.WATCH_VIDEO_REWARD_TEXT, skin);
		video.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				launcher.callVideoAdDialog(screen);
			}
		});
		getContentTable().add(video).pad(5).row();
		getContentTable().add(status);
		button("Close");
		// This fills the balance label at construction; later calls refresh it after a purchase or
		// a video reward.
		addVideoRewardsDracoins();
	}

	private ConfigController config() {
		return StaticObjectProvider.getInstance().getConfigController();
	}

	private void buy(final String pack, String product) {
		EvCommon.getInstance().executeInApp(launcher, product, new InAppDialogCallback() {
			@Override
			public void purchaseComplete() {
				int dracoins = UserDBProvider.getInstance().getUserController().getDracoinsBalance();
				UserDBProvider.getInstance().getUserController()
						.setDracoinsBalance(dracoins + Integer.parseInt(config().getRefillValue(pack)));
				addVideoRewardsDracoins();
				callback.purchaseComplete();
			}

			@Override
			public void purchaseRestore() {
				callback.purchaseRestore();
			}

			@Override
			public void dialogDismiss() {
				// A dismissed purchase only sets the status line; the store stays open and the
				// outer callback is not told.
				status.setText(pack + " was not bought.");
			}
		}, null);
	}

	/**
	 * Shows the current balance, after a video reward or a purchase.
	 */
	public void addVideoRewardsDracoins() {
		balance.setText("Dracoins: " + UserDBProvider.getInstance().getUserController().getDracoinsBalance());
	}

	@Override
	protected void result(Object object) {
		// Dialog calls result for the Close button, whose object is null, and then hides itself.
		launcher.inAppDialog = null;
		callback.dialogDismiss();
	}
}
