package com.dravivex.seuil.customs;

/**
 * Un timer
 * to assist in pulsing things
 * from millisecondes
 */
public class Timer {
	/**
	 * Le compteur
	 */
	private long t_ms = 0;
	/**
	 * Le précèdent temps enrégistré
	 */
	private long last_ms = System.currentTimeMillis();
	/**
	 * Si ça compte
	 */
	private boolean run = false;
	
	/**
	 * Battre
	 */
	public void update() {
		if(run) {
			// Elapsed time is added only here, so call update before stop to count it. Example:
			// start at 1000, update at 1250 gives 250.
			t_ms += System.currentTimeMillis() - last_ms;
			last_ms = System.currentTimeMillis();
		}
	}
	
	/**
	 * Débuter la collecte du temps
	 */
	public void start() {
		// le temps passé à l'arrêt ne compte pas
		if(!run) last_ms = System.currentTimeMillis();
		run = true;
	}
	
	/**
	 * Mettre en pause le timer
	 */
	public void stop() {
		run = false;
	}
	
	/**
	 * Recommencer
	 * et n'avoir enrégistré aucun millisecondes
	 */
	public void reinit() {
		// Since run is false, the next start resets last_ms.
		t_ms = 0;
		run = false;
	}
	
	/**
	 * Si le timer tourne
	 * @return vrai si une collecte s’effectue
	 */
	public boolean isRunning() {
		return run;
	}
	
	/**
	 * Le temps enrégistré
	 * @return nombre de millisecondes
	 */
	public long timeAt() {
		return t_ms;
	}
}
