package com.dravivex.seuil.customs;

import java.util.Objects;

/**
 * D’ores et déjà, ce type d’objet nécessite une clef enracinant l'objet pour les DoubleHashMap
 */
public class DoubleHash<K1, K2> {

	/**
	 * composition
	 */
	protected K1 k1; protected K2 k2; DoubleHash<K1, K2> dh;
	
	/**
	 * Objet avec deux clefs
	 * @param k1
	 * @param k2
	 */
	public DoubleHash(K1 k1, K2 k2) {
		this.k1 = k1;
		this.k2 = k2;
	}
	
	/**
	 * La première clef multipliée par 17
	 * et additionnée de la seconde
	 */
	@Override
	public int hashCode() {
		// A null key hashes to 0. Example: keys hashing to 2 and 3 give 2*17+3 = 37; keys 1
		// and 20 also give 37, and equals tells them apart.
		return Objects.hashCode(k1) * 17 + Objects.hashCode(k2);
	}
	
	/**
	 * true si l'autre objet égal d'après la méthode équals entre clefs,
	 * false sinon
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object o) {
		if(o==null) {
			return false;
		} else {
			try {
				dh = (DoubleHash<K1, K2>) o;
				return Objects.equals(this.k1, dh.k1) && Objects.equals(this.k2, dh.k2);
			} catch(ClassCastException cce) {
				return false;
			}
		}
	}
	
	/**
	 * @return
	 * clef 1
	 */
	public K1 getOne() {
		return k1;
	}
	
	/**
	 * @return
	 * clef 2
	 */
	public K2 getTwo() {
		return k2;
	}
	
	@Override
	public String toString() {
		return k1.toString() + "," + k2.toString();
	}

	/**
	 * Redéfinir les deux clefs
	 * @param k1
	 * @param k2
	 */
	public void set(K1 k1, K2 k2) {
		// Do not call on an instance already used as a map key, since its hash would change and
		// the entry could no longer be found.
		this.k1 = k1;
		this.k2 = k2;
	}
	
}
