/*
 * Wraps a call to GamePlayScreen.endGameDetection in a scene2d action, passing the stored actor
 * and caller tag, so it can run inside an action sequence.
 */
package com.seltavik.game.theme.jigsaw.action;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.seltavik.game.theme.screen.GamePlayScreen;

public class EndGameDetectAction extends Action {

    private GamePlayScreen context;
    private Actor actor;
    private String caller;

    public EndGameDetectAction(GamePlayScreen context,Actor actor,String caller) {
        this.context=context;
        this.actor=actor;
        this.caller = caller;
    }

    @Override
    public boolean act(float delta) {
        context.endGameDetection(actor, caller);
        return true;
    }
}
