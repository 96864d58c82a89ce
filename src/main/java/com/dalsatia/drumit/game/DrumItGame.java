/*
 * Runs a landscape drum kit on AndEngine: twelve pad sprites each play a sound and grow by 20
 * pixels when touched, and a per-frame handler shrinks them back to texture size whenever the
 * shared cooldown check passes. Engine options come first, then onCreateResources loads
 * preferences, sounds, textures and sprites, then onCreateScene registers the touch areas and
 * calls restart to attach the sprites in draw order. The back key raises an exit dialog that can
 * also open the store page and record a rated flag in shared preferences. onSetContentView wraps
 * the render view with an ad banner and a feature icon.
 */
package com.dalsatia.drumit.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.dalsatia.drumit.utils.IConst;
import com.ixnotro.FeatureIconView;
import com.adwhirl.AdWhirlLayout;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class DrumItGame extends SimpleBaseGameActivity implements
		IOnSceneTouchListener, MenuScene.IOnMenuItemClickListener, IOnTimePassed {

	private SmoothCamera mCamera;
	private Scene mMainScene;
	protected MenuScene mMenuScene;

	/**
	 * Holds the cymbal sprites and is attached to the scene after the drums in restart, so cymbals
	 * draw over drums; mLayerMid is emptied and reattached the same way but is given no children
	 * here.
	 */
	private Entity mLayerMid;
	private Entity mLayerBack;

	/**
	 * Pad sprites are created in onCreateResources with their touch handlers, and must exist
	 * before onCreateScene registers them and before restart attaches them.
	 */
	Sprite hhopenSprite;
	Sprite hhclosedSprite;
	Sprite crashSprite;
	Sprite splashSprite;
	Sprite crashsmallSprite;
	Sprite rideSprite;
	Sprite floorSprite;
	Sprite snareSprite;
	Sprite kickSprite;
	Sprite tomOneSprite;
	Sprite tomTwoSprite;
	Sprite tomThreeSprite;

	private SoundHolder soundHolder;

	/**
	 * Set at the end of onCreateResources and null until then; onKeyDown reads and writes the
	 * rated flag through them when back is pressed.
	 */
	public SharedPreferences settings = null;
	public SharedPreferences.Editor editor = null;

	public static String RATED_PREF_KEY = "rated_pref";

	public static String RATED_APP_USE_COUNT_KEY = "times_used_pref";

	/**
	 * Copy of the rated flag taken at load; the back-key dialog reads the preference again instead
	 * of this field, so a rating made in the same session hides the Rate button.
	 */
	boolean rated = false;

	/**
	 * The package name is appended to this prefix to open this app's own store page.
	 */
	public static final String MARKET_LINK = "market://details?id=";

	boolean basketballAdded = false;

	/**
	 * Runs every frame on the main scene; while CoolDown's shared check passes it resets each pad
	 * to its texture size, undoing the growth from a hit. For example, a kick texture 120 wide
	 * grows to 140 on touch-down and returns to 120 on the next frame where the check passes.
	 */
	IUpdateHandler detect = new IUpdateHandler() {

		@Override
		public void reset() {
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			if (CoolDown.sharedCoolDown().checkValidity()) {

				hhopenSprite
						.setSize(
								Resource.instance().mOpenHiHatTextureRegion
										.getWidth(),
								Resource.instance().mOpenHiHatTextureRegion
										.getHeight());

				// The closed hi-hat shares the open hi-hat texture, so its resting size comes from
				// that region too.
				hhclosedSprite
						.setSize(
								Resource.instance().mOpenHiHatTextureRegion
										.getWidth(),
								Resource.instance().mOpenHiHatTextureRegion
										.getHeight());

				crashSprite
						.setSize(
								Resource.instance().mCrashTextureRegion
										.getWidth(),
								Resource.instance().mCrashTextureRegion
										.getHeight());

				crashsmallSprite
				.setSize(
						Resource.instance().mCrashSmallTextureRegion
								.getWidth(),
						Resource.instance().mCrashSmallTextureRegion
								.getHeight());

				splashSprite
						.setSize(
								Resource.instance().mSplashTextureRegion
										.getWidth(),
								Resource.instance().mSplashTextureRegion
										.getHeight());

				rideSprite
						.setSize(
								Resource.instance().mRideTextureRegion
										.getWidth(),
								Resource.instance().mRideTextureRegion
										.getHeight());

				tomOneSprite
						.setSize(
								Resource.instance().mTomOneTextureRegion
										.getWidth(),
								Resource.instance().mTomOneTextureRegion
										.getHeight());

				tomTwoSprite
						.setSize(
								Resource.instance().mTomTwoTextureRegion
										.getWidth(),
								Resource.instance().mTomTwoTextureRegion
										.getHeight());

				tomThreeSprite
						.setSize(
								Resource.instance().mTomThreeTextureRegion
										.getWidth(),
								Resource.instance().mTomThreeTextureRegion
										.getHeight());

				rideSprite
						.setSize(
								Resource.instance().mRideTextureRegion
										.getWidth(),
								Resource.instance().mRideTextureRegion
										.getHeight());

				floorSprite
						.setSize(
								Resource.instance().mFloorTextureRegion
										.getWidth(),
								Resource.instance().mFloorTextureRegion
										.getHeight());
				snareSprite
						.setSize(
								Resource.instance().mSnareTextureRegion
										.getWidth(),
								Resource.instance().mSnareTextureRegion
										.getHeight());
				kickSprite
						.setSize(
								Resource.instance().mKickTextureRegion
										.getWidth(),
								Resource.instance().mKickTextureRegion
										.getHeight());

			}

		}
	};

	/**
	 * Touches that miss every pad reach here and are left unconsumed; pad hits are handled by each
	 * sprite's registered touch area.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		return false;
	}

	/**
	 * Builds a transparent menu scene on the camera with this activity as its click listener; it
	 * is created in onCreateScene but not set as a child scene here.
	 */
	protected void createMenuScene() {
		this.mMenuScene = new MenuScene(this.mCamera);
		this.mMenuScene.buildAnimations();
		this.mMenuScene.setBackgroundEnabled(false);
		this.mMenuScene.setOnMenuItemClickListener(this);

	}

	boolean moveFinished = false;


	private void initLayers() {
		mLayerBack = new Entity();
		mLayerMid = new Entity();
	}

	/**
	 * Rebuilds the scene graph on the update thread so it is not changed while the engine is
	 * updating or drawing. Requires initLayers to have run and all sprites to exist, otherwise the
	 * layer or sprite references are null.
	 */
	public void restart() {

		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// Everything is detached first because AndEngine rejects attaching an entity that
				// still has a parent; touch-area registrations are kept apart from the child list
				// and survive this.
				mLayerBack.detachChildren();
				mLayerMid.detachChildren();

				mLayerBack.detachSelf();
				mLayerMid.detachSelf();
				mMainScene.detachChildren();

				mLayerBack.attachChild(hhopenSprite);
				mLayerBack.attachChild(hhclosedSprite);
				mLayerBack.attachChild(splashSprite);
				mLayerBack.attachChild(crashSprite);
				mLayerBack.attachChild(crashsmallSprite);
				mLayerBack.attachChild(rideSprite);

				// Drums go straight onto the scene before the layers, so they are drawn first and
				// the cymbal layer attached after them is drawn on top.
				mMainScene.attachChild(kickSprite);
				mMainScene.attachChild(tomOneSprite);
				mMainScene.attachChild(tomTwoSprite);
				mMainScene.attachChild(tomThreeSprite);
				mMainScene.attachChild(floorSprite);
				mMainScene.attachChild(snareSprite);

				mMainScene.attachChild(mLayerBack);
				mMainScene.attachChild(mLayerMid);

			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		
	}

	/**
	 * Acts only when the engine was stopped, such as after pauseGame: it drops any child scene,
	 * starts the engine again and rebuilds the scene through restart.
	 */
	@Override
	public void onResumeGame() {
		super.onResumeGame();
		if (!mEngine.isRunning()){
		mMainScene.clearChildScene();
		mEngine.start();
		restart();}
	}

	/**
	 * Stops the engine, freezing updates and drawing until onResumeGame or a key press starts it
	 * again.
	 */
	public void pauseGame() {
		mEngine.stop();
	}

	/**
	 * Only removes the child scene; it does not start the engine, which a stopped engine needs
	 * from onResumeGame or onKeyDown.
	 */
	public void unPauseGame() {

		mMainScene.clearChildScene();

	}

	/**
	 * Android Key presses
	 */
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// Any key event starts the engine, so a paused game resumes on any key press, including
		// the back key that opens the exit dialog.
		mEngine.start();
		// menu key

		if (pKeyCode == KeyEvent.KEYCODE_MENU
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {

			return super.onKeyDown(pKeyCode, pEvent);

		} else if (pKeyCode == KeyEvent.KEYCODE_BACK
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {

			// The event is consumed by the return true below, so the activity is not finished
			// until Yes is chosen.
			AlertDialog.Builder mAlert = new AlertDialog.Builder(this);
			mAlert.setIcon(android.R.drawable.btn_star);
			mAlert.setTitle("Exit");
			mAlert.setMessage("Do you want to quit?");

			mAlert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							finish();
						}
					});

			mAlert.setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							dialog.cancel();
						}
					});
			
			// The Rate button is offered only until the user has chosen it once, since choosing it
			// stores true under RATED_PREF_KEY.
			if(!settings.getBoolean(RATED_PREF_KEY, false))
				mAlert.setNeutralButton("Rate",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.cancel();
								// set as a rated app
								editor.putBoolean(RATED_PREF_KEY, true);
								// commit writes synchronously, so the flag is saved before the
								// store page takes over.
								editor.commit();

								// link to app page
								Intent marketIntent = new Intent(
										Intent.ACTION_VIEW, Uri
												.parse(MARKET_LINK
														+ getPackageName()));
								startActivity(marketIntent);
							}
						});

			mAlert.show();

		} else
			return super.onKeyDown(pKeyCode, pEvent);
		return true;
	}

	/**
	 * Returns basketballAdded, so a menu click counts as handled only when that flag is true.
	 */
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {

		return basketballAdded;

	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera covers IConst.CAMERA_WIDTH by CAMERA_HEIGHT from the origin, and the sprite
		// positions in onCreateResources are in these units; 10 on each axis caps SmoothCamera's
		// velocity and 1.0 caps its zoom change.
		this.mCamera = new SmoothCamera(0, 0, IConst.CAMERA_WIDTH, IConst.CAMERA_HEIGHT, 10, 10, 1.0f);
		// Full screen, fixed landscape, stretched to fill the display whatever its aspect ratio.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
				this.mCamera);
		engineOptions.getAudioOptions().setNeedsSound(true);
		// Multi-touch lets several pads be struck at once, each finger reaching its own sprite's
		// touch area.
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		return engineOptions;
	}

	float width = 0f;
	float height = 0f;

	@Override
	protected void onCreateResources() {

		// Both settings default to true when never saved.
		final boolean hasSoundEnabled = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext())
				.getBoolean("sound", true);
		hasVibrateEnabled = PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext()).getBoolean("vibrate", true);

		// SoundHolder and the textures must be ready before the sprites below, whose constructors
		// read the texture regions and whose touch handlers call soundHolder.
		soundHolder = new SoundHolder(mEngine, this, hasSoundEnabled);
		Resource.instance().loadResources(this);

		// Each pad plays its own sound index (0 to 11, in SoundHolder's order) on touch-down only, and
		// grows 20 pixels in each dimension so the hit is visible.
		hhopenSprite = new Sprite(14, 324,
				Resource.instance().mOpenHiHatTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					soundHolder.playSound(0);

					hhopenSprite.setSize(Resource.instance()
							.mOpenHiHatTextureRegion.getWidth() + 20, Resource
							.instance().mOpenHiHatTextureRegion.getHeight() + 20);

				}
				// Returning true consumes every event on the pad, including moves and releases,
				// which do nothing.
				return true;
			}
		};
		// Starts at x -20, so part of it lies past the left edge of the camera.
		hhclosedSprite = new Sprite(-20, 212,
				Resource.instance().mOpenHiHatTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					soundHolder.playSound(1);

					hhclosedSprite.setSize(Resource.instance()
							.mOpenHiHatTextureRegion.getWidth() + 20, Resource
							.instance().mOpenHiHatTextureRegion.getHeight() + 20);

				}
				return true;
			}
		};

		crashSprite = new Sprite(18, 27,
				Resource.instance().mCrashTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					soundHolder.playSound(3);

					crashSprite.setSize(Resource.instance()
							.mCrashTextureRegion.getWidth() + 20, Resource
							.instance().mCrashTextureRegion.getHeight() + 20);

				}
				return true;
			}
		};
		splashSprite = new Sprite(206, 12,
				Resource.instance().mSplashTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					soundHolder.playSound(2);

					splashSprite.setSize(Resource.instance()
							.mSplashTextureRegion.getWidth() + 20, Resource
							.instance().mSplashTextureRegion.getHeight() + 20);

				}
				return true;
			}
		};

		crashsmallSprite = new Sprite(420, 8,
				Resource.instance().mCrashSmallTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					soundHolder.playSound(4);

					crashsmallSprite.setSize(Resource.instance()
							.mCrashSmallTextureRegion.getWidth() + 20, Resource
							.instance().mCrashSmallTextureRegion.getHeight() + 20);

				}
				return true;
			}
		};

		rideSprite = new Sprite(562, 30,
				Resource.instance().mRideTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					soundHolder.playSound(5);

					rideSprite.setSize(Resource.instance().mRideTextureRegion
							.getWidth() + 20, Resource.instance()
							.mRideTextureRegion.getHeight() + 20);

				}
				return true;
			}
		};

		floorSprite = new Sprite(560, 238,
				Resource.instance().mFloorTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					soundHolder.playSound(6);

					floorSprite.setSize(Resource.instance()
							.mFloorTextureRegion.getWidth() + 20, Resource
							.instance().mFloorTextureRegion.getHeight() + 20);

				}
				return true;
			}
		};

		kickSprite = new Sprite(254, 238,
				Resource.instance().mKickTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					soundHolder.playSound(7);

					kickSprite
							.setSize(Resource.instance().mKickTextureRegion.getWidth() + 20,
									Resource.instance().mKickTextureRegion.getHeight() + 20);

				}
				return true;
			}
		};
		snareSprite = new Sprite(328, 235,
				Resource.instance().mSnareTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					soundHolder.playSound(8);

					snareSprite.setSize(Resource.instance().mSnareTextureRegion
							.getWidth() + 20, Resource.instance()
							.mSnareTextureRegion.getHeight() + 20);

				}
				return true;
			}
		};

		tomOneSprite = new Sprite(212, 170,
				Resource.instance().mTomOneTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					soundHolder.playSound(9);

					tomOneSprite
							.setSize(Resource.instance().mTomOneTextureRegion.getWidth() + 20,
									Resource.instance().mTomOneTextureRegion.getHeight() + 20);

				}
				return true;
			}
		};

		tomTwoSprite = new Sprite(310, 110,
				Resource.instance().mTomTwoTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					soundHolder.playSound(10);

					tomTwoSprite
							.setSize(Resource.instance().mTomTwoTextureRegion.getWidth() + 20,
									Resource.instance().mTomTwoTextureRegion.getHeight() + 20);

				}
				return true;
			}
		};

		tomThreeSprite = new Sprite(435, 150,
				Resource.instance().mTomThreeTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					soundHolder.playSound(11);

					tomThreeSprite
							.setSize(Resource.instance().mTomThreeTextureRegion.getWidth() + 20,
									Resource.instance().mTomThreeTextureRegion.getHeight() + 20);

				}
				return true;
			}
		};

		// Stored in fields for onKeyDown, which dereferences settings and editor when back is
		// pressed.
		settings = PreferenceManager.getDefaultSharedPreferences(this);
		editor = settings.edit();

		rated = settings.getBoolean(RATED_PREF_KEY, false);
	}

	@Override
	protected Scene onCreateScene() {

		// FPSLogger periodically writes the frame rate to the log.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		this.mEngine.enableVibrator(this);

		this.createMenuScene();

		this.mMainScene = new Scene();
		mMainScene.setBackground(Resource.instance().background);
		mMainScene.setOnSceneTouchListener(this);
		// Binding keeps down and move events with the pad the finger first touched, so a slide off
		// the pad still reaches that sprite rather than a neighbour.
		mMainScene.setTouchAreaBindingOnActionDownEnabled(true);
		mMainScene.setTouchAreaBindingOnActionMoveEnabled(true);

		// Without registration onAreaTouched is never called; since restart only detaches and
		// attaches children, these registrations last through every rebuild.
		mMainScene.registerTouchArea(hhopenSprite);
		mMainScene.registerTouchArea(hhclosedSprite);
		mMainScene.registerTouchArea(crashSprite);
		mMainScene.registerTouchArea(splashSprite);
		mMainScene.registerTouchArea(crashsmallSprite);
		mMainScene.registerTouchArea(rideSprite);
		mMainScene.registerTouchArea(tomOneSprite);
		mMainScene.registerTouchArea(tomTwoSprite);
		mMainScene.registerTouchArea(tomThreeSprite);
		mMainScene.registerTouchArea(floorSprite);
		mMainScene.registerTouchArea(snareSprite);
		mMainScene.registerTouchArea(kickSprite);

		// The reset handler belongs to this scene, so it runs only while the engine updates this
		// scene.
		mMainScene.registerUpdateHandler(detect);

		// initLayers must come first because restart uses the layer entities.
		this.initLayers();
		this.restart();

		return mMainScene;
	}

	boolean hasVibrateEnabled = false;


	/**
	 * Empty, so the IOnTimePassed callback has no effect in this activity.
	 */
	@Override
	public void timePassed() {

	}

	/**
	 * Replaces the default content view with a FrameLayout so the render surface, a banner and a
	 * feature icon can be stacked.
	 */
	@Override
	public void onSetContentView() {
		final FrameLayout frameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		AdWhirlLayout adWhirlLayout = null;

		int diWidth = 320;
		int diHeight = 52;

		float density = this.getResources().getDisplayMetrics().density;

		// If the ad library is absent at run time, the error is caught and adWhirlLayout stays
		// null, and the game starts without a banner.
		try {
			adWhirlLayout = new AdWhirlLayout(this,
					"YOUR_ADWHIRL_SDK_KEY");
			// Caps are 320 by 52 density-independent pixels turned into pixels; at density 1.5
			// that is 480 by 78.
			adWhirlLayout.setMaxWidth((int) (diWidth * density));
			adWhirlLayout.setMaxHeight((int) (diHeight * density));
		} catch (NoClassDefFoundError e) {
			e.printStackTrace();
		}

		// The banner sits top-right and the feature icon bottom-left, both sized to their content.
		FrameLayout.LayoutParams bannerViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT
						| Gravity.TOP);

		FrameLayout.LayoutParams ixnotroFeatureViewParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
						| Gravity.LEFT);

		// The surface is added before the overlays, and a FrameLayout draws later children on top,
		// so the banner and icon appear over the game.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(mEngine, this);

		// The engine's layout params are copied into FrameLayout params through the margin-params
		// constructor.
		FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				(android.view.ViewGroup.MarginLayoutParams) createSurfaceViewLayoutParams());
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		FeatureIconView ixnotroFeature = new FeatureIconView(this, null);
		frameLayout.addView(ixnotroFeature, ixnotroFeatureViewParams);
		// Skipped when the ad library failed to load in the try above.
		if (adWhirlLayout != null)
			frameLayout.addView(adWhirlLayout, bannerViewLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}

}
