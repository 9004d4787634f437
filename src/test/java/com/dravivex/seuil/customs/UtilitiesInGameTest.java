/*
 * Exercises helper classes and the deprecated gdx/old classes against a live game that
 * GameDriver.start brings up once for the class. Steps that create textures, atlases, widgets or
 * audio run inside onRender, which hands back the value they build. Private state is read through
 * GameDriver.field, and results are checked as sets or flag arrays so the order of draws or
 * entries does not matter. The SEUIL test writes its schema and data files to local storage before
 * reading them, so it depends on no packaged file.
 */
package com.dravivex.seuil.customs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.actor.ENCOURSBGSelectBox;
import com.dravivex.seuil.gdx.base.ClickListener;
import com.dravivex.seuil.gdx.old.actor.OLDButtonActor;
import com.dravivex.seuil.gdx.old.file.FichierSEUIL;
import com.dravivex.seuil.gdx.old.file.SchemaSEUIL;
import com.dravivex.seuil.gdx.old.sound.SoundManager;
import com.dravivex.seuil.gdx.old.widget.AnimWidget;
import com.dravivex.seuil.gdx.old.widget.ImgWidget;
import com.dravivex.seuil.magicbattle.GameDriver;
import com.dravivex.seuil.rng.PooledDistribution;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import static com.dravivex.seuil.magicbattle.GameDriver.field;
import static com.dravivex.seuil.magicbattle.GameDriver.onRender;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

/** Job 20: the utilities that log through SG or read through Gdx.files, and the deprecated gdx/old engine, inside the started game. */
class UtilitiesInGameTest {

    @BeforeAll
    static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    void pooledDistributionDrawsOnlyItemsInStockAndRefillsAtTheThresholds() throws Exception {
        // Three items, each drawn in turn with itemUsed between draws, so the three draws together
        // should cover a, b and c exactly once.
        PooledDistribution<String> once = new PooledDistribution<String>(new Random(3), 1, 1, 1, 0, 0);
        once.addItem("a");
        once.addItem("b");
        once.addItem("c");
        once.init();
        List<String> drawn = new ArrayList<String>(once.getNextItems());
        // Both itemUsed forms are tried, with no argument and with the item just drawn, so each is
        // seen to take a stocked item.
        once.itemUsed();
        drawn.add(once.getNextItem());
        once.itemUsed(once.getNextItem());
        drawn.add(once.getNextItem());
        assertEquals(new HashSet<String>(Arrays.asList("a", "b", "c")), new HashSet<String>(drawn));
        // After all three were used, every pool count is 1 again, which shows the stock was
        // refilled rather than left at zero.
        assertEquals(new HashSet<Integer>(Arrays.asList(1)), new HashSet<Integer>(((HashMap<Integer, Integer>) field(once, "pool")).values()));

        // Two items with the single count argument 2: 2 copies times 2 items gives the pool total
        // and poolSize of 4 checked below.
        PooledDistribution<String> total = new PooledDistribution<String>(new Random(5), 2);
        total.addItem("x");
        total.addItem("y");
        total.init();
        // Looking at the next items takes nothing from stock: the counts still add to 4 after
        // getNextItems returns its two items.
        assertEquals(2, total.getNextItems().size());
        int left = 0;
        for (int n : ((HashMap<Integer, Integer>) field(total, "pool")).values())
            left += n;
        assertEquals(4, left);
        assertEquals(4, (int) field(total, "poolSize"));

        // clearItems then init on the same object must forget a, b and c: five uses in a row still
        // draw only d, and the pool holds one key.
        once.clearItems();
        once.addItem("d");
        once.init();
        for (int i = 0; i < 5; i++)
            once.itemUsed();
        assertEquals(Arrays.asList("d"), once.getNextItems());
        assertEquals(1, ((HashMap<Integer, Integer>) field(once, "pool")).size());
    }

    @Test
    void selectBoxComparatorPutsOwnChannelFirstThenIgnoresCase() throws Exception {
        // A ClickListener is needed by the constructor; the proxy answers null to every call, so
        // clicks do nothing here.
        ENCOURSBGSelectBox box = onRender(() -> {
            SG.addTextureToLoad("ninepatch", "img/single/white.png");
            SG.setTimeAtCurrentFrameStart(System.currentTimeMillis() / 1000d);
            // The frame start is set to now with a budget of 60, so the whole queue, including the
            // white ninepatch texture the style draws with, loads in this one call.
            SG.loadResources(60);
            ClickListener ignored = (ClickListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {ClickListener.class}, (proxy, method, args) -> null);
            return new ENCOURSBGSelectBox(ignored, SG.getSelectBoxStyle("vcr", 20));
        });
        // Sorting with the box's comparator puts "own channel" first, then orders the rest
        // ignoring case, so A, b, C rather than A, C, b.
        List<String> names = new ArrayList<String>(Arrays.asList("b", "own channel", "C", "A"));
        names.sort(box.comparator);
        assertEquals(Arrays.asList("own channel", "A", "b", "C"), names);
    }

    @Test
    void seuilFileFillsMissingUniqueEntriesAndWritesItBack() throws Exception {
        // Schema lines read name:kind:type; item00 is declared as mult2, so item07 in the data
        // file is accepted under that pattern.
        GameDriver.write("local/old/test.schema", "name:uniq:str\ncount:uniq:int\nitem00:mult2:str\n");
        GameDriver.write("local/old/test.seuil", "name:bob:jr\nitem07:x\n");
        SchemaSEUIL schema = new SchemaSEUIL("local/old/test.schema", FichierSEUIL.LOCAL);
        FichierSEUIL file = new FichierSEUIL(schema, "local/old/test", FichierSEUIL.LOCAL);
        // Only the first colon splits name from value, so "bob:jr" survives whole.
        assertEquals("bob:jr", file.getElement("name").getValue());
        assertEquals("x", file.getElement("item07").getValue());
        // count is a uniq entry absent from the data file, so it is filled in with "0" for its int
        // type.
        assertEquals("0", file.getElement("count").getValue());
        // Saving writes all three entries back; the comparison uses a set because the line order
        // of the file is not fixed.
        file.enregistrer();
        assertEquals(new HashSet<String>(Arrays.asList("name:bob:jr", "item07:x", "count:0")),
                new HashSet<String>(Arrays.asList(Gdx.files.local("local/old/test.seuil").readString().split("\n"))));
        // Reading the saved file again gives 3 entries, so the filled-in count was persisted and
        // nothing was written twice.
        assertEquals(3, new FichierSEUIL(schema, "local/old/test", FichierSEUIL.LOCAL).getElementsNames().size());
    }

    @Test
    void oldWidgetsFollowTheirFrameAndAtlasAndResetTheirVisualScaleAndOffset() throws Exception {
        float[] found = onRender(() -> {
            Texture white = SG.getTexture("white");
            TextureAtlas frames = new TextureAtlas();
            TextureAtlas others = new TextureAtlas();
            for (int i = 0; i < 2; i++) {
                // Regions "0" and "50" sit side by side on row 0 of the frames atlas and on row 2
                // of the others atlas. They differ in U within one atlas and in V between atlases,
                // so each lookup below can tell which region was picked.
                frames.addRegion(i * 50 + "", white, i * 2, 0, 2, 2);
                others.addRegion(i * 50 + "", white, i * 2, 2, 2, 2);
            }
            AnimWidget anim = new AnimWidget(frames, 10, 10);
            // Moving to 0.5, back to 0 and to 0.5 again checks that the frame follows the
            // progression both ways, ending on region "50".
            anim.setProgression(0.5f);
            anim.setProgression(0);
            anim.setProgression(0.5f);
            TextureRegion back = field(anim, "texture");
            // Swapping the atlas keeps the same progression, so the texture should become region
            // "50" of the others atlas.
            anim.setAnimAtlas(others);
            TextureRegion swapped = field(anim, "texture");

            TextureAtlas pieces = new TextureAtlas();
            // The button takes its nine border pieces by these names from one atlas; all share one
            // 2 by 2 region since only scale and offset are checked.
            for (String piece : new String[] {"C", "N", "NE", "E", "SE", "S", "SO", "O", "NO"})
                pieces.addRegion(piece, white, 0, 0, 2, 2);
            ImgWidget central = new ImgWidget(new TextureRegion(white));
            OLDButtonActor<ImgWidget> button = new OLDButtonActor<ImgWidget>(null, pieces, central);
            button.setSize(100, 100);
            // validate lays the button out at its 100 by 100 size before its visual scale and
            // offset are changed.
            button.validate();
            // Scale 0.5 and offset 5 are applied and then both are reset, so every piece should
            // end at scale 1 and offset 0.
            button.setVisualScale(0.5f, 0.5f);
            button.setVisualOffset(5, 5);
            button.resetVisualScale();
            button.resetVisualOffset();
            ImgWidget c = (ImgWidget) button.getImgC();
            ImgWidget n = field(button, "N");
            // The two region checks become 1 or 0 so that they and the seven scale and offset
            // readings can come back from onRender in one float array.
            return new float[] {back.getU() == frames.findRegion("50").getU() ? 1 : 0, swapped.getV() == others.findRegion("50").getV() ? 1 : 0, c.getVisualScaleW(), c.getVisualScaleOffsetX(),
                    n.getVisualScaleW(), n.getVisualScaleOffsetX(), central.getVisualScaleW(), n.getVisualOffsetX(), central.getVisualOffsetX()};
        });
        assertArrayEquals(new float[] {1, 1, 1, 0, 1, 0, 1, 0, 0}, found);
    }

    @Test
    void oldSoundManagerLoadsAndLoopsTheRequestedMusic() throws Exception {
        SoundManager sounds = new SoundManager();
        onRender(() -> {
            // playMusicLoop runs inside onRender because it loads the music file; getLoopName is
            // then read outside it.
            sounds.playMusicLoop("audio/sound/bip.ogg");
            return null;
        });
        assertEquals("audio/sound/bip.ogg", sounds.getLoopName());
        sounds.dispose();
    }
}
