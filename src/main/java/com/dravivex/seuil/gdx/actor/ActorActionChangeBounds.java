/*
 * Animates an actor's position and size from its bounds when the action starts to fixed target
 * bounds, scaled by the task's percentage. start records the current bounds, play interpolates
 * from them toward the target, and finish sets the target exactly. play relies on start having run
 * first, because the from values are only set there.
 */
package com.dravivex.seuil.gdx.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dravivex.seuil.gdx.scheduler.ScheduleAction;
import com.dravivex.seuil.gdx.scheduler.ScheduleTask;

public class ActorActionChangeBounds<T> extends ScheduleAction<T> {
    private Actor actor;
    private float  fromX, fromY, fromW, fromH, toX, toY, toW, toH;

    public ActorActionChangeBounds(ScheduleTask<T> task, Actor actor, float toX, float toY, float toW, float toH) {
        super(task);
        this.actor = actor;
        this.toX = toX;
        this.toY = toY;
        this.toW = toW;
        this.toH = toH;
    }

    @Override
    public void start() {
        fromX = actor.getX();
        fromY = actor.getY();
        fromW = actor.getWidth();
        fromH = actor.getHeight();
    }

    @Override
    public void play() {
        // Linear blend per axis: with fromX 0, toX 200 and percentage 0.25, x becomes 0 + 200 *
        // 0.25 = 50.
        actor.setPosition(fromX + (toX - fromX) * task.percentage, fromY + (toY - fromY) * task.percentage);
        actor.setSize(fromW + (toW - fromW) * task.percentage, fromH + (toH - fromH) * task.percentage);
    }

    @Override
    public void finish() {
        actor.setBounds(toX, toY, toW, toH);
    }
}
