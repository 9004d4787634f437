package com.dravivex.seuil.rng;

import com.badlogic.gdx.utils.Array;
import com.dravivex.seuil.gdx.SG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * PooledDistribution<T> est une distribution par pools.
 * L'objectif est d'avoir un nombre d'items, de faire des pooling basiques,
 * sans avoir besoin de connaitre la distribution précise, en automatisant
 * le remplissage quand plus suffisamment d'items restent dans une pool.
 * Par exemple pour une distribution discrète de 3 items possibles :
 * i1 = i2 = i3 = (pourcent) (1/3);
 * 3 pools seraient créés, toutes de taille 2.
 * (en notant pool1(i) le nombre dans la pool de l'item i)
 * La probabilité que l'item i soit donné est
 * pool1(i)/(pool1(i1)+pool1(i2)+pool1(i3)),
 * une fois obtenu, son nombre disponible tombe de 1,
 * et ainsi de suite, jusqu'à ce qu'une des 2 conditions soit validée :
 * - La plus grande pool individuelle est tombée trop bas.
 * - Le nombre total est tombé trop bas.
 * Toutes les pools sont alors remplies de indivPoolRefill.
 * Dans cet exemple le nombre de pools est 3
 * (correspond à 3 items ou "facettes" )
 *
 * @param <T>
 */
public class PooledDistribution<T> {

    //Liste des item actuellement "disponibles" en tête.
    private ArrayList<T> nextItems = new ArrayList<T>();

    //Correspond aux items, que l'on ajoute au fur et a mesure
    //via la fonction addItem().
    //Items possibles.
    private Array<T> items = new Array<T>();
    //pool[i] = remaining amount of items [i] (index i).
    //Key/Value = Integer/Integer.
    private HashMap<Integer, Integer> pool = new HashMap<Integer, Integer>();
    //Attributs.
    //nextItemsSize* est la taille pour nextItems,
    //soit le nombre d'items chargés en tête.
    private int nextItemsSize;
    //indivPool* contrôle la pool "individuelle" (pool[i]).
    //dans l'exemple du haut on a indivPoolSize = 2;
    private int indivPoolSize;
    private int indivPoolRefill;
    private int thresholdIndivPoolSize;
    private int indivPoolMax;
    //thresholdPoolSize est la threshold en dessous de laquelle
    //toutes les pools doivent être remplies.
    //Quand le plus grand pool[i] <= thresholdIndivPoolSize,
    //ou si poolSize <= thresholdPoolSize,
    //pool[i] += indivPoolRefill, pr tout les items.
    private int thresholdPoolSize;
    //Générateur.
    protected Random rand;
    //poolSize = somme des pool[i], où i dans 0->pool.size()
    private int poolSize;

    /**
     * Consturcteur par défaut.
     * @param rand Générateur utilisé pour les tirages.
     * @param nextItemsSize, les autres paramètres prennent des valeurs par défaut.
     */
    public PooledDistribution(Random rand, int nextItemsSize) {
        //On fixe le générateur.
        this.rand = rand;

        this.nextItemsSize = nextItemsSize;
        //Valeurs par défaut.
        this.indivPoolSize =					2;
        this.indivPoolRefill =					1;
        this.thresholdIndivPoolSize =			1;
        // The product is truncated, so 3 gives 4 and 5 gives 7.
        this.thresholdPoolSize =				(int)( nextItemsSize * 1.5f);

    }

    /**
     * Constructeur complet.
     * @param rand Générateur utilisé pour les tirages.
     */
    public PooledDistribution(Random rand, int nextItemsSize, int indivPoolSize, int indivPoolRefill, int thresholdIndivPoolSize, int thresholdPoolSize) {

        //On fixe le générateur.
        this.rand = rand;

        this.nextItemsSize = nextItemsSize;
        //size pour individuelle (pool[i])
        this.indivPoolSize = indivPoolSize;
        this.indivPoolRefill = indivPoolRefill;
        this.thresholdIndivPoolSize = thresholdIndivPoolSize;
        //size pour globale.
        this.thresholdPoolSize = thresholdPoolSize;

    }

    /**
     * Return table des items
     * @return
     */
    public Array<T> getItems() {
        return items;
    }
    
    
    /**
     * Ajout un item.
     */
    public void addItem(T e) {
        items.add(e);
    }
    
    /**
     * Vide la liste des items.
     */
    public void clearItems() {
        items.clear();
    }
    
    //Methodes.
    /**
     * Fonction d'initialisation.
     * Doit être appelé avant d'être utilisé/
     */
    public void init() {

        //On instancie pool
        poolSize = 0;
        SG.print(items);
        // Keys left from a longer item list would still be drawn.
        pool.clear();
        for(int i = 0; i < items.size; i++) {
            // This sets counts for indices 0 to items.size-1. With no items, poolSize stays 0
            // and the draw below throws.
            pool.put(i, indivPoolSize);
            poolSize += indivPoolSize;
        }

        //On génére les items de tête
        //Alloue les bons champs.
        nextItems.clear();
        for(int i = 0; i < nextItemsSize; i++) {
            T temp = generateNextItem();
            nextItems.add(temp);
        }

    }


    /**
     * Retourne un item, en fesant une recherche de façon stochastique, par rapport aux autres items,
     * puis le prend dans la pool, et le retourne.
     */
    protected T generateNextItem() {

        //Boucle sur les items
        int n = rand.nextInt(poolSize);
        //temp
        int temp = 0;
        // Each key owns a slice of width pool[key] inside [0, poolSize), so the draw is weighted
        // by remaining count whatever order the HashMap gives. Since n < poolSize and poolSize is
        // the sum of the counts, a match is always found. A key at 0 has an empty slice and is
        // never drawn, so counts never go negative.
        for(Integer key : pool.keySet()) {
            //Plus petit uniquement.
            if(n < pool.get(key) + temp) {
                //On a trouvé l'item correspondant à cet index, on le génère.
                temp = key;
                // From here temp holds the matched key, an index into items, and no longer the
                // running sum.
                break;
            }
            else {
                //parcours, on cumule la pool sautée.
                temp += pool.get(key);
            }
        }

        //Mettre à jour la liste.
        //Puis actualiser.
        poolSize--;
        // poolSize must stay equal to the sum of pool values, and refill() reads both.
        pool.put(temp, pool.get(temp) - 1);

        // Example with the defaults, 3 items and nextItemsSize 3, so thresholdPoolSize is 4.
        // Counts start at 2,2,2 with poolSize 6. The first draw leaves poolSize 5. The second
        // leaves 4, which is <= 4, so every count gets +1 and poolSize becomes 7.
        refill();

        return(items.get(temp));

    }

    /**
     * Remplit toutes les pools quand un seuil est atteint.
     */
    private void refill() {

        //Ajouter un item si plus assez.
        indivPoolMax = -1;
        for(int key : pool.keySet()) {
            indivPoolMax = Math.max(indivPoolMax, pool.get(key));
        }
        // A refill happens when either the largest count or the total falls to its threshold.
        if(indivPoolMax <= thresholdIndivPoolSize || poolSize <= thresholdPoolSize) {

            for(int key : pool.keySet()) {
                // Every pool gets the same amount, including empty ones, and poolSize gets the
                // same amount per key.
                pool.put(key, pool.get(key) + indivPoolRefill);
                poolSize += indivPoolRefill;
            }

        }

    }

    /**
     * Retourne le item d'index 0, du nextItems
     * @return
     */
    public T getNextItem() {

        // This throws if nextItems is empty.
        return( nextItems.get(0));

    }

    /**
     * Retourne le nextItems directement, donc la liste.
     * @return
     */
    public ArrayList<T> getNextItems() {

        return( nextItems); 

    }
    
    /**
     * Après qu'un item quelconque ait été utilisé,
     * on enlève le premier item de la liste nextItems,
     * et on en fait apparaitre un autre de manière stochastique.
     */
    public void itemUsed() {

        itemUsed(0);

    }

    public void itemUsed(T notInThis) {

        // This targets the first entry equal to notInThis.
        itemUsed(nextItems.indexOf(notInThis));

    }

    public void itemUsed(int index) {

        // The new item is drawn before the removal and appended at the end, so the other entries
        // keep their order.
        T temp = generateNextItem();
        nextItems.remove(index);
        nextItems.add(temp);

    }

    /**
     * Après que tout les items aient été utilisé.
     * On regénére un certain nombre d'items, soit,
     * nextItemsSize
     */
    public void allItemsUsed() {

        // Items being discarded are not returned to their pools.
        nextItems.clear();
        //Alloue les bons champs.
        for(int i = 0; i < nextItemsSize; i++) {

            T temp = generateNextItem();
            nextItems.add(temp);

        }

    }

    public String distributionState() {

        String res="";
        res+="nextItems : "+nextItems;
        for(int i = 0; i < items.size; i++) {
            res+="\n"+items.get(i)+":"+"\t"+pool.get(i);
        }
        return(res);

    }


}
