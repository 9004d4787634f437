/*
 * Reads a schema file of "name:count:type" lines into two maps keyed by name: one for the count
 * ("uniq" or "mult" plus a number) and one for the type ("int" or "str"). FichierSEUIL uses these
 * maps when loading elements and filling defaults. Both constructors parse the same way. Duplicate
 * names and unknown counts or types are only printed, and the line is still stored.
 */
package com.dravivex.seuil.gdx.old.file;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.dravivex.seuil.customs.Fichier;

import java.util.Collection;
import java.util.HashMap;

@Deprecated
public class SchemaSEUIL {

	/**
	 * Both maps always receive the same keys, so the key set of types serves as the list of known
	 * names.
	 */
	private HashMap<String, String> types = new HashMap<>();
	private HashMap<String, String> nbs = new HashMap<>();
	public FileHandle iPath;
	
	public SchemaSEUIL(FileHandle filehandle) {
		this.iPath = filehandle;
		String[] contenu = Fichier.lire(iPath.reader()).split("\n");
		for(String s : contenu) {
			// Splits on every ':', so a line needs at least three fields or indexing throws; extra
			// fields are ignored.
			String[] spl = s.split(":");
			if(types.containsKey(spl[0])) System.out.println("PANIC !! "+spl[0]+" existe déjà.");
			if(!connuNb(spl[1])) System.out.println("PANIC !! "+spl[1]+", ça n'est pas un nb.");
			if(!connuType(spl[2])) System.out.println("PANIC !! "+spl[2]+", ça n'est pas un type.");
			this.nbs.put(spl[0], spl[1]);
			this.types.put(spl[0], spl[2]);
		}
	}

	/**
	 * path is used as given; unlike FichierSEUIL, no extension is appended, and any other location
	 * code leaves iPath null.
	 */
	public SchemaSEUIL(String path, int emplacement) {
		if(emplacement==FichierSEUIL.LOCAL) this.iPath = Gdx.files.local(path);
		else if(emplacement==FichierSEUIL.INTERNAL) this.iPath = Gdx.files.internal(path);
		else System.out.println("orgie dans l'sang !!");
		String[] contenu = Fichier.lire(iPath.reader()).split("\n");
		for(String s : contenu) {
			String[] spl = s.split(":");
			if(types.containsKey(spl[0])) System.out.println("PANIC !! "+spl[0]+" existe déjà.");
			if(!connuNb(spl[1])) System.out.println("PANIC !! "+spl[1]+", ça n'est pas un nb.");
			if(!connuType(spl[2])) System.out.println("PANIC !! "+spl[2]+", ça n'est pas un type.");
			this.nbs.put(spl[0], spl[1]);
			this.types.put(spl[0], spl[2]);
		}
	}

	private boolean connuNb(String s) {
		return s.equals("uniq") || s.startsWith("mult");
	}

	private boolean connuType(String s) {
		return s.equals("int") || s.equals("str");
	}

	public boolean hasElement(String s) {
		return types.containsKey(s);
	}

	public String getElementType(String s) {
		return types.get(s);
	}

	public String getElementNb(String s) {
		return nbs.get(s);
	}
	
	public Collection<String> getElementsNames() {
		return types.keySet();
	}
}
