/*
 * Checks that choosing a mana colour in player 1's settings changes the land. The test opens
 * settings through the control's back and settings buttons, then taps a colour other than the
 * current one. Only that mana button should show its image, and the land should show the matching
 * name and variant fully opaque. A second tap on the same colour moves to the next of four
 * variants. Player 1's settings must also show the version label.
 */
package com.dravivex.seuil.magicbattle;

import com.dravivex.seuil.gdx.actor.AnimatedWidget;
import com.dravivex.seuil.gdx.actor.TextWidget;
import com.dravivex.seuil.magicbattle.graphics.MainScreen;
import com.dravivex.seuil.magicbattle.graphics.player.PlayerActor;
import org.junit.jupiter.api.Test;

import static com.dravivex.seuil.magicbattle.GameDriver.field;
import static com.dravivex.seuil.magicbattle.GameDriver.tapAndWait;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 7: a mana colour changes the player's land; player 1 also shows the version. */
class SettingsTest {

    /**
     * The five mana buttons; each one is checked after a colour is chosen.
     */
    static final String[] MANA = {"manaWhite", "manaBlue", "manaBlack", "manaRed", "manaGreen"};

    @Test
    void manaColourChangesTheLandAndStepsThroughItsVariants() throws Exception {
        MainScreen screen = GameDriver.start();
        Object control = field(screen, "control");
        PlayerActor p1 = field(screen, "p1");
        Object settings = field(p1, "stateSettings");
        AnimatedWidget land = field(p1, "back");
        tapAndWait(field(control, "back"));
        tapAndWait(field(control, "settings"));
        assertEquals(PlayerActor.State.settings, p1.state);

        // Picks a colour that differs from the current one so the tap is a real change: current
        // blue leads to red and mountain, anything else to blue and island.
        boolean blue = field(settings, "manaColor").toString().equals("blue");
        String chosen = blue ? "manaRed" : "manaBlue";
        String landName = blue ? "mountain" : "island";
        tapAndWait(field(settings, chosen));
        for (String mana : MANA)
            assertEquals(mana.equals(chosen) ? chosen : "manaEmpty", ((AnimatedWidget) field(settings, mana)).getImgName());
        // The index is read after the tap and is the variant the land must now show.
        int variant = field(settings, "manaIndex");
        assertEquals(landName, land.getImgName());
        assertEquals(variant, land.getImgIndex());
        assertTrue(land.isVisible() && land.getColor().a == 1f);

        tapAndWait(field(settings, chosen));
        assertEquals(landName, land.getImgName());
        // Variants wrap at four, so variant 3 steps to 0.
        assertEquals((variant + 1) % 4, land.getImgIndex());

        TextWidget version = field(settings, "settingsVersion");
        assertEquals("0.3.03", version.getText());
        // The label's parent must be visible and must sit directly in the settings state.
        assertTrue(version.getParent().isVisible() && version.getParent().getParent() == settings);
    }
}
