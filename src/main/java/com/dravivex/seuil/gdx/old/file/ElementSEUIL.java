package com.dravivex.seuil.gdx.old.file;

/**
 * One name:value entry of a FichierSEUIL, with the type its schema gives it.
 */
@Deprecated
public class ElementSEUIL {

	private String name;
	private String type;
	private String value;

	public ElementSEUIL(String name, String type, String value) {
		this.name = name;
		this.type = type;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
