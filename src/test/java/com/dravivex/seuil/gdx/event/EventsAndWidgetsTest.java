/*
 * Checks event routing, ChoiceWidget and AnimatedWidget flipping, and ColorPalette saving inside
 * the started game. Receivers are proxies that append one line per call to a shared log, so the
 * order and content of calls can be compared. EventManager sends each event to the receiver
 * registered for its listener actor, or else to the general one. Saved palette strings are
 * compared as sets of group;entry pairs so entry order does not matter.
 */
package com.dravivex.seuil.gdx.event;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.gdx.actor.AnimatedWidget;
import com.dravivex.seuil.gdx.actor.ChoiceWidget;
import com.dravivex.seuil.gdx.actor.ImgWidget;
import com.dravivex.seuil.gdx.base.ColorPalette;
import com.dravivex.seuil.gdx.scheduler.Scheduler;
import com.dravivex.seuil.magicbattle.GameDriver;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.dravivex.seuil.magicbattle.GameDriver.onRender;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 19: event routing, ChoiceWidget and ColorPalette, inside the started game. */
class EventsAndWidgetsTest {

    /**
     * Each test gets a new test object, so the log starts empty.
     */
    private final List<String> log = new ArrayList<String>();

    @BeforeAll
    static void startGame() throws Exception {
        GameDriver.start();
    }

    /** A receiver that logs each call with its name, its source's name and its offsets. */
    private EventReceiver receiver(String name) {
        return (EventReceiver) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {EventReceiver.class},
                (proxy, method, args) -> {
                    String call = name + " " + method.getName() + " " + ((Actor) args[0]).getName();
                    // Calls with more than one argument also log the second and third, which are
                    // the drag offsets.
                    log.add(args.length > 1 ? call + " " + args[1] + "," + args[2] : call);
                    return null;
                });
    }

    private static InputEvent at(Actor actor, float stageX, float stageY) {
        InputEvent event = new InputEvent();
        event.setListenerActor(actor);
        event.setStageX(stageX);
        event.setStageY(stageY);
        return event;
    }

    @Test
    void eventManagerRoutesToTheActorsReceiverElseTheGeneralOne() {
        EventManager events = new EventManager();
        events.setGeneralReceiver(receiver("general"));
        ImgWidget own = new ImgWidget();
        own.setName("own");
        own.register(events, receiver("individual"));
        Actor plain = new Actor();
        plain.setName("plain");

        // own has its own receiver, so the touch down and drag go to it; the drag from (100, 50)
        // to (130, 40) is reported as offsets 30, -10.
        events.touchDown(at(own, 100, 50), 0, 0, 0, 0);
        events.touchDragged(at(own, 130, 40), 0, 0, 0);
        // plain has no receiver, so touch up and enter fall back to the general receiver.
        events.touchUp(at(plain, 0, 0), 0, 0, 0, 0);
        events.enter(at(plain, 0, 0), 0, 0, -1, null);
        // The exit on own, with pointer 0, adds no line: the expected log has four entries and
        // none for it.
        events.exit(at(own, 0, 0), 0, 0, 0, null);
        assertEquals(Arrays.asList("individual touchDown own", "individual dragged own 30.0,-10.0",
                "general touchUp plain", "general entered plain"), log);
    }

    @Test
    void choiceWidgetTellsItsReceiverAndTintsTheChosenImage() throws Exception {
        Scheduler<String> scheduler = new Scheduler<String>();
        ImgWidget two = new ImgWidget();
        ImgWidget four = new ImgWidget();
        List<String> chosen = new ArrayList<String>();
        ChoiceWidget choice = onRender(() -> {
            ChoiceWidget widget = new ChoiceWidget(scheduler);
            widget.addChoice(two, "2");
            widget.addChoice(four, "4");
            widget.register((source, id) -> chosen.add(id));
            widget.touchDown(four);
            return widget;
        });
        // Ten steps of 0.1 run one second of scheduled tasks, after which the receiver has heard
        // "4" once.
        for (int i = 0; i < 10; i++)
            scheduler.act(0.1f);
        assertEquals(Arrays.asList("4"), chosen);
        assertEquals("4", choice.getChoice());
        assertSame(four, choice.getChoiceImg("4"));
        // The chosen image is tinted orange and the other left white.
        assertEquals(Color.ORANGE, four.getColor());
        assertEquals(Color.WHITE, two.getColor());
    }

    @Test
    void aFlippedAnimatedWidgetStaysFlippedAndLeavesTheAtlasAlone() throws Exception {
        TextureAtlas hud = SG.getTextureAtlas("hud");
        AnimatedWidget widget = onRender(() -> {
            AnimatedWidget w = new AnimatedWidget(hud, 10, 10);
            // The image is set before and after flipping, so the flip must carry over to later
            // images.
            w.setImg("reset");
            w.setFlipH(true);
            w.setImg("reset");
            return w;
        });
        assertTrue(GameDriver.<TextureRegion>field(widget, "texture").isFlipX());
        // The atlas region itself stays unflipped, so the widget flips a region of its own rather
        // than the shared one.
        assertFalse(hud.findRegion("reset").isFlipX());
        onRender(() -> {
            // Setting the same animation twice and acting 0.15 must keep the shown frame flipped
            // while both atlas frames stay unflipped.
            widget.setAnimation("base-open");
            widget.setAnimation("base-open");
            widget.act(0.15f);
            return null;
        });
        assertTrue(GameDriver.<TextureRegion>field(widget, "texture").isFlipX());
        assertFalse(hud.findRegions("base-open").get(0).isFlipX() || hud.findRegions("base-open").get(1).isFlipX());
    }

    /**
     * A save has groups split by "/", each "group;entry,entry"; each entry is turned into
     * "group;entry" so two saves compare without regard to order.
     */
    private static Set<String> entries(String saved) {
        Set<String> entries = new HashSet<String>();
        for (String group : saved.split("/"))
            for (String entry : group.split(";")[1].split(","))
                entries.add(group.split(";")[0] + ";" + entry);
        return entries;
    }

    @Test
    void colorPaletteFallsBackToWhiteAndReadsBackWhatItSaved() {
        ColorPalette palette = new ColorPalette();
        // An unknown group or an unknown name in a known group both give the Color.WHITE instance
        // itself.
        assertSame(Color.WHITE, palette.getColor("nope", "x"));
        assertSame(Color.WHITE, palette.getColor("grid", "nope"));
        palette.setColor("dice", "-", 255, 52, 61, 255);
        String saved = palette.getStringSave();

        ColorPalette loaded = new ColorPalette();
        loaded.loadFromString(saved);
        // 255, 52, 61, 255 read back as 1, 52/255, 61/255, 1, since channels are stored out of
        // 255.
        assertEquals(new Color(255 / 255f, 52 / 255f, 61 / 255f, 1f), loaded.getColor("dice", "-"));
        assertEquals(palette.getColor("grid", "streak"), loaded.getColor("grid", "streak"));
        assertEquals(entries(saved), entries(loaded.getStringSave()));
    }
}
