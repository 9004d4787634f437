/*
 * Lays out image choices in a centred horizontal row and keeps the id of each one. The event
 * manager passes touches to touchDown, which finds the touched image by identity, tells the
 * registered ChoiceReceiver, and through setChoiced schedules a short colour fade that highlights
 * the chosen image and resets the others.
 */
package com.dravivex.seuil.gdx.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.utils.Array;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.event.ChoiceReceiver;
import com.dravivex.seuil.gdx.event.EventReceiver;
import com.dravivex.seuil.gdx.scheduler.Scheduler;

public class ChoiceWidget extends HorizontalGroup implements EventReceiver {
    /**
     * imgs and ids are parallel: the image at index i belongs to the id at index i, and addChoice
     * keeps them in step.
     */
    private Array<ImgWidget> imgs = new Array<ImgWidget>();
    private Array<String> ids = new Array<String>();
    private ChoiceReceiver receiver;
    private String choice;
    private Color colorChoiced = Color.ORANGE, colorIdle = Color.WHITE;
    private Scheduler<?> scheduler;

    public ChoiceWidget(Scheduler<?> scheduler, int pad) {
        this.scheduler = scheduler;
        center();
        space(pad);
    }

    public ChoiceWidget(Scheduler<?> scheduler) {
        this(scheduler, 0);
    }

    public void register(ChoiceReceiver receiver) {
        this.receiver = receiver;
    }
    public void addChoice(ImgWidget imgWidget, String id) {
        // Registers this group as the image's receiver, so touches on the image arrive at
        // touchDown.
        imgWidget.register(SG.getEventManager(), this);
        imgs.add(imgWidget);
        ids.add(id);
        addActor(imgWidget);
    }

    public ImgWidget getChoiceImg(String id) {
        // Linear search; with duplicate ids the first match is returned, and an unknown id gives
        // null.
        for (int i = 0; i<ids.size; i++)
            if (ids.get(i).equals(id))
                return imgs.get(i);
        return null;
    }

    /**
     * Every image gets a 0.2 s colour task, orange for the matching id and white for the rest; an
     * unknown id turns all images white but is still stored as the choice.
     */
    public void setChoiced(String id) {
        choice = id;
        for (int i = 0; i<ids.size; i++)
            if (ids.get(i).equals(id))
                scheduler.scheduleTaskChangeColor(imgs.get(i), colorChoiced, 0.2f, Scheduler.Position.background);
            else scheduler.scheduleTaskChangeColor(imgs.get(i), colorIdle, 0.2f, Scheduler.Position.background);
    }

    @Override
    public String toString() {
        return "ChoiceWidget";
    }

    public void touchDown(Actor actor) {
        // With no receiver registered, touches are ignored completely, with no highlight and no
        // change to the choice.
        if (receiver != null) {
            for (int i = 0; i < imgs.size; i++) {
                ImgWidget iw = imgs.get(i);
                // Matched by identity with the actor that raised the event, not by equality.
                if (actor == iw) {
                    choice = ids.get(i);
                    receiver.choiced(this, ids.get(i));
                    setChoiced(ids.get(i));
                }
            }
        }
    }

    public void dragged(Actor actor, float x, float y) {}

    public void touchUp(Actor actor) {}

    public void entered(Actor actor) {}

    public void exited(Actor actor) {}

    public String getChoice() {
        return choice;
    }
}
