package com.dravivex.seuil.gdx;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.dravivex.seuil.gdx.base.ScreenPlus;

/**
 * Chaque jeu dispose d’une SG centrale accompagée d’une Central qui contient des directives
 *
 */
public abstract class Central {
	
	/**
	 * Charge les songs et les sound
	 */
	public abstract void loadSound();
	
	/**
	 * Liste les fontfiles
	 * et programme l’utilisation d’une font
	 */
	public abstract void loadFont();
	
	/**
	 * Liste les texturefiles
	 * et programme les Textures
	 * ainsi que les atlas
	 */
	public void loadTexture() {
		// une white unique
		SG.addTextureToLoad("white", "img/single/white.png");
		// These keys are registered for every game, before any atlas.
		SG.addTextureToLoad("white50", "img/single/white-50.png");
		// un atlas par défaut
		for(String fod : SG.getFileManager().internalListFilesAndDirectoriesDirect("img/atlas")) {
			// Only the ".atlas" ending is removed: "ui.atlas" gives the key "ui".
			if(fod.endsWith(".atlas")) SG.addTextureAtlasToLoadInternal(fod.replaceFirst("\\.atlas$", ""), "img/atlas/" + fod);
		}
		// des locaux en desktop ou en tablet
		if(Gdx.app.getType() == Application.ApplicationType.Desktop) {
			// en desktop 
			for(String fod : SG.getFileManager().localListFilesAndDirectories("../img/atlas")) {
				// On desktop, atlases are listed from local storage and queued as local; other
				// platforms use external storage below.
				if(fod.endsWith(".atlas")) SG.addTextureAtlasToLoadLocal(fod.replaceFirst("\\.atlas$", ""), "img/atlas/" + fod);
			}
		} else {
			// en sdcard
			for(String fod : SG.getFileManager().externalListFilesAndDirectories("../img/atlas")) {
				// Same key rule as above, so an atlas here may share its key with a packaged one.
				if(fod.endsWith(".atlas")) SG.addTextureAtlasToLoadExternal(fod.replaceFirst("\\.atlas$", ""), "img/atlas/" + fod);
			}
		}
	}
	
	/**
	 * Met à jour les éléments de ce jeu
	 * @param delta durée depuis la dernière frame
	 */
	public abstract void act(float delta);
	
	/**
	 * Charge les autres instances
	 */
	public abstract void loadOther();
	
	/**
	 * Charge les données
	 * nécessaires aux sauvegardes et aux configs
	 */
	public abstract void loadConfig();
	
	/**
	 * @return le premier écran de ce jeu
	 */
	public abstract ScreenPlus getFirstScreen();
	
	/**
	 * @return la version du jeu
	 */
	public abstract int getVersion();
	
	/**
	 * Met à jour les fichiers sauvegardés selon la version du dernier lancement
	 * @param versionLastRun
	 */
	public abstract void updateSavedFiles(int versionLastRun);
	
	/**
	 * @return le nom de l'application
	 */
	public abstract String getAppName();
	
	public abstract void dispose();
	
}
