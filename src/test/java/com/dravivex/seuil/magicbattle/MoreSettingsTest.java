/*
 * Walks the bar to p1's extra settings, drags the volume and vibration knobs, and taps the ixalan
 * texture pack. After each change it checks both the live value in the AudioManager or MagicBattle
 * and what was written to local/data/config.data. Values are saved as typed strings, "b:" for a
 * boolean, "f:" for a float and "s:" for a string.
 */
package com.dravivex.seuil.magicbattle;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.XmlReader;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.actor.ChoiceWidget;
import com.dravivex.seuil.gdx.audio.AudioManager;
import com.dravivex.seuil.magicbattle.graphics.MainScreen;
import com.dravivex.seuil.magicbattle.graphics.player.PlayerActor;
import org.junit.jupiter.api.Test;

import static com.dravivex.seuil.magicbattle.GameDriver.drag;
import static com.dravivex.seuil.magicbattle.GameDriver.field;
import static com.dravivex.seuil.magicbattle.GameDriver.tapAndWait;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 8: the volume and vibration knobs, and the texture pack, each saved to the local config. */
class MoreSettingsTest {

    /**
     * The config file is reparsed on every call, so each check sees the latest save. The element
     * is searched at any depth.
     */
    static XmlReader.Element saved(String element) throws Exception {
        return new XmlReader().parse(GameDriver.read("local/data/config.data")).getChildByNameRecursive(element);
    }

    @Test
    void knobsSetAndSaveTheLevelsAndThePackIsSwapped() throws Exception {
        MainScreen screen = GameDriver.start();
        Object control = field(screen, "control");
        PlayerActor p1 = field(screen, "p1");
        Object more = field(p1, "stateSettingsMore");
        AudioManager audio = SG.getAudioManager();
        // Three taps lead to the settingsMore view: the bar, settings, and then p1's settings more
        // button.
        tapAndWait(field(control, "back"));
        tapAndWait(field(control, "settings"));
        tapAndWait(field(field(p1, "stateSettings"), "settingsMore"));
        assertEquals(PlayerActor.State.settingsMore, p1.state);

        Actor volume = field(more, "statusAudio");
        // Dragging 200 stage units down is expected to mute the audio and save muted as b:true.
        drag(volume, -200);
        assertTrue(audio.getMuteAudio());
        assertEquals("b:true", saved("audio").getAttribute("muted"));
        // Dragging back up by 45 is expected to unmute the audio and set the master volume to 0.3,
        // saved as f:0.3f.
        drag(volume, 45);
        assertFalse(audio.getMuteAudio());
        assertEquals(0.3f, audio.getMasterVolume(), 1e-6);
        assertEquals("b:false", saved("audio").getAttribute("muted"));
        assertEquals("f:0.3f", saved("audio").getAttribute("master"));

        Actor vibration = field(more, "statusVibration");
        // The vibration knob goes in the opposite order: first up to an intensity of 0.3, then
        // down to mute.
        drag(vibration, 45);
        assertFalse(audio.getMuteVibration());
        assertEquals(0.3f, audio.getMasterVibrationIntensity(), 1e-6);
        assertEquals("b:false", saved("vibration").getAttribute("muted"));
        assertEquals("f:0.3f", saved("vibration").getAttribute("intensity"));
        drag(vibration, -200);
        assertTrue(audio.getMuteVibration());
        assertEquals("b:true", saved("vibration").getAttribute("muted"));

        ChoiceWidget packs = field(more, "textureChoice");
        // Choosing ixalan must switch the pack name and the shared atlas. p1's back and the bar's
        // extension must hold the same atlas instance, and the choice is saved as s:ixalan.
        tapAndWait(packs.getChoiceImg("ixalan"));
        assertEquals("ixalan", MagicBattle.packName);
        assertSame(SG.getTextureAtlas("pack-ixalan"), MagicBattle.pack);
        assertSame(MagicBattle.pack, field(field(p1, "back"), "atlas"));
        assertSame(MagicBattle.pack, field(field(control, "extension"), "atlas"));
        assertEquals("s:ixalan", saved("texture").getAttribute("pack"));
    }
}
