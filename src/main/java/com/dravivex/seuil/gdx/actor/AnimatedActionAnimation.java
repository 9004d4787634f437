/*
 * Plays a named animation on an AnimatedWidget once, fitted to the task's duration; play and
 * finish do nothing.
 */
package com.dravivex.seuil.gdx.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.dravivex.seuil.gdx.scheduler.ScheduleAction;
import com.dravivex.seuil.gdx.scheduler.ScheduleTask;

public class AnimatedActionAnimation<T> extends ScheduleAction<T> {
    private String animation;
    private AnimatedWidget am;

    public AnimatedActionAnimation(ScheduleTask<T> task, AnimatedWidget am, String animation) {
        super(task);
        this.am = am;
        this.animation = animation;
    }

    @Override
    public void start() {
        // NORMAL plays the frames once and holds the last one, and setAnimationD sets the speed so
        // that one pass lasts task.duration.
        am.setAnimationD(animation, Animation.PlayMode.NORMAL, task.duration);
    }

    @Override
    public void play() {}

    @Override
    public void finish() {}
}
