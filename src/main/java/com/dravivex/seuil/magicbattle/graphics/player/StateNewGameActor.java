/*
 * A settings panel for a new game that edits `MagicBattle.gameForm`. One `ChoiceWidget` picks 2 or
 * 4 players, and another picks the starting life: 20, 25, 30 or a custom value "X". Looping plus
 * and minus buttons change that custom value. Each selection or button touch writes the matching
 * `gameform` entries into the app config and then calls `saveConfig`, so the choices persist.
 * Number labels are laid over the life choices in a group that ignores touches. `modeShow` and
 * `modeHide` queue fade tasks for the two choice widgets and the two groups.
 */
package com.dravivex.seuil.magicbattle.graphics.player;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.actor.AnimatedWidget;
import com.dravivex.seuil.gdx.actor.ChoiceWidget;
import com.dravivex.seuil.gdx.actor.ImgWidget;
import com.dravivex.seuil.gdx.actor.TextWidget;
import com.dravivex.seuil.gdx.event.ChoiceReceiver;
import com.dravivex.seuil.gdx.event.EventReceiver;
import com.dravivex.seuil.gdx.scheduler.Scheduler;
import com.dravivex.seuil.magicbattle.MagicBattle;

public class StateNewGameActor extends WidgetGroup implements EventReceiver, ChoiceReceiver {
    /**
     * `modGroup` holds the plus and minus buttons, and `textGroup` holds the number labels, so
     * each set fades in and out as one unit.
     */
    private WidgetGroup modGroup = new WidgetGroup();
    private WidgetGroup textGroup = new WidgetGroup();

    private ChoiceWidget playersChoice;
    private ChoiceWidget lpChoice;


    private AnimatedWidget plus;
    private AnimatedWidget minus;

    private TextWidget text20;
    private TextWidget text25;
    private TextWidget text30;
    private TextWidget textX;

    public StateNewGameActor() {
        playersChoice = new ChoiceWidget(MagicBattle.scheduler, 40);
        playersChoice.addChoice(new ImgWidget(SG.getTextureAtlas("hud").findRegion("players2", -1)), "2");
        playersChoice.addChoice(new ImgWidget(SG.getTextureAtlas("hud").findRegion("players4", -1)), "4");
        playersChoice.setBounds(30, 515, 420, 150);
        playersChoice.register(this);
        // Any stored player count other than 2 preselects "4".
        playersChoice.setChoiced(MagicBattle.gameForm.players == 2 ? "2" : "4");

        lpChoice = new ChoiceWidget(MagicBattle.scheduler, 20);
        // All four life choices share the same image. The numbers come from the labels below,
        // placed at y 150 and x 10, 130, 250 and 370, matching this widget's y of 150.
        lpChoice.addChoice(new ImgWidget(SG.getTextureAtlas("hud").findRegion("NGLife", -1)), "20");
        lpChoice.addChoice(new ImgWidget(SG.getTextureAtlas("hud").findRegion("NGLife", -1)), "25");
        lpChoice.addChoice(new ImgWidget(SG.getTextureAtlas("hud").findRegion("NGLife", -1)), "30");
        lpChoice.addChoice(new ImgWidget(SG.getTextureAtlas("hud").findRegion("NGLife", -1)), "X");
        lpChoice.setBounds(30, 150, 420, 100);
        lpChoice.register(this);
        // Otherwise the choice is looked up by the text of `startingLP`, which matches a key only
        // when it is 20, 25 or 30.
        if (MagicBattle.gameForm.startingLPX) {
            lpChoice.setChoiced("X");
        }
        else {
            lpChoice.setChoiced(""+MagicBattle.gameForm.startingLP);
        }

        plus = new AnimatedWidget(SG.getTextureAtlas("hud"), 100, 100);
        plus.setAnimationD("NGPlus", Animation.PlayMode.LOOP, 0.4f);
        plus.setPosition(370, 250);
        plus.register(SG.getEventManager(), this);
        modGroup.addActor(plus);

        minus = new AnimatedWidget(SG.getTextureAtlas("hud"), 100, 100);
        minus.setAnimationD("NGMinus", Animation.PlayMode.LOOP, 0.4f);
        minus.setPosition(370, 50);
        minus.register(SG.getEventManager(), this);
        modGroup.addActor(minus);

        // Disabling touch on the group keeps the labels from catching taps.
        textGroup.setTouchable(Touchable.disabled);

        text20 = new TextWidget("kenyan", 70, "20", Align.center, 0);
        text20.setTextColor(Color.BLACK);
        text20.setBounds(10, 150, 100, 100);
        textGroup.addActor(text20);

        text25 = new TextWidget("kenyan", 70, "25", Align.center, 0);
        text25.setTextColor(Color.BLACK);
        text25.setBounds(130, 150, 100, 100);
        textGroup.addActor(text25);

        text30 = new TextWidget("kenyan", 70, "30", Align.center, 0);
        text30.setTextColor(Color.BLACK);
        text30.setBounds(250, 150, 100, 100);
        textGroup.addActor(text30);

        // Unlike the fixed labels, this one shows the current custom value, and `touchDown`
        // rewrites it on every change.
        textX = new TextWidget("kenyan", 70, ""+MagicBattle.gameForm.lpX, Align.center, 0);
        textX.setTextColor(Color.BLACK);
        textX.setBounds(370, 150, 100, 100);
        textGroup.addActor(textX);
    }

    public void modeShow(Scheduler.Position when) {
        MagicBattle.scheduler.scheduleTaskShow(playersChoice,this,  0.2f, 0.2f, when);
        // As in `StateGameActor`, only the first task uses the caller's position and the rest
        // follow with `afterSimultaneous`.
        MagicBattle.scheduler.scheduleTaskShow(lpChoice,this,  0.2f, 0.2f, Scheduler.Position.afterSimultaneous);

        MagicBattle.scheduler.scheduleTaskShow(textGroup, this, 0.2f, 0.2f, Scheduler.Position.afterSimultaneous);
        MagicBattle.scheduler.scheduleTaskShow(modGroup, this, 0.2f, 0.2f, Scheduler.Position.afterSimultaneous);
    }

    public void modeHide(Scheduler.Position when) {
        MagicBattle.scheduler.scheduleTaskHide(playersChoice,this, 0.2f, 0f, when);
        MagicBattle.scheduler.scheduleTaskHide(lpChoice,this, 0.2f, 0f, Scheduler.Position.afterSimultaneous);

        MagicBattle.scheduler.scheduleTaskHide(textGroup, this, 0.2f, 0f, Scheduler.Position.afterSimultaneous);
        MagicBattle.scheduler.scheduleTaskHide(modGroup, this, 0.2f, 0f, Scheduler.Position.afterSimultaneous);
    }

    @Override
    public void choiced(ChoiceWidget choiceWidget, String choice) {
        // Any player choice other than "2" is treated as 4. `updateMini` is called right after the
        // count changes, and the count is also stored in the config.
        if (choiceWidget == playersChoice) {
            if (choice.equals("2")) {
                MagicBattle.gameForm.players = 2;
                MagicBattle.mainScreen.updateMini();
                SG.getAppConfig()
                        .datumI.put("gameform", "players", 2);
            }
            else {
                MagicBattle.gameForm.players = 4;
                MagicBattle.mainScreen.updateMini();
                SG.getAppConfig()
                        .datumI.put("gameform", "players", 4);
            }
        }
        // Each fixed life choice sets `startingLP`, clears the X flag and writes both "lp" and
        // "lpIsX", so the saved config stays in step with `gameForm`.
        if (choiceWidget == lpChoice) {
            if (choice.equals("20")) {
                MagicBattle.gameForm.startingLP = 20;
                MagicBattle.gameForm.startingLPX = false;
                SG.getAppConfig()
                        .datumI.put("gameform", "lp", MagicBattle.gameForm.startingLP);
                SG.getAppConfig()
                        .datumB.put("gameform", "lpIsX", false);
            }
            else if (choice.equals("25")) {
                MagicBattle.gameForm.startingLP = 25;
                MagicBattle.gameForm.startingLPX = false;
                SG.getAppConfig()
                        .datumI.put("gameform", "lp", MagicBattle.gameForm.startingLP);
                SG.getAppConfig()
                        .datumB.put("gameform", "lpIsX", false);
            }
            else if (choice.equals("30")) {
                MagicBattle.gameForm.startingLP = 30;
                MagicBattle.gameForm.startingLPX = false;
                SG.getAppConfig()
                        .datumI.put("gameform", "lp", MagicBattle.gameForm.startingLP);
                SG.getAppConfig()
                        .datumB.put("gameform", "lpIsX", false);
            }
            else {
                MagicBattle.gameForm.startingLPX = true;
                MagicBattle.gameForm.startingLP = MagicBattle.gameForm.lpX;
                SG.getAppConfig()
                        .datumI.put("gameform", "lp", MagicBattle.gameForm.startingLP);
                SG.getAppConfig()
                        .datumB.put("gameform", "lpIsX", true);
            }
        }
        // Saving happens once per call, after whichever branch ran.
        SG.getAppConfig().saveConfig();
    }

    @Override
    public void touchDown(Actor actor) {
        // The buttons change `lpX` by one per touch with no bound, and they update both its label
        // and its config entry.
        if (actor == plus) {
            MagicBattle.gameForm.lpX++;
            textX.setText(""+MagicBattle.gameForm.lpX);
            SG.getAppConfig().datumI.put("gameform", "lpX", MagicBattle.gameForm.lpX);
        }
        if (actor == minus) {
            MagicBattle.gameForm.lpX--;
            textX.setText(""+MagicBattle.gameForm.lpX);
            SG.getAppConfig().datumI.put("gameform", "lpX", MagicBattle.gameForm.lpX);
        }
        // Checked on every touch, so while "X" is selected, `startingLP` follows the custom value.
        // For example, `lpX` 30 plus one tap gives 31 for both. With a fixed choice selected, only
        // `lpX` changes.
        if (lpChoice.getChoice().equals("X")) {
            MagicBattle.gameForm.startingLP = MagicBattle.gameForm.lpX;
            SG.getAppConfig().datumI.put("gameform", "lp", MagicBattle.gameForm.startingLP);
        }
        // The config is saved after every touch, even one that changed nothing.
        SG.getAppConfig().saveConfig();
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
}
