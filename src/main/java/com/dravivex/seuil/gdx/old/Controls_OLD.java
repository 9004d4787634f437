/*
 * Merges keyboard keys and game controller events into eight logical inputs: four directions and
 * four buttons. The define methods register keyboard key codes for each input. The listener
 * callbacks turn stick axes, the POV hat and controller buttons 0 to 3 into codes kept in two
 * shared lists: controllerInput holds what is currently held, and controllerJustInput holds
 * presses not yet reported. The isKey queries check the bound keyboard keys through Gdx.input
 * first and fall back to those lists. The Just variants consume the pending entry, so each
 * controller press is reported once.
 */
package com.dravivex.seuil.gdx.old;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.PovDirection;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.dravivex.seuil.gdx.SG;

import java.util.Vector;

@Deprecated
public class Controls_OLD implements ControllerListener
{
	public static final int PS4 = 1;
	
	/**
	 * Last POV hat direction seen by povMoved, used as the previous state when it hands the
	 * transition to both direction helpers.
	 */
	private PovDirection direction = PovDirection.center;
	
	/**
	 * Last left-stick horizontal and vertical states from axisMoved, snapped to west/center/east
	 * and north/center/south; they are tracked separately from the hat direction field.
	 */
	private PovDirection directionX = PovDirection.center;
	private PovDirection directionY = PovDirection.center;
	
	/**
	 * Codes currently held on the controller: DPAD key codes for directions and 145 to 148 for
	 * buttons. Each press adds one entry and each release removes one occurrence, so adds and
	 * removals must stay paired.
	 */
	private Array<Integer> controllerInput = new Array<Integer>();
	/**
	 * Receives the same codes at the same moments as controllerInput, but also loses them when a
	 * Just query reports them, so an entry here means a press not yet consumed.
	 */
	private Array<Integer> controllerJustInput = new Array<Integer>();
	
	/**
	 * Keyboard key codes bound to each logical input; several keys may map to one input, and an
	 * empty list leaves the input to the controller alone.
	 */
	private Vector<Integer> keysUp = new Vector<Integer>();
	private Vector<Integer> keysRight = new Vector<Integer>();
	private Vector<Integer> keysDown = new Vector<Integer>();
	private Vector<Integer> keysLeft = new Vector<Integer>();
	private Vector<Integer> keysButton1 = new Vector<Integer>();
	private Vector<Integer> keysButton2 = new Vector<Integer>();
	private Vector<Integer> keysButton3 = new Vector<Integer>();
	private Vector<Integer> keysButton4 = new Vector<Integer>();
	
	/**
	 * Each define call appends, so a second call adds to the binding rather than replacing it;
	 * duplicate codes are kept.
	 */
	public void defineUp(int... keys) { for (int k : keys) keysUp.add(k); }
	public void defineRight(int... keys) { for (int k : keys) keysRight.add(k); }
	public void defineDown(int... keys) { for (int k : keys) keysDown.add(k); }
	public void defineLeft(int... keys) { for (int k : keys) keysLeft.add(k); }
	
	public void defineButton1(int... keys) { for (int k : keys) keysButton1.add(k); }
	public void defineButton2(int... keys) { for (int k : keys) keysButton2.add(k); }
	public void defineButton3(int... keys) { for (int k : keys) keysButton3.add(k); }
	public void defineButton4(int... keys) { for (int k : keys) keysButton4.add(k); }
	
	/**
	 * Vrai si le joueur appuye sur la touche haut
	 */
	public boolean isKeyUp()
	{
		// Keyboard first: any bound key held returns true without consulting the controller lists.
		for (int k : keysUp) if (Gdx.input.isKeyPressed(k)) return true;
		return controllerInput.contains(Keys.DPAD_UP, true);
	}
	
	/**
	 * Vrai si le joueur appuye juste sur la touche haut
	 */
	public boolean isKeyUpJust()
	{
		// A keyboard just-press also discards a pending controller press of the same input, so
		// pressing both at once is reported once rather than again on the next call.
		for (int k : keysUp) if (Gdx.input.isKeyJustPressed(k))
		{
			controllerJustInput.removeValue(Keys.DPAD_UP, true);
			return true;
		}
		
		// Consuming the entry makes later calls return false until a new press or direction change
		// adds a fresh one, even while the input stays held.
		if (controllerJustInput.contains(Keys.DPAD_UP, true))
		{
			controllerJustInput.removeValue(Keys.DPAD_UP, true);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Vrai si le joueur appuye sur la touche droite
	 */
	public boolean isKeyRight()
	{
		for (int k : keysRight) if (Gdx.input.isKeyPressed(k)) return true;
		return controllerInput.contains(Keys.DPAD_RIGHT, true);
	}
	
	/**
	 * Vrai si le joueur appuye juste sur la touche droite
	 */
	public boolean isKeyRightJust()
	{
		for (int k : keysRight) if (Gdx.input.isKeyJustPressed(k))
		{
			controllerJustInput.removeValue(Keys.DPAD_RIGHT, true);
			return true;
		}
		
		if (controllerJustInput.contains(Keys.DPAD_RIGHT, true))
		{
			controllerJustInput.removeValue(Keys.DPAD_RIGHT, true);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Vrai si le joueur appuye sur la touche bas
	 */
	public boolean isKeyDown()
	{
		for (int k : keysDown) if (Gdx.input.isKeyPressed(k)) return true;
		return controllerInput.contains(Keys.DPAD_DOWN, true);
	}
	
	/**
	 * Vrai si le joueur appuye juste sur la touche bas
	 */
	public boolean isKeyDownJust()
	{
		for (int k : keysDown) if (Gdx.input.isKeyJustPressed(k))
		{
			controllerJustInput.removeValue(Keys.DPAD_DOWN, true);
			return true;
		}
		
		if (controllerJustInput.contains(Keys.DPAD_DOWN, true))
		{
			controllerJustInput.removeValue(Keys.DPAD_DOWN, true);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Vrai si le joueur appuye sur la touche gauche
	 */
	public boolean isKeyLeft()
	{
		for (int k : keysLeft) if (Gdx.input.isKeyPressed(k)) return true;
		return controllerInput.contains(Keys.DPAD_LEFT, true);
	}
	
	/**
	 * Vrai si le joueur appuye juste sur la touche gauche
	 */
	public boolean isKeyLeftJust()
	{
		for (int k : keysLeft) if (Gdx.input.isKeyJustPressed(k))
		{
			controllerJustInput.removeValue(Keys.DPAD_LEFT, true);
			return true;
		}
		
		if (controllerJustInput.contains(Keys.DPAD_LEFT, true))
		{
			controllerJustInput.removeValue(Keys.DPAD_LEFT, true);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Vrai si le joueur appuye sur la touche 1
	 */
	public boolean isKeyButton1()
	{
		for (int k : keysButton1) if (Gdx.input.isKeyPressed(k)) return true;
		// Logs the held-code list and the lookup result each time this query runs.
		SG.print("145 " + controllerInput + " " + controllerInput.contains(145, false));
		// Button 1 reads code 145, which buttonDown records for controller button index 1; buttons
		// 2 to 4 read 146 to 148, recorded for indices 0, 2 and 3.
		return controllerInput.contains(145, false);
	}
	
	/**
	 * Vrai si le joueur appuye juste sur la touche 1
	 */
	public boolean isKeyButton1Just()
	{
		for (int k : keysButton1) if (Gdx.input.isKeyJustPressed(k))
		{
			controllerJustInput.removeValue(145, false);
			return true;
		}
		
		if (controllerJustInput.contains(145, false))
		{
			controllerJustInput.removeValue(145, false);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Vrai si le joueur appuye sur la touche 2
	 */
	public boolean isKeyButton2()
	{
		for (int k : keysButton2) if (Gdx.input.isKeyPressed(k)) return true;
		return controllerInput.contains(146, false);
	}
	
	/**
	 * Vrai si le joueur appuye juste sur la touche 2
	 */
	public boolean isKeyButton2Just()
	{
		for (int k : keysButton2) if (Gdx.input.isKeyJustPressed(k))
		{
			controllerJustInput.removeValue(146, false);
			return true;
		}
		
		if (controllerJustInput.contains(146, false))
		{
			controllerJustInput.removeValue(146, false);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Vrai si le joueur appuye sur la touche 3
	 */
	public boolean isKeyButton3()
	{
		for (int k : keysButton3) if (Gdx.input.isKeyPressed(k)) return true;
		return controllerInput.contains(147, false);
	}
	
	/**
	 * Vrai si le joueur appuye juste sur la touche 3
	 */
	public boolean isKeyButton3Just()
	{
		for (int k : keysButton3) if (Gdx.input.isKeyJustPressed(k))
		{
			controllerJustInput.removeValue(147, false);
			return true;
		}
		
		if (controllerJustInput.contains(147, false))
		{
			controllerJustInput.removeValue(147, false);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Vrai si le joueur appuye sur la touche 4
	 */
	public boolean isKeyButton4()
	{
		for (int k : keysButton4) if (Gdx.input.isKeyPressed(k)) return true;
		return controllerInput.contains(148, false);
	}
	
	/**
	 * Vrai si le joueur appuye juste sur la touche 4
	 */
	public boolean isKeyButton4Just()
	{
		for (int k : keysButton4) if (Gdx.input.isKeyJustPressed(k))
		{
			controllerJustInput.removeValue(148, false);
			return true;
		}
		
		if (controllerJustInput.contains(148, false))
		{
			controllerJustInput.removeValue(148, false);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Sans effet.
	 */
	public void setController(int controller)
	{
	}
	
	//---------------------------------------------------------------------------------- LISTENER
	
	@Override
	public boolean axisMoved(Controller controller, int axisCode, float value)
	{
		// Axis 0 drives left/right and axis 1 drives up/down; other axis codes are ignored. A dead
		// zone of 0.25 applies, so on axis 0 a value of -0.6 gives west, 0.1 gives center and 0.3
		// gives east.
		if (axisCode == 0)
		{
			if (value < -0.25f)
			{
				// The helper must receive the old state before the field is overwritten, since it
				// adds or removes codes according to the transition from old to new.
				setControllerDirectionX(directionX, PovDirection.west);
				directionX = PovDirection.west;

			}
			else if (value > 0.25f)
			{
				setControllerDirectionX(directionX, PovDirection.east);
				directionX = PovDirection.east;
			}
			else
			{
				setControllerDirectionX(directionX, PovDirection.center);
				directionX = PovDirection.center;
			}
		}
		else if (axisCode == 1)
		{
			if (value < -0.25f)
			{
				setControllerDirectionY(directionY, PovDirection.north);
				directionY = PovDirection.north;
			}
			else if (value > 0.25f)
			{
				setControllerDirectionY(directionY, PovDirection.south);
				directionY = PovDirection.south;
			}
			else
			{
				setControllerDirectionY(directionY, PovDirection.center);
				directionY = PovDirection.center;
			}
		}
		
		// Returning false leaves the event available to other registered controller listeners.
		return false;
	}

	@Override
	public boolean povMoved(Controller controller, int povCode, PovDirection value)
	{
		// One hat value feeds both helpers, so a diagonal sets two directions: moving from center
		// to northEast adds DPAD_RIGHT through the X helper and DPAD_UP through the Y helper.
		setControllerDirectionX(direction, value);
		setControllerDirectionY(direction, value);

		direction = value;
		return false;
	}

	/**
	 * Slider, accelerometer and connection events are not used by this class.
	 */
	@Override
	public boolean xSliderMoved(Controller controller, int sliderCode, boolean value)
	{
		return false;
	}

	@Override
	public boolean ySliderMoved(Controller controller, int sliderCode, boolean value)
	{
		return false;
	}

	@Override
	public boolean accelerometerMoved(Controller controller, int accelerometerCode, Vector3 value)
	{
		return false;
	}

	@Override
	public void connected(Controller controller) {}

	@Override
	public void disconnected(Controller controller) {}

	@Override
	public boolean buttonDown(Controller controller, int buttonCode)
	{
		// Maps controller button indices to fixed codes: 1 to 145, 0 to 146, 2 to 147, 3 to 148;
		// any other index is ignored. The code goes in both lists so it counts as held and as a
		// fresh press.
		if (buttonCode == 1)
		{
			controllerInput.add(145);
			controllerJustInput.add(145);
		}	// 1
		
		if (buttonCode == 0)
		{
			controllerInput.add(146);
			controllerJustInput.add(146);
		}	// 2
		
		if (buttonCode == 2)
		{
			controllerInput.add(147);
			controllerJustInput.add(147);
		}	// 3
		
		if (buttonCode == 3)
		{
			controllerInput.add(148);
			controllerJustInput.add(148);
		}	// 4
		
		return false;
	}

	@Override
	public boolean buttonUp(Controller controller, int buttonCode)
	{
		// Removing from controllerJustInput as well means a press released before any Just query
		// is never reported as just pressed.
		if (buttonCode == 1)
		{
			controllerInput.removeValue(145, false);
			controllerJustInput.removeValue(145, false);
		}	// 1
		
		if (buttonCode == 0)
		{
			controllerInput.removeValue(146, false);
			controllerJustInput.removeValue(146, false);
		}	// 2
		
		if (buttonCode == 2)
		{
			controllerInput.removeValue(147, false);
			controllerJustInput.removeValue(147, false);
		}	// 3
		
		if (buttonCode == 3)
		{
			controllerInput.removeValue(148, false);
			controllerJustInput.removeValue(148, false);
		}	// 4
		
		return false;
	}
	
	/**
	 * Met à jour les touches gauche/droite selon le passage de la direction last à next.
	 */
	private void setControllerDirectionX(PovDirection last, PovDirection next)
	{
		// Sorts the previous and next directions into a west group, a middle group (north, center,
		// south) and an east group; only a change of group touches the lists. For example, west to
		// east removes DPAD_LEFT and adds DPAD_RIGHT, while west to north only removes DPAD_LEFT.
		if (last == PovDirection.west || last == PovDirection.northWest || last == PovDirection.southWest)
		{
			if (next == PovDirection.west || next == PovDirection.northWest || next == PovDirection.southWest) {}
			else if (next == PovDirection.north || next == PovDirection.center || next == PovDirection.south)
			{
				controllerInput.removeValue(Keys.DPAD_LEFT, true);
				controllerJustInput.removeValue(Keys.DPAD_LEFT, true);
			}
			else
			{
				controllerInput.removeValue(Keys.DPAD_LEFT, true);
				controllerJustInput.removeValue(Keys.DPAD_LEFT, true);
				controllerInput.add(Keys.DPAD_RIGHT);
				controllerJustInput.add(Keys.DPAD_RIGHT);
			}
		}
		else if (last == PovDirection.north || last == PovDirection.center || last == PovDirection.south)
		{
			// From the middle group, entering a side adds its code to both lists, so it also
			// counts as a new press.
			if (next == PovDirection.west || next == PovDirection.northWest || next == PovDirection.southWest)
			{
				controllerInput.add(Keys.DPAD_LEFT);
				controllerJustInput.add(Keys.DPAD_LEFT);
			}
			else if (next == PovDirection.north || next == PovDirection.center || next == PovDirection.south) {}
			else
			{
				controllerInput.add(Keys.DPAD_RIGHT);
				controllerJustInput.add(Keys.DPAD_RIGHT);
			}
		}
		else if (last == PovDirection.east || last == PovDirection.northEast || last == PovDirection.southEast)
		{
			// From the east group there is no branch for staying east, so a move such as east to
			// northEast leaves the lists unchanged.
			if (next == PovDirection.west || next == PovDirection.northWest || next == PovDirection.southWest)
			{
				controllerInput.removeValue(Keys.DPAD_RIGHT, true);
				controllerJustInput.removeValue(Keys.DPAD_RIGHT, true);
				controllerInput.add(Keys.DPAD_LEFT);
				controllerJustInput.add(Keys.DPAD_LEFT);
			}
			else if (next == PovDirection.north || next == PovDirection.center || next == PovDirection.south)
			{
				controllerInput.removeValue(Keys.DPAD_RIGHT, true);
				controllerJustInput.removeValue(Keys.DPAD_RIGHT, true);
			}
		}
	}
	
	/**
	 * Met à jour les touches haut/bas selon le passage de la direction last à next.
	 */
	private void setControllerDirectionY(PovDirection last, PovDirection next)
	{
		// Mirrors the horizontal helper on the vertical axis, with the north group mapped to
		// DPAD_UP and the south group to DPAD_DOWN. For example, center to southWest adds
		// DPAD_DOWN, and southEast to west removes it.
		if (last == PovDirection.north || last == PovDirection.northWest || last == PovDirection.northEast)
		{
			if (next == PovDirection.north || next == PovDirection.northWest || next == PovDirection.northEast) {}
			else if (next == PovDirection.west || next == PovDirection.center || next == PovDirection.east)
			{
				controllerInput.removeValue(Keys.DPAD_UP, true);
				controllerJustInput.removeValue(Keys.DPAD_UP, true);
			}
			else
			{
				controllerInput.removeValue(Keys.DPAD_UP, true);
				controllerJustInput.removeValue(Keys.DPAD_UP, true);
				controllerInput.add(Keys.DPAD_DOWN);
				controllerJustInput.add(Keys.DPAD_DOWN);
			}
		}
		else if (last == PovDirection.west || last == PovDirection.center || last == PovDirection.east)
		{
			if (next == PovDirection.north || next == PovDirection.northWest || next == PovDirection.northEast)
			{
				controllerInput.add(Keys.DPAD_UP);
				controllerJustInput.add(Keys.DPAD_UP);
			}
			else if (next == PovDirection.west || next == PovDirection.center || next == PovDirection.east) {}
			else
			{
				controllerInput.add(Keys.DPAD_DOWN);
				controllerJustInput.add(Keys.DPAD_DOWN);
			}
		}
		else if (last == PovDirection.south || last == PovDirection.southWest || last == PovDirection.southEast)
		{
			// Crossing from south straight to north swaps the codes in one step, so DPAD_DOWN is
			// never left held beside DPAD_UP.
			if (next == PovDirection.north || next == PovDirection.northWest || next == PovDirection.northEast)
			{
				controllerInput.removeValue(Keys.DPAD_DOWN, true);
				controllerJustInput.removeValue(Keys.DPAD_DOWN, true);
				controllerInput.add(Keys.DPAD_UP);
				controllerJustInput.add(Keys.DPAD_UP);
			}
			else if (next == PovDirection.west || next == PovDirection.center || next == PovDirection.east)
			{
				controllerInput.removeValue(Keys.DPAD_DOWN, true);
				controllerJustInput.removeValue(Keys.DPAD_DOWN, true);
			}
		}
	}
}
