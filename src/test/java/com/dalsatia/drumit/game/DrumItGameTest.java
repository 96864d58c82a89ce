/*
 * Robolectric tests that start DrumItGame on an 800x480 landscape screen and check its scene,
 * views, touch handling, sound, cool-down, exit dialog and pause handling. Each test builds the
 * activity through start(), which also idles the main looper so the stub engine has already run
 * some update frames. Touches, looper time and the list of played samples come from GameHelper,
 * which reads the samples from the log lines written by the Sound stub, so assertions on sound
 * count log entries rather than audio.
 */
package com.dalsatia.drumit.game;

import static com.dalsatia.drumit.game.GameHelper.centre;
import static com.dalsatia.drumit.game.GameHelper.idle;
import static com.dalsatia.drumit.game.GameHelper.pads;
import static com.dalsatia.drumit.game.GameHelper.played;
import static com.dalsatia.drumit.game.GameHelper.tap;
import static com.dalsatia.drumit.game.GameHelper.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.adwhirl.AdWhirlLayout;
import com.ixnotro.FeatureIconView;

import java.util.Map;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowViewGroup;

@RunWith(org.robolectric.RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class DrumItGameTest {

	/**
	 * Kept so a test can drive the lifecycle later, as aResumeRebuildsTheSceneOnlyAfterAPause does
	 * with pause and resume.
	 */
	private ActivityController<DrumItGame> controller;
	private DrumItGame game;

	private void start() {
		controller = Robolectric.buildActivity(DrumItGame.class).setup();
		game = controller.get();
		// At the stub engine's 16 ms interval, 100 ms lets about six update frames run before any
		// assertion.
		idle(100);
	}

	/**
	 * A delta of 0 requires exact equality of position and size.
	 */
	private static void assertPad(Sprite pad, float x, float y, float width, float height) {
		assertEquals(x, pad.getX(), 0);
		assertEquals(y, pad.getY(), 0);
		assertEquals(width, pad.getWidth(), 0);
		assertEquals(height, pad.getHeight(), 0);
	}

	@Test
	public void startShowsTheKit() {
		start();
		assertTrue(game.getEngine().isRunning());
		assertEquals(800, game.getEngine().getCamera().getWidth(), 0);
		assertEquals(480, game.getEngine().getCamera().getHeight(), 0);
		Scene scene = game.getEngine().getScene();
		assertNotNull(scene.getBackground());
		assertSame(Resource.instance().background, scene.getBackground());

		Sprite[] drums = { game.kickSprite, game.tomOneSprite, game.tomTwoSprite, game.tomThreeSprite,
				game.floorSprite, game.snareSprite };
		Sprite[] cymbals = { game.hhopenSprite, game.hhclosedSprite, game.splashSprite, game.crashSprite,
				game.crashsmallSprite, game.rideSprite };
		// Eight children: the six drums at indices 0 to 5, an entity at 6 holding the six cymbals,
		// and an empty entity at 7.
		assertEquals(8, scene.getChildCount());
		for (int i = 0; i < drums.length; i++)
			assertSame(drums[i], scene.getChildByIndex(i));
		Entity back = scene.getChildByIndex(6);
		assertEquals(cymbals.length, back.getChildCount());
		for (int i = 0; i < cymbals.length; i++)
			assertSame(cymbals[i], back.getChildByIndex(i));
		assertEquals(0, scene.getChildByIndex(7).getChildCount());

		// Rectangles in camera units with x and y at the top-left corner, as GameHelper.centre
		// also assumes; hhclosed starts at x -20, partly off the left edge.
		assertPad(game.hhopenSprite, 14, 324, 120, 110);
		assertPad(game.hhclosedSprite, -20, 212, 120, 110);
		assertPad(game.crashSprite, 18, 27, 180, 180);
		assertPad(game.splashSprite, 206, 12, 100, 95);
		assertPad(game.crashsmallSprite, 420, 8, 130, 130);
		assertPad(game.rideSprite, 562, 30, 190, 200);
		assertPad(game.floorSprite, 560, 238, 200, 220);
		assertPad(game.kickSprite, 254, 238, 70, 240);
		assertPad(game.snareSprite, 328, 235, 200, 200);
		assertPad(game.tomOneSprite, 212, 170, 90, 60);
		assertPad(game.tomTwoSprite, 310, 110, 100, 100);
		assertPad(game.tomThreeSprite, 435, 150, 110, 80);

		// The frame the game adds under the content view holds, in order, the render view, the
		// feature icon at the bottom left and the ad banner at the top right.
		ViewGroup frame = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(3, frame.getChildCount());
		assertTrue(frame.getChildAt(0) instanceof RenderSurfaceView);
		assertEquals(800, frame.getChildAt(0).getWidth());
		View icon = frame.getChildAt(1);
		assertTrue(icon instanceof FeatureIconView && icon.isAttachedToWindow());
		assertEquals(0, icon.getLeft());
		assertEquals(frame.getHeight(), icon.getBottom());
		View banner = frame.getChildAt(2);
		assertTrue(banner instanceof AdWhirlLayout && banner.isAttachedToWindow());
		assertEquals(frame.getWidth(), banner.getRight());
		assertEquals(0, banner.getTop());
	}

	/**
	 * Makes constructing AdWhirlLayout throw NoClassDefFoundError, as happens when the ad library
	 * is absent at runtime; the test below expects the game to start anyway with no banner.
	 */
	@Implements(AdWhirlLayout.class)
	public static class ShadowMissingAdWhirlLayout extends ShadowViewGroup {
		@Implementation
		protected void __constructor__(Activity context, String keyAdWhirl) {
			throw new NoClassDefFoundError("com/adwhirl/AdWhirlLayout");
		}
	}

	@Test
	@Config(shadows = ShadowMissingAdWhirlLayout.class)
	public void startWithoutTheAdLibraryLeavesTheBannerOut() {
		start();
		assertTrue(game.getEngine().isRunning());
		ViewGroup frame = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, frame.getChildCount());
		assertTrue(frame.getChildAt(1) instanceof FeatureIconView);
	}

	@Test
	public void aHitPlaysThePadsSampleAndGrowsIt() {
		start();
		int hits = 0;
		// pads() keeps insertion order and each tap must add exactly one sample, so the newest
		// logged sample has to belong to the pad just tapped.
		for (Map.Entry<Sprite, String> pad : pads(game).entrySet()) {
			Sprite sprite = pad.getKey();
			float width = sprite.getWidth();
			float height = sprite.getHeight();
			tap(game, centre(sprite));
			assertEquals(++hits, played().size());
			assertEquals(pad.getValue(), played().get(hits - 1));
			// A hit grows the pad by 20 in each dimension, for example the snare from 200x200 to
			// 220x220.
			assertEquals(width + 20, sprite.getWidth(), 0);
			assertEquals(height + 20, sprite.getHeight(), 0);
		}

		// A move plays nothing; a second finger hits a second pad.
		float[] snare = centre(game.snareSprite);
		float[] crash = centre(game.crashSprite);
		touch(game, MotionEvent.ACTION_MOVE, snare);
		assertEquals(hits, played().size());
		touch(game, MotionEvent.ACTION_DOWN, snare);
		// ACTION_POINTER_DOWN with pointer index 1 shifted into the action marks the second
		// finger, on the crash, as the one going down; the DOWN plays the snare and the pointer
		// down plays only the crash, two samples in all.
		touch(game, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), snare, crash);
		assertEquals(hits + 2, played().size());
		assertEquals("mfx/snare.ogg", played().get(hits));
		assertEquals("mfx/crash.ogg", played().get(hits + 1));
	}

	@Test
	public void withSoundOffAHitGrowsThePadSilently() {
		// The preference is written before start so the game reads sound as off from the outset;
		// the pad still grows from 200 to 220 wide.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("sound", false).commit();
		start();
		tap(game, centre(game.snareSprite));
		assertEquals(220, game.snareSprite.getWidth(), 0);
		assertTrue(played().isEmpty());
	}

	@Test
	public void padsShrinkBackOnceCoolDownLetsThem() throws InterruptedException {
		start();
		// The gate between shrinks is passed with real sleeps, not idle: 250 ms is over the 200 ms
		// gate, while the 16 ms idle after the tap is not.
		Thread.sleep(250);
		idle(16);
		// The frame above passed the 200 ms gate, so the next one may not shrink the pad.
		tap(game, centre(game.kickSprite));
		idle(16);
		// 90 is the kick's 70 width plus 20 from the hit, still grown one frame after the tap.
		assertEquals(90, game.kickSprite.getWidth(), 0);
		Thread.sleep(250);
		idle(16);
		// After another 250 ms, the next frame shrinks the kick back to exactly its start size of
		// 70x240.
		assertEquals(70, game.kickSprite.getWidth(), 0);
		assertEquals(240, game.kickSprite.getHeight(), 0);
	}

	private AlertDialog pressBack() {
		// true means the game consumed the back key; the dialog it showed is then read from
		// Robolectric's record of the latest dialog.
		assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		idle(10);
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void backAsksBeforeQuittingAndOffersRatingOnce() {
		start();
		AlertDialog prompt = pressBack();
		assertEquals("Exit", shadowOf(prompt).getTitle().toString());
		assertEquals("Do you want to quit?", shadowOf(prompt).getMessage().toString());
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(10);
		assertFalse(prompt.isShowing());
		assertFalse(game.isFinishing());

		// The neutral button saves the rated flag and opens the store page of the game's own
		// package; later prompts hide that button, so rating is offered only until it has been
		// used once.
		pressBack().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle(10);
		assertTrue(game.settings.getBoolean(DrumItGame.RATED_PREF_KEY, false));
		Intent market = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.dalsatia.drumit", market.getDataString());

		prompt = pressBack();
		assertEquals(View.GONE, prompt.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(10);
		assertTrue(game.isFinishing());
	}

	@Test
	public void aResumeRebuildsTheSceneOnlyAfterAPause() {
		start();
		Scene scene = game.getEngine().getScene();
		game.pauseGame();
		assertFalse(game.getEngine().isRunning());
		// Volume up resumes the paused engine, while the menu key is left unconsumed.
		game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertTrue(game.getEngine().isRunning());
		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));

		// Volume up has already resumed the game, so a lifecycle pause and resume alone leaves the
		// scene untouched and the detached kick stays detached.
		game.kickSprite.detachSelf();
		controller.pause().resume();
		idle(50);
		assertNull(game.kickSprite.getParent());

		// After pauseGame, the resume rebuilds the scene: the kick is attached again to the same
		// Scene object, which again has eight children.
		game.pauseGame();
		controller.pause().resume();
		assertTrue(game.getEngine().isRunning());
		idle(50);
		assertSame(scene, game.kickSprite.getParent());
		assertEquals(8, scene.getChildCount());
	}

	@Test
	public void timeHandlerTicksOncePerSecondWhileRegistered() {
		start();
		final int[] ticks = { 0 };
		TimeHandler timeHandler = new TimeHandler(game.getEngine());
		timeHandler.attachTimeListener(new IOnTimePassed() {
			@Override
			public void timePassed() {
				ticks[0]++;
			}
		});
		timeHandler.registerUpdateHandler();
		// One tick per whole second elapsed, so 3100 ms gives 3 ticks, not 4.
		idle(3100);
		assertEquals(3, ticks[0]);
		// Once unregistered, the handler gets no ticks during 2000 ms.
		timeHandler.unregisterTImeHandler();
		idle(2000);
		assertEquals(3, ticks[0]);
		// Unregistering dropped the listener.
		timeHandler.registerUpdateHandler();
		idle(2000);
		assertEquals(3, ticks[0]);
	}
}
