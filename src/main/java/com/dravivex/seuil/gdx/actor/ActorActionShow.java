/*
 * Adds an actor to a group and fades it in with the task's percentage. start attaches it and makes
 * it visible, play sets its alpha, and finish leaves it visible and fully opaque.
 */
package com.dravivex.seuil.gdx.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.dravivex.seuil.gdx.scheduler.ScheduleAction;
import com.dravivex.seuil.gdx.scheduler.ScheduleTask;

public class ActorActionShow<T> extends ScheduleAction<T> {
    private WidgetGroup group;
    private Actor actor;

    public ActorActionShow(ScheduleTask<T> task, WidgetGroup g, Actor actor) {
        super(task);
        this.group = g;
        this.actor = actor;
    }

    @Override
    public void start() {
        // The actor is added to the group only at start, so it becomes part of the layout when the
        // task begins.
        group.addActor(actor);
        actor.setVisible(true);
    }

    @Override
    public void play() {
        // Alpha equals the percentage directly, so a percentage of 0.4 gives alpha 0.4.
        actor.getColor().a = task.percentage;
        actor.setVisible(true);
    }

    @Override
    public void finish() {
        actor.setVisible(true);
        actor.getColor().a = 1;
    }
}
