/*
 * Draws the level's enabled clue images as faint greyscale layers over a full-width area and never
 * takes touches. Each of the three clue flags is set from levelDefs when its value is 1; only the
 * thumbnail flag is public and can change later.
 */
package com.seltavik.game.theme.jigsaw.actor;

import static com.seltavik.game.ev.constant.EvConstant.SCREEN_GRAPHICS_WIDTH;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.theme.screen.GamePlayScreen;
import com.seltavik.game.theme.utility.ThemeLauncher;

public class ClueActor extends Actor {

    public Sprite sprite_thumbnail;
    public Sprite sprite_jigsaw;
    public Sprite sprite_square;
    private boolean showJigsawClue=false,showSquareClue=false;
    public boolean showThumbnailClue=false;
    final GamePlayScreen context;


    public ClueActor(int firstX, int firstY, Texture clueasset, Texture jigsawasset, final GamePlayScreen context,Texture squareTxture) {
        this.context=context;
        sprite_thumbnail = new Sprite(clueasset);
        sprite_jigsaw = new Sprite(jigsawasset);
        sprite_square = new Sprite(squareTxture);
        setHeight(EvCommon.getInstance().getPropotionateWidth(750));
        setWidth(SCREEN_GRAPHICS_WIDTH);
        // setBounds puts the actor at 0,0 with its size, and setX/setY then move it to the given
        // start point.
        this.setBounds(0, 0, this.getWidth(), this.getHeight());
        this.setX(firstX);
        this.setY(firstY);
        if(context.levelDefs.getThumbnailClue()==1)
            showThumbnailClue=true;
        if(context.levelDefs.getJigsawClue()==1)
            showJigsawClue=true;
        if(context.levelDefs.getSquareClue()==1)
            showSquareClue=true;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Every layer goes through the greyscale shader, which is reset to null at the end so
        // later draws in the batch are not greyed.
        batch.setShader(ThemeLauncher.getInstance().getGrayscaleShader());
        batch.enableBlending();
        Color c = getColor();
        // Layers stack in the order thumbnail, jigsaw, square; with a colour alpha of 1 they draw
        // at 0.6, 0.4 and 0.4 opacity, each stretched to the actor's bounds and scaled or rotated
        // about its bottom-left corner.
        if(showThumbnailClue) {
        batch.setColor(c.r, c.g, c.b, c.a*0.6f);
        batch.draw(sprite_thumbnail, getX(), getY(), 0, 0, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
        if(showJigsawClue) {
        batch.setColor(c.r, c.g, c.b, c.a*0.4f);
        batch.draw(sprite_jigsaw, getX(), getY(), 0, 0, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
        if(showSquareClue) {
        batch.setColor(c.r, c.g, c.b, c.a*0.4f);
        batch.draw(sprite_square, getX(), getY(), 0, 0, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
        batch.setShader(null);
    }

    // The clue overlay never takes touches.
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        return null;
    }
}
