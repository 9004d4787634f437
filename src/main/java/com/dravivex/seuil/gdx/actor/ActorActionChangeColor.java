/*
 * Fades an actor's tint from its color when the action starts to a target color, channel by
 * channel, using the task's percentage as the blend weight. start snapshots the current color,
 * play mixes the snapshot with the target, and finish applies the target.
 */
package com.dravivex.seuil.gdx.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dravivex.seuil.gdx.scheduler.ScheduleAction;
import com.dravivex.seuil.gdx.scheduler.ScheduleTask;

public class ActorActionChangeColor<T> extends ScheduleAction<T> {
    private Actor actor;
    private Color base;
    private Color color;

    public ActorActionChangeColor(ScheduleTask<T> task, Actor actor, Color color) {
        super(task);
        this.actor = actor;
        this.color = color;
    }

    @Override
    public void start() {
        // The copy keeps a fixed base, because play writes straight into the actor's own Color
        // object.
        base = actor.getColor().cpy();
    }

    @Override
    public void play() {
        // Weighted mix: with base.r 1, color.r 0 and percentage 0.3, red becomes 1 * 0.7 + 0 * 0.3
        // = 0.7.
        actor.getColor().r = base.r * (1 - task.percentage) + color.r * task.percentage;
        actor.getColor().g = base.g * (1 - task.percentage) + color.g * task.percentage;
        actor.getColor().b = base.b * (1 - task.percentage) + color.b * task.percentage;
        actor.getColor().a = base.a * (1 - task.percentage) + color.a * task.percentage;
    }

    @Override
    public void finish() {
        actor.setColor(color);
    }
}
