/*
 * A tappable picture actor that plays a tap sound when pressed and, on release, flies toward the
 * upper right, shrinks, grows again, records a message in the edubank store and asks the screen to
 * hide it. The constructor pulls the texture's pixels into a Pixmap, which hit() reads so that
 * only opaque pixels take touches. The minimize field holds the fly-away sequence once it is
 * queued, and touchUp checks it so that a release while it is running adds no second one.
 */
package com.seltavik.game.theme.jigsaw.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.theme.screen.GamePlayScreen;

public class EvActor extends Actor {

    public Texture alphaTexture;
    private final GamePlayScreen context;
    public float halfScale = 1.4f;
    /**
     * Filled once in the constructor and read by every hit() call, so it must stay valid for the
     * actor's lifetime.
     */
    public Pixmap pixels;
    /**
     * Null until the first release; after that it holds the queued fly-away sequence.
     */
    private Action minimize = null;
    public TextureRegion color;
    /**
     * draw() skips the texture when this is false; the constructor sets it true.
     */
    private boolean showThumbnailClue = true;

    public EvActor(final int firstX, final int firstY,
                                 Texture clueasset, final GamePlayScreen context) {
        this.context = context;
        alphaTexture = clueasset;

        setScale(halfScale);

        color = new TextureRegion(alphaTexture);
        // consumePixmap needs prepared texture data, so the data is prepared first if it is not
        // yet.
        if (!alphaTexture.getTextureData().isPrepared()) {
            alphaTexture.getTextureData().prepare();
        }
        pixels = alphaTexture.getTextureData().consumePixmap();

        // The actor is exactly the texture's pixel size, and hit() depends on this because it
        // indexes the pixmap with actor coordinates without scaling them.
        setWidth(color.getRegionWidth());
        setHeight(color.getRegionHeight());

        // setBounds places the actor at 0,0; the next two calls then move it to the requested
        // start point.
        setBounds(0, 0, getWidth(), getHeight());
        setX(firstX);
        setY(firstY);

        setTouchable(Touchable.enabled);
        addListener(new ActorGestureListener() {

            @Override
            public void touchDown(InputEvent event, float x, float y,
                                  int pointer, int button) {
                context.playButtonTapSound();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // A release during the running fly-away queues no second one.
                if (getActions().contains(minimize, true)) {
                    return;
                }
                // Each step starts when the one before it ends, so the whole fly-away takes 3
                // seconds.
                SequenceAction sequence = Actions.sequence();

                // The target is a fixed fraction of the design screen: on a 1080 by 1920 screen it
                // is about 923, 1829.
                sequence.addAction(Actions.moveTo(EvConstant.SCREEN_GRAPHICS_WIDTH / 1.17f, EvConstant.SCREEN_GRAPHICS_HEIGHT / 1.05f, 1));
                sequence.addAction(Actions.scaleTo(0.2f, 0.2f, 1));
                sequence.addAction(Actions.scaleTo(1.5f, 1.5f, 1));

                // This runs only after all three timed steps have finished.
                sequence.addAction(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // here you make the object disappear.
                        UserDBProvider.getInstance().getEdubankController().insertMessageIntoEdubank();
                        context.hideEvActor();
                    }
                }));

                // Storing the sequence before adding it lets the contains check above recognise it
                // on the next release.
                minimize = sequence;
                addAction(minimize);

            }

        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.enableBlending();
        Color c = getColor();

        // The actor's own colour tints the draw, so colour or alpha actions on this actor show up
        // here.
        batch.setColor(c.r, c.g, c.b, c.a);

        if (showThumbnailClue) {
            batch.draw(color, getX(), getY(), getOriginX(), getOriginY(),
                    getWidth(), getHeight(), getScaleX(), getScaleY(),
                    getRotation());

            batch.setShader(null);
        }
    }


    // Fully transparent pixels of the texture do not take hits
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Pixmap rows start at the top while actor y starts at the bottom, so y is flipped: with a
        // height of 100, y 10 reads row 90.
        int pixel = pixels.getPixel((int) x, (int) (getHeight() - y));
        if (isClearColor(pixel)) {
            return null;
        } else
            return super.hit(x, y, touchable);
    }

    public boolean isClearColor(int pixel) {
        // Zero alpha counts as clear, whatever the colour bits: 0x00FFFFFF is clear too.
        return (pixel & 0xFF000000) == 0;
    }
}
