/*
 * Builds the game screen's top strip in one table and adds it to the screen's stage. The strip
 * holds a balance counter with its icon, a timer counter with its icon, and two image buttons. One
 * shared click listener routes each click by the clicked actor's name: the two image buttons
 * rebuild their dialogs, and the coin icon starts an in-app request. Each of the three sets the
 * launcher's pause flag. The widgets are public so other code can update them, as the piece actor
 * does with the balance text after using the magnet.
 */
package com.seltavik.game.theme.jigsaw.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.theme.composer.SceneComposer;
import com.seltavik.game.theme.screen.GamePlayScreen;
import com.seltavik.game.theme.utility.ThemeLauncher;

public class TopMenuBar {

    private final GamePlayScreen context;
    private SceneComposer sceneComposer;
    public Image btn_eduBank, btn_ev;
    public TextButton timerTextButton, levelScoreTxtBtn, dracoinTxtBtn;
    public Dialog eduBankDialog, evSettingDialog;
    public Group iconTimer;
    public Table table_topStrip, dracoinIconBtn;

    public TopMenuBar(GamePlayScreen context) {
        this.context = context;
        // The composer instance is obtained for this screen context and supplies the button
        // styles.
        sceneComposer = SceneComposer.getInstance(context);

        table_topStrip = new Table();
        createTopStrip();
    }

    private void createTopStrip() {
        TextButton.TextButtonStyle dracoinTextButtonStyle = sceneComposer.getTextBtnStle(context.assetManager.get("ui/nav/field.png", Texture.class), context.skin.getFont("medium"), Color.WHITE);
        // A Stack overlays its children, so the icon table sits on top of the counter button and
        // aligns to its left.
        Stack stack_dracoins = new Stack();
        stack_dracoins.setName("stack_dracoin");
        // Shows the balance as it is at build time; later changes must set this text explicitly.
        dracoinTxtBtn = sceneComposer.getTextBtnTop(""+ UserDBProvider.getInstance().getUserController().getDracoinsBalance(), dracoinTextButtonStyle, EvCommon.getInstance().getPropotionateWidth(45f), EvCommon.getInstance().getPropotionateFontFactor(0.45f), Align.center);

        stack_dracoins.add(dracoinTxtBtn);

        Image dracoin_img = new Image(context.assetManager.get("ui/nav/dracoins.png", Texture.class));
        dracoinIconBtn = new Table();
        dracoinIconBtn.add(dracoin_img).width(EvCommon.getInstance().getPropotionateWidth(80f)).height(EvCommon.getInstance().getPropotionateWidth(80f));
        dracoinIconBtn.align(Align.left | Align.center);
        // clickListener is a field initializer, so it is already set when the constructor calls
        // createTopStrip, even though it is declared below.
        dracoinIconBtn.addListener(clickListener);
        // This name is the key the listener switches on; renaming it requires changing the
        // matching case.
        dracoinIconBtn.setName("plucIconBtn");
        stack_dracoins.add(dracoinIconBtn);

        Stack stack_timer = new Stack();
        // The timer counter starts at 0.
        timerTextButton = sceneComposer.getTextBtnTop(String.valueOf(0), dracoinTextButtonStyle, EvCommon.getInstance().getPropotionateWidth(35f), EvCommon.getInstance().getPropotionateFontFactor(0.45f), Align.center);
        stack_timer.add(timerTextButton);

        iconTimer = new Group();
        Image timerIconImg = new Image(context.assetManager.get("ui/nav/timer_icon.png", Texture.class));
        iconTimer.addActor(timerIconImg);
        Table timerIconTable = new Table();
        timerIconTable.add(iconTimer).width(EvCommon.getInstance().getPropotionateWidth(90f)).height(EvCommon.getInstance().getPropotionateWidth(90f));
        timerIconTable.align(Align.left | Align.center);

        stack_timer.add(timerIconTable);

        btn_eduBank = new Image(context.assetManager.get("ui/nav/edubank.png", Texture.class));
        btn_eduBank.addListener(clickListener);
        btn_eduBank.setName("ev_edubank_btn");

        btn_ev = new Image(context.assetManager.get("ui/nav/ev-icon.png", Texture.class));
        btn_ev.addListener(clickListener);
        btn_ev.setName("ev_btn");

        table_topStrip = new Table();
        table_topStrip.setBackground(new Image(context.assetManager.get("ui/top_strap.png", Texture.class)).getDrawable());
        table_topStrip.align(Align.left | Align.center);

        EvWidget.getInstance().AddActorToTable(table_topStrip, stack_dracoins, 4.0f, 15f, 0f, EvCommon.getInstance().getPropotionateWidth(20f),
                EvCommon.getInstance().getPropotionateWidth(40f), 0f, Align.center);

        table_topStrip.add(stack_timer).width(EvCommon.getInstance().getPropotionateWidth(175f)).height(EvCommon.getInstance().getPropotionateHeight(85f)).align(Align.center).padBottom(EvCommon.getInstance().getPropotionateWidth(40f)).padLeft(EvCommon.getInstance().getPropotionateWidth(50f)).expand().fill();

        table_topStrip.add(btn_ev).width(EvCommon.getInstance().getPropotionateWidth(60f)).height(EvCommon.getInstance().getPropotionateWidth(60f)).align(Align.right | Align.center).padBottom(EvCommon.getInstance().getPropotionateWidth(25f)).expand().fill();

        table_topStrip.add(btn_eduBank).width(EvCommon.getInstance().getPropotionateWidth(90f)).height(EvCommon.getInstance().getPropotionateWidth(90f)).align(Align.center).padLeft(5f).padBottom(EvCommon.getInstance().getPropotionateWidth(40f)).expand().fill();



        // The strip is 11.5% of screen height and placed at height/1.13. For a height of 1920 that
        // gives about 220.8 tall at y about 1699.1, so its top edge lands at about 1919.9, flush
        // with the screen top.
        table_topStrip.setSize(EvConstant.SCREEN_GRAPHICS_WIDTH, (EvConstant.SCREEN_GRAPHICS_HEIGHT * 11.5f) / 100);
        table_topStrip.setPosition(0, (EvConstant.SCREEN_GRAPHICS_HEIGHT / 1.13f));
        // The strip goes on the main stage, while the dialogs are built on stage2.
        context.stage.addActor(table_topStrip);
    }


    /**
     * getListenerActor returns the actor the listener was added to, not the touched child, so
     * clicks on the image inside the icon table still match "plucIconBtn". Every actor given this
     * listener is named first, because a switch on a null String throws. Names without a case are
     * ignored.
     */
    public ClickListener clickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            switch (event.getListenerActor().getName()) {
                case "ev_edubank_btn":
                    context.playEduBankOpenSound();
                    // Any previous dialog is hidden, cleared and removed before a new one is
                    // built, so at most one instance of each dialog exists.
                    if (eduBankDialog != null) {
                        eduBankDialog.hide();
                        eduBankDialog.clear();
                        eduBankDialog.remove();
                        eduBankDialog = null;
                    }
                    // The pause flag is set before the dialog opens; nothing here clears it.
                    ThemeLauncher.getInstance().pause = true;
                    eduBankDialog = EvCommon.getInstance().getEduBankDialog(
                            context.launcher,
                            EvWidget.getInstance().getSkin(context.launcher),
                            context.stage2, context, true, "typeEduMessages");
                    break;
                case "ev_btn":
                    context.playButtonTapSound();
                    if (evSettingDialog != null) {
                        evSettingDialog.hide();
                        evSettingDialog.clear();
                        evSettingDialog.remove();
                        evSettingDialog = null;
                    }
                    ThemeLauncher.getInstance().pause = true;
                    evSettingDialog = EvCommon.getInstance().getSettingDialog(
                            context.launcher,
                            context.stage2, context, true);
                    break;

                case "plucIconBtn":
                    context.playButtonTapSound();
                    ThemeLauncher.getInstance().pause = true;
                    // The icon's name is passed on as the key for the in-app request.
                    context.callForInApp("plucIconBtn");
                    break;
            }
        }
    };

}
