/*
 * Reads and writes a flat file of "name:value" lines with the .seuil extension, checked against a
 * SchemaSEUIL that gives each name a count and a type. Loading keeps one ElementSEUIL per name. It
 * matches names unknown to the schema against numbered "mult" entries, and if any "uniq" name is
 * absent it gives defaults to the missing non-mult names. The non-loading path reads nothing and
 * fills defaults only. enregistrer writes the map back one line per element, and supprimmer
 * deletes the file.
 */
package com.dravivex.seuil.gdx.old.file;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.dravivex.seuil.customs.Fichier;

import java.util.Collection;
import java.util.HashMap;

@Deprecated
public class FichierSEUIL {	
	/**
	 * Location codes for the constructors; any other value only prints a message and leaves iPath
	 * null.
	 */
	public static final int LOCAL = 1;
	public static final int INTERNAL = 2;
	
	/**
	 * Keyed by element name, so a name repeated in the file is reported and its later line
	 * replaces the earlier one.
	 */
	private HashMap<String, ElementSEUIL> elements = new HashMap<>();
	private FileHandle iPath;
	private SchemaSEUIL schema;

	public FichierSEUIL(SchemaSEUIL schema, String path, int emplacement) {
		this(schema, path, emplacement, true, false);
	}
	
	public FichierSEUIL(SchemaSEUIL schema, String path, int emplacement, boolean doLoad, boolean silent) {
		if(doLoad) {
			if(emplacement==LOCAL) this.iPath = Gdx.files.local(path+".seuil");
			else if(emplacement==INTERNAL) this.iPath = Gdx.files.internal(path+".seuil");
			else System.out.println("orgie dans l'sang !!");
			this.schema = schema;
			// Each line is split at its first ':' only, so a value may hold ':'. A line with no
			// ':' throws.
			String[] contenu = Fichier.lire(iPath.reader()).split("\n");
			for(String s : contenu) {
				String[] spl = s.split(":", 2);
				String mult = null;
				if(!schema.hasElement(spl[0])) {
					// On a match, mult holds the matched entry's count string, which is passed to
					// ElementSEUIL as the type argument.
					mult = correspondanceMult(spl[0], schema);
					if(mult==null)
						if(!silent) System.out.println("PANIC !! "+spl[0]+" n'est pas dans le schéma.");
				}
				if(elements.containsKey(spl[0])) System.out.println("PANIC !! "+spl[0]+" existe déjà.");
				elements.put(spl[0], new ElementSEUIL(spl[0], mult==null?schema.getElementType(spl[0]):mult, spl[1]));
			}
			// complete checks only "uniq" names, but the fill below covers every schema name whose
			// count does not start with "mult".
			if(!complete()) {
				if(!silent) System.out.println("PANIC !! Tous les éléments du schéma ne sont pas là");
				for(String elem : schema.getElementsNames()) {
					if(!schema.getElementNb(elem).startsWith("mult"))
						if(!elements.containsKey(elem)) {
							elements.put(elem, new ElementSEUIL(elem, schema.getElementType(elem), defaultValue(schema.getElementType(elem), elem)));
						}
				}
			}
		} else {
			if(emplacement==LOCAL) this.iPath = Gdx.files.local(path+".seuil");
			else if(emplacement==INTERNAL) this.iPath = Gdx.files.internal(path+".seuil");
			else System.out.println("orgie dans l'sang !!");
			// Without loading, every non-mult schema name starts at its default, and "mult" names
			// start absent.
			for(String elem : schema.getElementsNames()) {
				if(!schema.getElementNb(elem).startsWith("mult"))
					elements.put(elem, new ElementSEUIL(elem, schema.getElementType(elem), defaultValue(schema.getElementType(elem), elem)));
			}
		}
	}
	
	public FichierSEUIL(String path, int emplacement) {
		this(path, emplacement, false);
	}
	
	public FichierSEUIL(String path, int emplacement, boolean silent) { //TODO NYI
		
	}

	public FileHandle getIPath() {
		return iPath;
	}
	
	/**
	 * Returns the count of a "mult" entry that s matches: with count "mult" plus n, the last n
	 * characters of s must parse as an int and the rest must equal the entry name minus its last
	 * n. Example: entry "item00" with count "mult2" matches "item07", since "07" parses and both
	 * prefixes are "item". Any parse or substring failure skips that entry, and no match gives
	 * null.
	 */
	private String correspondanceMult(String s, SchemaSEUIL schema) {
		for(String name : schema.getElementsNames()) {
			if(schema.getElementNb(name).startsWith("mult")) {
				String mult = schema.getElementNb(name);
				try {
					int n = Integer.parseInt(mult.substring(4, mult.length()));
					Integer.parseInt(s.substring(s.length()-n));
					if(s.substring(0, s.length()-n).equals(name.substring(0, name.length()-n))) {
						return mult;
					}
				} catch(Exception e) {}
			}
		}
		return null;
	}
	
	/**
	 * True only when every schema name counted "uniq" is present; other counts are not checked.
	 */
	private boolean complete() {
		boolean result = true;
		for(String name : schema.getElementsNames()) {
			if(schema.getElementNb(name).equals("uniq") && !elements.containsKey(name))
				result = false;
		}
		return result;
	}
	
	/**
	 * "str" elements default to the text "default", and every other type defaults to "0".
	 */
	private String defaultValue(String type, String name) {
		return type.equals("str")?"default":"0";
	}

	/**
	 * Puts a newline between entries but none at the end, follows HashMap order, and overwrites
	 * the file because writer(false) does not append.
	 */
	public void enregistrer() {
		String allInFile = "";
		for(String s : elements.keySet()) {
			allInFile += allInFile.equals("")?"":"\n";
			allInFile += elements.get(s).getName()+":"+elements.get(s).getValue();
		}
		Fichier.ecrire(iPath.writer(false), allInFile);
	}
	
	public boolean supprimmer() {
		return iPath.delete();
	}

	/**
	 * Returns the map's live key set, so removing a name from it removes that element.
	 */
	public Collection<String> getElementsNames() {
		return elements.keySet();
	}

	public ElementSEUIL getElement(String name) {
		return elements.get(name);
	}

	public SchemaSEUIL getSchema() {
		return schema;
	}

	public void setSchema(SchemaSEUIL schema) {
		this.schema = schema;
	}

	public void delElement(String string) {
		elements.remove(string);
	}

}
