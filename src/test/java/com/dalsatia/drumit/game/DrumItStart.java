package com.dalsatia.drumit.game;

import static com.dalsatia.drumit.game.GameHelper.idle;
import static com.dalsatia.drumit.game.GameHelper.played;
import static com.dalsatia.drumit.game.GameHelper.tap;

import java.lang.reflect.Field;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts DrumItGame with Robolectric as its host, on an 800x480 landscape screen, and taps the
 * camera points given as -Dtaps="x,y x,y". Its name keeps it out of the test run; the README
 * gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class DrumItStart {

	@Test
	public void start() throws Exception {
		// Sends log output, played samples included, to the console.
		ShadowLog.stream = System.out;
		DrumItGame game = Robolectric.buildActivity(DrumItGame.class).setup().get();
		idle(1000);
		System.out.println("DrumItGame started, engine running: " + game.getEngine().isRunning());
		printPads(game, null);
		// An unset or blank property splits into one empty string, which is skipped.
		for (String point : System.getProperty("taps", "").trim().split("\\s+")) {
			if (point.isEmpty())
				continue;
			// A point without a comma throws ArrayIndexOutOfBoundsException at xy[1].
			String[] xy = point.split(",");
			float x = Float.parseFloat(xy[0]);
			float y = Float.parseFloat(xy[1]);
			int before = played().size();
			tap(game, new float[] { x, y });
			List<String> now = played();
			// Prints only the samples this tap added.
			System.out.println("tap " + point + ": played " + (now.size() > before ? now.subList(before, now.size()) : "nothing"));
			printPads(game, new float[] { x, y });
			idle(300);
		}
	}

	/** Prints every pad, or only those under the point. */
	private static void printPads(DrumItGame game, float[] point) throws IllegalAccessException {
		for (Field field : DrumItGame.class.getDeclaredFields()) {
			// Every Sprite field of the game counts as a pad.
			if (field.getType() == Sprite.class) {
				Sprite pad = (Sprite) field.get(game);
				if (point == null || pad.contains(point[0], point[1]))
					System.out.println("  " + field.getName() + " at " + pad.getX() + "," + pad.getY() + " size "
							+ pad.getWidth() + "x" + pad.getHeight());
			}
		}
	}
}
