/*
 * Sets up the MagicBattle app on top of Central. A single instance, built eagerly, registers
 * itself with SG. The overridden hooks then migrate and read the saved config, queue fonts and a
 * sound, set controls and dice colours, and build the first screen. Config values land in shared
 * static fields (packName, gameForm) that the graphics classes read later, and act passes each
 * frame's time to the shared scheduler.
 */
package com.dravivex.seuil.magicbattle;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.dravivex.seuil.gdx.Central;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.base.ScreenPlus;
import com.dravivex.seuil.gdx.file.AppConfig;
import com.dravivex.seuil.magicbattle.graphics.GameForm;
import com.dravivex.seuil.magicbattle.graphics.MainScreen;

public class MagicBattle extends Central {
	
	public static MainScreen mainScreen;
	public static int controllerChoice = 1;
	public static TextureAtlas pack;
	public static String packName;
	/**
	 * Filled from the "gameform" config entry by loadConfig; MainScreen.updateMini reads its
	 * player count.
	 */
	public static GameForm gameForm = new GameForm();
	public static MagicScheduler scheduler = new MagicScheduler();
		
	/**
	 * Built during class initialisation, so the constructor's registration with SG happens before
	 * getSingle can return.
	 */
	private final static MagicBattle single = new MagicBattle();
	public static MagicBattle getSingle() { return single; }

	private MagicBattle() {
		SG.getSingle();
		SG.setCentral(this);
	}

	
	@Override
	public String getAppName() {
		return "MagicBattle";
	}
		

	@Override
	public int getVersion() {
		return 303;
	}
	
	@Override
	public void updateSavedFiles(int fromVersion) {		
		AppConfig conf = SG.getAppConfig();
		
		SG.print("CENTRAL","updating conf file from version : " + fromVersion + " to " + getVersion());
		
		// Migration blocks are cumulative and run in ascending order. A config from version 150
		// skips the first two and runs the 200 and 300 blocks, while one from version 90 runs all
		// four. The 300 block edits the "gameform" element, which the 200 block creates for older
		// configs.
		if (fromVersion <= 100) {
			Element e = new Element("vibration", null);
			
			// Copies every attribute of "vibrator" into the new "vibration" element before the old
			// key is removed, so the settings survive the rename.
			for (String k : conf.datum.get("vibrator").getAttributes().keys()) 
				e.setAttribute(k,conf.datum.get("vibrator").getAttribute(k));
			
			conf.datum.put("vibration",e);
			conf.datum.remove("vibrator");
			conf.reloadDatums();
		}
		
		if (fromVersion <= 101) {
			Element e = new Element("texture",null);
			e.setAttribute("pack", "s:m19");
			conf.datum.put("texture",e);
			conf.reloadDatums();
		}
		
		if (fromVersion <= 200) {
			Element e = new Element("gameform",null);
			e.setAttribute("players","i:2");
			e.setAttribute("lp","i:20");
			conf.datum.put("gameform",e);
			conf.reloadDatums();
		}


		if (fromVersion <= 300) {
			Element e = conf.datum.get("gameform");
			e.setAttribute("lpX","i:5");
			e.setAttribute("lpIsX","b:false");
			conf.reloadDatums();
		}

		// Stamped after all blocks, so the stored version is 303 whatever the starting version
		// was.
		conf.confVersion = this.getVersion();
	}
	
	@Override
	public void loadConfig() {
				
		AppConfig conf = SG.getAppConfig();
		
		if (conf.datumB.get("vibration","muted")) 
				SG.getAudioManager().muteVibration();
			else
				SG.getAudioManager().unmuteVibration();
		
		SG.getAudioManager().setMasterVibrationIntensity(conf.datumF.get("vibration","intensity"));

		if (conf.datumB.get("audio","muted")) 
			SG.getAudioManager().muteAudio();
		else
			SG.getAudioManager().unmuteAudio();
		

		SG.getAudioManager().setMasterVolume(conf.datumF.get("audio","master"));
		
		packName = conf.datumS.get("texture","pack");
		
		gameForm.players = conf.datumI.get("gameform","players");
		gameForm.startingLP = conf.datumI.get("gameform","lp");
		gameForm.lpX = conf.datumI.get("gameform","lpX");
		gameForm.startingLPX = conf.datumB.get("gameform","lpIsX");
	}

	
	@Override
	public void loadTexture() {
		super.loadTexture();
	}
	
	@Override
	public void loadFont() {
		SG.addFontToLoad("kenyan", "fonts/kenyan coffee bd.ttf");
		SG.addFontToLoad("vcr", "fonts/VCR.ttf");		
	}	
	
	@Override
	public void loadSound() {	
		SG.getAudioAtlas().loadAudioSound("bip",    "audio/sound/bip.ogg");					
	}
	
	@Override
	public void loadOther() {
		SG.getControls().setControls(controllerChoice);
		Gdx.app.setLogLevel(Application.LOG_DEBUG);
		SG.getColorPalette().setColor("dice","+",31,255,52,255);
		SG.getColorPalette().setColor("dice","-",255,52,61,255);
		SG.getColorPalette().setColor("dice","-/",255,78,92,255);
		SG.getColorPalette().setColor("dice","=",255,188,54,255);
	}
	
	@Override
	public ScreenPlus getFirstScreen() {
		// Built once; later calls return the same screen without touching the view again. The view
		// is a fit viewport over a 480 by 800 area with the camera turned 180 degrees.
		if (mainScreen == null) {

			OrthographicCamera camera = new OrthographicCamera();
			camera.rotate(180);
			ScalingViewport v = new ScalingViewport(Scaling.fit,480,800);
			v.setCamera(camera);
			SG.setView(v);
			
			mainScreen = new MainScreen();
		} 
		
		return mainScreen;
	}

	@Override
	public void act(float delta) {
		scheduler.act(delta);
	}

	@Override
	public void dispose() {
		
	}

	
}
