package com.dalsatia.drumit.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.andengine.entity.sprite.Sprite;
import org.robolectric.shadows.ShadowLog;

/** What the tests and DrumItStart do to a running game: touches, engine time, played samples. */
public class GameHelper {

	/** Every pad and the sample it plays. */
	public static Map<Sprite, String> pads(DrumItGame game) {
		// Linked, so iteration follows the order the pads are put in here.
		Map<Sprite, String> pads = new LinkedHashMap<Sprite, String>();
		pads.put(game.hhopenSprite, "mfx/openhh.ogg");
		pads.put(game.hhclosedSprite, "mfx/highhatclosed.ogg");
		pads.put(game.crashSprite, "mfx/crash.ogg");
		pads.put(game.splashSprite, "mfx/splash.ogg");
		pads.put(game.crashsmallSprite, "mfx/crashtwo.ogg");
		pads.put(game.rideSprite, "mfx/ride.ogg");
		pads.put(game.floorSprite, "mfx/floor.ogg");
		pads.put(game.kickSprite, "mfx/kick.ogg");
		pads.put(game.snareSprite, "mfx/snare.ogg");
		pads.put(game.tomOneSprite, "mfx/tomone.ogg");
		pads.put(game.tomTwoSprite, "mfx/tomtwo.ogg");
		pads.put(game.tomThreeSprite, "mfx/tomthree.ogg");
		return pads;
	}

	public static float[] centre(Sprite pad) {
		// E.g. the kick at 254,238, sized 70x240, gives 289,358.
		return new float[] { pad.getX() + pad.getWidth() / 2, pad.getY() + pad.getHeight() / 2 };
	}

	/** Sends one motion event, its points in camera units, to the window's content view. */
	public static void touch(Activity activity, int action, float[]... points) {
		View content = activity.findViewById(android.R.id.content);
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
		for (int i = 0; i < points.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			// Pointer ids follow the argument order: the first point is pointer 0.
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			// Camera units are scaled to view pixels, e.g. x 100 becomes 200 in a view 1600 wide.
			coords[i].x = points[i][0] * content.getWidth() / 800f;
			coords[i].y = points[i][1] * content.getHeight() / 480f;
		}
		MotionEvent event = MotionEvent.obtain(0, 0, action, points.length, properties, coords, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0);
		// Dispatched straight to the content view, not through the window.
		content.dispatchTouchEvent(event);
		event.recycle();
	}

	public static void tap(Activity activity, float[] point) {
		touch(activity, MotionEvent.ACTION_DOWN, point);
		touch(activity, MotionEvent.ACTION_UP, point);
	}

	/** Lets the main looper, and so the engine, run for that much time. */
	public static void idle(long millis) {
		// Advances Robolectric's clock and runs what falls due, so the engine's 16 ms ticks fire.
		// No real time passes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The samples played so far, as the engine stand-in logs them. */
	public static List<String> played() {
		List<String> played = new ArrayList<String>();
		// Relies on the "Playing <path> at volume <v>" message that Sound.play writes under the
		// AndEngine tag. A message without " at volume" would throw.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AndEngine")) {
			if (item.msg.startsWith("Playing ")) {
				played.add(item.msg.substring("Playing ".length(), item.msg.indexOf(" at volume")));
			}
		}
		return played;
	}
}
