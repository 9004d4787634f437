package com.dravivex.seuil.customs;

import com.badlogic.gdx.math.MathUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Tableau à double clefs.
 * L’idée est de n’utiliser q'une unique clef
 * composée d’une autre clef. Cela économise une entrée mais
 * suppose l'usage de nouvelles méthodes.
 *
 * @param <K1> première clef
 * @param <K2> seconde clef
 * @param <V> valeur
 */
public class DoubleHashMap<K1, K2, V> {

	/**
	 * DoubleHashMap qui enracine le tout
	 */
	private HashMap<DoubleHash<K1, K2>, V> theHashMap;

	/**
	 * DoubleHashMap composé d’une autre DoubleHashMap à l'instar
	 * d’une DoubleHashMap à clefs simples
	 */
	public DoubleHashMap() {
		// Each pair (k1, k2) is one entry keyed by a DoubleHash, so there is no nested map per
		// first key.
		this.theHashMap = new HashMap<DoubleHash<K1, K2>, V>();
	}

	/**
	 * allias d’une paire de clefs de la DoubleHashMap efface tout (dans la hiérarchie)
	 */
	public void clear() {
		theHashMap.clear();
	}

	/**
	 * allias d’un bijection entre clefs et valeur
	 * @param key l’objet DoubleHash à la place d’un assemblage de deux clefs simples
	 * @return true si oui false sinon
	 */
	public boolean containsKey(DoubleHash<K1, K2> key) {
		return theHashMap.containsKey(key);
	}

	/**
	 * allias d’un bijection entre clefs et valeur
	 * @param k1
	 * @param k2
	 * @return true si oui false sinon
	 */
	public boolean containsKey(K1 k1, K2 k2) {
		// Builds a temporary DoubleHash whose equals and hashCode drive the lookup; either key may
		// be null.
		return theHashMap.containsKey(new DoubleHash<K1, K2>(k1, k2));
	}

	/**
	 * allias d’un bijection entre la valeur et une clef
	 * @param value l’objet DoubleHash en valeur à la place d’un assemblage de deux clefs simples
	 * @return true si oui false sinon
	 */
	public boolean containsValue(V value) {
		return theHashMap.containsValue(value);
	}

	/**
	 * allias d’un objet DoubleHash et d’un autre DoubleHash entre clef et valeur
	 * @return le listing, vers du nouveau le listing des objets DoubleHash
	 */
	public Set<Map.Entry<DoubleHash<K1, K2>, V>> entrySet() {
		// Like keySet and values, this is a HashMap view backed by the map: changes made through
		// it change this map.
		return theHashMap.entrySet();
	}

	/**
	 * allias d’un bijection entre clef et valeur via la premier méthode containsKey
	 * @param key l’objet DoubleHash à la place d’un assemblage de deux clefs simples
	 * @return la valeur associée
	 */
	public V get(DoubleHash<K1, K2> key) {
		return theHashMap.get(key);
	}

	/**
	 * allias d’un bijection entre clef et valeur via la premier méthode containsKey
	 * @param k1
	 * @param k2
	 * @return la valeur associée
	 */
	public V get(K1 k1, K2 k2) {
		// Returns null both for a missing pair and for a pair mapped to null; containsKey tells
		// them apart.
		return theHashMap.get(new DoubleHash<K1, K2>(k1, k2));
	}

	/**
	 * allias d’un vide
	 * @return true si oui false sinon
	 */
	public boolean isEmpty() {
		return theHashMap.isEmpty();
	}

	/**
	 * @return le listing des objets DoubleHash constituant les clefs
	 */
	public Set<DoubleHash<K1, K2>> keySet() {
		return theHashMap.keySet();
	}

	/**
	 * allias de la deuxième méthode put
	 * @param key l’objet DoubleHash à la place d’un assemblage de deux clefs simples
	 * @param value valeur à mettre dans la nouvelle multi-dimension
	 * @return un V si y'en avait déjà un qui occupait la clef
	 */
	public V put(DoubleHash<K1, K2> key, V value) {
		return theHashMap.put(key, value);
	}

	/**
	 * allias de la première méthode put
	 * @param k1
	 * @param k2
	 * @param value
	 * @return un V si y'en avait déjà un qui occupait la clef
	 */
	public V put(K1 k1, K2 k2, V value) {
		// Returns the value previously stored for the pair, or null.
		return theHashMap.put(new DoubleHash<K1, K2>(k1, k2), value);
	}

	/**
	 * allias d’une surcharge vers l’élargissement
	 * @param m une autre DoubleHashMap avec qui fusionner
	 */
	public void putAll(Map<DoubleHash<K1, K2>, V> m) {
		theHashMap.putAll(m);
	}

	/**
	 * allias d’une suppression par objet DoubleHash
	 * @param key l’objet DoubleHash à la place d’un assemblage de deux clefs simples
	 * @return la valeur du bijection supprimé
	 */
	public V remove(DoubleHash<K1, K2> key) {
		return theHashMap.remove(key);
	}

	/**
	 * allias d’une suppression par objet DoubleHash
	 * @param k1
	 * @param k2
	 * @return la valeur du bijection supprimé
	 */
	public V remove(K1 k1, K2 k2) {
		return theHashMap.remove(new DoubleHash<K1, K2>(k1, k2));
	}

	/**
	 *  allias d’une comptage des ramifications
	 *  @return la taille (qui peut varier)
	 */
	public int size() {
		return theHashMap.size();
	}

	/**
	 *  allias d’une collecte de valeur par valeur
	 *  @return une collection wow
	 */
	public Collection<V> values() {
		return theHashMap.values();
	}
	
	/**
	 * C’est fait pour une récolte aléatoire
	 * @return un objet en valeur parcouru au hasard car pour se parcours il faut un listing
	 */
	public V random() {
		// An empty map yields null, as can a stored null value.
		if(size() == 0) return null;
		else {
			// Both bounds are inclusive, so n ranges over 0..size-1; with 3 entries n is 0, 1 or
			// 2.
			int n = MathUtils.random(0, size() - 1);
			Iterator<V> i = this.values().iterator();
			// Walks the values in HashMap iteration order up to the n-th, so the cost grows with
			// the map size.
			for(int j = 0; i.hasNext(); j++) {
				V v = i.next();
				if(j == n) return v;
			}
			return null;
		}
	}
}
