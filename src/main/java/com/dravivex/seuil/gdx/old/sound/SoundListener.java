/*
 * Single callback that asks for a sound by its string key; SoundManager implements it.
 */
package com.dravivex.seuil.gdx.old.sound;

@Deprecated
public interface SoundListener {

	void playSound(String sound);
	
}
