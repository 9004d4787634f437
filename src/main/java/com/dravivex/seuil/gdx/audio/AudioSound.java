/*
 * Loads a libGDX Sound from an .ogg path and reads its length and spectrum from the .data file
 * beside it, in the same layout AudioMusic reads; only the Sound and the length are exposed.
 */
package com.dravivex.seuil.gdx.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

/**
 * Class that contains a libGDX sound, and its spectrum analysis and length
 */
public class AudioSound {

    private Sound sound;
    private float length;
    private int spectrumSize;
    private float[] spectrum;

    public AudioSound(String path) {
        this.sound = Gdx.audio.newSound(Gdx.files.internal(path));

        FileHandle soundData = Gdx.files.internal(path.replace(".ogg", ".data"));
        String[] lines = soundData.readString().split("\n");
        length = Float.parseFloat(lines[0]);
        spectrumSize = Integer.parseInt(lines[1]);
        spectrum = new float[spectrumSize]; // average of left and right
        String[] spl;
        for (int i = 0; i < spectrumSize; i++) {
            spl = lines[i + 3].split("\t"); // left \t right
            this.spectrum[i] = (Float.parseFloat(spl[0]) + Float.parseFloat(spl[1])) / 2;
        }
    }

    public Sound getSound() {
        return sound;
    }

    public float getLength() {
        return length;
    }

    public void dispose() {
        sound.dispose();
    }
}
