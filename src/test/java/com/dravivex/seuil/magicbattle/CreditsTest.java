/*
 * Opens p1's credits overlay through the control bar and settings, then compares its text with the
 * global credits and the pack-m19 credits read from the packaged data files. It then checks that a
 * tap on the overlay hides it.
 */
package com.dravivex.seuil.magicbattle;

import com.badlogic.gdx.utils.XmlReader;
import com.dravivex.seuil.gdx.actor.TextWidget;
import com.dravivex.seuil.magicbattle.graphics.MainScreen;
import org.junit.jupiter.api.Test;

import java.io.InputStream;

import static com.dravivex.seuil.magicbattle.GameDriver.field;
import static com.dravivex.seuil.magicbattle.GameDriver.tapAndWait;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 9: the credits overlay shows the global credits, then the pack's; a tap closes it. */
class CreditsTest {

    /**
     * Parses the packaged XML resource and returns the text of its credits element.
     * try-with-resources closes the stream.
     */
    static String credits(String file) throws Exception {
        try (InputStream in = CreditsTest.class.getResourceAsStream("/data/credits/" + file + ".data")) {
            return new XmlReader().parse(in).get("credits");
        }
    }

    @Test
    void overlayShowsGlobalThenPackCreditsAndClosesOnTap() throws Exception {
        MainScreen screen = GameDriver.start();
        Object control = field(screen, "control");
        // The overlay is three taps deep: back opens the bar, settings shows p1's settings, and
        // then the credits button is tapped.
        tapAndWait(field(control, "back"));
        tapAndWait(field(control, "settings"));
        tapAndWait(field(field(field(screen, "p1"), "stateSettings"), "settingsCredits"));

        TextWidget overlay = field(screen, "creditsText");
        assertTrue(overlay.isVisible() && overlay.getParent() != null);
        // Expected text is the global credits, a blank line, then the pack-m19 credits, the pack
        // in use after start empties the local folder.
        assertEquals(credits("global") + "\n\n" + credits("pack-m19"), overlay.getText());

        // Tapping the overlay itself is what closes it.
        tapAndWait(overlay);
        assertFalse(overlay.isVisible());
    }
}
