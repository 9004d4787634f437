/*
 * Moves an actor along a straight line between two given points. start places the actor at the
 * given origin rather than at its current position, play interpolates by the task's percentage,
 * and finish sets the exact end point.
 */
package com.dravivex.seuil.gdx.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dravivex.seuil.gdx.scheduler.ScheduleAction;
import com.dravivex.seuil.gdx.scheduler.ScheduleTask;

public class ActorActionMove<T> extends ScheduleAction<T> {
    private Actor actor;
    private float fromX, fromY, toX, toY;

    public ActorActionMove(ScheduleTask<T> task, Actor actor, float fromX, float fromY, float toX, float toY) {
        super(task);
        this.actor = actor;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    @Override
    public void start() {
        actor.setPosition(fromX, fromY);
    }

    @Override
    public void play() {
        // With from (10, 0), to (30, 40) and percentage 0.5, the actor is placed at (20, 20).
        actor.setPosition(fromX + (toX - fromX) * task.percentage, fromY + (toY - fromY) * task.percentage);
    }

    @Override
    public void finish() {
        actor.setPosition(toX, toY);
    }
}
