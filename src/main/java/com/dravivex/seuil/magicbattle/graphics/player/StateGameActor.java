/*
 * Shows one player's life points as large text between a minus and a plus button, and lets touches
 * on those buttons change `pa.lp` directly. Each change also adds to a signed running difference
 * shown in `diffActor`, and restarts a two-second countdown. `act` runs that countdown; when it
 * expires, it schedules the difference label to fade out and clears the total. `modeShow` and
 * `modeHide` queue fade and slide tasks on `MagicBattle.scheduler`. `setMini` switches the
 * children between a compact and a full-size layout.
 */
package com.dravivex.seuil.magicbattle.graphics.player;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.actor.AnimatedWidget;
import com.dravivex.seuil.gdx.actor.TextWidget;
import com.dravivex.seuil.gdx.event.EventReceiver;
import com.dravivex.seuil.gdx.scheduler.Scheduler;
import com.dravivex.seuil.magicbattle.MagicBattle;

public class StateGameActor extends WidgetGroup implements EventReceiver {
    /**
     * Seconds left before the difference label is hidden; `changeDiff` sets it to 2, and zero or
     * below means nothing is pending.
     */
    private float diffReset = 0;
    /**
     * Net change since the difference label was last cleared; for example, three plus taps and one
     * minus tap leave it at 2.
     */
    private int diffInt = 0;

    private PlayerActor pa;

    private TextWidget pvActor;
    private AnimatedWidget minus;
    private AnimatedWidget plus;
    private TextWidget diffActor;

    public StateGameActor(PlayerActor pa) {
        this.pa = pa;

        pvActor = new TextWidget("kenyan", 170, ""+pa.lp, Align.center, 5);
        pvActor.setBounds(100, 40, 280, 300);
        pvActor.setBack(Color.CLEAR);
        pvActor.setTouchable(Touchable.disabled);

        minus = new AnimatedWidget(SG.getTextureAtlas("hud"), 180, 180);
        minus.setImg("minus");
        minus.setPosition(0, 0);
        minus.register(SG.getEventManager(), this);

        plus = new AnimatedWidget(SG.getTextureAtlas("hud"), 180, 180);
        plus.setImg("plus");
        plus.setPosition(300, 0);
        plus.register(SG.getEventManager(), this);

        diffActor = new TextWidget("kenyan", 60, "=", Align.center, 5);
        diffActor.setBounds(100, 150, 280, 300);
        diffActor.setTouchable(Touchable.disabled);
        // The difference label starts fully transparent, and `changeDiff` uses that alpha to
        // decide whether it must fade the label in.
        diffActor.getColor().a = 0f;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The countdown only runs while it is positive and stops once it crosses zero, so the hide
        // is scheduled once per burst of taps; at 60 frames a second, 2 seconds lasts about 120
        // frames.
        if (diffReset > 0f) {
            diffReset -= delta;
            if (diffReset <= 0f) {
                MagicBattle.scheduler.scheduleTaskHide(diffActor, this, 0.4f, 0f, Scheduler.Position.afterSimultaneous);
                // Starting from zero again means the next tap shows a fresh difference of +1 or
                // -1.
                diffInt = 0;
            }
        }
    }

    /**
     * Rereads `pa.lp` into the label without touching its color or the difference display.
     */
    public void updateLP() {
        pvActor.setText(""+pa.lp);
    }

    public void modeShow(Scheduler.Position when) {
        // Only the first task uses the caller's position; the buttons and the slide use
        // `afterSimultaneous`.
        MagicBattle.scheduler.scheduleTaskShow(pvActor,this,  0.2f, 0.2f, when);

        MagicBattle.scheduler.scheduleTaskShow(minus, this, 0.2f, 0.2f, Scheduler.Position.afterSimultaneous);
        MagicBattle.scheduler.scheduleTaskShow(plus, this, 0.2f, 0.2f, Scheduler.Position.afterSimultaneous);

        MagicBattle.scheduler.scheduleTaskMove(this,  0, -20, 0, 0, 0.2f, 0.2f, Scheduler.Position.afterSimultaneous);
    }

    public void modeHide(Scheduler.Position when) {
        MagicBattle.scheduler.scheduleTaskHide(pvActor, this, 0.2f, 0.0f, when);

        MagicBattle.scheduler.scheduleTaskHide(minus, this, 0.2f, 0.0f, Scheduler.Position.afterSimultaneous);
        MagicBattle.scheduler.scheduleTaskHide(plus, this, 0.2f, 0.0f, Scheduler.Position.afterSimultaneous);
        MagicBattle.scheduler.scheduleTaskHide(diffActor, this, 0.2f, 0.0f, Scheduler.Position.afterSimultaneous);

        // The move offsets here mirror those in `modeShow`. Hiding also covers `diffActor`, which
        // showing leaves alone because it appears only after a change.
        MagicBattle.scheduler.scheduleTaskMove(this, 0, 0, 0, -20, 0.2f, 0, Scheduler.Position.afterSimultaneous);
    }

    @Override
    public void touchDown(Actor actor) {
        if (actor == minus) {
            // The color test runs before the decrement, so the text takes the palette's "-/" color
            // only when life drops from 1 to 0; the plus branch turns it white again only on the
            // step from 0 to 1.
            if (pa.lp == 1) pvActor.setTextColor(SG.getColorPalette().getColor("dice", "-/"));
            pa.lp--;
            pvActor.setText(""+pa.lp);
            MagicBattle.scheduler.scheduleTaskAnimation(minus, "minus-anim", 0.15f, Scheduler.Position.background);
            changeDiff(-1);
        }
        if (actor == plus) {
            if (pa.lp == 0) pvActor.setTextColor(Color.WHITE);
            pa.lp++;
            pvActor.setText(""+pa.lp);
            MagicBattle.scheduler.scheduleTaskAnimation(plus, "plus-anim", 0.15f, Scheduler.Position.background);
            changeDiff(1);
        }
    }

    @Override
    public void touchUp(Actor actor) {

    }

    @Override
    public void entered(Actor actor) {

    }

    @Override
    public void exited(Actor actor) {

    }

    @Override
    public void dragged(Actor actor, float x, float y) {

    }

    /**
     * Adds `i` to the running total, restarts the 2-second timer and picks text and color by sign:
     * for -1 then +1 the total is 0 and shows "=". Negative values already carry their minus sign,
     * while positive ones need an explicit "+", giving "+2".
     */
    private void changeDiff(int i) {
        diffInt += i;
        diffReset = 2f;
        if (diffInt == 0) {
            diffActor.setTextColor(SG.getColorPalette().getColor("dice", "="));
            diffActor.setText("=");
        }
        else if (diffInt < 0) {
            diffActor.setTextColor(SG.getColorPalette().getColor("dice", "-"));
            diffActor.setText(""+diffInt);
        }
        else if (diffInt > 0) {
            diffActor.setTextColor(SG.getColorPalette().getColor("dice", "+"));
            diffActor.setText("+"+diffInt);
        }
        // A label that is not fully opaque may still have a hide from `act` in progress, so its
        // current tasks are cleared before the fade-in is queued.
        if (diffActor.getColor().a < 1f) {
            MagicBattle.scheduler.clearCurrentTasksOn(diffActor);
            MagicBattle.scheduler.scheduleTaskShow(diffActor, this, 0.4f, 0f, Scheduler.Position.background);
        }
        // Vibration and the sound are each skipped when their own mute setting is on.
        if (!SG.getAudioManager().getMuteVibration()) SG.getAudioManager().vibrate();
        if (!SG.getAudioManager().getMuteAudio()) SG.getAudioManager().playSound("bip");
    }

    /* switches between the compact and the full-size layout */
    public void setMini(boolean isMini) {
        // In compact mode the buttons shrink to 120 and sit at x 0 and 360, and both labels get
        // half the height; the other branch restores the constructor's values.
        if (isMini) {
            pvActor.setBounds(100, 20, 280, 150);
            diffActor.setBounds(200, 75, 280, 150);
            minus.setBounds(0, 0, 120, 120);
            plus.setBounds(360, 0, 120, 120);
        }
        else {
            pvActor.setBounds(100, 40, 280, 300);
            diffActor.setBounds(100, 150, 280, 300);
            minus.setBounds(0, 0, 180, 180);
            plus.setBounds(300, 0, 180, 180);
        }
    }

}
