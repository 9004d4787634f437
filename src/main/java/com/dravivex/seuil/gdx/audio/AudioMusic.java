/*
 * Wraps a libGDX Music loaded from an .ogg path together with the track length and a spectrum
 * array read from the .data file of the same name. It keeps a play state through its own play,
 * pause and stop methods, and turns the playback position into a fraction of the length or a
 * spectrum value.
 */
package com.dravivex.seuil.gdx.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;

/**
 * Class that contains a libGDX music, and its spectrum analysis, length, etc
 */
public class AudioMusic implements Music.OnCompletionListener {

    public enum State {
        stopped,
        playing,
        paused
    }

    /**
     * Stays null until play, pause or stop is first called.
     */
    private State state;

    private Music music;
    private String name;
    private float length;
    private int spectrumSize;
    private float[] spectrum;


    public AudioMusic(String path, String name) {
        music = Gdx.audio.newMusic(Gdx.files.internal(path));
        this.name = name;

        music.setOnCompletionListener(this);

        FileHandle musicData = Gdx.files.internal(path.replace(".ogg", ".data"));
        String[] lines = musicData.readString().split("\n");
        length = Float.parseFloat(lines[0]);
        spectrumSize = Integer.parseInt(lines[1]);
        spectrum = new float[spectrumSize]; // average of left and right
        String[] spl;
        for (int i = 0; i < spectrumSize; i++) {
            spl = lines[i + 3].split("\t"); // left \t right
            this.spectrum[i] = (Float.parseFloat(spl[0]) + Float.parseFloat(spl[1])) / 2;
        }
    }

    public State getState() {
        return state;
    }

    public float getLength() {
        return length;
    }

    public float getPosition() {
        return music.getPosition();
    }

    public float getPositionPercentage() {
        // A position of 30 s with a length of 120 s gives 0.25.
        return getPosition()/length;
    }

    public void goToPosition(float seconds) {
        music.setPosition(seconds);
    }

    public void setLooping(boolean looping) {
        music.setLooping(looping);
    }

    protected void setVolume(float volume) {
        music.setVolume(volume);
    }

    public void play() {
        music.play();
        state = State.playing;
    }

    public void pause() {
        music.pause();
        state = State.paused;
    }

    public void stop() {
        music.stop();
        // Rewinding makes the next play start from the beginning.
        music.setPosition(0);
        state = State.stopped;
    }

    /*
     * the spectrum holds one value per hundredth of a second of playback
     */
    public float getSpectrumHeight() {
        // At 1.237 s, t is 123; the position must stay below spectrumSize / 100 seconds for t to
        // index the array.
        int t = (int) (getPosition() * 100);
        return spectrum[t];
    }

    /**
     * Registered in the constructor; it leaves state unchanged when playback ends.
     */
    public void onCompletion(Music music) {

    }

    public void dispose() {
        music.dispose();
    }

    public String getName() {
        return name;
    }
}
