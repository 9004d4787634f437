/*
 * Cuts an atlas region into a grid of square tiles of the given side and returns tiles by column x
 * and row y.
 */
package com.dravivex.seuil.gdx.old.others;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

@Deprecated
public class DecoupSprite {
	private TextureRegion[][] regions;
	
	public DecoupSprite(TextureAtlas.AtlasRegion atlasRegion, int size) {
		regions = atlasRegion.split(size, size);
	}

	public TextureRegion get(int x, int y) {
		return regions[y][x];
	}
	
}
