/*
 * Checks how Controls turns keyboard keys, controller buttons, the D-pad and the stick into
 * direction and button states. Raw input goes through the processor from getControlInputProcessor,
 * and controls.act turns it into held and just-pressed states. A press is only seen after act, and
 * a just state lasts for one act. setControls picks the layout. The processor's keys array is read
 * directly to see D-pad counts.
 */
package com.dravivex.seuil.gdx;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.controllers.PovDirection;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 18: keyboard and controller layouts, key states, buttons and D-pad transitions. */
class ControlsTest {

    /**
     * JUnit builds a new test object for each test, so each test starts from a fresh Controls on
     * the default layout.
     */
    private final Controls controls = new Controls();
    private final ControlInputProcessor input = controls.getControlInputProcessor();

    @Test
    void keyboardLayoutsMapTheirKeysAndAPressIsJustForOneAct() {
        // The press is not visible until act runs; after one act it is "just" up, after a second
        // only held.
        input.keyDown(Keys.UP);
        assertFalse(controls.isKeyUp());
        controls.act();
        assertTrue(controls.isKeyJustUp());
        controls.act();
        assertFalse(controls.isKeyJustUp());
        assertTrue(controls.isKeyUp());
        // Releasing shows at once, with no act needed.
        input.keyUp(Keys.UP);
        assertFalse(controls.isKeyUp());

        // With ZQSD, UP no longer maps to up, while Q maps to left and J to button 1.
        controls.setControls(Controls.KEYBOARD_ZQSD);
        input.keyDown(Keys.UP);
        input.keyDown(Keys.Q);
        input.keyDown(Keys.J);
        controls.act();
        assertFalse(controls.isKeyUp());
        assertTrue(controls.isKeyJustLeft());
        assertTrue(controls.isKeyJustButton1());
        // Under this layout keyDown reports false for D.
        assertFalse(input.keyDown(Keys.D));
    }

    @Test
    void controllerButtonsAndDpadSetTheirKeys() {
        controls.setControls(Controls.CONTROLLER_PS4_DPAD);
        // buttonDown reports the button as handled and sets its slot in the keys array to 1.
        assertTrue(input.buttonDown(null, 1));
        assertEquals(1, input.keys[261]);
        controls.act();
        assertTrue(controls.isKeyJustButton1());
        input.buttonUp(null, 1);
        assertFalse(controls.isKeyButton1());

        input.povMoved(null, 0, PovDirection.west);
        controls.act();
        assertTrue(controls.isKeyJustLeft());
        input.povMoved(null, 0, PovDirection.northWest);
        // W was pressed and acted on before, so it reads 2, while the newly pressed N reads 1.
        assertEquals(2, input.keys[ControlInputProcessor.DIR_W]);
        assertEquals(1, input.keys[ControlInputProcessor.DIR_N]);
        // Moving straight to south-east clears W and N and sets E and S to 1.
        input.povMoved(null, 0, PovDirection.southEast);
        assertEquals(0, input.keys[ControlInputProcessor.DIR_W]);
        assertEquals(0, input.keys[ControlInputProcessor.DIR_N]);
        assertEquals(1, input.keys[ControlInputProcessor.DIR_E]);
        assertEquals(1, input.keys[ControlInputProcessor.DIR_S]);
        input.povMoved(null, 0, PovDirection.center);
        controls.act();
        assertFalse(controls.isKeyRight() || controls.isKeyDown() || controls.isKeyLeft() || controls.isKeyUp());
    }

    @Test
    void joystickLayoutReadsTheStickPastHalfWay() {
        controls.setControls(Controls.CONTROLLER_PS4_JOYSTICK);
        // -0.9 on axis 0 goes past half, so left is pressed; 0.3 on axis 1 does not, so neither up
        // nor down is.
        input.axisMoved(null, 0, -0.9f);
        input.axisMoved(null, 1, 0.3f);
        controls.act();
        assertTrue(controls.isKeyJustLeft());
        assertFalse(controls.isKeyDown() || controls.isKeyUp() || controls.isKeyRight());
        // Still past half at -1, left stays held but is no longer just pressed.
        input.axisMoved(null, 0, -1f);
        controls.act();
        assertTrue(controls.isKeyLeft() && !controls.isKeyJustLeft());
        // 0.8 on axis 0 gives right and -0.7 on axis 1 gives up, so a negative axis 1 value means
        // up.
        input.axisMoved(null, 0, 0.8f);
        input.axisMoved(null, 1, -0.7f);
        controls.act();
        assertFalse(controls.isKeyLeft());
        assertTrue(controls.isKeyJustRight() && controls.isKeyJustUp());
    }
}
