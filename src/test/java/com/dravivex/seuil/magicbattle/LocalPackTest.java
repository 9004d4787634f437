/*
 * Puts a copy of the packaged pack-m19 atlas and a plain generated page image under
 * local/img/atlas/, launches the game, and checks that the loaded atlas texture comes from that
 * local file. It also checks that the atlas's regions still resolve.
 */
package com.dravivex.seuil.magicbattle;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.dravivex.seuil.gdx.SG;
import org.junit.jupiter.api.Test;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.util.Scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

/** Job 12: an atlas under local/img/atlas/ replaces the packaged one of the same name. */
class LocalPackTest {

    @Test
    void localAtlasReplacesThePackagedPack() throws Exception {
        String atlas;
        // The \A delimiter makes next() return the whole stream as one string, so the atlas text
        // is copied unchanged.
        try (InputStream in = LocalPackTest.class.getResourceAsStream("/img/atlas/pack-m19.atlas")) {
            atlas = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // The folder is emptied first so that these two files are the only local content.
        GameDriver.deleteLocal();
        GameDriver.write("local/img/atlas/pack-m19.atlas", atlas);
        // A 128x48 page filled with one colour. The atlas text is unchanged, so its region
        // definitions still describe a page.
        BufferedImage page = new BufferedImage(128, 48, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 128; x++)
            for (int y = 0; y < 48; y++)
                page.setRGB(x, y, 0xFF20C020);
        ImageIO.write(page, "png", new File("local/img/atlas/pack-m19.png"));

        // launch is used rather than start, because start would delete the files just written.
        GameDriver.launch();

        // The first texture's data must be backed by a Local file handle at the local png path.
        FileTextureData data = (FileTextureData) SG.getTextureAtlas("pack-m19").getTextures().first().getTextureData();
        assertEquals(Files.FileType.Local, data.getFileHandle().type());
        assertEquals("local/img/atlas/pack-m19.png", data.getFileHandle().path());
        // Region plains at index 3 must still be found, which shows that the copied atlas text was
        // parsed.
        assertNotNull(SG.getTextureAtlas("pack-m19").findRegion("plains", 3));
    }
}
