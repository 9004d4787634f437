/*
 * Sends real Escape key presses to the game window through xdotool. Two presses spaced apart must
 * each reset the screen's nExit count and leave the app running. Three presses 150 ms apart must
 * end the game thread.
 */
package com.dravivex.seuil.magicbattle;

import com.dravivex.seuil.magicbattle.graphics.MainScreen;
import org.junit.jupiter.api.Test;

import static com.dravivex.seuil.magicbattle.GameDriver.field;
import static com.dravivex.seuil.magicbattle.GameDriver.waitUntil;
import static com.dravivex.seuil.magicbattle.GameDriver.xdotool;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 10: three quick presses of Escape end the app; slower presses start the count again. */
class QuitTest {

    @Test
    void slowPressesKeepTheGameAndThreeQuickOnesEndIt() throws Exception {
        MainScreen screen = GameDriver.start();
        // The window titled exactly MagicBattle is focused, and --sync waits until it has focus,
        // so the keys reach the game.
        xdotool("search", "--name", "^MagicBattle$", "windowfocus", "--sync");

        // Each press must raise nExit to 1 and then drop back to 0 before the next one, so the
        // count never builds up.
        for (int press = 0; press < 2; press++) {
            xdotool("key", "Escape");
            waitUntil(() -> (Integer) field(screen, "nExit") == 1);
            waitUntil(() -> (Integer) field(screen, "nExit") == 0);
        }
        Thread.sleep(300);
        assertTrue(GameDriver.game.isAlive());

        // Three presses 150 ms apart must end the app. The game thread ends with it, and join
        // waits up to 30 seconds.
        xdotool("key", "--delay", "150", "Escape", "Escape", "Escape");
        GameDriver.game.join(30000);
        assertFalse(GameDriver.game.isAlive());
    }
}
