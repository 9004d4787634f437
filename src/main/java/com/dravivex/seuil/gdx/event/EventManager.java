/*
 * Turns scene2d input on actors into simple callbacks: one listener, attached to any number of
 * actors, converts touch, hover and drag input into EventReceiver calls. Each dispatch method
 * first looks for a receiver registered under the source actor's hash code, and otherwise falls
 * back to the general receiver. Drag offsets are measured from the stage position of the last
 * touch down, which is state shared by every actor using this listener.
 */
package com.dravivex.seuil.gdx.event;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import java.util.HashMap;

public class EventManager extends InputListener
{
	/**
	 * Stage coordinates of the last touch down; touchDragged computes its offsets against them.
	 */
	private float dragOriginX, dragOriginY;
	private EventReceiver receiver; // a receiver for every actor needing every kinds of events
	/**
	 * Keyed by hash code, so a lookup succeeds only when the actor's hashCode equals that of the
	 * Eventable passed to setReceiver.
	 */
	private HashMap<Integer, EventReceiver> individualsReceivers; // individuals receivers
	
	public EventManager()
	{
		super();
		individualsReceivers = new HashMap<Integer, EventReceiver>();
	}
	
	// data 
	public void setGeneralReceiver(EventReceiver e){receiver = e;}
	/**
	 * works only if the individual, when declaring events, used an Eventable passed by parameter
	 * @param e the individual
	 * @param receiver the receiver
	 */
	public void setReceiver(Eventable e, EventReceiver receiver){individualsReceivers.put(e.hashCode(), receiver);}
	
	
	// inputs
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
		eventTouchDown(event.getListenerActor(), pointer, button);
		dragOriginX =  event.getStageX();
	    dragOriginY =  event.getStageY();
		// Returning true makes scene2d route the matching touchUp and touchDragged events to this
		// listener.
		return true;
	}
	public void touchUp(InputEvent event, float x, float y, int pointer, int button){
		eventTouchUp(event.getListenerActor(), pointer, button);
	}
	public void enter(InputEvent event,float x, float y,int pointer,Actor fromActor){
		// On desktop only pointer -1, a mouse moving with no button pressed, counts as hover; on
		// other platforms every pointer does.
		if(Application.ApplicationType.Desktop != Gdx.app.getType() || pointer == -1)
			eventEnter(event.getListenerActor(), pointer);
	}
	public void exit(InputEvent event,float x, float y,int pointer,Actor fromActor){
		if(Application.ApplicationType.Desktop != Gdx.app.getType() || pointer == -1)
			eventExit(event.getListenerActor(), pointer);
	}
	public void touchDragged(InputEvent event, float x, float y, int pointer){
		// Example: pressed at stage (100, 50) and dragged to (130, 40), the receiver gets offsets
		// (30, -10).
		eventDragged(event.getListenerActor(), event.getStageX() - dragOriginX, event.getStageY() - dragOriginY);
	}
	
	
	// event dispatcher
	public void eventTouchDown(Actor source, int pointer, int button){
		// With no individual receiver for the actor, the general receiver is called without a null
		// check, so it must be set before any event arrives.
		if(individualsReceivers.containsKey(source.hashCode())) individualsReceivers.get(source.hashCode()).touchDown(source);
		else receiver.touchDown(source);
	}
	public void eventTouchUp(Actor source, int pointer, int button){
		if(individualsReceivers.containsKey(source.hashCode())) individualsReceivers.get(source.hashCode()).touchUp(source);
		else receiver.touchUp(source);
	}
	public void eventEnter(Actor source, int pointer){
		if(individualsReceivers.containsKey(source.hashCode())) individualsReceivers.get(source.hashCode()).entered(source);
		else receiver.entered(source);
	}
	public void eventExit(Actor source, int pointer){
		if(individualsReceivers.containsKey(source.hashCode())) individualsReceivers.get(source.hashCode()).exited(source);
		else receiver.exited(source);
	}
	public void eventDragged(Actor source, float x, float y){
		if(individualsReceivers.containsKey(source.hashCode())) individualsReceivers.get(source.hashCode()).dragged(source, x, y);
		else receiver.dragged(source, x, y);
	}
}
