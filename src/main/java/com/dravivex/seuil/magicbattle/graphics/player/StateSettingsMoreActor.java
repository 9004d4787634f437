/*
 * Builds a settings panel with two draggable knobs, one for master volume and one for vibration
 * intensity, and a chooser for the texture pack. Each knob keeps a committed level and a working
 * level, both from 0 to 10. Dragging adds y/15 steps to the committed level, clamps the result,
 * and applies any change live to the audio manager and to the knob's height. Releasing a knob
 * commits the working level and writes the manager's mute flag and level to the app config.
 * Picking a pack forwards its name to the main screen, and reloadTexturePack re-selects the
 * current pack in the chooser.
 */
package com.dravivex.seuil.magicbattle.graphics.player;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.actor.AnimatedWidget;
import com.dravivex.seuil.gdx.actor.ChoiceWidget;
import com.dravivex.seuil.gdx.actor.ImgWidget;
import com.dravivex.seuil.gdx.event.ChoiceReceiver;
import com.dravivex.seuil.gdx.event.EventReceiver;
import com.dravivex.seuil.gdx.scheduler.Scheduler;
import com.dravivex.seuil.magicbattle.MagicBattle;

public class StateSettingsMoreActor extends WidgetGroup implements EventReceiver, ChoiceReceiver {
    private WidgetGroup audioGroup = new WidgetGroup();
    /**
     * Committed levels are the base for drag offsets and change only on release; the Temp fields
     * hold the level during a drag.
     */
    private int audioVolume = 10;
    private int audioVolumeTemp = 10;
    private int vibrationIntensity = 10;
    private int vibrationIntensityTemp = 10;
    /**
     * Last raw drag result; the setters use their own local of the same name.
     */
    private int newValue = 10;
    private WidgetGroup textureGroup = new WidgetGroup();

    /**
     * Track image for both knobs; it does not take touches, so drags reach the knobs above it.
     */
    private AnimatedWidget audioBack = new AnimatedWidget(SG.getTextureAtlas("hud"), 70, 154);
    private AnimatedWidget statusAudio;
    private AnimatedWidget statusVibration;
    private ChoiceWidget textureChoice;

    public StateSettingsMoreActor() {
        /* AUDIO */
        audioBack.setImg("settingsAudioBack");
        audioBack.setPosition(205, 180);
        audioBack.setTouchable(Touchable.disabled);
        audioGroup.addActor(audioBack);

        statusAudio = new AnimatedWidget(SG.getTextureAtlas("hud"), 50, 50);
        statusAudio.setImg("settingsVolume");
        statusAudio.setPosition(245, 155);
        statusAudio.register(SG.getEventManager(), this);
        audioGroup.addActor(statusAudio);

        statusVibration = new AnimatedWidget(SG.getTextureAtlas("hud"), 50, 50);
        statusVibration.setImg("settingsVibration");
        statusVibration.setPosition(185, 155);
        statusVibration.register(SG.getEventManager(), this);
        audioGroup.addActor(statusVibration);

        // A muted channel starts at level 0 with its knob left at y 155. Otherwise the master
        // value times 10 is truncated, so 0.5 gives level 5 and the knob sits at 5*15+155 = 230.
        if (SG.getAudioManager().getMuteAudio()) {
            statusAudio.setColor(SG.getColorPalette().getColor("dice", "-"));
            audioVolume = 0;
        } else {
            statusAudio.setColor(SG.getColorPalette().getColor("dice", "+"));
            audioVolume = (int)(SG.getAudioManager().getMasterVolume() * 10);
            statusAudio.setY(audioVolume * 15 + 155);
        }
        // The working level starts equal to the committed one, so a drag acts only when it reaches
        // a different step.
        audioVolumeTemp = audioVolume;

        if (SG.getAudioManager().getMuteVibration()) {
            statusVibration.setColor(SG.getColorPalette().getColor("dice", "-"));
            vibrationIntensity = 0;
        } else {
            statusVibration.setColor(SG.getColorPalette().getColor("dice", "+"));
            vibrationIntensity = (int)(SG.getAudioManager().getMasterVibrationIntensity() * 10);
            statusVibration.setY(vibrationIntensity * 15 + 155);
        }
        vibrationIntensityTemp = vibrationIntensity;

        /* TEXTURE */
        textureChoice = new ChoiceWidget(MagicBattle.scheduler);
        // Each pack shows its "extension" region, and the string next to it is the name passed to
        // choiced.
        textureChoice.addChoice(new ImgWidget(SG.getTextureAtlas("pack-ixalan").findRegion("extension", -1)), "ixalan");
        textureChoice.addChoice(new ImgWidget(SG.getTextureAtlas("pack-dominaria").findRegion("extension", -1)), "dominaria");
        textureChoice.addChoice(new ImgWidget(SG.getTextureAtlas("pack-m19").findRegion("extension", -1)), "m19");
        textureChoice.setBounds(30, 15, 420, 150);
        textureGroup.addActor(textureChoice);

        textureChoice.register(this);
    }

    /**
     * Both groups and the move are queued afterSimultaneous; the move uses the offsets of
     * modeHide's move in swapped order.
     */
    public void modeShow(Scheduler.Position position) {
        MagicBattle.scheduler.scheduleTaskShow(audioGroup, this, 0.2f, 0.2f, Scheduler.Position.afterSimultaneous);
        MagicBattle.scheduler.scheduleTaskShow(textureGroup, this, 0.2f, 0.2f, Scheduler.Position.afterSimultaneous);

        MagicBattle.scheduler.scheduleTaskMove(this, 0.0f, -20.0f, 0.0f, 0.0f, 0.2f, 0.2f, Scheduler.Position.afterSimultaneous);
    }

    public void modeHide(Scheduler.Position position) {
        MagicBattle.scheduler.scheduleTaskHide(audioGroup, this, 0.2f, 0.0f, Scheduler.Position.afterSimultaneous);
        MagicBattle.scheduler.scheduleTaskHide(textureGroup, this, 0.2f, 0.0f, Scheduler.Position.afterSimultaneous);

        MagicBattle.scheduler.scheduleTaskMove(this, 0.0f, 0.0f, 0.0f, -20.0f, 0.2f, 0.0f, Scheduler.Position.afterSimultaneous);
    }

    /**************************************************************************
     * CHOICERECEIVER
     **************************************************************************/
    @Override
    public void choiced(ChoiceWidget source, String choice) {
        MagicBattle.mainScreen.setTexturePack(choice);
    }

    public void reloadTexturePack(TextureAtlas pack) {
        // The chooser follows MagicBattle.packName, so it must be set before this call.
        textureChoice.setChoiced(MagicBattle.packName);
    }

    /**************************************************************************
     * EVENTRECEIVER
     **************************************************************************/
    @Override
    public void touchDown(Actor source) {}

    @Override
    public void touchUp(Actor source) {
        // Config is written only on release, so levels applied while dragging are not persisted
        // until then.
        if (source == statusVibration) { saveVibrationIntensity(); }
        if (source == statusAudio) { saveAudioVolume(); }
    }

    @Override
    public void entered(Actor source) {}

    @Override
    public void exited(Actor source) {}

    @Override
    public void dragged(Actor source, float x, float y) {
        if (source == statusVibration) {
            // Each 15 units of y is one level step, matching the knob's 15-unit spacing. Casting
            // to int truncates toward zero: for a committed level of 4, y 47 gives 4+3 = 7 and y
            // -20 gives 4-1 = 3.
            newValue = vibrationIntensity + (int)(y / 15);
            setVibrationIntensity(newValue);
        }
        if (source == statusAudio) {
            newValue = audioVolume + (int)(y / 15);
            setAudioVolume(newValue);
        }
    }

    /**************************************************************************
     * GETTER / SETTER
     **************************************************************************/
    private void setVibrationIntensity(int vibrationIntensity) {
        // The value is clamped to 0..10, and nothing happens if it equals the working level, so
        // repeated drag events within one step do not repeat the feedback. Level 0 mutes; any
        // other level unmutes, sets the intensity to 0.1 per step (7 gives 0.7) and vibrates once
        // as feedback.
        int newValue = Math.min(10, Math.max(vibrationIntensity, 0));
        if (vibrationIntensityTemp != newValue) {
            vibrationIntensityTemp = newValue;

            statusVibration.setY(155 + 15 * vibrationIntensityTemp);
            if (vibrationIntensityTemp == 0) {
                SG.getAudioManager().muteVibration();
                statusVibration.setColor(SG.getColorPalette().getColor("dice", "-"));
            } else {
                SG.getAudioManager().unmuteVibration();
                statusVibration.setColor(SG.getColorPalette().getColor("dice", "+"));
                SG.getAudioManager().setMasterVibrationIntensity(0.1f * newValue);
                SG.getAudioManager().vibrate();
            }
        }
    }

    private void setAudioVolume(int audioVolume) {
        // Same rules as setVibrationIntensity, but for the master volume, with the "bip" sound as
        // feedback.
        int newValue = Math.min(10, Math.max(audioVolume, 0));
        if (audioVolumeTemp != newValue) {
            audioVolumeTemp = newValue;

            statusAudio.setY(155 + 15 * audioVolumeTemp);
            if (audioVolumeTemp == 0) {
                SG.getAudioManager().muteAudio();
                statusAudio.setColor(SG.getColorPalette().getColor("dice", "-"));
            } else {
                SG.getAudioManager().unmuteAudio();
                statusAudio.setColor(SG.getColorPalette().getColor("dice", "+"));
                SG.getAudioManager().setMasterVolume(0.1f * newValue);
                SG.getAudioManager().playSound("bip");
            }
        }
    }

    private void saveVibrationIntensity() {
        vibrationIntensity = vibrationIntensityTemp;
        // The stored values are read back from the audio manager rather than taken from the int
        // level. While muted, the float keeps the last non-zero intensity.
        SG.getAppConfig().datumB.put("vibration", "muted", SG.getAudioManager().getMuteVibration());
        SG.getAppConfig().datumF.put("vibration", "intensity", SG.getAudioManager().getMasterVibrationIntensity());
        SG.getAppConfig().saveConfig();
    }

    private void saveAudioVolume() {
        audioVolume = audioVolumeTemp;
        // The stored values come from the audio manager's current mute flag and master volume.
        SG.getAppConfig().datumB.put("audio", "muted", SG.getAudioManager().getMuteAudio());
        SG.getAppConfig().datumF.put("audio", "master", SG.getAudioManager().getMasterVolume());
        SG.getAppConfig().saveConfig();
    }
}
