package com.dravivex.seuil.gdx;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.dravivex.seuil.gdx.base.ScreenPlus;

/**
 * C’est le processeur par défaut des inputs d’une ScreenPlus
 *
 */
public class Controls {


	private InputMultiplexer im = new InputMultiplexer();
	private ControlInputProcessor controlInputProcessor = new ControlInputProcessor();

	
	public static final int KEYBOARD_ARROWS = 1;
	public static final int KEYBOARD_ZQSD = 2;
	public static final int CONTROLLER_PS4_DPAD = 3;
	public static final int CONTROLLER_PS4_JOYSTICK = 4;
	
	// init à la manière des flechiers
	private int keyUp = 0;
	private int keyRight = 0;
	private int keyDown = 0;
	private int keyLeft = 0;
	
	// init à la manière des icônes
	private int keyButton1 = 0;
	private int keyButton2 = 0;
	private int keyButton3 = 0;
	private int keyButton4 = 0;

	
    /**
     * Les contrôles sont par défaut via les flèches du clavier
     */
	public Controls() {
        // des keys par défaut
        setControls(KEYBOARD_ARROWS);
    }

	/**
	 * l’inputProcessor est multiple > 
	 * lister d’abord les processors de cette classe
	 * ensuite ceux de la ScreenPlus d’appel
	 * @param screen la screenPlus demandeur
	 * @return le processeur d’imputs prêt à l'emploi
	 */
	protected InputProcessor getInputProcessor(ScreenPlus screen) {
		// Rebuilt on each call so only the current screen's stage is attached.
		// controlInputProcessor comes first and returns false from its input callbacks, so the
		// stage still receives the events.
		im.clear();
		im.addProcessor(controlInputProcessor);
		im.addProcessor(screen.stage);
		return im;
	}

    protected ControlInputProcessor getControlInputProcessor() {
        return controlInputProcessor;
    }
	
	/**
	 * An unknown type leaves the previous mapping in place.
	 */
	public void setControls(int type) {
        if(type == KEYBOARD_ARROWS) {
            keyUp = Keys.UP;
            keyRight = Keys.RIGHT;
            keyDown = Keys.DOWN;
            keyLeft = Keys.LEFT;

            keyButton1 = Keys.V;
            keyButton2 = Keys.C;
            keyButton3 = Keys.X;
            keyButton4 = Keys.W;
        } else if(type == KEYBOARD_ZQSD) {
            keyUp = Keys.Z;
            keyRight = Keys.D;
            keyDown = Keys.S;
            keyLeft = Keys.Q;

            keyButton1 = Keys.J;
            keyButton2 = Keys.K;
            keyButton3 = Keys.L;
            keyButton4 = Keys.M;
        } else if(type == CONTROLLER_PS4_DPAD) {
            // Direction indices set by the POV handling in ControlInputProcessor.
            keyUp = ControlInputProcessor.DIR_N;
            keyRight = ControlInputProcessor.DIR_E;
            keyDown = ControlInputProcessor.DIR_S;
            keyLeft = ControlInputProcessor.DIR_W;

            // Controller button b is stored at 260 + b, so these are buttons 1, 0, 2 and 3.
            keyButton1 = 261;
            keyButton2 = 260;
            keyButton3 = 262;
            keyButton4 = 263;
        } else if(type == CONTROLLER_PS4_JOYSTICK) {
            // Stick slots set by axisMoved in ControlInputProcessor: axis 1 up and down, axis 0
            // left and right.
            keyUp = 291;
            keyRight = 300;
            keyDown = 301;
            keyLeft = 290;

            keyButton1 = 261;
            keyButton2 = 260;
            keyButton3 = 262;
            keyButton4 = 263;
        }
	}
	
	/**
	 * Pour l’usage des touches relatif à la durée d'appui
	 * Surcharger pour ajouter des éléments dans les screenPlus
	 */
	protected void act() {
		// Must run once per frame for the Just methods to see each press exactly once.
		controlInputProcessor.act();
	}
	
		
	/**
	 * haut
	 * @return si la touche est sollicitée
	 */
	public boolean isKeyUp() {
		// A press counts only after act has run once since the event, since state 1 is not
		// reported.
		return controlInputProcessor.keys[keyUp] >= 2;
	}
	
	/**
	 * droite
	 * @return si la touche est sollicitée
	 */
	public boolean isKeyRight() {
		return controlInputProcessor.keys[keyRight] >= 2;
	}
	
	/**
	 * bas
	 * @return si la touche est sollicitée
	 */
	public boolean isKeyDown() {
		return controlInputProcessor.keys[keyDown] >= 2;
	}
	
	/**
	 * gauche
	 * @return si la touche est sollicitée
	 */
	public boolean isKeyLeft() {
		return controlInputProcessor.keys[keyLeft] >= 2;
	}
	
	/**
	 * @return s'il s'agit d'une utilisation de Key en tant que bouton A
	 */
	public boolean isKeyButton1() {
		return controlInputProcessor.keys[keyButton1] >= 2;
	}
	
	/**
	 * @return s'il s'agit d'une utilisation de Key en tant que bouton B
	 */
	public boolean isKeyButton2() {
		return controlInputProcessor.keys[keyButton2] >= 2;
	}
	
	/**
	 * @return s'il s'agit d'une utilisation de Key en tant que bouton X
	 */
	public boolean isKeyButton3() {
		return controlInputProcessor.keys[keyButton3] >= 2;
	}
	
	/**
	 * @return s'il s'agit d'une utilisation de Key en tant que bouton Y
	 */
	public boolean isKeyButton4() {
		return controlInputProcessor.keys[keyButton4] >= 2;
	}


	public boolean isKeyJustUp() {
		// True for the single frame where the state is 2. Example: a press sets 1, the next act
		// makes it 2 and this returns true; the act after makes it 3 and only isKeyUp stays true.
		return controlInputProcessor.keys[keyUp] == 2;
	}

	public boolean isKeyJustRight() {
		return controlInputProcessor.keys[keyRight] == 2;
	}

	public boolean isKeyJustDown() {
		return controlInputProcessor.keys[keyDown] == 2;
	}

	public boolean isKeyJustLeft() {
		return controlInputProcessor.keys[keyLeft] == 2;
	}

	public boolean isKeyJustButton1() {
		return controlInputProcessor.keys[keyButton1] == 2;
	}

	public boolean isKeyJustButton2() {
		return controlInputProcessor.keys[keyButton2] == 2;
	}

	public boolean isKeyJustButton3() {
		return controlInputProcessor.keys[keyButton3] == 2;
	}

	public boolean isKeyJustButton4() {
		return controlInputProcessor.keys[keyButton4] == 2;
	}
}
