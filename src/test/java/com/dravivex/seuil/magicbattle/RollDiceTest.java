/*
 * Checks that both dice roll at once and show the drawn values. Each round seeds the shared random
 * source inside one render callback, presses a roll target twice and counts the roll actions the
 * scheduler holds. It then waits for the game to go idle and checks every player's dice face and
 * colour. The first round presses the control's roll button with a seed that gives different dice.
 * The second presses player 1's dice area with a seed that gives equal dice.
 */
package com.dravivex.seuil.magicbattle;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.actor.AnimatedWidget;
import com.dravivex.seuil.magicbattle.graphics.MainScreen;
import com.dravivex.seuil.magicbattle.graphics.player.PlayerActionRollDice;
import com.dravivex.seuil.magicbattle.graphics.player.PlayerActor;
import org.junit.jupiter.api.Test;

import java.util.Random;

import static com.dravivex.seuil.magicbattle.GameDriver.field;
import static com.dravivex.seuil.magicbattle.GameDriver.idle;
import static com.dravivex.seuil.magicbattle.GameDriver.onRender;
import static com.dravivex.seuil.magicbattle.GameDriver.press;
import static com.dravivex.seuil.magicbattle.GameDriver.tapAndWait;
import static org.junit.jupiter.api.Assertions.assertEquals;

/** Job 6: every active player's dice rolls at once and shows win, loose or tie. */
class RollDiceTest {

    /** A seed whose first two dice, drawn as the coordinator draws them, are equal or not. */
    static long seed(boolean tie) {
        // Scans seeds upward from 0 and returns the first one whose draws give the wanted outcome;
        // the loop has no upper bound, so it ends only when such a seed turns up.
        for (long seed = 0; ; seed++) {
            Random r = new Random(seed);
            int first = r.nextInt(6);
            // Takes the float draw that falls between the two dice in the coordinator's sequence;
            // without it the second value here would not match the second die actually rolled.
            r.nextFloat();
            // With tie true this returns on equal dice, and with tie false on different dice.
            if ((first == r.nextInt(6)) == tie)
                return seed;
        }
    }

    /**
     * Looks in both the waiting and the running lists, so a roll counts whether it has started yet
     * or not.
     */
    static int rollTasks() throws Exception {
        int n = 0;
        for (String list : new String[] {"schedule", "currentActions"})
            for (Object action : (Array<?>) field(MagicBattle.scheduler, list))
                if (action instanceof PlayerActionRollDice)
                    n++;
        return n;
    }

    /**
     * Expected colour: "=" when the values match, otherwise "+" for the higher value and "-" for
     * the lower; for example, v1 = 5 and v2 = 2 give "+" for player 1 and "-" for player 2.
     */
    static void assertResults(MainScreen screen) throws Exception {
        Object d1 = field(field(screen, "p1"), "stateDice");
        Object d2 = field(field(screen, "p2"), "stateDice");
        int v1 = field(d1, "diceValue");
        int v2 = field(d2, "diceValue");
        for (Object d : new Object[] {d1, d2}) {
            AnimatedWidget dice = field(d, "dice");
            int value = field(d, "diceValue");
            // The drawn value is used directly as the image index, which fits the 0 to 5 range of
            // nextInt(6).
            assertEquals(value, dice.getImgIndex());
            String colour = v1 == v2 ? "=" : value == Math.max(v1, v2) ? "+" : "-";
            assertEquals(SG.getColorPalette().getColor("dice", colour), dice.getColor());
        }
    }

    @Test
    void rollShowsTheDrawnValuesWithWinLooseAndTieColours() throws Exception {
        MainScreen screen = GameDriver.start();
        Object control = field(screen, "control");
        Actor roll = field(control, "roll");
        tapAndWait(field(control, "back"));

        // The seed is set, both presses are made and the count is taken in a single callback, so a
        // count of 2 means both rolls were queued in the same frame.
        int tasks = onRender(() -> {
            SG.getRandom().setSeed(seed(false));
            press(roll);
            press(roll);
            return rollTasks();
        });
        assertEquals(2, tasks);
        // Lets the rolls play out before the state and results are read.
        idle();
        assertEquals(PlayerActor.State.dice, ((PlayerActor) field(screen, "p2")).state);
        assertResults(screen);

        Object d1 = field(field(screen, "p1"), "stateDice");
        Actor area = field(d1, "cache");
        // Second round with a tie seed: pressing player 1's dice area must also start both rolls,
        // and both players must then show "=".
        tasks = onRender(() -> {
            SG.getRandom().setSeed(seed(true));
            press(area);
            press(area);
            return rollTasks();
        });
        assertEquals(2, tasks);
        idle();
        assertResults(screen);
        assertEquals((Integer) field(d1, "diceValue"), field(field(field(screen, "p2"), "stateDice"), "diceValue"));
    }
}
