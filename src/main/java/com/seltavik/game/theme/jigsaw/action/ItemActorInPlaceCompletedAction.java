/*
 * A one-shot scene2d action that sets its actor's z-index to 1 among its siblings and completes on
 * its first act call.
 */
package com.seltavik.game.theme.jigsaw.action;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ItemActorInPlaceCompletedAction extends Action{
    Actor actor;
    public ItemActorInPlaceCompletedAction(Actor actor)
    {
        this.actor = actor;
    }

    @Override
    public boolean act(float delta) {
        actor.setZIndex(1);
        return true;
    }
}
