/*
 * Launches the real game through GameDriver, reads its private widgets by field name through
 * reflection, and taps them the way a player would. It then checks that the control bar opens,
 * that settings switches a player's view, and that a second tap on back closes the bar and returns
 * both players to the game. The opened and closed helpers inspect the bar's four buttons, and
 * ResetTest reuses closed.
 */
package com.dravivex.seuil.magicbattle;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dravivex.seuil.magicbattle.graphics.MainScreen;
import com.dravivex.seuil.magicbattle.graphics.player.PlayerActor;
import org.junit.jupiter.api.Test;

import static com.dravivex.seuil.magicbattle.GameDriver.field;
import static com.dravivex.seuil.magicbattle.GameDriver.tapAndWait;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 3: a tap opens the bar, a second tap closes it and sends every player back to the game. */
class ControlBarTest {

    /**
     * Private field names on the control object, read by reflection in both helpers.
     */
    static final String[] BUTTONS = {"newGame", "reset", "roll", "settings"};

    /**
     * Every button must be a child of the bar, visible and fully opaque. &= keeps checking all
     * four instead of stopping at the first failure.
     */
    static boolean opened(Object control) throws Exception {
        boolean all = true;
        for (String name : BUTTONS) {
            Actor button = field(control, name);
            all &= button.getParent() == control && button.isVisible() && button.getColor().a == 1f;
        }
        return all;
    }

    /**
     * A button counts as closed if it is detached or hidden. The method returns false at the first
     * button that is both attached and visible.
     */
    static boolean closed(Object control) throws Exception {
        for (String name : BUTTONS) {
            Actor button = field(control, name);
            if (button.getParent() != null && button.isVisible())
                return false;
        }
        return true;
    }

    @Test
    void tapOpensTheBarAndSecondTapClosesItBackToTheGame() throws Exception {
        MainScreen screen = GameDriver.start();
        Object control = field(screen, "control");
        Actor back = field(control, "back");
        assertTrue(closed(control));

        // tapAndWait returns only once the scheduler is idle, so the bar's animations have ended
        // before the check.
        tapAndWait(back);
        assertTrue(opened(control));

        // Settings is expected to put p1 into the settings state and hide its life total.
        tapAndWait(field(control, "settings"));
        PlayerActor p1 = field(screen, "p1");
        assertEquals(PlayerActor.State.settings, p1.state);
        assertFalse(((Actor) field(field(p1, "stateGame"), "pvActor")).isVisible());

        // The second tap on back must close the bar and restore both players' totals as visible
        // and fully opaque.
        tapAndWait(back);
        assertTrue(closed(control));
        for (String name : new String[] {"p1", "p2"}) {
            PlayerActor player = field(screen, name);
            assertEquals(PlayerActor.State.game, player.state, name);
            Actor total = field(field(player, "stateGame"), "pvActor");
            assertTrue(total.isVisible() && total.getColor().a == 1f, name);
        }
    }
}
