package com.dravivex.seuil.customs;

/**
 * Thread spécialisé pour les OneTimeRunnable
 *
 */
public class OneTimeThread {
	
	private Thread th;
	private OneTimeRunnable runnable;
	
	/**
	 * définir où aller
	 * @param runnable
	 */
	public void setRunnable(OneTimeRunnable runnable) {
		// Call before any other method. A Thread can start only once, so running again needs a new
		// call here.
		th = new Thread(runnable);
		this.runnable = runnable;
	}
	
	/**
	 * lancer
	 */
	public void start() {
		th.start();
	}
	
	/**
	 * @return où aller
	 */
	public OneTimeRunnable getRunnable() {
		return runnable;
	}
	
	/**
	 * Si le run soit lancé
	 * @return
	 */
	public boolean hasStarted() {
		return runnable.hasStarted();
	}
	
	/**
	 * Si le run soit terminé
	 * @return
	 */
	public boolean hasFinished() {
		return runnable.hasFinished();
	}
	
	/**
	 * Interrompt le thread
	 */
	public void stop() {
		// Only sets the interrupt flag.
		th.interrupt();
	}

}
