/*
 * A tappable image actor whose texture pixels are read once into a pixmap, so touches on clear
 * pixels pass through to whatever lies below. A press plays the button tap sound; on release the
 * actor is hidden through the screen and the internal trivia dialog opens.
 */
package com.seltavik.game.theme.jigsaw.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.seltavik.game.theme.screen.GamePlayScreen;
import com.seltavik.game.theme.utility.ThemeLauncher;

public class BrainActor extends Actor {

    public Texture alphaTexture;
    private float fullScale = 1;
    private TextureRegion color;
    public Pixmap pixels;
    private final GamePlayScreen context;

    public BrainActor(int firstX, int firstY, Texture clueasset, final GamePlayScreen context) {
        this.context = context;
        this.alphaTexture = clueasset;
        this.setScale(fullScale);
        color = new TextureRegion(this.alphaTexture);
        // consumePixmap needs prepared texture data, so unprepared data is prepared first; the
        // pixmap is kept for hit testing.
        if (!alphaTexture.getTextureData().isPrepared()) {
            alphaTexture.getTextureData().prepare();
        }
        pixels = alphaTexture.getTextureData().consumePixmap();
        // The actor's size equals the region's pixel size, so local touch coordinates index pixmap
        // pixels one to one.
        this.setWidth(color.getRegionWidth());
        this.setHeight(color.getRegionHeight());
        this.setBounds(0, 0, this.getWidth(), this.getHeight());
        this.setX(firstX);
        this.setY(firstY);
        this.setTouchable(Touchable.enabled);
        this.addListener(new ActorGestureListener() {
            @Override
            public void touchDown (InputEvent event, float x, float y, int pointer, int button) {
                context.playButtonTapSound();
            }
            @Override
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
                context.hideBrainActor();
                context.callinternalTriviaDialog();
            }
        });
    }

    public void playTriviaAppearSound() {
        // Plays at full volume, and only when the launcher's sound setting is on.
        if (context.launcher.playSounds) {
            ThemeLauncher.getInstance().triviaAppearSound.play(1f);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.enableBlending();

        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a);

        // Draws the whole region tinted by the actor colour, scaled and rotated about the actor's
        // origin.
        batch.draw(color, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),getScaleX(), getScaleY(), getRotation());

        batch.setShader(null);
    }

    // Fully transparent pixels of the texture don't take touches.
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Pixmap rows count down from the top while local y counts up, so the row is height minus
        // y; for a 100-high actor a touch at y 10 reads row 90.
        return isClearColor(pixels.getPixel((int) x, (int) (getHeight() - y))) ? null : super.hit(
                x, y, touchable);
    }

    public boolean isClearColor(int value) {
        // Zero alpha counts as clear, whatever the colour bytes.
        return (0xff000000 & value) == 0;
    }
}
