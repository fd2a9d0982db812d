/*
 * Builds a help overlay group: a translucent grey full-screen backdrop, a bobbing finger image, a
 * tappable trivia icon and a wrapped help message. Tapping the icon sets brainInternalDialog,
 * re-enables touch on the screen, opens the internal trivia dialog and removes the group from
 * stage2's root. The constructor only builds the group and adds it to no stage.
 */
package com.seltavik.game.theme.jigsaw.actor;

import static com.seltavik.game.ev.constant.EvConstant.SCREEN_GRAPHICS_HEIGHT;
import static com.seltavik.game.ev.constant.EvConstant.SCREEN_GRAPHICS_WIDTH;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.theme.screen.GamePlayScreen;

public class BrainActorHelp {
    public Group group;
    public Image background,pointFinger,triviaIcon;
    public boolean brainInternalDialog =false;

    final GamePlayScreen context;


    public BrainActorHelp(GamePlayScreen context){
        this.context = context;
        group = new Group();
        // A 1x1 pixmap in grey 34 at alpha 170/255, about two thirds opaque, is stretched over the
        // whole screen as the backdrop.
        Pixmap pixmapTranlucentGreyBg = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmapTranlucentGreyBg.setColor(new Color(34f / 255f, 34f / 255f, 34f / 255f, 170f / 255f));
        pixmapTranlucentGreyBg.fill();

        background = new Image(new TextureRegionDrawable(new TextureRegion(
                new Texture(pixmapTranlucentGreyBg))));
        // The texture holds its own copy of the pixels.
        pixmapTranlucentGreyBg.dispose();
        // The backdrop is added first so every later child draws on top of it.
        background.setBounds(0, 0, SCREEN_GRAPHICS_WIDTH, SCREEN_GRAPHICS_HEIGHT);
        group.addActor(background);

        pointFinger = new Image(this.context.assetManager.get("ui/nav/tap-finger.png", Texture.class));
        pointFinger.setBounds(SCREEN_GRAPHICS_WIDTH / 2 + EvCommon.getInstance().getPropotionateWidth(75), SCREEN_GRAPHICS_HEIGHT / 1.9f, EvCommon.getInstance().getPropotionateWidth(150), EvCommon.getInstance().getPropotionateWidth(150));
        // The 180-degree turn flips the finger image about the image's origin.
        pointFinger.rotateBy(180f);
        // Bobs up 20 units and back down over one second, repeated forever (-1); the two moves
        // cancel, so the finger never drifts.
        pointFinger.addAction(Actions.repeat(-1,Actions.sequence(Actions.moveBy(0,20,0.5f),Actions.moveBy(0,-20,0.5f))));
        group.addActor(pointFinger);
        triviaIcon = new Image(this.context.assetManager.get("ui/nav/common_trivia_icon.png", Texture.class));
        triviaIcon.setBounds(SCREEN_GRAPHICS_WIDTH / 2 - EvCommon.getInstance().getPropotionateWidth(150), SCREEN_GRAPHICS_HEIGHT / 4.9f, EvCommon.getInstance().getPropotionateWidth(350), EvCommon.getInstance().getPropotionateWidth(350));
        // The click listener matches on this name.
        triviaIcon.setName("evIcon");
        triviaIcon.setTouchable(Touchable.enabled);
        // clickListener is a field initializer, so it is set before this constructor body runs
        // even though it is declared below.
        triviaIcon.addListener(clickListener);
        group.addActor(triviaIcon);
        LabelStyle labelStyle = new LabelStyle(
                EvWidget.getInstance().getBitmapFont(this.context.skin, "arialblackBold"),
                Color.WHITE);

        // Wrapped text, centred within a width of screen width / 1.16, starting 35 proportional
        // units from the left.
        Label message = new Label(context.msgHelpInternalTrivia, labelStyle);
        message.setFontScale(EvCommon.getInstance().getPropotionateFontFactor(0.4f));
        message.setAlignment(Align.center);
        message.setWidth((int) (SCREEN_GRAPHICS_WIDTH / 1.16f));
        message.setX(EvCommon.getInstance().getPropotionateWidth(35));
        message.setY((int) (SCREEN_GRAPHICS_HEIGHT / 1.8f));
        message.setWrap(true);
        group.addActor(message);

        Image texture = new Image(this.context.assetManager.get("ui/nav/default_button.png", Texture.class));
        TextButtonStyle textButtonStyle = new TextButtonStyle(
                texture.getDrawable(),
                texture.getDrawable(),
                texture.getDrawable(),
                EvWidget.getInstance().getBitmapFont(this.context.skin , "satanickNormal"));
        TextButton actionButton = new TextButton("Free Trial", textButtonStyle);
        actionButton.align(Align.center);
        actionButton.getLabel().setFontScale(EvCommon.getInstance().getPropotionateFontFactor(0.5f));
        actionButton.getLabel().setAlignment(Align.center);
        actionButton.setSize((int) (SCREEN_GRAPHICS_WIDTH / 1.8f), EvCommon.getInstance().getPropotionateWidth(170));
        // With width = W / 1.8, x = W / 1.8 - W / 3.24; for W of 720 the button is 400 wide at x
        // of about 177.8.
        actionButton.setX(SCREEN_GRAPHICS_WIDTH / 1.8f - actionButton.getWidth() / 1.8f);
        actionButton.setY((int) (SCREEN_GRAPHICS_HEIGHT / 1.4f));
    }

    public ClickListener clickListener = new ClickListener() {
        public void clicked(InputEvent event, float x, float y) {

            super.clicked(event, x, y);
            switch (event.getListenerActor().getName()) {
                case "evIcon":
                    // Set before the dialog call, so the flag is already true while
                    // callinternalTriviaDialog runs.
                    brainInternalDialog =true;
                    context.handleEnableTouch();
                    context.callinternalTriviaDialog();
                    // Removes the group from stage2's root children by identity (true), taking the
                    // whole overlay off in one step.
                    context.stage2.getRoot().getChildren().removeValue(group, true);
                    break;
            }
        }
    };

}
