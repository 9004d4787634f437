/*
 * Holds the app config both as XML elements and as four typed maps, and keeps the two in step.
 * reloadDatums parses element text and attributes into the typed maps, and updateChanges rebuilds
 * the elements from those maps before saving. loadConfig reads and checks the internal config,
 * then prefers the local copy, validating its name and version against the running app, and
 * otherwise clones the internal one. Saving goes through FileManager, which stamps the current app
 * name and version.
 */
package com.dravivex.seuil.gdx.file;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.dravivex.seuil.customs.DoubleHash;
import com.dravivex.seuil.customs.DoubleHashMap;
import com.dravivex.seuil.gdx.SG;

import java.util.HashMap;

/**
 * contains the body tree of a config file,
 * parse all data,
 * make data editable,
 * save edited data,
 * check provided file,
 * reset to internal file on trouble
 * 
 * basically, it manages the App internal parameters
 *
 */
public class AppConfig{

	/**
	 * Name and version from the last config file read; for a local file they are stored as found
	 * and judged later by checkConfig.
	 */
	public String appName;
	public int confVersion;
	/**
	 * Top-level datum elements keyed by element name; read by reloadDatums and rebuilt from the
	 * typed maps by updateChanges.
	 */
	public HashMap<String, Element> datum;
	
	/**
	 * Typed values keyed by element name plus attribute name, where a null attribute stands for
	 * the element's own text; the value's prefix picks the map.
	 */
	public DoubleHashMap<String, String, Boolean> datumB;
	public DoubleHashMap<String, String, Integer> datumI;
	public DoubleHashMap<String, String, Float> datumF;
	public DoubleHashMap<String, String, String> datumS;
	
	public AppConfig() {
		datum = new HashMap<String, Element>();
		datumB = new DoubleHashMap<String, String, Boolean>();
		datumI = new DoubleHashMap<String, String, Integer>();
		datumF = new DoubleHashMap<String, String, Float>();
		datumS = new DoubleHashMap<String, String, String>();
	}
	
	public void reloadDatums(){
		// Clearing first drops values whose element or attribute is no longer present in datum.
		datumB.clear();
		datumI.clear();
		datumF.clear();
		datumS.clear();
		for(Element e : datum.values()){
			if(e.getText() != null)
				reloadData(e.getName(), null, e.getText());
			if(e.getAttributes() != null)
				for(String k : e.getAttributes().keys()){
					reloadData(e.getName(), k, e.getAttribute(k));
				}
		}
	}
	
	/**
	 * Example: <sound volume="i:5">f:0.8</sound> gives datumF (sound, null) = 0.8 and datumI
	 * (sound, volume) = 5. A b: value is true only for exactly "true"; malformed numbers throw
	 * from the parse calls; unknown prefixes are logged and skipped.
	 */
	private void reloadData(String elementName, String attribute, String text){
		// separate by type
		if(text.startsWith("b:")){
			datumB.put(elementName, attribute, text.substring(2).equals("true"));
			SG.print("APPCONFIG", "load " + elementName + " " + attribute + " " + datumB.get(elementName, attribute));
		}else if(text.startsWith("i:")){
			datumI.put(elementName, attribute, Integer.parseInt(text.substring(2)));
			SG.print("APPCONFIG", "load " + elementName + " " + attribute + " " + datumI.get(elementName, attribute));
		}else if(text.startsWith("f:")){
			datumF.put(elementName, attribute, Float.parseFloat(text.substring(2)));
			SG.print("APPCONFIG", "load " + elementName + " " + attribute + " " + datumF.get(elementName, attribute));
		}else if(text.startsWith("s:")){
			datumS.put(elementName, attribute, text.substring(2));
			SG.print("APPCONFIG", "load " + elementName + " " + attribute + " " + datumS.get(elementName, attribute));
		}else{
			SG.err("APPCONFIG", "encountered an invalid data in the AppConfing (" + text + ")");
		}
	}
	
	/**
	 * Elements are rebuilt only from the typed maps, so a value that never parsed into one, such
	 * as one with an unknown prefix, is not written on save. If one key sits in several maps, the
	 * map processed last wins.
	 */
	private void updateChanges(){
		datum.clear();
		for(DoubleHash<String, String> dh : datumB.keySet()){
			if(!datum.containsKey(dh.getOne()))
				datum.put(dh.getOne(), new Element(dh.getOne(), null));
			Element e = datum.get(dh.getOne());
			if(dh.getTwo() == null)
				e.setText(datumB.get(dh) ? "b:true" : "b:false");
			else
				e.setAttribute(dh.getTwo(), datumB.get(dh) ? "b:true" : "b:false");
		}
		for(DoubleHash<String, String> dh : datumI.keySet()){
			if(!datum.containsKey(dh.getOne()))
				datum.put(dh.getOne(), new Element(dh.getOne(), null));
			Element e = datum.get(dh.getOne());
			if(dh.getTwo() == null)
				e.setText("i:" + datumI.get(dh));
			else
				e.setAttribute(dh.getTwo(), "i:" + datumI.get(dh));
		}
		for(DoubleHash<String, String> dh : datumF.keySet()){
			if(!datum.containsKey(dh.getOne()))
				datum.put(dh.getOne(), new Element(dh.getOne(), null));
			Element e = datum.get(dh.getOne());
			// Floats are written with a trailing f, so 0.8 becomes "f:0.8f"; Float.parseFloat
			// accepts that suffix when the file is reloaded.
			if(dh.getTwo() == null)
				e.setText("f:" + datumF.get(dh) + "f");
			else
				e.setAttribute(dh.getTwo(), "f:" + datumF.get(dh) + "f");
		}
		for(DoubleHash<String, String> dh : datumS.keySet()){
			if(!datum.containsKey(dh.getOne()))
				datum.put(dh.getOne(), new Element(dh.getOne(), null));
			Element e = datum.get(dh.getOne());
			if(dh.getTwo() == null)
				e.setText("s:" + datumS.get(dh));
			else
				e.setAttribute(dh.getTwo(), "s:" + datumS.get(dh));
		}
	}
	
	public void saveConfig(){
		// updateChanges must run first so the written elements reflect edits made through the
		// typed maps.
		updateChanges();
		SG.getFileManager().saveData(datum);
	}
	
	public void loadConfig(){
		datum.clear();
		// load internal config
		Element e = SG.getFileManager().getInternalConfig();
		// The bundled file is read and checked on every load, even when a local copy exists.
		getFileInfos(e, true);
		// load local if exists and reads as a config; otherwise the internal one replaces it
		Element local = SG.getFileManager().isLocalConfigHere() ? SG.getFileManager().getLocalConfig() : null;
		// A local file that exists but cannot be read, or holds no config element, takes the same
		// path as a missing one and is replaced.
		if(local != null){
			SG.print("APPCONFIG", "loading local appConfig");
			e = local;
			// overwrite files info
			getFileInfos(e, false);
			// copy all datum
			for(int i=0; i < e.getChildByName("datum").getChildCount(); i++)
				datum.put(e.getChildByName("datum").getChild(i).getName(),
						  e.getChildByName("datum").getChild(i));
			
			// The typed maps must be filled before checkConfig, since an older version leads to
			// saveConfig, which rebuilds datum from them.
			reloadDatums();
			// check if version and appName are correct
			checkConfig();
		}else{
			SG.print("APPCONFIG", "missing local appConfig, cloning internal one");
			// fill from it
			for(int i=0; i < e.getChildByName("datum").getChildCount(); i++)
				datum.put(e.getChildByName("datum").getChild(i).getName(),
						  e.getChildByName("datum").getChild(i));
			// and save it as local
			reloadDatums();
			// Writes the clone so the next start finds a local config.
			saveConfig();
		}
	}
	
	/**
	 * Discards local values and overwrites the local file with the bundled defaults; checkConfig
	 * also calls this.
	 */
	public void resetToInternalConfig(){
		datum.clear();
		// reset internal config
		Element e = SG.getFileManager().getInternalConfig();
		getFileInfos(e, true);
		// fill from it
		SG.print("APPCONFIG", "replacing local appConfig by internal one");
		for(int i=0; i < e.getChildByName("datum").getChildCount(); i++)
			datum.put(e.getChildByName("datum").getChild(i).getName(),
					  e.getChildByName("datum").getChild(i));
		// and save it as local
		reloadDatums();
		saveConfig();
	}
	
	
	// internals
	private void getFileInfos(Element e, boolean internal){
		// Both values must be present in the element; a local file's values are stored here
		// unchecked.
		appName = e.get("appName");
		confVersion = e.getInt("confVersion");
		// check if it is the right file
		if(internal){
			// Only the bundled file is checked here; a mismatch means the build ships the wrong
			// config, so the app is asked to exit.
			if(!appName.equals(SG.getCentral().getAppName())){
				// there is something wrong here
				SG.print("APPCONFIG", "the programer should put the right conf file here, no? (got " + appName + ")");
				Gdx.app.exit();
			}
			if(confVersion != SG.getCentral().getVersion()){
				// there is something wrong here too
				SG.print("APPCONFIG", "the programer should update the conf file in the same time than the app, no? (got " + confVersion + " instead of " + SG.getCentral().getVersion() + ")");
				Gdx.app.exit();
			}
		}
	}
	
	/**
	 * Cases, with an app version of 3: a local 3 under another name resets to internal; a local 4
	 * resets; a local 2 calls updateSavedFiles(2), rechecks, then saves. Saving stamps the app's
	 * own version and name.
	 */
	private void checkConfig(){
		if(confVersion != SG.getCentral().getVersion() || 
		   !appName.equals(SG.getCentral().getAppName())){
			if(confVersion == SG.getCentral().getVersion() && 
			   !appName.equals(SG.getCentral().getAppName())){
				SG.print("APPCONFIG", "found good version number but bad appName in local config");
				resetToInternalConfig();
			}else if(confVersion > SG.getCentral().getVersion()){
				SG.print("APPCONFIG", "found a version number in local config superior to the app one");
				resetToInternalConfig();
			}else if(confVersion < SG.getCentral().getVersion()){
				SG.print("APPCONFIG", "found a version number in local config inferior to the app one");
				// update saved files from the local config version
				SG.getCentral().updateSavedFiles(confVersion);
				// recheck before saving
				checkConfig();
				saveConfig();
			}else{
				// should never happen
				SG.err("APPCONFIG", "nothing should be here");
				resetToInternalConfig();
			}
		}
	}
}
