/*
 * Fades an actor out by driving its alpha from 1 down with the task's percentage, then hides it at
 * finish.
 */
package com.dravivex.seuil.gdx.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.dravivex.seuil.gdx.scheduler.ScheduleAction;
import com.dravivex.seuil.gdx.scheduler.ScheduleTask;

public class ActorActionHide<T> extends ScheduleAction<T> {
    private Actor actor;

    public ActorActionHide(ScheduleTask<T> task, WidgetGroup g, Actor actor) {
        super(task);
        this.actor = actor;
    }

    @Override
    public void start() {
        // Starts fully opaque whatever the alpha was before, so the fade always runs over the full
        // range.
        actor.getColor().a = 1;
    }

    @Override
    public void play() {
        actor.getColor().a = 1 - task.percentage;
    }

    @Override
    public void finish() {
        // Alpha is left where play put it; only visibility is switched off.
        actor.setVisible(false);
    }
}
