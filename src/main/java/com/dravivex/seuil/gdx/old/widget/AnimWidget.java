package com.dravivex.seuil.gdx.old.widget;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

/**
 * Une Image {@link ImgWidget}, variant selon un pourcentage.
 *
 */
@Deprecated
public class AnimWidget extends ImgWidget {

	/** {@link Array} des pourcentages disponibles dans l'atlas */
	private Array<Integer> progs = new Array<Integer>();

	/** le pourcentage de l'image affichée */
	private int currentProgImg = -1;

	/** l'{@link TextureAtlas} définissant les animations */
	private TextureAtlas atlas;

	/** itérateur sur les régions de l'atlas */
	private Array.ArrayIterator<TextureAtlas.AtlasRegion> iterator;

	/**
	 * Last value given to setProgression; setAnimAtlas applies it again to the new atlas.
	 */
	private float progression;

	/**
	 * créé une nouvelle image simple.
	 * @param atlas l'{@link TextureAtlas} à utiliser
	 * @param w la largeur minimale
	 * @param h la hauteur minimale
	 */
	public AnimWidget(TextureAtlas atlas, int w, int h) {
		this.atlas = atlas;
		setMinSize(w, h);
		setWidth(w);
		setHeight(h);
		iterator = new Array.ArrayIterator<TextureAtlas.AtlasRegion>(atlas.getRegions());
		// Only regions whose name parses as an integer become frames; any other region is skipped.
		for (TextureAtlas.AtlasRegion ar: iterator) {
			try {
				progs.add(Integer.parseInt(ar.name));
			}
			catch (Exception e) {
				// région au nom non numérique : ignorée
			}
		}
		progs.sort();
		// Progression 0 always draws the region named "0", so the atlas must contain one.
		progression = 0f;
		setProgression(progression);
	}

	/**
	 * change l'{@link TextureAtlas} de cette image
	 * @param atlas le nouvel {@link TextureAtlas}
	 */
	public void setAnimAtlas(TextureAtlas atlas) {
		this.atlas = atlas;
		progs.clear();
		iterator = new Array.ArrayIterator<TextureAtlas.AtlasRegion>(atlas.getRegions());
		for (TextureAtlas.AtlasRegion ar: iterator) {
			// No skipping here: every region name must parse as an integer, otherwise
			// Integer.parseInt throws NumberFormatException.
			progs.add(Integer.parseInt(ar.name));
		}
		progs.sort();
		// Forgets the frame shown, so the sprite is taken from the new atlas.
		currentProgImg = -1;
		setProgression(progression);
	}

	/**
	 * change le pourcentage (donc l'image)
	 * @param progression la nouvelle valeur
	 */
	public void setProgression(float progression) {
		this.progression = progression;
		// Example: frames {0, 25, 50, 75, 100} and progression 0.57 give i = 57, and the loop
		// steps down to 50. The sprite is rebuilt only when the chosen frame changes.
		int i = (int) (progression * 100);
		while (i > 0) {
			if (progs.contains(i, false)) {
				if (i != currentProgImg) {
					setImg(atlas.createSprite("" + i));
					currentProgImg = i;
				}
				return;
			}
			i--;
		}
		// Reached when no frame above 0 is at or below the target, including negative
		// progressions.
		setImg(atlas.createSprite("0"));
		currentProgImg = 0;
	}

	@Override
	public String toString() {
		return "AnimWidget " + atlas.toString();
	}

	public TextureAtlas getAtlas() {
		return atlas;
	}

}
