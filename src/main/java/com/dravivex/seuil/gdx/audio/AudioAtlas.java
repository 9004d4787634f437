package com.dravivex.seuil.gdx.audio;

import java.util.HashMap;

/**
 * Audio pool
 *
 * #### AUDIO FILE FORMAT ####
 * Use .ogg format, with a .data file of the same name next to it
 *
 * line 0 : length
 * line 1 : spectrum size
 * line 2 : empty
 * line 3 - ... : spectrum height (left \t right)
 */
public class AudioAtlas {

    /**
     * Keyed by name. Loading under a name already in use replaces the earlier entry.
     */
    private HashMap<String, AudioSound> hashMapSound;
    private HashMap<String, AudioMusic> hashMapMusic;

    public AudioAtlas() {
        hashMapSound = new HashMap<String, AudioSound>();
        hashMapMusic = new HashMap<String, AudioMusic>();
    }

    public void loadAudioSound(String name, String path) {
        hashMapSound.put(name, new AudioSound(path));
    }

    public void loadAudioMusic(String name, String path) {
        // The music keeps its name so AudioManager can report the current track.
        hashMapMusic.put(name, new AudioMusic(path, name));
    }

    /**
     * Returns null for an unknown name; AudioManager checks for this before playing.
     */
    public AudioSound getAudioSound(String sound) {
        return hashMapSound.get(sound);
    }

    public AudioMusic getAudioMusic(String music) {
        return hashMapMusic.get(music);
    }

    public void dispose() {
        // Releases every loaded clip. The entries stay in the maps afterwards.
        for (AudioSound s : hashMapSound.values()) {
            s.dispose();
        }
        for (AudioMusic m : hashMapMusic.values()) {
            m.dispose();
        }
    }
}
