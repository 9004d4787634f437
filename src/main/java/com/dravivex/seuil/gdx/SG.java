package com.dravivex.seuil.gdx;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.controllers.Controllers;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dravivex.seuil.customs.DoubleHash;
import com.dravivex.seuil.customs.DoubleHashMap;
import com.dravivex.seuil.gdx.audio.AudioAtlas;
import com.dravivex.seuil.gdx.audio.AudioManager;
import com.dravivex.seuil.gdx.base.ColorPalette;
import com.dravivex.seuil.gdx.base.FirstLoadingScreen;
import com.dravivex.seuil.gdx.base.ScreenPlus;
import com.dravivex.seuil.gdx.base.ThreadFirstLoading;
import com.dravivex.seuil.gdx.event.EventManager;
import com.dravivex.seuil.gdx.file.AppConfig;
import com.dravivex.seuil.gdx.file.FileManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * <b>ATTENTION :</b> gère la totalité de l'application. Classe singleton qui regroupe des éléments d'accès rapides et plus globaux à l'application.
 */
public class SG extends Game {

    /** Caractères générés pour chaque fonte */
    public static final String FONT_CHARACTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789][_!$%#@|\\/?-+=()*&.;,{}\"´`'<>:àâäæçéèêëîïôöùûüÀÂÄÆÇÉÈÊËÎÏÔÖÙÛÜ©®™";

    /**
     * Must be set through setCentral before create() runs. print, err, debug, getVersionName and
     * addTextureAtlasToLoadExternal all dereference it.
     */
    private static Central central;
    /**
     * Shared scratch field, overwritten by every loadFont and createFontSize call. It only holds
     * the most recently used generator.
     */
    private static FreeTypeFontGenerator generator;
    private static BitmapFont newFont;
    /** Instance de SG - singleton */
    private static SG sg = new SG();
    /**
     * A single parameter object is reused for every generated font. size and characters are
     * reassigned before each generateFont call.
     */
    private static FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
    public static float originalFieldOfViewY;
    public static float originalHeight;
    private BitmapFont bitmapFont;
    private OrthographicCamera camera;
    private PerspectiveCamera camera3D;
    private ColorPalette colorPalette;
    private Environment environment;
    private EventManager eventManager;
    private InputMultiplexer inputMultiplexer;
    private ModelBatch modelBatch;
    private ModelBuilder modelBuilder;
    private ScreenPlus screenPlus;
    private SelectBox.SelectBoxStyle selectBoxStyle;
    private ShapeRenderer shapeRenderer;
    private PlatformSpecifics specifics;
    private SpriteBatch spriteBatch;
    private double timeAtCurrentFrameStart;
    private Viewport view;
    /**
     * A single unseeded generator shared by the whole application.
     */
    private Random random = new Random();

    /** Gestionnaire de la musique et des sons */
    private AudioManager audioManager = new AudioManager();
    private AudioAtlas audioAtlas = new AudioAtlas();
    private Controls controls = new Controls();
    private FileManager fileManager = new FileManager();
    private AppConfig appConfig = new AppConfig();
    /** Liste des textures par leur nom */
    private HashMap<String, Texture> textures = new HashMap<String, Texture>();
    /** Liste des textures d'une texture atlas par leur nom, puis par le nom de leur index */
    private DoubleHashMap<String, String, TextureRegion> textureAtlasRegions = new DoubleHashMap<String, String, TextureRegion>();
    /** Liste des textures atlas par leur nom */
    private HashMap<String, TextureAtlas> textureAtlas = new HashMap<String, TextureAtlas>();

    /** Liste des textures à créer au prochain appel de {@link #loadResources(double)}<br>
     * Nom de la texture, chemin de la texture */
    private ArrayList<DoubleHash<String, String>> texturesToLoad = new ArrayList<DoubleHash<String, String>>();
    /** Liste des textures atlas à créer au prochain appel de {@link #loadResources(double)} dans les assets<br>
     * Nom de la texture, chemin de la texture atlas */
    private ArrayList<DoubleHash<String, FileHandle>> textureAtlasToLoadInternal = new ArrayList<DoubleHash<String, FileHandle>>();
    /** Liste des textures atlas à créer au prochain appel de {@link #loadResources(double)} dans le local<br>
     * Nom de la texture, chemin de la texture atlas */
    private ArrayList<DoubleHash<String, FileHandle>> textureAtlasToLoadLocal = new ArrayList<DoubleHash<String, FileHandle>>();
    /** Liste des textures atlas à créer au prochain appel de {@link #loadResources(double)} dans l'externe<br>
     * Nom de la texture, chemin de la texture atlas */
    private ArrayList<DoubleHash<String, FileHandle>> textureAtlasToLoadExternal = new ArrayList<DoubleHash<String, FileHandle>>();
    /** Liste des fontes à créer au prochain appel de {@link #loadResources(double)}<br>
     * Nom de la font, chemin du fichier de la font */
    private ArrayList<DoubleHash<String, String>> fontsToLoad = new ArrayList<DoubleHash<String, String>>();
    /** Liste des sons à créer au prochain appel de {@link #loadResources(double)}<br>
     * Nom du son, chemin du son */
    private ArrayList<DoubleHash<String, String>> soundsToLoad = new ArrayList<DoubleHash<String, String>>();
    /** Nombre d'éléments qu'il reste à charger */
    private int remainingResourceToLoad = 0;
    /**
     * Liste des fontes d'une taille précise - BitmapFont est la classe de LibGDX.<br>
     * Nom de la font, taille de la font
     */
    private DoubleHashMap<String, Integer, BitmapFont> fonts = new DoubleHashMap<String, Integer, BitmapFont>();
    /** Nom de la fonte, fontes générées à partir de ce fichier */
    private HashMap<String, FreeTypeFontGenerator> fontGenerators = new HashMap<String, FreeTypeFontGenerator>();

    /** Constructeur du singleton */
    protected SG() {
        super();
        // Every static accessor goes through sg. Each construction replaces it, so the last
        // instance built is the one all static methods use.
        sg = this;
    }

    /**
     * Expects seconds in the same clock as getTimeFromCurrentFrameStart, that is
     * System.currentTimeMillis() / 1000d.
     */
    public static void setTimeAtCurrentFrameStart(double d) {
        sg.timeAtCurrentFrameStart = d;
    }

    public static double getTimeFromCurrentFrameStart() {
        // Returns seconds. This only makes sense if the start was stored as
        // System.currentTimeMillis() / 1000d. For example, a start of 100.000 read at 100.016
        // gives 0.016.
        return System.currentTimeMillis() / 1000d - sg.timeAtCurrentFrameStart;
    }

    /** @return Fonction random */
    public static Random getRandom() {
        return sg.random;
    }

    /** @return InputMultiplexer singleton de l'ensemble de l'application */
    public static InputMultiplexer getIM() {
        return sg.inputMultiplexer;
    }

    /** @return ShapeRenderer singleton de l'ensemble de l'application */
    public static ShapeRenderer getSR() {
        return sg.shapeRenderer;
    }

    /** @return SpriteBatch singleton de l'ensemble de l'application */
    public static SpriteBatch getSB() {
        return sg.spriteBatch;
    }

    /** @return ModelBatch singleton de l'ensemble de l'application */
    public static ModelBatch getMB() {
        return sg.modelBatch;
    }

    /** @return ModelBuilder singleton de l'ensemble de l'application */
    public static ModelBuilder getModelBuilder() {
        return sg.modelBuilder;
    }

    /** @return Environment singleton de l'ensemble de l'application */
    public static Environment getEnvironment() {
        return sg.environment;
    }

    /** @return eventManager */
    public static EventManager getEventManager() {
        return sg.eventManager;
    }

    /** @return BitmapFont singleton de l'ensemble de l'application */
    public static BitmapFont getBF() {
        return sg.bitmapFont;
    }

    /** @return OrthographicCamera singleton de l'ensemble de l'application */
    public static OrthographicCamera getCam() {
        return sg.camera;
    }

    /** @return PerspectiveCamera singleton de l'ensemble de l'application */
    public static PerspectiveCamera getCam3D() {
        return sg.camera3D;
    }

    public static Viewport getView() {
        return sg.view;
    }

    public static void setView(Viewport viewport) {
        sg.view = viewport;
    }

    /**
     * Charge une texture dans le getTexture
     * @param name Nom de la texture qui sera utilisé dans le programme
     * @param texture Texture
     */
    private static void loadTexture(String name, Texture texture) {
        sg.textures.put(name, texture);
    }

    /**
     * @param name Nom de la texture qui sera utilisé dans le programme
     * @return Texture liée à son nom de chargement
     */
    public static Texture getTexture(String name) {
        return sg.textures.get(name);
    }

    /**
     * @param atlasName Nom de la texture atlas
     * @param textureName Nom de la texture séparée dans la texture atlas
     * @return Texture d'un atlas liée à son nom
     */
    public static TextureRegion getTextureRegion(String atlasName, String textureName) {
        if (!sg.textureAtlasRegions.containsKey(atlasName, textureName))
            sg.textureAtlasRegions.put(atlasName, textureName, sg.textureAtlas.get(atlasName).createSprite(textureName));
        return sg.textureAtlasRegions.get(atlasName, textureName);
    }

    /**
     * Charge une fonte d'où seront générés les BitmapFont
     * @param name nom de la fonte qui sera utilisé dans le programme
     * @param path Chemin du fichier de la fonte
     * @see FreeTypeFontGenerator
     */
    private static void loadFont(String name, String path) {
        generator = new FreeTypeFontGenerator(Gdx.files.internal(path));
        sg.fontGenerators.put(name, generator);
    }

    /**
     * crée une fonte d'une taille précise et l'ajoute dans sg.fonts pour la réutiliser. Elle pourra ensuite être appelée via {@link #getFont(String, Integer)}
     * @param name nom de la fonte qui sera utilisé dans le programme
     * @param size taille de la fonte qui sera utilisé dans le programme
     */
    private static void createFontSize(String name, int size) {
        generator = sg.fontGenerators.get(name);
        // err only logs. Execution continues, so the name must already have been loaded through
        // addFontToLoad and loadResources.
        if (generator == null) err("FONT", "font " + name + " invalid");
        parameter.size = size;
        // Only these characters get glyphs. Any other character has no glyph in the generated
        // font.
        parameter.characters = FONT_CHARACTERS;
        newFont = generator.generateFont(parameter);
        // Caching by name and size means each pair is generated once. Every size is a separate
        // BitmapFont that dispose() releases.
        sg.fonts.put(name, size, newFont);
    }

    /**
     * @param name nom de la fonte qui sera utilisé dans le programme
     * @param size taille de la fonte qui sera utilisé dans le programme
     * @return Font liée à son nom
     * @see FreeTypeFontGenerator
     */
    public static BitmapFont getFont(String name, Integer size) {
        BitmapFont bitmapFont;
        // size is unboxed when passed to createFontSize, so a null size throws
        // NullPointerException.
        if (sg.fonts.containsKey(name, size)) bitmapFont = sg.fonts.get(name, size);
        else {
            createFontSize(name, size);
            bitmapFont = sg.fonts.get(name, size);
        }
        return bitmapFont;
    }

    /**
     * Charge une texture atlas dans la liste
     * @param name Nom de la texture qui sera utilisé dans le programme
     * @param atlas TextureAtlas
     */
    private static void loadTextureAtlas(String name, TextureAtlas atlas) {
        sg.textureAtlas.put(name, atlas);
    }

    /**
     * @param atlas Nom de la texture qui sera utilisé dans le programme
     * @return texture atlas liée à son nom de chargement
     */
    public static TextureAtlas getTextureAtlas(String atlas) {
        return sg.textureAtlas.get(atlas);
    }

    /**
     * @param fontName Nom de la fonte qui sera utilisé dans le programme
     * @param fontSize Taille de la fonte qui sera utilisé dans le programme
     * @return SelectBoxStyle avec la font et les textures et couleurs appropriées au jeu
     */
    public static SelectBox.SelectBoxStyle getSelectBoxStyle(String fontName, int fontSize) {
        // The style is built only on the first call. fontName and fontSize on later calls are
        // ignored. The textures "ninepatch" and "white50" must be loaded before the first call.
        if (sg.selectBoxStyle == null) {
            List.ListStyle selectBoxListStyle = new List.ListStyle();
            // The four 5s are the left, right, top and bottom border widths in pixels that stay
            // unstretched.
            NinePatch np = new NinePatch(getTexture("ninepatch"), 5, 5, 5, 5);
            selectBoxListStyle.background = new NinePatchDrawable(np);
            selectBoxListStyle.font = getFont(fontName, fontSize);
            selectBoxListStyle.fontColorSelected = Color.GOLD;
            selectBoxListStyle.fontColorUnselected = Color.FOREST;
            TextureRegion tr = new TextureRegion(getTexture("white50"));
            selectBoxListStyle.selection = new TextureRegionDrawable(tr);
            SelectBox.SelectBoxStyle selectBoxStyle = new SelectBox.SelectBoxStyle();
            selectBoxStyle.background = new TextureRegionDrawable(new TextureRegion(getTexture("white")))
                    .tint(Color.GOLD);
            selectBoxStyle.backgroundOpen = new TextureRegionDrawable(new TextureRegion(getTexture("white")))
                    .tint(Color.SCARLET);
            selectBoxStyle.font = getFont(fontName, fontSize);
            selectBoxStyle.fontColor = Color.WHITE;
            selectBoxStyle.listStyle = selectBoxListStyle;
            selectBoxStyle.scrollStyle = new ScrollPane.ScrollPaneStyle();
            sg.selectBoxStyle = selectBoxStyle;
        }
        return sg.selectBoxStyle;
    }

    /** @return Gestionnaire de la musique et des sons de l'application */
    public static AudioManager getAudioManager() {
        return sg.audioManager;
    }

    /** @return Gestionnaire des sons de l'application */
    public static AudioAtlas getAudioAtlas() {
        return sg.audioAtlas;
    }

    public static ColorPalette getColorPalette() {
        return sg.colorPalette;
    }

    public static void setColorPalette(ColorPalette cp) {
        sg.colorPalette = cp;
    }

    /** @return le gestionnaire de manette de l'application */
    public static Controls getControls() {
        return sg.controls;
    }

    /** @return le file manager général */
    public static FileManager getFileManager() {
        return sg.fileManager;
    }

    /** @return par défaut, les réglages propres à l'utilisateur de l'application */
    public static AppConfig getAppConfig() {
        return sg.appConfig;
    }

    /** @return PlatformSpecifics */
    public static PlatformSpecifics getSpecifics() {
        return sg.specifics;
    }

    @Override
    public void create() {
        print("game created");
        sg.inputMultiplexer = new InputMultiplexer();
        sg.shapeRenderer = new ShapeRenderer();
        sg.bitmapFont = new BitmapFont();
        sg.spriteBatch = new SpriteBatch();
        sg.spriteBatch.enableBlending();
        // Standard alpha blending: the source is weighted by its alpha and the destination by one
        // minus that alpha.
        sg.spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        sg.modelBatch = new ModelBatch();
        sg.modelBuilder = new ModelBuilder();
        sg.environment = new Environment();
        sg.eventManager = new EventManager();
        sg.camera = new OrthographicCamera();
        // 67 is the vertical field of view in degrees. It must match the value stored in
        // originalFieldOfViewY.
        sg.camera3D = new PerspectiveCamera(67f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        originalFieldOfViewY = 67f;
        // Captured once at creation as a reference value. Later resizes do not update it.
        originalHeight = Gdx.graphics.getHeight();
        sg.colorPalette = new ColorPalette();
        sg.view = new ScreenViewport();

        // libGDX stops the system from handling the menu and back keys, so they reach the input
        // processors instead of, for example, leaving the app on Android.
        Gdx.input.setCatchMenuKey(true);
        Gdx.input.setCatchBackKey(true);
        Controllers.addListener(sg.controls.getControlInputProcessor());
        // These two textures are loaded immediately rather than queued, so they exist before the
        // first screen runs and before loadResources is called.
        loadTexture("loading", new Texture("img/single/loading.png"));
        loadTexture("white", new Texture("img/single/white.png"));
        // The configuration is read before the first screen is created.
        sg.appConfig.loadConfig();
        ScreenPlus sp = new FirstLoadingScreen(new ThreadFirstLoading(central));
        // Creation hooks run in this order, and the state is marked created, before the screen is
        // shown by toScreen.
        sp.onCreationContext();
        sp.onCreationNoContext();
        sp.state = ScreenPlus.ScreenState.created;
        toScreen(sp);
        Gdx.graphics.getGL20().glEnable(GL20.GL_BLEND);
        // print and err are output, but debug messages are dropped at this level.
        Gdx.app.setLogLevel(Application.LOG_INFO);
    }

    /** @return écran actuellement affiché */
    public static ScreenPlus getScreenPlus() {
        return sg.screenPlus;
    }

    /**
     * Change l'écran actuel par celui passé en paramètre
     * @param screenPlus La classe de l'écran à charger
     */
    public void toScreen(ScreenPlus screenPlus) {
        // All processors from the previous screen are removed, so only the new screen's controls
        // processor receives input.
        getIM().clear();
        getIM().addProcessor(sg.controls.getInputProcessor(screenPlus));
        Gdx.input.setInputProcessor(getIM());
        // Game.setScreen hides the previous screen and shows and resizes the new one. onEachBegin
        // runs only after that, and after the field is updated.
        setScreen(screenPlus);
        // getScreenPlus reads sg, so this call only affects the accessor when this is the
        // singleton.
        this.screenPlus = screenPlus;
        print("SCREEN", "screen " + screenPlus + " launched");
        this.screenPlus.onEachBegin();
    }

    /** act de la classe Controls */
    public void act(float delta) {
        // delta is not used. Controls.act takes no time argument.
        controls.act();
    }

    @Override
    public void dispose() {
        print("game disposed");
        // Game.dispose hides the current screen first. Only the current screen is disposed here;
        // screens replaced earlier are not touched.
        super.dispose();
        if (getScreenPlus() != null) getScreenPlus().dispose();
        for (Texture t : sg.textures.values())
            t.dispose();
        for (TextureAtlas ta : sg.textureAtlas.values())
            ta.dispose();
        for (BitmapFont bf : sg.fonts.values())
            bf.dispose();
        for (FreeTypeFontGenerator ftfg : sg.fontGenerators.values())
            ftfg.dispose();
        shapeRenderer.dispose();
        spriteBatch.dispose();
        modelBatch.dispose();
        bitmapFont.dispose();
        audioManager.dispose();
        audioAtlas.dispose();
        // central is disposed last, because the print call above still needs it.
        central.dispose();
    }

    @Override
    public void pause() {
        print("game paused");
        // Assumes a screen is set. create() always sets one through toScreen.
        getScreenPlus().pause();
    }

    @Override
    public void resume() {
        print("game resumed");
        // Assumes a screen is set, as in pause().
        getScreenPlus().resume();
    }

    /**
     * Ajoute une image à la liste des images à charger
     * @param name nom de la texture
     * @param path chemin vers l'image de la texture
     */
    public static void addTextureToLoad(String name, String path) {
        sg.texturesToLoad.add(new DoubleHash<String, String>(name, path));
        sg.remainingResourceToLoad++;
    }

    /**
     * Ajoute une texture atlas à la liste des texture atlas à charger
     * @param name nom de la texture
     * @param path chemin vers le fichier de la texture atlas
     */
    public static void addTextureAtlasToLoad(String name, String path) {
        // Same as addTextureAtlasToLoadInternal: the path is resolved in the internal assets.
        sg.textureAtlasToLoadInternal.add(new DoubleHash<String, FileHandle>(name, Gdx.files.internal(path)));
        sg.remainingResourceToLoad++;
    }

    /**
     * Ajoute une texture atlas à la liste des texture atlas à charger
     * @param name nom de la texture
     * @param path chemin vers le fichier de la texture atlas
     */
    public static void addTextureAtlasToLoadInternal(String name, String path) {
        sg.textureAtlasToLoadInternal.add(new DoubleHash<String, FileHandle>(name, Gdx.files.internal(path)));
        sg.remainingResourceToLoad++;
    }

    /**
     * Ajoute une texture atlas à la liste des texture atlas à charger
     * @param name nom de la texture
     * @param path chemin vers le fichier de la texture atlas
     */
    public static void addTextureAtlasToLoadLocal(String name, String path) {
        // The path is resolved under "local/" in local storage. For example, "a.atlas" becomes
        // "local/a.atlas".
        sg.textureAtlasToLoadLocal.add(new DoubleHash<String, FileHandle>(name, Gdx.files.local("local/" + path)));
        sg.remainingResourceToLoad++;
    }

    /**
     * Ajoute une texture atlas à la liste des texture atlas à charger
     * @param name nom de la texture
     * @param path chemin vers le fichier de la texture atlas
     */
    public static void addTextureAtlasToLoadExternal(String name, String path) {
        // The path is resolved in external storage under a folder named after the app. For
        // example, with an app name "App", "a.atlas" becomes "App/a.atlas".
        sg.textureAtlasToLoadExternal.add(new DoubleHash<String, FileHandle>(name, Gdx.files.external(getCentral().getAppName() + "/" + path)));
        sg.remainingResourceToLoad++;
    }

    /**
     * Ajoute un son à la liste des sons à charger
     * @param name nom du son
     * @param path chemin vers le son
     */
    public static void addSoundToLoad(String name, String path) {
        sg.soundsToLoad.add(new DoubleHash<String, String>(name, path));
        sg.remainingResourceToLoad++;
    }

    /**
     * Ajoute une fonte à la liste des fontes à charger
     * @param name nom de la fonte
     * @param path chemin vers la fonte
     */
    public static void addFontToLoad(String name, String path) {
        sg.fontsToLoad.add(new DoubleHash<String, String>(name, path));
        sg.remainingResourceToLoad++;
    }

    /**
     * Charge les ressources en attente, une à une, tant que le temps écoulé depuis le début de la frame reste sous timeLimit
     * @param timeLimit temps maximal en secondes depuis le début de la frame
     */
    public static void loadResources(double timeLimit) {
        if (isThereResourceToLoad()) {
            // Items are loaded in a fixed priority order: textures, then internal, local and
            // external atlases, then sounds, then fonts. Each list is first in, first out. The
            // time is checked before each item, so one slow item can push the frame past
            // timeLimit. The loop stops on the counter, not on the lists, so every add method must
            // increment it exactly once and every branch must decrement it exactly once.
            while (getTimeFromCurrentFrameStart() < timeLimit && isThereResourceToLoad())
                if (!sg.texturesToLoad.isEmpty()) {
                    // The path is read as an internal file by Texture(String). Removing the head
                    // only after the load keeps it queued if the constructor throws.
                    loadTexture(sg.texturesToLoad.get(0).getOne(), new Texture(sg.texturesToLoad.get(0).getTwo()));
                    print("GDXINIT", "Texture loaded: " + sg.texturesToLoad.get(0).getOne());
                    sg.texturesToLoad.remove(0);
                    sg.remainingResourceToLoad--;
                } else if (!sg.textureAtlasToLoadInternal.isEmpty()) {
                    loadTextureAtlas(sg.textureAtlasToLoadInternal.get(0).getOne(), new TextureAtlas(sg.textureAtlasToLoadInternal.get(0).getTwo()));
                    print("GDXINIT", "TextureAtlas loaded: " + sg.textureAtlasToLoadInternal.get(0).getOne());
                    sg.textureAtlasToLoadInternal.remove(0);
                    sg.remainingResourceToLoad--;
                } else if (!sg.textureAtlasToLoadLocal.isEmpty()) {
                    loadTextureAtlas(sg.textureAtlasToLoadLocal.get(0).getOne(), new TextureAtlas(sg.textureAtlasToLoadLocal.get(0).getTwo()));
                    print("GDXINIT", "TextureAtlas loaded: " + sg.textureAtlasToLoadLocal.get(0).getOne());
                    sg.textureAtlasToLoadLocal.remove(0);
                    sg.remainingResourceToLoad--;
                } else if (!sg.textureAtlasToLoadExternal.isEmpty()) {
                    loadTextureAtlas(sg.textureAtlasToLoadExternal.get(0).getOne(), new TextureAtlas(sg.textureAtlasToLoadExternal.get(0).getTwo()));
                    print("GDXINIT", "TextureAtlas loaded: " + sg.textureAtlasToLoadExternal.get(0).getOne());
                    sg.textureAtlasToLoadExternal.remove(0);
                    sg.remainingResourceToLoad--;
                } else if (!sg.soundsToLoad.isEmpty()) {
                    // Sounds are stored in the AudioAtlas, not in this class, and are released by
                    // audioAtlas.dispose().
                    getAudioAtlas().loadAudioSound(sg.soundsToLoad.get(0).getOne(), sg.soundsToLoad.get(0).getTwo());
                    print("GDXINIT", "Sound loaded: " + sg.soundsToLoad.get(0).getOne());
                    sg.soundsToLoad.remove(0);
                    sg.remainingResourceToLoad--;
                } else if (!sg.fontsToLoad.isEmpty()) {
                    // Only the generator is loaded here. BitmapFonts are generated later, on
                    // demand, by getFont.
                    loadFont(sg.fontsToLoad.get(0).getOne(), sg.fontsToLoad.get(0).getTwo());
                    print("GDXINIT", "Font loaded: " + sg.fontsToLoad.get(0).getOne());
                    sg.fontsToLoad.remove(0);
                    sg.remainingResourceToLoad--;
                }
        }
    }

    public static boolean isThereResourceToLoad() {
        // Relies on the counter staying in step with the six queues.
        return sg.remainingResourceToLoad != 0;
    }

    public static void setCentral(Central c) {
        central = c;
    }

    /** @return Central */
    public static Central getCentral() {
        return central;
    }

    public static SG getSingle(PlatformSpecifics platformSpecifics) {
        // specifics stays null until this overload has been called.
        sg.specifics = platformSpecifics;
        return sg;
    }

    /** @return SG singleton */
    public static SG getSingle() {
        return sg;
    }

    /**
     * print un message dans la console.<br>
     * Permet de mettre des breaks dans le code et de vérifier si le programme parvient bien jusqu'ici
     * @param o message à afficher
     */
    public static void print(Object o) {
        // Uses the app name from central as the log tag.
        if (o == null)
            Gdx.app.log(central.getAppName(), "null");
        else
            Gdx.app.log(central.getAppName(), o.toString());
    }

    public static void print(String tag, Object o) {
        if (o == null)
            Gdx.app.log(central.getAppName() + "-" + tag, "null");
        else
            Gdx.app.log(central.getAppName() + "-" + tag, o.toString());
    }

    public static void debug(String tag, Object o) {
        // These messages only appear at LOG_DEBUG; create() sets a lower level. The null branch
        // omits tag from the header.
        if (o == null)
            Gdx.app.debug("[DEBUG " + central.getAppName() + "]", "null");
        else
            Gdx.app.debug("[DEBUG " + central.getAppName() + "-" + tag + "]", o.toString());
    }

    public static void err(String tag, Object o) {
        // The null branch omits tag from the header.
        if (o == null)
            Gdx.app.error("[ERROR " + central.getAppName() + "]", "null");
        else
            Gdx.app.error("[ERROR " + central.getAppName() + "-" + tag + "]", o.toString());
    }

    /** @return le nom de la version */
    public static String getVersionName() {
        // Packs major, minor and patch into one integer: thousands for the major, the hundreds
        // digit for the minor, and the last two digits for the patch, zero-padded. For example,
        // 1203 gives "1.2.03" and 12345 gives "12.3.45".
        return central.getVersion() / 1000 + "." + central.getVersion() / 100 % 10 + "." + ((central.getVersion() % 100 < 10) ? ("0" + central.getVersion() % 100) : (central.getVersion() % 100));
    }
}
