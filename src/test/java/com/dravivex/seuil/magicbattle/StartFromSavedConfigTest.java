/*
 * Starts the game from a saved local config at the current version 303 with four players at 30
 * life. It then checks that each of p1 to p4 is on stage, holds 30 life, displays "30" and is 200
 * high.
 */
package com.dravivex.seuil.magicbattle;

import com.dravivex.seuil.magicbattle.graphics.MainScreen;
import com.dravivex.seuil.magicbattle.graphics.player.PlayerActor;
import org.junit.jupiter.api.Test;

import static com.dravivex.seuil.magicbattle.GameDriver.field;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

/** Job 1: a later start reads the saved config: four players at 30. */
class StartFromSavedConfigTest {

    /**
     * The lpX value of 5 must not be used, because lpIsX is false and every player is expected at
     * 30.
     */
    static final String CONFIG = "<seuil><config><appName>MagicBattle</appName><confVersion>303</confVersion><datum>"
            + "<vibration muted=\"b:true\" intensity=\"f:0.5f\"/><audio muted=\"b:false\" master=\"f:0.6f\"/>"
            + "<texture pack=\"s:m19\"/><gameform players=\"i:4\" lp=\"i:30\" lpX=\"i:5\" lpIsX=\"b:false\"/>"
            + "</datum></config></seuil>";

    @Test
    void savedGameformGivesFourPlayersAtThirty() throws Exception {
        MainScreen screen = GameDriver.start("local/data/config.data", CONFIG);

        for (String name : new String[] {"p1", "p2", "p3", "p4"}) {
            PlayerActor player = field(screen, name);
            assertNotNull(player.getStage(), name);
            assertEquals(30, player.lp, name);
            // Reads the shown life through the label helper kept in StartTest.
            assertEquals("30", StartTest.shownLife(player), name);
            assertEquals(200, player.getHeight(), name);
        }
    }
}
