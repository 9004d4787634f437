/*
 * Plays one looping music track at a time from an internal path, at half volume, freeing the
 * previous track each time a new one starts. The other methods query the current track, restore
 * its playback, or stop it.
 */
package com.dravivex.seuil.gdx.old.sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Array;

@Deprecated
public class SoundManager implements SoundListener {
	private Music loop;
	private String loopName;
	private Array<Long> sounds;
	public SoundManager() {
		sounds = new Array<Long>();
	}
	
	public void act() {
		
	}

	@Override
	public void playSound(String sound) {
	}
	/**
	 * music is an internal path. The previous loop is stopped and freed.
	 */
	public void playMusicLoop(String music) {
		if(loop!=null)
			loop.dispose();
		loop = Gdx.audio.newMusic(Gdx.files.internal(music));
		loop.setLooping(true);
		loop.setVolume(.5f);
		loop.play();
		loopName = music;
	}

	/**
	 * Turns playback and looping back on if either was off; does nothing before the first
	 * playMusicLoop.
	 */
	public void loopEnsurePlaying() {
		if(loop!=null) {
			if(!loop.isPlaying())
				loop.play();
			if(!loop.isLooping())
				loop.setLooping(true);
		}
	}
	
	public String getLoopName() {
		return loop!=null?loopName:null;
	}
	
	public float getLoopVolume() {
		// -1 means no track has been started yet.
		return loop!=null?loop.getVolume():-1;
	}

	public void setLoopVolume(float volume) {
		if(loop!=null)
			loop.setVolume(volume);
	}

	/**
	 * Stops the track but keeps it, so loopEnsurePlaying would play it again and the next
	 * playMusicLoop frees it.
	 */
	public void dispose() {
		if(loop!=null)
			loop.stop();
		loopName = null;
	}

	public boolean isLoopPlaying() {
		return loop!=null?loop.isPlaying():false;
	}

}
