/*
 * Objects that register themselves with an EventManager, optionally naming a dedicated receiver.
 */
package com.dravivex.seuil.gdx.event;

public interface Eventable{
	public void register(EventManager e);
	public void register(EventManager e, EventReceiver specifiedReceiver);
}
