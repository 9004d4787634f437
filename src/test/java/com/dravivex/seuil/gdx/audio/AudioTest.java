/*
 * Checks AudioManager's limits, mute and volume scaling, and the length and spectrum that
 * AudioSound and AudioMusic read from the .data file of a probe sound. The first test puts a proxy
 * in the probe's private sound field so that each play call's volume is recorded instead of any
 * audio being played. Loading and audio object creation run inside onRender.
 */
package com.dravivex.seuil.gdx.audio;

import com.badlogic.gdx.audio.Sound;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.magicbattle.GameDriver;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dravivex.seuil.magicbattle.GameDriver.field;
import static com.dravivex.seuil.magicbattle.GameDriver.onRender;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

/** Job 17: AudioManager's checks and mute, and the .data files of AudioSound and AudioMusic. */
class AudioTest {

    static final String PROBE = "audio/test/probe.ogg";

    @BeforeAll
    static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    void managerRefusesOutOfRangeLevelsAndPlaysOnlyKnownSoundsWhenUnmuted() throws Exception {
        List<Float> played = new ArrayList<Float>();
        onRender(() -> {
            SG.getAudioAtlas().loadAudioSound("probe", PROBE);
            Field sound = AudioSound.class.getDeclaredField("sound");
            sound.setAccessible(true);
            // The proxy replaces the loaded Sound through reflection and records the first
            // argument of every play call.
            sound.set(SG.getAudioAtlas().getAudioSound("probe"), Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {Sound.class}, (proxy, method, args) -> {
                        if (method.getName().equals("play"))
                            played.add((Float) args[0]);
                        // Methods returning long get 0L because a null return cannot be unboxed to
                        // a primitive; all other methods get null.
                        return method.getReturnType() == long.class ? 0L : null;
                    }));
            return null;
        });
        AudioManager audio = new AudioManager();
        // 1.5 and -0.1 are both refused, so the master volume keeps 0.6; intensity 2 is refused
        // and stays 0.5.
        audio.setMasterVolume(1.5f);
        audio.setMasterVolume(-0.1f);
        audio.setMasterVibrationIntensity(2f);
        assertEquals(0.6f, audio.getMasterVolume());
        assertEquals(0.5f, audio.getMasterVibrationIntensity());

        audio.playSound("unknown");
        audio.muteAudio();
        audio.playSound("probe");
        audio.unmuteAudio();
        // Only the last call is recorded: unknown has no sound, muted plays nothing, 1.5 is out of
        // range, and 0.5 times master 0.6 gives 0.3.
        audio.playSound("probe", 1.5f);
        audio.playSound("probe", 0.5f);
        assertEquals(Arrays.asList(0.3f), played);
    }

    @Test
    void soundAndMusicReadLengthAndSpectrumFromTheirDataFiles() throws Exception {
        AudioSound sound = onRender(() -> new AudioSound(PROBE));
        assertEquals(0.5f, sound.getLength());
        assertArrayEquals(new float[] {0.5f, 0.5f, 0.2f}, field(sound, "spectrum"));

        AudioMusic music = onRender(() -> new AudioMusic(PROBE, "probe"));
        assertEquals(0.5f, music.getLength());
        assertArrayEquals(new float[] {0.5f, 0.5f, 0.2f}, field(music, "spectrum"));
        assertEquals(0.5f, music.getSpectrumHeight());
    }
}
