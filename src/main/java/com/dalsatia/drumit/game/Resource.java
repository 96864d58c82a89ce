/*
 * Loads the drum-kit graphics, an italic font and a background once, and keeps them in one lazily
 * created shared instance. loadResources stores the game, builds texture atlases and regions from
 * assets under gfx/, creates the font, hands everything to the engine's texture and font managers,
 * and then wraps the background region in an auto-parallax background. The region, font and
 * background fields stay null until loadResources has run.
 */
package com.dalsatia.drumit.game;

import android.graphics.Typeface;

import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;

public class Resource {

    /**
     * The single shared object, created on the first call to instance() and never reset here.
     */
    private static Resource mInstance = null;
    /**
     * Null until loadResources runs; initResources and initBackground both dereference it, so
     * neither can run before it is set.
     */
    protected DrumItGame mGame = null;
    protected Font mFont;
    //Textures

    private BitmapTextureAtlas mBackgroundsAtlas;
    private BitmapTextureAtlas mFontTextureAtlas;
    private BitmapTextureAtlas mHatsAtlas;
    private BitmapTextureAtlas mHatsAtlasTwo;
    private ITextureRegion mBackgroundTextureRegion;
    protected ITextureRegion mOpenHiHatTextureRegion;
    protected ITextureRegion mCrashTextureRegion;
    protected ITextureRegion mSplashTextureRegion;
    protected ITextureRegion mCrashSmallTextureRegion;
    protected ITextureRegion mRideTextureRegion;
    protected ITextureRegion mSnareTextureRegion;
    protected ITextureRegion mKickTextureRegion;
    protected ITextureRegion mFloorTextureRegion;
    protected ITextureRegion mTomOneTextureRegion;
    protected ITextureRegion mTomTwoTextureRegion;
    protected ITextureRegion mTomThreeTextureRegion;


    //Background
    protected AutoParallaxBackground background;

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two objects;
     * every later call returns the same object.
     */
    public static synchronized Resource instance() {

        if (mInstance == null) {
            mInstance = new Resource();
        }
        return mInstance;
    }

    public void loadResources(DrumItGame game) {

        this.mGame = game;

        // Order matters: initBackground builds a sprite from mBackgroundTextureRegion, which only
        // initResources assigns.
        initResources();
        initBackground();
    }

    private void initResources() {

        // The background gets its own 1024x2048 atlas with default options, while the drum atlases
        // use bilinear filtering with premultiplied alpha.
        mBackgroundsAtlas = new BitmapTextureAtlas(this.mGame.getEngine().getTextureManager(), 1024, 2048, TextureOptions.DEFAULT);

        mHatsAtlas = new BitmapTextureAtlas(this.mGame.getEngine().getTextureManager(), 1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mHatsAtlasTwo = new BitmapTextureAtlas(this.mGame.getEngine().getTextureManager(), 1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // Must be set before the createFromAsset calls, so that "background.png" is read from
        // gfx/background.png.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundsAtlas, mGame, "background.png", 0, 0);
        // The drum images are stacked in one column of mHatsAtlas, so each y offset must be at
        // least the previous offset plus that image's height. For example, openhh.png at 0 may be
        // at most 182 px tall or crash.png overlaps it, and floor.png at 1824 has 224 px left in
        // the 2048-high atlas.
        mOpenHiHatTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHatsAtlas, mGame, "openhh.png", 0, 0);
        mCrashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHatsAtlas, mGame, "crash.png", 0, 182);
        mSplashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHatsAtlas, mGame, "splash.png", 0, 424);
        mCrashSmallTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHatsAtlas, mGame, "crashsmall.png", 0, 590);
        mRideTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHatsAtlas, mGame, "ride.png", 0, 794);
        mKickTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHatsAtlas, mGame, "kick.png", 0, 1078);
        mTomOneTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHatsAtlas, mGame, "tomone.png", 0, 1334);
        mTomTwoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHatsAtlas, mGame, "tomtwo.png", 0, 1474);
        mTomThreeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHatsAtlas, mGame, "tomthree.png", 0, 1638);
        mFloorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHatsAtlas, mGame, "floor.png", 0, 1824);

        // The snare sits alone at the origin of a second atlas.
        mSnareTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHatsAtlasTwo, mGame, "snare.png", 0, 0);

        mFontTextureAtlas = new BitmapTextureAtlas(this.mGame.getEngine().getTextureManager(), 256, 256);

        // Size 24, antialiased, white, in the default typeface set to italic; its glyphs are drawn
        // into the 256x256 atlas created above.
        mFont = new Font(mGame.getEngine().getFontManager(), mFontTextureAtlas, Typeface.create(Typeface.DEFAULT, Typeface.ITALIC), 24, true, Color.WHITE);

        mBackgroundsAtlas.load();
        mHatsAtlas.load();
        mHatsAtlasTwo.load();
        mFontTextureAtlas.load();
        this.mGame.getEngine().getTextureManager().loadTexture(mHatsAtlas);
        this.mGame.getEngine().getTextureManager().loadTexture(mHatsAtlasTwo);
        this.mGame.getEngine().getTextureManager().loadTexture(mFontTextureAtlas);
        this.mGame.getEngine().getFontManager().loadFont(mFont);

    }

    private void initBackground() {

        // Black clear colour (0, 0, 0), with a parallax change rate of 5 per second.
        background = new AutoParallaxBackground(0, 0, 0, 5);
        // A parallax factor of 0 keeps this sprite still even though the background keeps
        // advancing.
        background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, new Sprite(0, 0, mBackgroundTextureRegion, mGame.getEngine().getVertexBufferObjectManager())));
        this.mGame.getEngine().getTextureManager().loadTexture(mBackgroundsAtlas);
    }

}
