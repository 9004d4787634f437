/*
 * Reads and writes app data under three roots: bundled internal files under data/, local files
 * under local/data/, and external files under the app name's data folder. On desktop, internal
 * listing takes the handle's content as newline-separated names, while other platforms list the
 * directory; the line-reading methods check a listing before opening a file. XML is parsed with
 * XmlReader and written recursively through XmlWriter inside a seuil root, which is how
 * AppConfig's config.data is saved and found again.
 */
package com.dravivex.seuil.gdx.file;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.SerializationException;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.badlogic.gdx.utils.XmlWriter;
import com.dravivex.seuil.gdx.SG;

import java.io.IOException;
import java.util.HashMap;

public class FileManager {
	
	/**
	 * Example: directory "maps", name "forest": on desktop it reads "data/maps/" and looks for a
	 * line equal to "forest"; elsewhere it asks whether "data/maps/forest" is a directory. The
	 * slash is appended so both cases work whether or not the caller ends the directory with one.
	 */
	public boolean localDirectoryExists(String directory, String name){
		boolean exists = false;
		Array<String> content;
		if(Gdx.app.getType() == Application.ApplicationType.Desktop){
			String path = "data/" + directory;
			if(!path.endsWith("/")) path += "/";
			try{
				content = new Array<String>(Gdx.files.internal(path).readString().split("\n"));
			}catch (GdxRuntimeException e){
				// A missing or unreadable folder holds nothing.
				content = new Array<String>();
			}
			for(String s : content){
				if(s.equals(name)){
					exists = true;
					break;
				}
			}
		}else{
			String path = "data/" + directory;
			if(!path.endsWith("/")) path += "/";
			exists = Gdx.files.internal(path + name).isDirectory();
		}
		return exists;
	}
	
	public Array<String> internalListFilesAndDirectories(String directory){
		String path = "data/" + directory;
		// Trailing slash removed, so "maps/" and "maps" both give "data/maps", and "" gives
		// "data".
		if(path.endsWith("/")) path = path.substring(0, path.length() - 1);
		Array<String> contains = new Array<String>();
		if(Gdx.app.getType() == Application.ApplicationType.Desktop){
			try{
				for(String s : Gdx.files.internal(path).readString().split("\n"))
					contains.add(s);
			}catch (GdxRuntimeException e){
				// On desktop a failed read is logged and yields an empty list instead of an
				// exception.
				SG.print("FILE MANAGER","## error, path '" + path + "' may be incorrect or inexistent ##");
			}
		}else{
			for(FileHandle f : Gdx.files.internal(path).list())
				contains.add(f.name());
		}
		return contains;
	}
	
	/**
	 * Same listing, but the path is used as given, without the data/ prefix.
	 */
	public Array<String> internalListFilesAndDirectoriesDirect(String path){
		if(path.endsWith("/")) path = path.substring(0, path.length() - 1);
		Array<String> contains = new Array<String>();
		if(Gdx.app.getType() == Application.ApplicationType.Desktop){
			try{
				for(String s : Gdx.files.internal(path).readString().split("\n"))
					contains.add(s);
			}catch (GdxRuntimeException e){
				SG.print("FILE MANAGER","## error, path '" + path + "' may be incorrect or inexistent ##");
			}
		}else{
			for(FileHandle f : Gdx.files.internal(path).list())
				contains.add(f.name());
		}
		
		return contains;
	}

	public Array<String> localListFilesAndDirectories(String directory){
		String path = "local/data/" + directory;
		if(path.endsWith("/")) path = path.substring(0, path.length() - 1);
		Array<String> contains = new Array<String>();
		for(FileHandle f : Gdx.files.local(path).list())
			contains.add(f.name());
		return contains;
	}

	public Array<String> externalListFilesAndDirectories(String directory){
		String path = SG.getCentral().getAppName() + "/data/" + directory;
		if(path.endsWith("/")) path = path.substring(0, path.length() - 1);
		Array<String> contains = new Array<String>();
		for(FileHandle f : Gdx.files.external(path).list())
			contains.add(f.name());
		return contains;
	}
	
	/**
	 * Returns null after logging when the name is not in the directory listing; the match uses
	 * equals on the exact name.
	 */
	public String[] readInternalFile(String directory, String fileName){
		String[] lines = null;
		Array<String> content = internalListFilesAndDirectories(directory);
		if(!content.contains(fileName, false)){
			SG.print("FILE MANAGER",directory + " (internal) does not contain " + fileName);
		}else{
			String path = "data/" + directory;
			if(path.endsWith("/")) path = path.substring(0, path.length() - 1);
			path += "/" + fileName;
			lines = Gdx.files.internal(path).readString().split("\n");
		}
		return lines;
	}
	
	public String[] readLocalFile(String directory, String fileName){
		String[] lines = null;
		Array<String> content = localListFilesAndDirectories(directory);
		if(!content.contains(fileName, false)){
			SG.print("FILE MANAGER",directory + " (local) does not contain " + fileName);
		}else{
			String path = "local/data/" + directory;
			if(path.endsWith("/")) path = path.substring(0, path.length() - 1);
			path += "/" + fileName;
			lines = Gdx.files.local(path).readString().split("\n");
		}
		return lines;
	}
	
	public String[] readExternalFile(String directory, String fileName){
		String[] lines = null;
		Array<String> content = externalListFilesAndDirectories(directory);
		if(!content.contains(fileName, false)){
			SG.print("FILE MANAGER",directory + " (external) does not contain " + fileName);
		}else{
			String path = SG.getCentral().getAppName() + "/data/" + directory;
			if(path.endsWith("/")) path = path.substring(0, path.length() - 1);
			path += "/" + fileName;
			lines = Gdx.files.external(path).readString().split("\n");
		}
		return lines;
	}
	
	public Element readInteralData(String path){
		return readInteralData(path, "data");
	}
	
	/**
	 * Example: ("levels/one", "xml") parses data/levels/one.xml. Any failure is printed and gives
	 * null, so callers must check the result.
	 */
	public Element readInteralData(String path, String extension){
		path = "data/" + path + "." + extension;
		XmlReader r = new XmlReader();
		Element e = null;
		try{
			e = r.parse(Gdx.files.internal(path));
		}catch(SerializationException exe){
			SG.print("error reading " + path + ", surely it does not exists");
			exe.printStackTrace();
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return e;
	}
	
	/**
	 * Local files always carry the .data extension, matching what writeLocalData writes.
	 */
	public Element readLocalData(String path){
		path = "local/data/" + path + ".data";
		XmlReader r = new XmlReader();
		Element e = null;
		try{
			e = r.parse(Gdx.files.local(path));
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return e;
	}
	
	public Element readExternalData(String path){
		path = SG.getCentral().getAppName()+"/data/" + path + ".data";
		XmlReader r = new XmlReader();
		Element e = null;
		try{
			e = r.parse(Gdx.files.external(path));
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return e;
	}
	
	/**
	 * Text takes precedence: an element with text has its children skipped. pop closes the element
	 * opened at the start, so each recursive call leaves the writer at the depth where it began.
	 */
	private void writeDownXml(XmlWriter w, Element e){
		try {
			w.element(e.getName());
			
			if(e.getAttributes() != null)
				for(String s : e.getAttributes().keys())
					w.attribute(s, e.getAttribute(s));
			
			if(e.getText() != null){
				w.text(e.getText());
			}else{
				for(int i=0; i < e.getChildCount(); i++){
					Element f = e.getChild(i);
					writeDownXml(w, f);
				}
			}
			w.pop();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	public void writeLocalData(String pathWithoutExt, Element content){
		FileHandle fh = null;
		try{
			fh = Gdx.files.local("local/data/" + pathWithoutExt + ".data");
			// Content is wrapped in a seuil root, so readers look the real element up by name
			// below it, as getLocalConfig does.
			Element root = new Element("seuil", null);
			root.addChild(content);
			// writer(false) truncates, so each call replaces the whole file.
			XmlWriter r = new XmlWriter(fh.writer(false));
			writeDownXml(r, root);
			r.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Produces local/data/config.data as seuil > config > appName, confVersion, datum; the name
	 * and version come from the running app, not from AppConfig's fields.
	 */
	protected void saveData(HashMap<String, Element> datum){
		// write config
		Element e = new Element("config", null);
		// appName
		Element f = new Element("appName", e);
		f.setText(SG.getCentral().getAppName());
		e.addChild(f);
		// confVersion
		f = new Element("confVersion", e);
		f.setText(SG.getCentral().getVersion()+"");
		e.addChild(f);
		// resting datum
		f = new Element("datum", e);
		// The datum elements are added as given, in the HashMap's iteration order.
		for(Element d : datum.values()){
			f.addChild(d);
		}
		e.addChild(f);
		writeLocalData("config", e);
	}
	
	public boolean isLocalConfigHere(){
		// Looks for config.data directly in local/data.
		return localListFilesAndDirectories("").contains("config.data", false);
	}
	
	/**
	 * Returns null when the local file cannot be read or holds no config.
	 */
	public Element getLocalConfig(){
		Element e = readLocalData("config");
		return e == null ? null : e.getChildByNameRecursive("config");
	}
	
	public Element getInternalConfig(){
		// The bundled config must parse, since the result of readInteralData is used without a
		// null check.
		return readInteralData("config").getChildByNameRecursive("config");
	}
}
