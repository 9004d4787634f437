/*
 * Plays sounds and music and triggers vibration, using the entries of the shared AudioAtlas
 * returned by SG.getAudioAtlas(). Every play volume is scaled by a master volume between 0 and 1,
 * and a mute flag blocks new plays. Vibration has its own mute flag, on by default, and its own
 * master intensity. One current music, chosen by setMusic or by a successful playMusic call, is
 * what the play, pause, stop, volume and query methods act on, and the query methods need such a
 * music to exist.
 */
package com.dravivex.seuil.gdx.audio;

import com.badlogic.gdx.Gdx;
import com.dravivex.seuil.gdx.SG;

/**
 * AudioManager manages sound, music, and vibrations of the app
 *
 * All musics and sounds are in a AudioAtlas which you can get everywhere using SG.getAudioAtlas()
 */
public class AudioManager {

    private boolean mute;
    private float masterVolume;

    private AudioMusic currentMusic;

    private boolean vibrationMute;
    private float masterVibrationIntensity;

    public AudioManager() {
        this.mute = false;
        this.masterVolume = 0.6f;

        // Vibration starts muted, so vibrate does nothing until unmuteVibration is called.
        this.vibrationMute = true;
        this.masterVibrationIntensity = 0.5f;
    }

    public void setMasterVolume(float mastervolume) {
        if (mastervolume < 0 || mastervolume > 1) {
            SG.err("AUDIO MANAGER", "asked for invalid master volume, return (" + mastervolume + ")");
            return;
        }

        // Only later plays and setMusicVolume calls use the new value; music already playing keeps
        // its volume.
        this.masterVolume = mastervolume;
        SG.print("AUDIO MANAGER", "set master volume to " + masterVolume);
    }

    public void act(float delta) {
    }

    public float getMasterVolume() {
        return masterVolume;
    }

    public boolean getMuteAudio() {
        return mute;
    }

    public void muteAudio() {
        // Only blocks new plays; music that is already playing keeps playing.
        mute = true;
    }

    public void unmuteAudio() {
        mute = false;
    }

    public void playSound(String sound) {
        playSound(sound, 1);
    }

    public void playSound(String sound, float volume) {
        playSound(sound, volume, 1);
    }

    public void playSound(String sound, float volume, float pitch) {
        if (SG.getAudioAtlas().getAudioSound(sound) == null) {
            SG.err("AUDIO MANAGER", "asked for sound name, return (" + sound + ")");
            return;
        }

        // The range is 0 to 1 inclusive and is checked before the mute flag, so an invalid volume
        // is reported even while muted.
        if (volume < 0 || volume > 1) {
            SG.err("AUDIO MANAGER", "asked for invalid volume, return (" + sound + " " + volume + ")");
        } else if (mute) {
            SG.print("AUDIO MANAGER", "asked sound, but audio is muted, return (" + sound + " " + volume + ")");
        } else {
            // Final volume is master times volume, e.g. 0.6 * 0.5 = 0.3; pan 0 keeps the sound
            // centred.
            SG.getAudioAtlas().getAudioSound(sound).getSound().play(masterVolume * volume, pitch, 0);
        }
    }

    public void setMusic(String music) {
        if (SG.getAudioAtlas().getAudioMusic(music) == null) {
            SG.err("AUDIO MANAGER", "asked for music name, return (" + music + ")");
            return;
        }
        // Only selects the music; playback starts with playMusic().
        this.currentMusic = SG.getAudioAtlas().getAudioMusic(music);
    }

    public void playMusic(String music) {
        playMusic(music, 1, false);
    }

    public void playMusic(String music, float volume) {
        playMusic(music, volume, false);
    }

    public void playMusic(String music, float volume, boolean looping) {
        if (SG.getAudioAtlas().getAudioMusic(music) == null) {
            SG.err("AUDIO MANAGER", "asked for music name, return (" + music + ")");
            return;
        }

        if (volume < 0 || volume > 1) {
            SG.err("AUDIO MANAGER", "asked for invalid volume, return (" + music + " " + volume + ")");
        }
        else if (mute) {
            SG.print("AUDIO MANAGER", "asked music, but audio is muted, return (" + music + " " + volume + ")");
        } else {
            // The previous current music is replaced here but not stopped.
            currentMusic = SG.getAudioAtlas().getAudioMusic(music);
            currentMusic.setLooping(looping);
            currentMusic.setVolume(masterVolume * volume);
            currentMusic.play();
        }
    }

    public void playMusic() {
        if (currentMusic != null) {
            // Starts or resumes the current music with its last volume and looping settings; the
            // mute flag is not checked here.
            currentMusic.play();
        } else {
            SG.err("AUDIO MANAGER", "asked to play the music but no music were set");
        }
    }

    public void pauseMusic() {
        if (currentMusic != null) {
            currentMusic.pause();
        } else {
            SG.err("AUDIO MANAGER", "asked to pause the music but no music were playing");
        }
    }

    public void stopMusic() {
        if (currentMusic != null) {
            currentMusic.stop();
        } else {
            SG.err("AUDIO MANAGER", "asked to stop the music but no music were playing");
        }
    }

    public void setMusicVolume(float volume) {
        if (currentMusic != null) {
            // Applies master times volume to the current music at once; does nothing when no music
            // is set.
            currentMusic.setVolume(masterVolume * volume);
        }
    }

    /**
     * Requires a current music from setMusic or playMusic; these getters do not check for null.
     */
    public String getCurrentMusicName() {
        return currentMusic.getName();
    }

    public float getCurrentMusicPosition() {
        return currentMusic.getPosition();
    }

    public float getCurrentMusicPositionPercentage() {
        return currentMusic.getPositionPercentage();
    }

    public float getCurrentMusicSpectrum() {
        return currentMusic.getSpectrumHeight();
    }

    public void setMasterVibrationIntensity(float master) {
        if (master < 0 || master > 1) {
            SG.err("AUDIO MANAGER", "asked for invalid master vibration, return (" + master + ")");
            return;
        }

        masterVibrationIntensity = master;
        SG.print("AUDIO MANAGER", "set master vibration to " + masterVibrationIntensity);
    }

    public float getMasterVibrationIntensity() {
        return masterVibrationIntensity;
    }

    public boolean getMuteVibration() {
        return vibrationMute;
    }

    public void muteVibration() {
        vibrationMute = true;
    }

    public void unmuteVibration() {
        vibrationMute = false;
    }

    public void vibrate() {
        vibrate(1);
    }

    public void vibrate(float intensity) {
        if (vibrationMute) {
            SG.print("AUDIO MANAGER", "asked viration, but vibrations are muted, return");
        } else {
            // Duration in milliseconds is 40 * master * intensity, truncated, e.g. 40 * 0.5 * 1 =
            // 20.
            Gdx.input.vibrate((int) (40 * masterVibrationIntensity * intensity));
        }
    }

    public void dispose() {

    }
}
