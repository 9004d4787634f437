package com.dravivex.seuil.magicbattle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.dravivex.seuil.gdx.SG;
import com.dravivex.seuil.magicbattle.desktop.DesktopLauncher;
import com.dravivex.seuil.magicbattle.graphics.MainScreen;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * Starts the real game the way the desktop launcher does, in the test JVM's working directory, and
 * drives it as a person would: taps and drags go to the window's input processor on the render
 * thread.
 */
public final class GameDriver {

    private static final long TIMEOUT_MS = 30000;
    /** The thread that runs the launcher's main; it ends when the app does. */
    public static Thread game;

    private GameDriver() {
    }

    /** Starts the game with no local/ folder yet; files maps local paths to their text. */
    public static MainScreen start(String... files) throws Exception {
        deleteLocal();
        for (int i = 0; i < files.length; i += 2)
            write(files[i], files[i + 1]);
        return launch();
    }

    /** Starts the game with local/ as it is now. */
    public static MainScreen launch() throws Exception {
        game = new Thread(() -> DesktopLauncher.main(new String[0]), "game");
        game.setDaemon(true);
        game.start();
        waitUntil(() -> SG.getScreenPlus() instanceof MainScreen);
        idle();
        return MagicBattle.mainScreen;
    }

    public static void deleteLocal() throws Exception {
        File local = new File("local");
        if (local.exists())
            try (Stream<java.nio.file.Path> paths = Files.walk(local.toPath())) {
                paths.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            }
    }

    public static void write(String path, String text) throws Exception {
        File f = new File(path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    public static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    /** Runs the call on the render thread and returns its result. */
    public static <T> T onRender(Callable<T> call) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<T>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(call.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        return result.get(TIMEOUT_MS, TimeUnit.MILLISECONDS);
    }

    /** Polls the condition on the render thread until it holds; fails after a generous limit. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            if (Gdx.app != null && SG.getScreenPlus() != null && onRender(condition))
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not met in " + TIMEOUT_MS + " ms");
            Thread.sleep(50);
        }
    }

    /** Waits until the game's scheduler has nothing queued or running. */
    public static void idle() throws Exception {
        waitUntil(() -> ((Array<?>) field(MagicBattle.scheduler, "schedule")).size == 0
                && ((Array<?>) field(MagicBattle.scheduler, "currentActions")).size == 0);
    }

    public static void tap(Actor actor) throws Exception {
        onRender(() -> {
            press(actor);
            return null;
        });
    }

    /** A tap on the actor's centre; call it on the render thread. */
    public static void press(Actor actor) {
        Vector2 p = toScreen(actor, 0, 0);
        InputProcessor input = Gdx.input.getInputProcessor();
        input.touchDown((int) p.x, (int) p.y, 0, 0);
        input.touchUp((int) p.x, (int) p.y, 0, 0);
    }

    /** Taps the actor, then waits until the scheduler is idle again. */
    public static void tapAndWait(Actor actor) throws Exception {
        tap(actor);
        idle();
    }

    /** Runs xdotool, which sends real key events through the window system (XTest). */
    public static void xdotool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = "xdotool";
        System.arraycopy(args, 0, command, 1, args.length);
        Process p = new ProcessBuilder(command).inheritIO().start();
        if (p.waitFor() != 0)
            throw new AssertionError("xdotool failed");
    }

    /** Presses the actor's centre, drags it by dy units of its stage, then releases it. */
    public static void drag(Actor actor, float dy) throws Exception {
        onRender(() -> {
            Vector2 from = toScreen(actor, 0, 0);
            Vector2 to = toScreen(actor, 0, dy);
            InputProcessor input = Gdx.input.getInputProcessor();
            input.touchDown((int) from.x, (int) from.y, 0, 0);
            input.touchDragged((int) to.x, (int) to.y, 0);
            input.touchUp((int) to.x, (int) to.y, 0, 0);
            return null;
        });
    }

    /** Screen coordinates of the actor's centre moved by (dx, dy) in its stage. */
    private static Vector2 toScreen(Actor actor, float dx, float dy) {
        Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        return actor.getStage().stageToScreenCoordinates(p.add(dx, dy));
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        Class<?> c = owner.getClass();
        while (true) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
                if (c == null)
                    throw e;
            }
        }
    }
}
