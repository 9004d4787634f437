/*
 * Adds to TextureAtlas a grid of square tiles for each region, keyed by region name, built by
 * initDecoupes and read through the two getters.
 */
package com.dravivex.seuil.gdx.old.others;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

@Deprecated
public class TextureAtlasPlus extends TextureAtlas {
	private HashMap<String, DecoupSprite> decoupes = new HashMap<>();

	public TextureAtlasPlus(FileHandle packFile, FileHandle imagesDir) {
		super(packFile, imagesDir);
	}

	/**
	 * Must run before getDecoup, which throws on an unknown name; regions sharing a name keep only
	 * the last grid built.
	 */
	public void initDecoupes(int size) {
		for(AtlasRegion ar : getRegions())
			decoupes.put(ar.name, new DecoupSprite(ar, size));
	}
	
	public TextureRegion getDecoup(String name, int x, int y) {
		return decoupes.get(name).get(x, y);
	}

	public DecoupSprite getDecoups(String name) {
		return decoupes.get(name);
	}
	

}
