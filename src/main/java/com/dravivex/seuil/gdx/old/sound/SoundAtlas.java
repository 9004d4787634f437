/*
 * Keeps Sound and Music objects loaded from internal paths in two separate maps, so a sound and a
 * music may share a name. Loading under a name already in use disposes of the object it replaces.
 * dispose frees every entry in both maps. The getters return null for a name never loaded.
 */
package com.dravivex.seuil.gdx.old.sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

@Deprecated
public class SoundAtlas {
	private HashMap<String, Sound> hashMapSound;
	private HashMap<String, Music> hashMapMusic;

	public SoundAtlas() {
		// The maps own their values, and entries are freed only by replacement or by dispose.
		hashMapSound = new HashMap<String, Sound>();
		hashMapMusic = new HashMap<String, Music>();
	}

	// ------------------------------------------------------------------------
	// ----------------------------------SONS----------------------------------
	// ------------------------------------------------------------------------
	
	public void loadSound2(String name, String internalPath) {
		// Loading under a name already used replaces the map entry and frees the sound it held.
		Sound old = hashMapSound.put(name, Gdx.audio.newSound(Gdx.files.internal(internalPath)));
		if(old!=null) old.dispose();
	}
		
	public Sound getSound2(String name) {
		return hashMapSound.get(name);
	}
	
	// ------------------------------------------------------------------------
	// ---------------------------------MUSIC----------------------------------
	// ------------------------------------------------------------------------
	
	public void loadMusic2(String name, String internalPath) {
		// The new music is created before the old one is freed, so a load that throws leaves the
		// old entry in place.
		Music old = hashMapMusic.put(name, Gdx.audio.newMusic(Gdx.files.internal(internalPath)));
		if(old!=null) old.dispose();
	}
	
	public Music getMusic2(String name) {
		return hashMapMusic.get(name);
	}
    
	// ------------------------------------------------------------------------
	// ---------------------------------WASTE----------------------------------
	// ------------------------------------------------------------------------
	
    public void dispose() {
        // Dispose of sounds
        for (Sound s : hashMapSound.values()) {
            // Entries stay in the maps after they are disposed.
            s.dispose();
        }
        // Dispose of musics
        for (Music m : hashMapMusic.values()) {
            m.dispose();
        }
    }

}
