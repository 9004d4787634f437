/*
 * Checks SG's resource queue and caches inside the started game. A proxy logger collects every
 * message tagged ...GDXINIT. The queue is then run with a budget too small to load anything and
 * again with a large one, and the log shows the load order. Once loaded, fonts, regions and select
 * box styles are asked for twice to check that the same cached instance comes back.
 */
package com.dravivex.seuil.gdx;

import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.dravivex.seuil.magicbattle.GameDriver;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dravivex.seuil.magicbattle.GameDriver.onRender;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 15: SG's load queue, its time budget, and its font, region and style caches. */
class ResourcesTest {

    @Test
    void queueLoadsInFixedOrderUnderTheBudgetAndCachesWhatItMakes() throws Exception {
        GameDriver.start();
        List<String> loaded = new ArrayList<String>();
        onRender(() -> {
            // Each log call's tag is args[0] and its message args[1]; only messages whose tag ends
            // in GDXINIT are kept.
            Gdx.app.setApplicationLogger((ApplicationLogger) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {ApplicationLogger.class}, (proxy, method, args) -> {
                        if (((String) args[0]).endsWith("GDXINIT"))
                            loaded.add((String) args[1]);
                        return null;
                    }));
            // Resources are queued as font, sound, atlas, texture; the expected log shows they
            // load as texture, atlas, sound, font regardless.
            SG.addFontToLoad("mono", "fonts/VCR.ttf");
            SG.addSoundToLoad("beep", "audio/sound/bip.ogg");
            SG.addTextureAtlasToLoadInternal("hud2", "img/atlas/hud.atlas");
            SG.addTextureToLoad("ninepatch", "img/single/white.png");
            // A frame start of 0 puts the current time far beyond 0 plus 1/35, so the budget is
            // spent before anything loads and the queue stays full.
            SG.setTimeAtCurrentFrameStart(0);
            SG.loadResources(1.0 / 35);
            return null;
        });
        assertTrue(loaded.isEmpty());
        assertTrue(SG.isThereResourceToLoad());

        onRender(() -> {
            // Starting the frame now with a budget of 60 leaves time to load all four entries in
            // this one call.
            SG.setTimeAtCurrentFrameStart(System.currentTimeMillis() / 1000d);
            SG.loadResources(60);
            return null;
        });
        assertFalse(SG.isThereResourceToLoad());
        assertEquals(Arrays.asList("Texture loaded: ninepatch", "TextureAtlas loaded: hud2", "Sound loaded: beep",
                "Font loaded: mono"), loaded);
        assertNotNull(SG.getAudioAtlas().getAudioSound("beep"));

        onRender(() -> {
            assertSame(SG.getFont("mono", 20), SG.getFont("mono", 20));
            // Fonts are cached per name and size, so size 21 is a different object from size 20.
            assertNotSame(SG.getFont("mono", 20), SG.getFont("mono", 21));
            assertNotNull(SG.getTextureRegion("hud2", "dice"));
            assertSame(SG.getTextureRegion("hud2", "dice"), SG.getTextureRegion("hud2", "dice"));
            SelectBox.SelectBoxStyle style = SG.getSelectBoxStyle("mono", 20);
            assertSame(SG.getFont("mono", 20), style.font);
            // A second call with other font arguments returns the same style object, so the style
            // is built once and then reused.
            assertSame(style, SG.getSelectBoxStyle("kenyan", 30));
            return null;
        });
    }
}
