/*
 * Builds one player's panel: five mana buttons that set the player's background image, plus a
 * settings group with a "more" button, a credits button and the version text. The constructor
 * draws a random colour and a variant from 0 to 3, loads the matching background and lights that
 * colour's button. Touching a mana button lights only that button, updates the colour and variant,
 * and queues a hide, image change and show of the background on the shared scheduler. modeShow and
 * modeHide queue the panel's entry and exit animations, and setMini switches the mana buttons
 * between a five-point ring and a single row.
 */
package com.dravivex.seuil.magicbattle.graphics.player;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.actor.AnimatedWidget;
import com.dravivex.seuil.gdx.actor.TextWidget;
import com.dravivex.seuil.gdx.event.EventReceiver;
import com.dravivex.seuil.gdx.scheduler.Scheduler;
import com.dravivex.seuil.magicbattle.MagicBattle;

public class StateSettingsActor extends WidgetGroup implements EventReceiver {
    /**
     * The constructor does not use this declaration order for its random pick: 0 maps to black, 1
     * to blue, 2 to green, 3 to red and 4 to white.
     */
    public enum ManaColor { white, blue, black , red, green }

    /**
     * Owner panel: it receives the switch to the more-settings state and is the parent passed to
     * the background hide and show tasks.
     */
    private PlayerActor pa;

    /// actors
    private AnimatedWidget playerBack;

    /// mana
    protected WidgetGroup manaGroup = new WidgetGroup();
    private ManaColor manaColor = ManaColor.black;
    /**
     * Background variant, always 0 to 3; it is passed with the colour's image name to setImg.
     */
    private int manaIndex = 0;
    protected AnimatedWidget manaWhite;
    protected AnimatedWidget manaBlue;
    protected AnimatedWidget manaBlack;
    protected AnimatedWidget manaRed;
    protected AnimatedWidget manaGreen;
    /**
     * Gates the settings group in modeShow and modeHide, and the 70-unit group offset in
     * setMini(false).
     */
    private boolean amITheOne;

    /// settings
    private WidgetGroup settingsGroup = new WidgetGroup();
    /**
     * Kept so modeShow and modeHide skip the settings group while the compact row layout is
     * active.
     */
    private boolean mini = false;
    protected AnimatedWidget settingsMore;
    protected AnimatedWidget settingsCredits;
    private TextWidget settingsVersion;

    public StateSettingsActor(PlayerActor pa, AnimatedWidget back, boolean amITheOne) {
        this.pa = pa;
        playerBack = back;
        this.amITheOne = amITheOne;

        /* MANA */
        int manaR = SG.getRandom().nextInt(5);
        // Each of the five draws maps to exactly one colour, so every colour is equally likely.
        if (manaR == 0) { manaColor = ManaColor.black; }
        else if (manaR == 1) { manaColor = ManaColor.blue; }
        else if (manaR == 2) { manaColor = ManaColor.green; }
        else if (manaR == 3) { manaColor = ManaColor.red; }
        else if (manaR == 4) { manaColor = ManaColor.white; }

        manaIndex = SG.getRandom().nextInt(4);

        // Each of the five buttons is 70 by 70, starts as "manaEmpty" and registers this object,
        // so its touches arrive in touchDown; the ring positions here are repeated in
        // setMini(false) and must stay in sync.
        manaWhite = new AnimatedWidget(SG.getTextureAtlas("hud"), 70, 70);
        manaWhite.setImg("manaEmpty");
        manaWhite.setPosition(205, 260);
        manaWhite.register(SG.getEventManager(), this);
        manaGroup.addActor(manaWhite);

        manaBlue = new AnimatedWidget(SG.getTextureAtlas("hud"), 70, 70);
        manaBlue.setImg("manaEmpty");
        manaBlue.setPosition(304, 188);
        manaBlue.register(SG.getEventManager(), this);
        manaGroup.addActor(manaBlue);

        manaBlack = new AnimatedWidget(SG.getTextureAtlas("hud"), 70, 70);
        manaBlack.setImg("manaEmpty");
        manaBlack.setPosition(269, 73);
        manaBlack.register(SG.getEventManager(), this);
        manaGroup.addActor(manaBlack);

        manaRed = new AnimatedWidget(SG.getTextureAtlas("hud"), 70, 70);
        manaRed.setImg("manaEmpty");
        manaRed.setPosition(141, 73);
        manaRed.register(SG.getEventManager(), this);
        manaGroup.addActor(manaRed);

        manaGreen = new AnimatedWidget(SG.getTextureAtlas("hud"), 70, 70);
        manaGreen.setImg("manaEmpty");
        manaGreen.setPosition(106, 188);
        manaGreen.register(SG.getEventManager(), this);
        manaGroup.addActor(manaGreen);

        // Only the drawn colour's button is lit. For example, a draw of 3 gives red, so the
        // background becomes "mountain" with variant manaIndex and manaRed shows "manaRed".
        if (manaColor == ManaColor.white) {
            back.setImg("plains", manaIndex);

            manaWhite.setImg("manaWhite");
        } else if (manaColor == ManaColor.blue) {
            back.setImg("island", manaIndex);

            manaBlue.setImg("manaBlue");
        } else if (manaColor == ManaColor.black) {
            back.setImg("swamp", manaIndex);

            manaBlack.setImg("manaBlack");
        } else if (manaColor == ManaColor.red) {
            back.setImg("mountain", manaIndex);

            manaRed.setImg("manaRed");
        } else if (manaColor == ManaColor.green) {
            back.setImg("forest", manaIndex);

            manaGreen.setImg("manaGreen");
        }

        /* SETTINGS */
        settingsMore = new AnimatedWidget(SG.getTextureAtlas("hud"), 100, 100);
        settingsMore.setImg("settingsMore");
        settingsMore.setPosition(20, 210);
        settingsMore.register(SG.getEventManager(), this);
        settingsGroup.addActor(settingsMore);

        settingsCredits = new AnimatedWidget(SG.getTextureAtlas("hud"), 100, 100);
        settingsCredits.setImg("settingsCredits");
        settingsCredits.setPosition(20, 90);
        settingsCredits.register(SG.getEventManager(), this);
        settingsGroup.addActor(settingsCredits);

        settingsVersion = new TextWidget("kenyan", 25, SG.getVersionName());
        settingsVersion.setBounds(10, 10, 200, 50);
        settingsGroup.addActor(settingsVersion);
    }

    /**
     * The mana show is queued at the caller's position, while the settings show and the move run
     * alongside it; the move uses the offsets of modeHide's move in swapped order.
     */
    public void modeShow(Scheduler.Position position) {
        MagicBattle.scheduler.scheduleTaskManaShow(this, 0.2f, position);
        // Keep mini unchanged between a modeShow and the following modeHide so the settings group
        // is hidden exactly when it was shown.
        if (amITheOne && !mini) { MagicBattle.scheduler.scheduleTaskShow(settingsGroup, this, 0.2f, 0.3f, Scheduler.Position.afterSimultaneous); }

        MagicBattle.scheduler.scheduleTaskMove(this, 0.0f, -20.0f, 0.0f, 0.0f, 0.2f, 0.2f, Scheduler.Position.afterSimultaneous);
    }

    public void modeHide(Scheduler.Position position) {
        MagicBattle.scheduler.scheduleTaskManaHide(this, 0.2f, position);
        if (amITheOne && !mini) { MagicBattle.scheduler.scheduleTaskHide(settingsGroup, this, 0.2f, 0.0f, Scheduler.Position.afterSimultaneous); }

        MagicBattle.scheduler.scheduleTaskMove(this, 0.0f, 0.0f, 0.0f, -20.0f, 0.2f, 0.0f, Scheduler.Position.afterSimultaneous);
    }

    /**************************************************************************
     * EVENTRECEIVER
     **************************************************************************/
    @Override
    public void touchDown(Actor source) {
        // All five branches follow one pattern. Touching the current colour again steps to the
        // next variant and wraps (3 becomes 0). Touching a new colour draws a fresh variant, which
        // may equal the previous one.
        if (source == manaWhite) {
            emptyManaColors();
            manaWhite.setImg("manaWhite");

            if (manaColor == ManaColor.white) { manaIndex = (manaIndex + 1) % 4; } else { manaIndex = SG.getRandom().nextInt(4); }
            manaColor = ManaColor.white;

            // The image change is queued between the hide and the show so the swap happens while
            // the background is hidden; the show's extra 0.1 argument sets it apart from the other
            // two calls.
            MagicBattle.scheduler.scheduleTaskHide(playerBack, pa, 0.1f, 0.0f, Scheduler.Position.background);
            MagicBattle.scheduler.scheduleTaskChangeImg(playerBack, "plains", manaIndex, 0.1f, 0.0f, Scheduler.Position.background);
            MagicBattle.scheduler.scheduleTaskShow(playerBack, pa, 0.1f, 0.1f, Scheduler.Position.background);
        }

        if (source == manaBlue) {
            emptyManaColors();
            manaBlue.setImg("manaBlue");

            if (manaColor == ManaColor.blue) { manaIndex = (manaIndex + 1) % 4; } else { manaIndex = SG.getRandom().nextInt(4); }
            manaColor = ManaColor.blue;

            MagicBattle.scheduler.scheduleTaskHide(playerBack, pa, 0.1f, 0.0f, Scheduler.Position.background);
            MagicBattle.scheduler.scheduleTaskChangeImg(playerBack, "island", manaIndex, 0.1f, 0.0f, Scheduler.Position.background);
            MagicBattle.scheduler.scheduleTaskShow(playerBack, pa, 0.1f, 0.1f, Scheduler.Position.background);
        }

        if (source == manaBlack) {
            emptyManaColors();
            manaBlack.setImg("manaBlack");

            if (manaColor == ManaColor.black) { manaIndex = (manaIndex + 1) % 4; } else { manaIndex = SG.getRandom().nextInt(4); }
            manaColor = ManaColor.black;

            MagicBattle.scheduler.scheduleTaskHide(playerBack, pa, 0.1f, 0.0f, Scheduler.Position.background);
            MagicBattle.scheduler.scheduleTaskChangeImg(playerBack, "swamp", manaIndex, 0.1f, 0.0f, Scheduler.Position.background);
            MagicBattle.scheduler.scheduleTaskShow(playerBack, pa, 0.1f, 0.1f, Scheduler.Position.background);
        }

        if (source == manaRed) {
            emptyManaColors();
            manaRed.setImg("manaRed");

            if (manaColor == ManaColor.red) { manaIndex = (manaIndex + 1) % 4; } else { manaIndex = SG.getRandom().nextInt(4); }
            manaColor = ManaColor.red;

            MagicBattle.scheduler.scheduleTaskHide(playerBack, pa, 0.1f, 0.0f, Scheduler.Position.background);
            MagicBattle.scheduler.scheduleTaskChangeImg(playerBack, "mountain", manaIndex, 0.1f, 0.0f, Scheduler.Position.background);
            MagicBattle.scheduler.scheduleTaskShow(playerBack, pa, 0.1f, 0.1f, Scheduler.Position.background);
        }

        if (source == manaGreen) {
            emptyManaColors();
            manaGreen.setImg("manaGreen");

            if (manaColor == ManaColor.green) { manaIndex = (manaIndex + 1) % 4; } else { manaIndex = SG.getRandom().nextInt(4); }
            manaColor = ManaColor.green;

            MagicBattle.scheduler.scheduleTaskHide(playerBack, pa, 0.1f, 0.0f, Scheduler.Position.background);
            MagicBattle.scheduler.scheduleTaskChangeImg(playerBack, "forest", manaIndex, 0.1f, 0.0f, Scheduler.Position.background);
            MagicBattle.scheduler.scheduleTaskShow(playerBack, pa, 0.1f, 0.1f, Scheduler.Position.background);
        }

        // Navigation is left to the owner panel, queued after the tasks already pending.
        if (source == settingsMore) { pa.toSettingsMoreState(Scheduler.Position.after); }

        if (source == settingsCredits) { MagicBattle.mainScreen.showCredits(); }
    }

    /**
     * Only touchDown is handled; the other receiver callbacks are intentionally empty.
     */
    @Override
    public void touchUp(Actor source) {}

    @Override
    public void entered(Actor source) {}

    @Override
    public void exited(Actor source) {}

    @Override
    public void dragged(Actor source, float x, float y) {}

    /**
     * Clears all five buttons so that, once the caller lights one, exactly one button shows a
     * colour.
     */
    private void emptyManaColors() {
        manaWhite.setImg("manaEmpty");
        manaBlue.setImg("manaEmpty");
        manaBlack.setImg("manaEmpty");
        manaRed.setImg("manaEmpty");
        manaGreen.setImg("manaEmpty");
    }

    /**************************************************************************
     * GETTER / SETTER
     **************************************************************************/
    public void setMini(boolean mini) {
        // Mini layout: group at x 0 and the buttons in one row at y 30, starting at x 25 and
        // stepping by 90 (25, 115, ... 385).
        this.mini = mini;
        if (mini) {
            manaGroup.setX(0.0f);
            manaWhite.setPosition(25, 30);
            manaBlue.setPosition(115, 30);
            manaBlack.setPosition(205, 30);
            manaRed.setPosition(295, 30);
            manaGreen.setPosition(385, 30);
        } else {
            // The ring layout restores the constructor positions. The group is moved to x 70 only
            // for amITheOne; otherwise its x stays unchanged, for example 0 after an earlier mini
            // call.
            if (amITheOne) { manaGroup.setX(70.0f); }
            manaWhite.setPosition(205, 260);
            manaBlue.setPosition(304, 188);
            manaBlack.setPosition(269, 73);
            manaRed.setPosition(141, 73);
            manaGreen.setPosition(106, 188);
        }
    }

}
