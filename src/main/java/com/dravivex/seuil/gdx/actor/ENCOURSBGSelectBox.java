/*
 * A string select box that lists at most three items at once and passes touch-down, enter and exit
 * events to a ClickListener through its own InputListener. When its drop-down list closes, it
 * fires a made-up touch-down on itself, so the ClickListener also hears about the closing. It
 * reports itself to Clickable callers as always active and one-click, with empty callbacks.
 */
package com.dravivex.seuil.gdx.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.utils.Pools;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.base.ClickListener;
import com.dravivex.seuil.gdx.base.Clickable;

import java.util.Comparator;

public class ENCOURSBGSelectBox extends SelectBox<String> implements Clickable {

    private InputListener customListener;
    public Comparator<String> comparator;

    public ENCOURSBGSelectBox(ClickListener clickListener, SelectBoxStyle style) {
        super(style);
        setMaxListCount(3);
        registerToClickListener(clickListener);
        this.comparator = new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // Puts "own channel" before every other entry and sorts the rest ignoring case, so
                // beta, own channel, Alpha become own channel, Alpha, beta.
                return a.equals("own channel") ? -1 : b.equals("own channel") ? 1 : a.compareToIgnoreCase(b);
            }
        };
    }

    @Override
    protected void onHide(Actor actor) {
        super.onHide(actor);
        // The event comes from libGDX's pool and is fired on this box, so its listeners, including
        // customListener, receive it as a touch-down with pointer 0.
        InputEvent event = Pools.obtain(InputEvent.class);
        event.setType(InputEvent.Type.touchDown);
        event.setStage(SG.getScreenPlus().stage);
        // Stage coordinates (-1, -1) lie outside the stage, so the event is not tied to a real
        // position.
        event.setStageX(-1);
        event.setStageY(-1);
        event.setRelatedActor(this);
        event.setPointer(0);
        fire(event);
    }

    private void registerToClickListener(ClickListener listener) {
        ENCOURSBGSelectBox box = this;
        customListener = new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                listener.eventTouchDown(box, pointer, button);
                // Returning true claims the touch, so this listener goes on to receive the
                // matching touchUp, which it ignores.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) { }

            @Override
            public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                listener.eventEnter(box, pointer);
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                listener.eventExit(box, pointer);
            }
        };
        addListener(customListener);
    }

    /**
     * Always active, and no Clickable callback does anything.
     */
    @Override public boolean isActive() {
        return true;
    }

    @Override public boolean getOneClick() { return true; }

    @Override public void touched() {}
    @Override public void selected() {}
    @Override public void unselected() {}
    @Override public void clicked() {}
}
