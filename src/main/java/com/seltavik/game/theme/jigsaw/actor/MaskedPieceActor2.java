/*
 * Draws one jigsaw piece by binding a mask texture and a color texture to a shader, and lets the
 * player drag, tap-rotate and drop it through a gesture listener. Dragging enlarges the piece from
 * its grid-size half scale to full scale. On release the piece snaps to its correct spot if it is
 * within 100 units on both axes and its quarter-turn count is a multiple of four; otherwise it
 * slides back to (fx, fy) at half scale. Placement moves the piece into the screen's placed
 * collections, disables movement and queues an animation sequence that ends with an end-game
 * check. The mask pixmap also drives hit testing.
 */
package com.seltavik.game.theme.jigsaw.actor;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.theme.jigsaw.action.EndGameDetectAction;
import com.seltavik.game.theme.jigsaw.action.ItemActorInPlaceCompletedAction;
import com.seltavik.game.theme.jigsaw.def.JigsawSize;
import com.seltavik.game.theme.screen.GamePlayScreen;
import com.seltavik.game.theme.utility.ThemeLauncher;

public class MaskedPieceActor2 extends Actor {

    GamePlayScreen context;
    /**
     * Home position that touchUp slides an unplaced piece back to; the constructor leaves it at 0,
     * so it must be assigned from outside.
     */
    public int fx;
    public int fy;
    /**
     * Cleared on placement; pan, tap and the touchUp logic all check it, so a placed piece no
     * longer reacts.
     */
    public boolean canMove = true;
    /**
     * Holds the slide-back animation so the next pan can cancel it mid-flight.
     */
    Action minimize = null;
    /**
     * False while a drag is in progress; pan calls panThis only when it is true, so the enlarge
     * happens once per drag.
     */
    boolean released = true;
    /**
     * Snap radius, with strict bounds: for correctX 200 the piece's x must lie strictly between
     * 100 and 300.
     */
    int threshold = 100;
    /**
     * Counts quarter turns from taps; a piece can only be placed when this is a multiple of four.
     */
    int rotateCount = 0;
    float fullScale = 1f;
    /**
     * Rotation in degrees, passed to draw.
     */
    float rotateBy = 0f;
    public final int correctX;
    public final int correctY;
    Texture alphaTexture;
    public Pixmap pixels;
    float halfScale;
    private TextureRegion color;
    /**
     * Scale factors that map local touch coordinates onto mask pixmap pixels in hit.
     */
    float widthRatio;
    float heightRatio;
    
    public MaskedPieceActor2(int showX,int showY,final int correctX,final int correctY,int originx,int originy,String alphaPath,Texture colorTexture, final GamePlayScreen context,int rotateCount,float rotateBy) {
    this.context = context;
        this.correctX = correctX;
        this.correctY = correctY;
        this.rotateCount = rotateCount;
        this.rotateBy = rotateBy;
        alphaTexture = context.assetManager.get(alphaPath,Texture.class);
        // consumePixmap needs prepared texture data, so the data is prepared first when the asset
        // manager has not already done so.
        if(!alphaTexture.getTextureData().isPrepared()){
            alphaTexture.getTextureData().prepare();
        }
        // The mask pixels are kept for hit.
        pixels = alphaTexture.getTextureData().consumePixmap();
        
        
        // The resting scale depends on grid size: 3x3 and 4x4 use 0.3, 5x5 uses 0.4, and any other
        // size uses 0.5.
        if(context.jigsawSize.equals(JigsawSize._3x3)){
            halfScale = 0.3f;
        }else if(context.jigsawSize.equals(JigsawSize._4x4)){
            halfScale = 0.3f;
        }else if(context.jigsawSize.equals(JigsawSize._5x5)){
            halfScale = 0.4f;
        }else{
            halfScale = 0.5f;
        }


        setScale(halfScale);

        color = new TextureRegion(colorTexture);

        // The actor spans the full screen width and a proportional 750 height; the mask decides
        // which part of that area shows and takes touches.
        setHeight(EvCommon.getInstance().getPropotionateWidth(750f));
        setWidth(EvConstant.SCREEN_GRAPHICS_WIDTH);
        setTouchable(Touchable.enabled);

        // Computed after the size is set, as float division: a 1080-pixel-wide mask over a
        // 540-unit width gives 2.0.
        widthRatio = alphaTexture.getWidth()/getWidth();
        heightRatio = alphaTexture.getHeight()/getHeight();
        setBounds(0,0,getWidth(),getHeight());
        setTouchable(Touchable.enabled);
        // The origin is the pivot for both scale and rotation in draw.
        setOrigin(originx,originy);

        addListener(new ActorGestureListener(){
            @Override
            public boolean longPress(Actor actor, float x, float y) {
                return false;
            }

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {

                Gdx.app.log("HAYVAN",getOriginX()+" "+getOriginY());
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Ends the drag, so the next pan enlarges the piece again.
                released = true;

                if(canMove&&released){

                    float minX = correctX-threshold;
                    float maxX = correctX+threshold;
                    float minY = correctY-threshold;
                    float maxY = correctY+threshold;




                    // Snap test, for example with correctX 200 and correctY 300: a drop at (150,
                    // 390) with rotateCount 4 is placed, while x 100 or rotateCount 5 is not.
                    if (getX() < maxX && getX() > minX && getY()<maxY && getY()>minY&&MaskedPieceActor2.this.rotateCount%4==0){
                        placeThis(MaskedPieceActor2.this,false,"maskedPieceCaller");
                    }
                }

                // After a successful placeThis, canMove is false and this block is skipped; any
                // other drop away from home, or with the piece not upright, plays the wrong sound
                // and returns it.
                if ((canMove&&released)&&(getX() !=fx || getY() !=fy || MaskedPieceActor2.this.rotateCount%4!=0)) {
                    context.playPlaceTileWrongSound();
                    // Kept in minimize so a pan that starts during the 0.3 s return can cancel it.
                    minimize = parallel(moveTo(fx, fy, 0.3f), scaleTo(halfScale, halfScale, 0.3f));
                    addAction(minimize);

                }
            }

            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                // Taps rotate only when the level's rotation setting is 1; four taps bring
                // rotateCount back to a multiple of four.
                if((context.levelDefs.getRotation().intValue() ==1)&& canMove) {
                    context.playRotateTileSound();
                    MaskedPieceActor2.this.rotateBy += 90f;
                    MaskedPieceActor2.this.rotateCount += 1;
                }
            }

            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {


                if(canMove) {

                    // Cancels a pending slide-back so it does not pull against the drag.
                    if (minimize != null) {
                        removeAction(minimize);
                    }
                    // Brings the piece in front of its siblings so it draws on top while dragged.
                    toFront();
                    moveBy(deltaX, deltaY);

                    if(released) {
                        panThis();
                    }
                }
            }
        });
    }

    /**
     * scaleTo without a duration finishes on the next act, so the piece jumps to full scale when a
     * drag starts.
     */
    public void panThis(){
        released = false;
        addAction(scaleTo(fullScale,fullScale));
    }

    /**
     * Same as panThis, but does nothing once the magnet has been used.
     */
    public void panThisMagnet(){
        if(!context.magnetActor.isUsed){
            released = false;
            addAction(scaleTo(fullScale,fullScale));
        }
    }

    /**
     * Uses the magnet once: the first call sets isUsed and later calls return at once. The queued
     * run deducts refillAmountMagnet only if the balance covers it: a balance of 50 with a cost of
     * 20 becomes 30, and a balance of 10 stays 10. The top bar text is then refreshed.
     */
    public void placeThisMagnet(final Actor actor,final boolean autoCompleteEnabled,final String caller) {

        if(!context.magnetActor.isUsed){
            context.magnetActor.isUsed = true;
        }else {
            return;
        }
        // The piece is registered as placed right away, before the animation plays.
        canMove = false;
        context.placedActors.add(actor);
        context.placedGroup.addActor(actor);

        SequenceAction sequence = sequence();

            context.playPlaceTileCorrectSound();
            sequence.addAction(moveTo(correctX, correctY, 0.4f));
            sequence.addAction(run(new Runnable() {
                @Override
                public void run() {
                    context.actors.remove(actor);
                    context.createGroup();
                    int dracBal = UserDBProvider.getInstance().getUserController().getDracoinsBalance();
                    if (dracBal >= context.refillAmountMagnet) {
                        UserDBProvider.getInstance().getUserController().setDracoinsBalance(dracBal - context.refillAmountMagnet);
                        context.topMenuBar.dracoinTxtBtn.setText("" + UserDBProvider.getInstance().getUserController().getDracoinsBalance());
                    }
                }
            }));
            // Bounce out to 1.3x, then back in at full scale, before the in-place action runs.
            sequence.addAction(parallel(fadeOut(0.5f, Interpolation.bounceIn), scaleTo(1.3f, 1.3f, 0.5f)));
            sequence.addAction(parallel(fadeIn(0.5f, Interpolation.bounceOut), scaleTo(fullScale, fullScale, 0.5f)));
            sequence.addAction(new ItemActorInPlaceCompletedAction(this));


        // A one-second pause before the end-game check.
        sequence.addAction(delay(1f));
        sequence.addAction(new EndGameDetectAction(context,actor,caller));
        addAction(sequence);
    }

    /**
     * Pieces that are not upright are first turned by correctImage, which then calls back here.
     * The manual path slides in over 0.4 s, rebuilds the group and bounces. The auto-complete path
     * jumps in with no duration and calls levelAutoComplete. Both paths end with the end-game
     * check, which receives the caller tag.
     */
    public void placeThis(final Actor actor,final boolean autoCompleteEnabled,final String caller) {

        if(((MaskedPieceActor2)actor).rotateCount%4!=0){
            correctImage(((MaskedPieceActor2)actor),autoCompleteEnabled,caller);
            return;
        }

        if(autoCompleteEnabled){
            // On auto-complete the bounce that would end at full scale is skipped, so the piece is
            // enlarged here.
            panThis();
        }
        canMove = false;
        context.placedActors.add(actor);
        context.placedGroup.addActor(actor);
        SequenceAction sequence = sequence();
        context.playPlaceTileCorrectSound();
        if(!autoCompleteEnabled) {
            sequence.addAction(moveTo(correctX, correctY, 0.4f));
            sequence.addAction(run(new Runnable() {
                @Override
                public void run() {
                    if(!autoCompleteEnabled) {
                        context.actors.remove(actor);
                        context.createGroup();
                    }
                }
            }));
            sequence.addAction(parallel(fadeOut(0.5f, Interpolation.bounceIn), scaleTo(1.3f, 1.3f, 0.5f)));
            sequence.addAction(parallel(fadeIn(0.5f, Interpolation.bounceOut), scaleTo(fullScale, fullScale, 0.5f)));
            sequence.addAction(new ItemActorInPlaceCompletedAction(this));
            sequence.addAction(delay(0.1f));
        }else{
            sequence.addAction(moveTo(correctX, correctY, 0.0f));
            sequence.addAction(run(new Runnable() {
                @Override
                public void run() {
                    context.levelAutoComplete();
                }
            }));
            sequence.addAction(new ItemActorInPlaceCompletedAction(this));
        }

        sequence.addAction(new EndGameDetectAction(context,actor,caller));
        addAction(sequence);
    }

    /**
     * Adds quarter turns until the count is a multiple of four, then places the piece with the
     * caller "autoCompleteActorCaller", using the magnet path when the caller was
     * "magnetActorCaller". When the actor passed is this piece, a rotateCount of 6 gains two turns
     * and reaches 8.
     */
    public void correctImage(MaskedPieceActor2 actor,boolean autoCompleteEnabled,String caller){
        while(true){
            rotateBy += 90f;
            rotateCount += 1;
            if(actor.rotateCount%4==0){
                if(caller.equalsIgnoreCase("magnetActorCaller")){
                    placeThisMagnet(actor, autoCompleteEnabled,"autoCompleteActorCaller");
                }else {
                    placeThis(actor, autoCompleteEnabled, "autoCompleteActorCaller");
                }
                break;
            }
            if(actor.rotateCount%4==0){
                break;
            }
        }
    }

    @Override
        public void draw(Batch batch, float parentAlpha)  {
            // The shader receives the mask on texture unit 1 and the color image on unit 0, both
            // bound before drawing. The shader is reset to null afterwards so later actors draw
            // with the default shader.
            batch.setShader(ThemeLauncher.getInstance().getAlphaKnife());
            alphaTexture.bind(1);
            color.getTexture().bind(0);
            batch.enableBlending();
            Color c = getColor();
            // Multiplying alpha by parentAlpha lets fade actions on this piece and its parents
            // take effect.
            batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
            // Scale and rotateBy are applied about the origin set in the constructor.
            batch.draw(color, getX(), getY(), getOriginX(),getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), rotateBy);
            batch.setShader(null);
        }

    // Touches on fully transparent pixels of the mask pass through this piece.
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Pixmap rows run top-down while actor y runs upward. With heightRatio 1 and height 750,
        // local y 700 reads row 50.
        if(isClearColor(pixels.getPixel((int)(widthRatio*x),(int)((getHeight()-y)*heightRatio)))) {
            return null;
        }else{
            return super.hit(x, y, touchable);
        }
    }

    /**
     * A pixel with zero alpha counts as clear, whatever its color bits.
     */
    public boolean isClearColor(int pixel){
        return (pixel&0xff000000)==0;
    }

}
