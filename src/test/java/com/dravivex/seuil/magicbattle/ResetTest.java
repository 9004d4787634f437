/*
 * Changes both players' life, then taps reset on the control bar. It checks that both return to
 * 20, that p2's shown total matches, and that the bar is closed with p1 back in the game state.
 */
package com.dravivex.seuil.magicbattle;

import com.dravivex.seuil.magicbattle.graphics.MainScreen;
import com.dravivex.seuil.magicbattle.graphics.player.PlayerActor;
import org.junit.jupiter.api.Test;

import static com.dravivex.seuil.magicbattle.GameDriver.field;
import static com.dravivex.seuil.magicbattle.GameDriver.tap;
import static com.dravivex.seuil.magicbattle.GameDriver.tapAndWait;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 5: reset puts every active player back to the starting life and closes the bar. */
class ResetTest {

    @Test
    void resetRestoresTheStartingLifeAndClosesTheBar() throws Exception {
        MainScreen screen = GameDriver.start();
        Object control = field(screen, "control");
        PlayerActor p1 = field(screen, "p1");
        PlayerActor p2 = field(screen, "p2");
        // These taps do not wait, but lp changes at once: p1 goes to 21, and p2 goes to 18 after
        // two minus taps.
        tap(field(field(p1, "stateGame"), "plus"));
        tap(field(field(p2, "stateGame"), "minus"));
        tap(field(field(p2, "stateGame"), "minus"));
        assertEquals(21, p1.lp);
        assertEquals(18, p2.lp);

        tapAndWait(field(control, "back"));
        // Reset must restore 20 for both players and close the bar. ControlBarTest.closed checks
        // the buttons, and the private hided flag must be true.
        tapAndWait(field(control, "reset"));
        assertEquals(20, p1.lp);
        assertEquals(20, p2.lp);
        assertEquals("20", StartTest.shownLife(p2));
        assertTrue(ControlBarTest.closed(control));
        assertTrue((Boolean) field(control, "hided"));
        assertEquals(PlayerActor.State.game, p1.state);
    }
}
