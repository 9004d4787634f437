package com.dravivex.seuil.customs;

/**
 * Un objet à utiliser pour créer
 * un unique runnable spécifique
 * 
 */
public abstract class OneTimeRunnable implements Runnable {
	
	// Volatile: another thread polls them while this one runs the task.
	private volatile boolean started = false;
	private volatile boolean finished = false;

	@Override
	public void run() {
		// started is set before task and finished after it; if task throws, finished stays false.
		started = true;
		task();
		finished = true;
	}
	
	/**
	 * La tâche à accomplir
	 */
	public abstract void task();
	
	/**
	 * @return vrai si il a déjà été lancé
	 */
	public boolean hasStarted() {
		return started;
	}
	
	/**
	 * @return vrai si il est terminé
	 */
	public boolean hasFinished() {
		return finished;
	}
}
