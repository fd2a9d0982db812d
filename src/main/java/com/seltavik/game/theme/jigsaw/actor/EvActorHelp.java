/*
 * Builds a full-screen help overlay as one Group: a translucent grey backdrop, a finger image that
 * bobs forever, a tappable EV badge and a wrapped, centred message taken from the screen. Tapping
 * the badge releases touch and the pause flag straight away, then flies the badge off over 3
 * seconds; at the end it records a message in the edubank store, hides the overlay and removes the
 * group from stage2's root. The click listener is a field, and Java runs its initializer before
 * the constructor body, so it already exists when the constructor attaches it to the badge. The
 * group is only useful once the caller adds it to stage2, since that is the stage it is later
 * removed from.
 */
package com.seltavik.game.theme.jigsaw.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.theme.screen.GamePlayScreen;
import com.seltavik.game.theme.utility.ThemeLauncher;

public class EvActorHelp {
    /**
     * Parent of every overlay actor, so showing, hiding or removing it affects the whole overlay
     * at once.
     */
    public Group group;
    public Image background;
    public Image evIcon, pointFinger;
    final GamePlayScreen context;

    public EvActorHelp(GamePlayScreen context) {

        this.context = context;
        group = new Group();

        //1. Set the background of EvActor Help
        Pixmap pixmapTranlucentGreyBg = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        // translucent dark grey: rgb 34,34,34 with alpha 170 of 255
        pixmapTranlucentGreyBg.setColor(new Color(34 / 255f, 34 / 255f, 34 / 255f, 170 / 255f));
        pixmapTranlucentGreyBg.fill();

        // A Texture made from a Pixmap uploads the pixels to the GPU, so the Pixmap is no longer
        // needed afterwards.
        background = new Image(new TextureRegionDrawable(new TextureRegion(new Texture(pixmapTranlucentGreyBg))));
        // The texture holds its own copy of the pixels.
        pixmapTranlucentGreyBg.dispose();
        background.setBounds(0, 0, EvConstant.SCREEN_GRAPHICS_WIDTH, EvConstant.SCREEN_GRAPHICS_HEIGHT);
        group.addActor(background);

        //2. Ev Help Arrow Icon
        pointFinger = new Image(context.assetManager.get("ui/nav/tap-finger.png", Texture.class));
        // Placed right of the centre by a proportional 75 at height divided by 1.9, with a square
        // proportional 150 size.
        pointFinger.setBounds(EvConstant.SCREEN_GRAPHICS_WIDTH / 2 + EvCommon.getInstance().getPropotionateWidth(75), EvConstant.SCREEN_GRAPHICS_HEIGHT / 1.9f, EvCommon.getInstance().getPropotionateWidth(150), EvCommon.getInstance().getPropotionateWidth(150));
        // The image's origin stays at its default bottom-left corner, so the 180 degree turn
        // swings the drawn finger to the left of and below its set position.
        pointFinger.rotateBy(180);

        // Up 20 over half a second and back down 20 over half a second, so each one-second cycle
        // ends where it began.
        pointFinger.addAction(Actions.repeat(RepeatAction.FOREVER,
                Actions.sequence(
                        Actions.moveBy(0, 20, 0.5f),
                        Actions.moveBy(0, -20, 0.5f)
                )));
        group.addActor(pointFinger);

        //3. Ev Badge Actor
        evIcon = new Image(context.assetManager.get("ui/nav/ev-icon.png", Texture.class));
        evIcon.setBounds(EvConstant.SCREEN_GRAPHICS_WIDTH / 2.1f, EvConstant.SCREEN_GRAPHICS_HEIGHT / 3.3f, EvCommon.getInstance().getPropotionateWidth(80), EvCommon.getInstance().getPropotionateWidth(80));
        // The click listener switches on this name, so it must match the case label there.
        evIcon.setName("evIcon");
        evIcon.setTouchable(Touchable.enabled);
        // Attached only to the badge, so every click the listener sees comes from it.
        evIcon.addListener(clickListener);
        group.addActor(evIcon);

        //4. Ev Help message label
        BitmapFont font = EvWidget.getInstance().getBitmapFont(context.skin, "arialblackBold");
        LabelStyle labelStyle = new LabelStyle(font, Color.WHITE);
        Label messageLabel = new Label(context.msgHelpEvFacts, labelStyle);
        messageLabel.setFontScale(EvCommon.getInstance().getPropotionateFontFactor(0.4f));
        messageLabel.setAlignment(Align.center);
        // With wrapping on, text longer than this width breaks into several lines, each centred by
        // the alignment above.
        messageLabel.setWidth((int) (EvConstant.SCREEN_GRAPHICS_WIDTH / 1.2f));
        messageLabel.setX(EvCommon.getInstance().getPropotionateWidth(40));
        // setY sets the label's bottom edge, so added lines grow upward from here.
        messageLabel.setY((int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / 1.8f));
        messageLabel.setWrap(true);
        group.addActor(messageLabel);


        //5. Social Button -- Free Trial Button
        Image texture = new Image(context.assetManager.get("ui/nav/default_button.png", Texture.class));
        font = EvWidget.getInstance().getBitmapFont(context.skin, "satanickNormal");
        TextButtonStyle buttonStyle = new TextButtonStyle(texture.getDrawable(), texture.getDrawable(), texture.getDrawable(), font);

        TextButton actionButton = new TextButton("Free Trial", buttonStyle);
        actionButton.align(Align.center);
        actionButton.getLabel().setFontScale(EvCommon.getInstance().getPropotionateFontFactor(0.5f));
        actionButton.getLabel().setAlignment(Align.center);
        actionButton.setSize((int) (EvConstant.SCREEN_GRAPHICS_WIDTH / 1.8F), EvCommon.getInstance().getPropotionateWidth(170));
        // On a 1080-wide screen the button is 600 wide, so x is 600 minus about 333, which is
        // about 267.
        actionButton.setX(EvConstant.SCREEN_GRAPHICS_WIDTH / 1.8f - actionButton.getWidth() / 1.8f);
        actionButton.setY((int) (EvConstant.SCREEN_GRAPHICS_HEIGHT / 1.4f));


    }

    /**
     * Dispatches on the actor's name; a switch on a null String throws NullPointerException, so
     * any actor given this listener needs a name.
     */
    public ClickListener clickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            switch (event.getListenerActor().getName()) {
                case "evIcon":
                    if (context.launcher.playSounds) {
                        ThemeLauncher.getInstance().triviaAppearSound.play(1.0f);
                    }

                    // Touch and the pause flag are released at tap time, before the 3 second
                    // fly-away finishes. The badge itself takes no more taps, so one fly-away runs.
                    evIcon.setTouchable(Touchable.disabled);
                    context.handleEnableTouch();
                    ThemeLauncher.getInstance().pause = false;

                    // The same three one-second steps as the badge fly-away in EvActor: move
                    // toward the top right, shrink to 0.2, grow to 1.5.
                    SequenceAction sequence = Actions.sequence();

                    sequence.addAction(Actions.moveTo(EvConstant.SCREEN_GRAPHICS_WIDTH / 1.17f, EvConstant.SCREEN_GRAPHICS_HEIGHT / 1.05f, 1));
                    sequence.addAction(Actions.scaleTo(0.2f, 0.2f, 1));
                    sequence.addAction(Actions.scaleTo(1.5f, 1.5f, 1));

                    // Runs only once the 3 seconds of movement and scaling are over.
                    sequence.addAction(Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            UserDBProvider.getInstance().getEdubankController().insertMessageIntoEdubank();
                            evIcon.setVisible(false);
                            group.setVisible(false);
                            // Cleared again here in case something set pause while the badge was
                            // flying.
                            ThemeLauncher.getInstance().pause = false;
                            // The true argument removes the group by identity rather than by
                            // equals.
                            context.stage2.getRoot().getChildren().removeValue(group, true);
                        }
                    }));

                    evIcon.addAction(sequence);
                    break;
                default:
                    break;
            }

        }


    };
}
