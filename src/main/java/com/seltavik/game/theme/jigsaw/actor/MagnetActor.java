/*
 * A draggable magnet clue that snaps one wrong puzzle piece into place. It does nothing until the
 * magnetPremiumClue preference is true: the first tap before that shows a help message with the
 * cost filled in and sets the preference for good. After that the magnet can be dragged while the
 * coin balance allows it. On release it tests its touch point against each listed actor in the
 * clue's coordinate space; a hit piece that can still move is corrected, and the magnet then plays
 * a spin-out, spin-in animation home. If nothing was hit, the magnet slides back to its start
 * point. The canMove, released and minimize fields, shared by the gesture callbacks, keep drags,
 * returns and animations from overlapping.
 */
package com.seltavik.game.theme.jigsaw.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.theme.screen.GamePlayScreen;

import java.util.Iterator;
import java.util.List;

public class MagnetActor extends Actor {

    /**
     * False while the use animation runs; this blocks both dragging and the return slide until the
     * final runnable sets it true again.
     */
    private boolean canMove = true;
    private float fullScale = 1;
    private float halfScale = 0.9f;
    private TextureRegion color;
    private Action minimize = null;
    /**
     * True between drags; the first pan movement sets it false so the grow-to-full-size action is
     * added only once per drag.
     */
    private boolean released = true;
    public Pixmap pixels;
    /**
     * The home position; the return slide and the use animation both move back here.
     */
    private int fx;
    private int fy;
    boolean isUsed = false;

    public MagnetActor(final int showX, final int showY, String colorPath,
                       final List<Actor> actors, final ClueActor clue,
                       final GamePlayScreen context) {

        // The magnet rests at 0.9 scale and grows to fullScale (1) while it is dragged.
        setScale(halfScale);

        // The AssetManager get call throws if colorPath is not loaded yet, so the texture must be
        // loaded before this actor is created.
        Texture t = context.launcher.manager.get(colorPath,Texture.class);

        color = new TextureRegion(t);
        if (!t.getTextureData().isPrepared()) {
            t.getTextureData().prepare();
        }

        // Read by hit() for the per-pixel test; it needs prepared data, which the lines above
        // ensure.
        pixels = t.getTextureData().consumePixmap();

        setTouchable(Touchable.enabled);
        // The actor size is a proportional 90 square whatever the texture size, which is why hit()
        // rescales coordinates into pixmap pixels.
        setWidth(EvCommon.getInstance().getPropotionateWidth(90));
        setHeight(EvCommon.getInstance().getPropotionateWidth(90));

        setBounds(0, 0, getWidth(), getHeight());
        setTouchable(Touchable.enabled);
        setX(showX);
        setY(showY);
// Params to the origin of actor
        setOrigin(getHeight() / 2, getWidth() / 2);

        fx = showX;
        fy = showY;

        addListener(new ActorGestureListener() {
            @Override
            public void pan(InputEvent event, float x, float y, float deltaX,
                            float deltaY) {

                // Before the preference is set, dragging does nothing; a tap is the way in.
                if(context.launcher.preferences.getBoolean("magnetPremiumClue", false)) {

                    // Dragging needs a balance of at least 5 and no use animation running.
                    if (UserDBProvider.getInstance().getUserController().getDracoinsBalance() >= 5 && canMove) {

                        // Cancels a return slide that is still running so it does not pull the
                        // magnet away while the finger moves it.
                        if (minimize != null)
                            removeAction(minimize);
                        // Drawn above its siblings while dragged.
                        MagnetActor.this.toFront();
                        moveBy(deltaX, deltaY);
                        if (released) {
                            released = false;
                            Gdx.app.log("HAYVAN", "RELEASED ADD scaleTo(fullScale ACTION ");
                            addAction(Actions.scaleTo(fullScale, 1f));
                        }
                    }
                }
            }

            @Override
            public void touchDown(InputEvent event, float x, float y,
                                  int pointer, int button) {
            }

            @Override
            public void tap(InputEvent event, float x, float y, int count,
                            int button) {

                // msgHelpMagnet must contain %d; the text before it and the text up to any second
                // %d surround the cost, so "Costs %d coins" with a cost of 5 shows "Costs 5
                // coins". With no %d, index 1 throws ArrayIndexOutOfBoundsException.
                if(!context.launcher.preferences.getBoolean("magnetPremiumClue", false)) {
                    context.helpDialogCaller = "previewActorCaller";
                    String st1 = context.msgHelpMagnet.split("%d")[0];
                    String st2 = context.msgHelpMagnet.split("%d")[1];
                    context.callHelpMsgDialog(st1 + context.refillAmountMagnet + st2,false);

                    // flush writes the preference to storage, so the magnet stays enabled on later
                    // launches.
                    context.launcher.preferences.putBoolean("magnetPremiumClue", true).flush();
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {

                if(context.launcher.preferences.getBoolean("magnetPremiumClue", false)) {
                    // With too little balance, the release opens the purchase flow and the magnet
                    // stays where it was dropped.
                    if (UserDBProvider.getInstance().getUserController().getDracoinsBalance() >= context.refillAmountMagnet) {

                        // Because released is true here, the check on the next line depends only
                        // on canMove.
                        released = true;
                        if (canMove && released) {

                            Iterator<Actor> ait = actors.iterator();
                            while (ait.hasNext()) {
                                Actor actor = ait.next();
                                // The touch point goes from the magnet's space to its parent's
                                // space and then into the clue's local space, and that point is
                                // handed to each actor's hit test.
                                Vector2 composite = localToParentCoordinates(new Vector2(x, y));
                                clue.parentToLocalCoordinates(composite);
                                Actor p = actor.hit(composite.x, composite.y, true);
                                if (p != null) {
                                    // Whatever the hit returns is cast, so each actor in the list
                                    // must hit only MaskedPieceActor2 instances or a
                                    // ClassCastException follows.
                                    MaskedPieceActor2 piece = (MaskedPieceActor2) p;
                                    // If Piece Touching by Magnet is not placed correctly
                                    if (piece.canMove) {
                                        piece.panThis();
                                        piece.correctImage(piece, false, "magnetActorCaller");

                                        // Set before the animation starts, so the return-slide
                                        // block below is skipped for this release.
                                        canMove = false;

                                        // Wait 0.4 s, then fade, spin and shrink to 0.25 over 1 s.
                                        // Wait 0.4 s more, then fade in, spin and grow back to 0.9
                                        // while moving home in 0.4 s. The lock is lifted at the end.
                                        addAction(Actions.sequence(
                                                Actions.delay(.4f),
                                                Actions.parallel(Actions.fadeOut(1f, Interpolation.bounceIn), Actions.rotateBy(360, 1f), Actions.scaleTo(0.25f, 0.25f, 1f)),
                                                Actions.delay(.4f), Actions.parallel(Actions.fadeIn(1f, Interpolation.bounceOut), Actions.rotateBy(360, 1f), Actions.scaleTo(halfScale, halfScale, 1f), Actions.moveTo(fx, fy, 0.4f)),

                                                Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // This step runs after the return home, so dragging
                                                        // is only possible again once the magnet is back at
                                                        // 0.9 scale at its start point.
                                                        isUsed = false;
                                                        canMove = true;
                                                    }
                                                })
                                        ));

                                    }
                                }
                            }
                        }
                        // Reached with canMove still true only when no movable piece was hit; a
                        // magnet already at home gets no sound and no slide.
                        if (canMove && released) {
                            if (getX() != fx || getY() != fy) {
                                context.playPlaceTileWrongSound();
                                // Kept in minimize so that a new drag can cancel the slide
                                // part-way.
                                minimize = Actions.parallel(Actions.moveTo(fx, fy, 0.3f),
                                        Actions.scaleTo(halfScale, halfScale, 0.3f));
                                addAction(minimize);
                            }
                        }
                    } else {
                        // not enough coins: offer the in-app purchase
                        context.callForInApp("magnetActor");
                    }
                }
            }

        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.enableBlending();
        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a);
        // The texture region is stretched to the actor's 90-unit square whatever its pixel size.
        batch.draw(color, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        batch.setShader(null);
    }

    // Fully transparent pixels of the texture do not take hits
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Pixmap rows count down from the top while actor y counts up, so y is flipped; actor
        // units are scaled to pixmap pixels, as the texture is drawn stretched to the actor size.
        int pixel = pixels.getPixel((int)(x * pixels.getWidth() / getWidth()), (int)((getHeight() - y) * pixels.getHeight() / getHeight()));
        // For a 180-pixel pixmap on a 90-unit actor, a touch at 10,10 reads pixel 20,160.
        if (isClearColor(pixel)) {
            return null;
        }
        else
            return super.hit(x, y, touchable);

    }

    public boolean isClearColor(int pixel) {
        // Zero alpha counts as clear, whatever the colour bits.
        return (pixel & 0xFF000000) == 0;
    }
}
