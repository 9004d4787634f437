/*
 * Sets an AnimatedWidget's image only at finish, so the change lands when the task ends; start and
 * play do nothing.
 */
package com.dravivex.seuil.gdx.actor;

import com.dravivex.seuil.gdx.scheduler.ScheduleAction;
import com.dravivex.seuil.gdx.scheduler.ScheduleTask;

public class AnimatedActionChangeImg <T> extends ScheduleAction<T> {
    private String img;
    private AnimatedWidget am;
    private int index;

    public AnimatedActionChangeImg(ScheduleTask<T> task, AnimatedWidget am, String img, int index) {
        super(task);
        this.am = am;
        this.img = img;
        this.index = index;
    }

    @Override
    public void start() {}

    @Override
    public void play() {}

    @Override
    public void finish() {
        am.setImg(img, index);
    }
}
