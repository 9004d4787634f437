/*
 * Launches the game and taps p1's plus and minus buttons. It then checks the life total, the badge
 * showing the burst's net change, and the text colours read from private fields. p2 keeps 20,
 * which shows that the taps change only p1.
 */
package com.dravivex.seuil.magicbattle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.actor.TextWidget;
import com.dravivex.seuil.magicbattle.graphics.MainScreen;
import com.dravivex.seuil.magicbattle.graphics.player.PlayerActor;
import org.junit.jupiter.api.Test;

import static com.dravivex.seuil.magicbattle.GameDriver.field;
import static com.dravivex.seuil.magicbattle.GameDriver.onRender;
import static com.dravivex.seuil.magicbattle.GameDriver.tap;
import static com.dravivex.seuil.magicbattle.GameDriver.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 2: minus and plus change one player's total, with a badge of the burst's net change. */
class CountLifeTest {

    @Test
    void tapsChangeTheTotalShowTheBadgeAndColourTheZero() throws Exception {
        MainScreen screen = GameDriver.start();
        PlayerActor p1 = field(screen, "p1");
        PlayerActor p2 = field(screen, "p2");
        Object game = field(p1, "stateGame");
        Actor plus = field(game, "plus");
        Actor minus = field(game, "minus");
        TextWidget total = field(game, "pvActor");
        TextWidget badge = field(game, "diffActor");

        // tap does not wait for the scheduler, so the four taps form one burst. 20 + 3 - 1 gives
        // 22, and the badge shows the net +2 in the palette's dice "+" colour.
        tap(plus);
        tap(plus);
        tap(plus);
        tap(minus);
        assertEquals(22, p1.lp);
        assertEquals("22", total.getText());
        assertEquals(20, p2.lp);
        assertEquals("+2", badge.getText());
        assertEquals(SG.getColorPalette().getColor("dice", "+"), field(badge, "textColor"));
        // The badge is expected to fade in fully and then hide on its own.
        waitUntil(() -> badge.isVisible() && badge.getColor().a == 1f);
        waitUntil(() -> !badge.isVisible());

        // lp is set on the render thread so the change does not race the game's frame. One minus
        // then reaches 0.
        onRender(() -> p1.lp = 1);
        tap(minus);
        assertEquals(0, p1.lp);
        // At zero the total takes the palette's dice "-/" colour. The plus that follows brings the
        // total back to white.
        assertEquals(SG.getColorPalette().getColor("dice", "-/"), field(total, "textColor"));
        tap(plus);
        assertEquals(1, p1.lp);
        assertTrue(Color.WHITE.equals(field(total, "textColor")));
    }
}
