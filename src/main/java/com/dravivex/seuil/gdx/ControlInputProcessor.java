/*
 * Keeps one pressed-state number per input slot in keys, written by the keyboard, controller
 * button, stick axis and hat callbacks and aged once per frame by act. Keyboard keycodes use their
 * own index, the hat's four directions use slots 256 to 259, buttons start at 260 and stick sides
 * start at 290. Controls reads these slots: a value of 2 or more counts as held, and exactly 2
 * counts as just pressed. Each callback only returns the letOthersListen flag or its negation to
 * say whether it consumed the event.
 */
package com.dravivex.seuil.gdx;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.PovDirection;
import com.badlogic.gdx.math.Vector3;

/**
 * L’InputProcessor prêt à l'emploi
 *
 */
public class ControlInputProcessor implements InputProcessor, ControllerListener {
	

	/**
	 * Controller callbacks return this flag as is, while InputProcessor callbacks return its
	 * negation. With it true, keyboard and touch events report false, so an InputMultiplexer
	 * passes them on to the next processor.
	 */
	private boolean letOthersListen = true; // plusieurs listener peuvent écouter en même temps les controleurs
	
	/**
	 * Last hat direction seen; povMoved compares it with the new one to decide which direction
	 * slots change.
	 */
	private PovDirection direction = PovDirection.center;
	/**
	 * The four hat slots sit just below the controller button base of 260.
	 */
	protected final static int DIR_N = 256;
	protected final static int DIR_E = 257;
	protected final static int DIR_S = 258;
	protected final static int DIR_W = 259;
	
	/**
	 * Key states: 0 released, 1 pressed since the last act, 2 pressed for one act, 3 held longer.
	 * Keyboard keycodes index directly; controller button b uses 260 + b, so b from 30 shares the
	 * stick slots of axisMoved and b above 49 overflows the 310 slots.
	 */
	public int[] keys = new int[310];

	/**
	 * Pour compter le temps pendant lequel on appuie
	 */
	public void act() {
		// Each call moves 1 to 2 and 2 to 3, while 0 and 3 stay as they are. Example: a key
		// pressed before the first act reads 2 ("just") after that act and 3 after the next.
		for(int i = 0; i < keys.length; i++) {
			int e = keys[i];
			if(e == 1) keys[i] = 2;
			else if(e == 2) keys[i] = 3;
		}
	}
	
	/**
	 * ----------- section de ControllerListener -----------
	 */
	public ControlInputProcessor() {

	}

	@Override
	public void connected(Controller controller) {
		SG.print("CONTROLS", "new controller connected " + controller.getName());
	}

	@Override
	public void disconnected(Controller controller) {
		SG.print("CONTROLS", "controller disconnected " + controller.getName());
	}

	@Override
	public boolean buttonDown(Controller controller, int buttonCode) {
		// Button b lands at 260 + b, so button 1 is slot 261, the value Controls maps to its first
		// button.
		keys[buttonCode + 260] = 1;
		return letOthersListen;
	}

	@Override
	public boolean buttonUp(Controller controller, int buttonCode) {
		// Release clears the slot to 0 whatever stage it had reached.
		keys[buttonCode + 260] = 0;
		return letOthersListen;
	}

	/**
	 * A stick axis past half way holds a key: axis a at 290 + a on its negative side, at 300 + a on
	 * its positive side. Back under half way releases it.
	 */
	@Override
	public boolean axisMoved(Controller controller, int axisCode, float value) {
		// Both sides are set on every event, so a jump from -1 to +1 releases one slot and presses
		// the other. Example: axis 0 at 0.8 clears slot 290 and presses slot 300.
		setAxisKey(290 + axisCode, value < -0.5f);
		setAxisKey(300 + axisCode, value > 0.5f);
		return letOthersListen;
	}

	/**
	 * A key already held keeps its state, so act keeps advancing it.
	 */
	private void setAxisKey(int key, boolean pushed) {
		if (!pushed) keys[key] = 0;
		else if (keys[key] == 0) keys[key] = 1;
	}

	@Override
	public boolean povMoved(Controller controller, int povCode, PovDirection nwd) {
		// Both helpers must run before direction is overwritten, since they compare the old value
		// with the new one.
		setControllerDirectionX(direction, nwd);
		setControllerDirectionY(direction, nwd);
		direction = nwd;
		return letOthersListen;
	}



	/**
	 * Sorts directions into west, middle (north, center, south) and east, and changes DIR_W or
	 * DIR_E only when the column changes. Example: northWest to northEast sets DIR_W to 0 and
	 * DIR_E to 1. Staying in the same column leaves the slot to act.
	 */
	private void setControllerDirectionX(PovDirection lwd, PovDirection nwd) {
		if (lwd == PovDirection.west || lwd == PovDirection.northWest || lwd == PovDirection.southWest) {
			if(nwd == PovDirection.west || nwd == PovDirection.northWest || nwd == PovDirection.southWest) {
			}
			else if (nwd == PovDirection.north || nwd == PovDirection.center || nwd == PovDirection.south) {
				keys[DIR_W] = 0;
			}
			else {
				keys[DIR_W] = 0;
				keys[DIR_E] = 1;
			}
		}
		else if (lwd == PovDirection.north || lwd == PovDirection.center || lwd == PovDirection.south) {
			if(nwd == PovDirection.west || nwd == PovDirection.northWest || nwd == PovDirection.southWest) {
				keys[DIR_W] = 1;
			}

			else if (nwd == PovDirection.north || nwd == PovDirection.center || nwd == PovDirection.south) {
			}
			else {
				keys[DIR_E] = 1;
			}
		}
		else if (lwd == PovDirection.east || lwd == PovDirection.northEast || lwd == PovDirection.southEast) {
			if(nwd == PovDirection.west || nwd == PovDirection.northWest || nwd == PovDirection.southWest) {
				keys[DIR_E] = 0;
				keys[DIR_W] = 1;
			}
			else if (nwd == PovDirection.north || nwd == PovDirection.center || nwd == PovDirection.south) {
				keys[DIR_E] = 0;
			}
			else {
			}
		}
	}

	/**
	 * Same scheme by rows for DIR_N and DIR_S. Example: center to south sets DIR_S to 1.
	 */
	private void setControllerDirectionY(PovDirection lwd, PovDirection nwd) {
		if (lwd == PovDirection.north || lwd == PovDirection.northWest || lwd == PovDirection.northEast) {
			if(nwd == PovDirection.north || nwd == PovDirection.northWest || nwd == PovDirection.northEast) {
			}
			else if (nwd == PovDirection.west || nwd == PovDirection.center || nwd == PovDirection.east) {
				keys[DIR_N] = 0;
			}
			else {
				keys[DIR_N] = 0;
				keys[DIR_S] = 1;
			}
		}
		else if (lwd == PovDirection.west || lwd == PovDirection.center || lwd == PovDirection.east) {
			if(nwd == PovDirection.north || nwd == PovDirection.northWest || nwd == PovDirection.northEast) {
				keys[DIR_N] = 1;
			}
			else if(nwd == PovDirection.west || nwd == PovDirection.center || nwd == PovDirection.east) {
			}
			else {
				keys[DIR_S] = 1;
			}
		}
		else if (lwd == PovDirection.south || lwd == PovDirection.southWest || lwd == PovDirection.southEast) {
			if(nwd == PovDirection.north || nwd == PovDirection.northWest || nwd == PovDirection.northEast) {
				keys[DIR_S] = 0;
				keys[DIR_N] = 1;
			}
			else if (nwd == PovDirection.west || nwd == PovDirection.center || nwd == PovDirection.east) {
				keys[DIR_S] = 0;
			}
			else {
			}
		}
	}

	/**
	 * Sliders and the accelerometer change no slot.
	 */
	@Override
	public boolean xSliderMoved(Controller controller, int sliderCode,
	                            boolean value) {
		return letOthersListen;
	}

	@Override
	public boolean ySliderMoved(Controller controller, int sliderCode,
	                            boolean value) {
		return letOthersListen;
	}

	@Override
	public boolean accelerometerMoved(Controller controller, int accelerometerCode,
	                                  Vector3 value) {
		return letOthersListen;
	}

	/**
	 * ----------- section d’InputProcessor -----------
	 */

	@Override
	public boolean keyDown(int keycode) {
		// The keycode indexes keys directly, and a press sets the slot to 1 whatever it held
		// before.
		keys[keycode] = 1;
		return !letOthersListen;
	}

	@Override
	public boolean keyUp(int keycode) {
		keys[keycode] = 0;
		return !letOthersListen;
	}

	@Override
	public boolean keyTyped(char character) {
		return !letOthersListen;
	}

	/**
	 * Touch, mouse, scroll and typed characters only return the flag and record nothing.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return !letOthersListen;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return !letOthersListen;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return !letOthersListen;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return !letOthersListen;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return !letOthersListen;
	}

}
