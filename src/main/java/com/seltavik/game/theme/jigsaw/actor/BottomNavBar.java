/*
 * Builds the gameplay screen's bottom controls: it creates the magnet actor, then the preview and
 * autocomplete buttons, then the back and next buttons, adding each to the screen's stage. All
 * four buttons share one click listener that switches on the actor name, so each setName string
 * must match a case label. Preview and autocomplete show a help dialog on their first tap,
 * recorded in preferences, and later taps go through dracoinCalculationGameScreen. Back and next
 * step the screen's groupEnabled index through groupList, leaving only the group at that index
 * visible.
 */
package com.seltavik.game.theme.jigsaw.actor;

import static com.seltavik.game.ev.constant.EvConstant.SCREEN_GRAPHICS_HEIGHT;
import static com.seltavik.game.ev.constant.EvConstant.SCREEN_GRAPHICS_WIDTH;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.theme.screen.GamePlayScreen;
import com.seltavik.game.theme.utility.ThemeLauncher;

public class BottomNavBar {
    public Image backBtn,nextBtn,autoComplete_btn,preview_btn;
    private GamePlayScreen context;

    public BottomNavBar(GamePlayScreen context){
        this.context=context;

        // The magnet sits at the premium buttons' height (screen height / 1.4) and gets
        // context.actors and context.clueActor as they are now; it is added first, so the stage
        // draws the buttons above it.
        context.magnetActor = new MagnetActor((int)EvCommon.getInstance().getPropotionateWidth(40),(int)(SCREEN_GRAPHICS_HEIGHT/1.4f), ThemeLauncher.getInstance().ui().magnet,context.actors,context.clueActor, context);
        context.stage.addActor(context.magnetActor);
        createPremiumFeatureBtns();
        createNxtBckBtns();
    }

    public void createPremiumFeatureBtns(){
        int yPos=(int)(SCREEN_GRAPHICS_HEIGHT/1.4f);
        int xMidPos=SCREEN_GRAPHICS_WIDTH/2;

        // A value of 1 turns preview on for this level; otherwise the disabled texture is used,
        // but the button still takes touches so a tap can explain why.
        if(context.levelDefs.getPreviewPC()==1){
            preview_btn = new Image(context.assetManager.get("ui/nav/preview_button.png", Texture.class));
        }
        else{
            preview_btn = new Image(context.assetManager.get("ui/nav/preview_button_disable.png", Texture.class));
        }
        preview_btn.setTouchable(Touchable.enabled);
        preview_btn.setName("preview_premium_btn");
        preview_btn.addListener(clickListener);
        preview_btn.setSize(EvCommon.getInstance().getPropotionateWidth(85), EvCommon.getInstance().getPropotionateWidth(85));
        preview_btn.setPosition(SCREEN_GRAPHICS_WIDTH/1.2f,yPos);
        preview_btn.setAlign(Align.center);
        context.stage.addActor(preview_btn);

        autoComplete_btn = new Image(context.assetManager.get("ui/nav/autocomplete_button.png", Texture.class));
        autoComplete_btn.setTouchable(Touchable.enabled);
        autoComplete_btn.setName("autocomplete_premium_btn");
        autoComplete_btn.addListener(clickListener);
        autoComplete_btn.setSize(EvCommon.getInstance().getPropotionateWidth(85), EvCommon.getInstance().getPropotionateWidth(85));
        // Shifting left by 43 of the 85-unit width centres the button on the screen, spanning
        // mid-43 to mid+42.
        autoComplete_btn.setPosition(xMidPos-EvCommon.getInstance().getPropotionateWidth(43),yPos);
        preview_btn.setAlign(Align.center);
        context.stage.addActor(autoComplete_btn);
    }

    public void createNxtBckBtns(){
        float y = (SCREEN_GRAPHICS_HEIGHT / 1.25f);

        backBtn = new Image(context.assetManager.get("ui/nav/back_btn_icon.png", Texture.class));
        // Back sits 10 units from the left edge and next at width / 1.127, both on a row at height
        // / 1.25, above the premium buttons.
        backBtn.setBounds(10,y, EvCommon.getInstance().getPropotionateWidth(80), EvCommon.getInstance().getPropotionateWidth(80));
        backBtn.setTouchable(Touchable.enabled);
        backBtn.setName("backScroll_btn");
        backBtn.addListener(clickListener);
        context.stage.addActor(backBtn);

        nextBtn=new Image(context.assetManager.get("ui/nav/next_btn_icon.png",Texture.class));
        nextBtn.setBounds(SCREEN_GRAPHICS_WIDTH/1.127f, y, EvCommon.getInstance().getPropotionateWidth(80), EvCommon.getInstance().getPropotionateWidth(80));
        nextBtn.setTouchable(Touchable.enabled);
        nextBtn.setName("nextScroll_btn");
        nextBtn.addListener(clickListener);
        context.stage.addActor(nextBtn);
    }
    /**
     * A field initializer, which Java runs before the constructor body, so it is already set when
     * the create methods attach it.
     */
    public ClickListener clickListener=new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            // A button whose name matches no case does nothing beyond the base click handling.
            switch (event.getListenerActor().getName()) {
                case "preview_premium_btn":
                    context.playButtonTapSound();
                    if (context.levelDefs.getPreviewPC() == 1) {
                        // The first tap only shows the help dialog with the cost spliced in and
                        // stores the flag, so later taps go straight to
                        // dracoinCalculationGameScreen.
                        if (!context.launcher.preferences.getBoolean("previewImagePremiumClue", false)) {
                            context.helpDialogCaller = "previewActorCaller";
                            // The message must hold %d with text after it, since split drops a
                            // trailing empty piece; for "Costs %d here" and an amount of 50 the
                            // text becomes "Costs 50 here".
                            String[] split = context.msgHelpSneakPeak.split("%d");
                            context.callHelpMsgDialog(split[0] + context.refillAmountSneakPeak + split[1], true);
                            context.launcher.preferences.putBoolean("previewImagePremiumClue", true).flush();
                            break;
                        } else if (context.levelDefs.getPreviewPC() == 1) {
                            context.dracoinCalculationGameScreen(context.refillAmountSneakPeak, 1, "preview_premium_btn");
                        }
                    } else {
                        // With preview off for the level, the not-active message gets 20 in place
                        // of %d, and no preference changes.
                        String[] split = context.msgHelpSneakPeakNotActive.split("%d");
                        context.callHelpMsgDialog(split[0] + "20" + split[1], false);
                    }
                    break;
                case "autocomplete_premium_btn":
                    // Same first-tap help pattern as preview, keyed on the gameplayLevelComplete
                    // preference, with no per-level enable check.
                    if (!context.launcher.preferences.getBoolean("gameplayLevelComplete", false)) {
                        context.helpDialogCaller = "autoCompleteActorCaller";
                        String[] split = context.msgHelpAutoComplete.split("%d");
                        context.callHelpMsgDialog(split[0] + context.refillAmountAutoComplete + split[1], true);
                        context.launcher.preferences.putBoolean("gameplayLevelComplete", true).flush();
                        break;
                    } else {
                        context.dracoinCalculationGameScreen(context.refillAmountAutoComplete, 1, "autocomplete_premium_btn");
                    }
                    break;
                case "backScroll_btn":
                    context.playButtonTapSound();
                    // Stops at index 0; with three groups and index 1, a tap moves to 0, shows
                    // group 0 and hides groups 1 and 2.
                    if (context.groupEnabled > 0) {
                        context.groupEnabled--;
                        for (int i = 0; i < context.groupList.size(); i++) {
                            if (i == context.groupEnabled)
                                context.groupList.get(i).setVisible(true);
                            else
                                context.groupList.get(i).setVisible(false);
                        }
                    }
                    break;
                case "nextScroll_btn":
                    context.playButtonTapSound();
                    // Stops at the last index, so with three groups and index 2 the tap is
                    // ignored.
                    if (context.groupEnabled < context.groupList.size() - 1) {
                        context.groupEnabled++;
                        for (int i = 0; i < context.groupList.size(); i++) {
                            if (i == context.groupEnabled)
                                context.groupList.get(i).setVisible(true);
                            else
                                context.groupList.get(i).setVisible(false);
                        }
                    }
                    break;
            }
        }
    };
}
