/*
 * Tests FeatureIconView inside a started DrumItGame, once with a fresh profile stored in
 * preferences whose icon URL is a local file, and once with nothing stored, where the fetch must
 * fail and log an error. The view loads on its own thread, so each test polls for at most 500
 * rounds, sleeping in real time and idling the looper, until the icon or the error appears.
 */
package com.ixnotro;

import static com.dalsatia.drumit.game.GameHelper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.dalsatia.drumit.R;
import com.dalsatia.drumit.game.DrumItGame;
import com.ixnotro.utils.IConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FeatureIconViewTest {

	private static final String FEATURED = "com.example.featured";

	private DrumItGame game;

	private ImageView icon() {
		return game.findViewById(R.id.featuredIconImage);
	}

	private Intent tap() {
		game.findViewById(R.id.featuredIconAppLayout).performClick();
		return shadowOf(game).getNextStartedActivity();
	}

	@Test
	public void showsTheStoredFeaturedAppAndOpensIt() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File png = new File(context.getFilesDir(), "featured.png");
		// An asset PNG is copied to a file so that its file: URI can serve as the icon URL, which
		// URL.openStream reads without any network.
		try (InputStream in = context.getAssets().open("gfx/tomone.png"); FileOutputStream out = new FileOutputStream(png)) {
			in.transferTo(out);
		}
		String profile = "{\"featured\":{\"id\":7,\"iconURL\":\"" + png.toURI() + "\",\"packageName\":\"" + FEATURED
				+ "\",\"slogan\":\"Play\",\"title\":\"Featured\"}}";
		// A timestamp of now keeps the stored profile fresh, so the view uses it and does not
		// fetch.
		context.getSharedPreferences(IConstants.TAG, Context.MODE_PRIVATE).edit()
				.putString(IConstants.ADC_PREFS_STRING_CONFIG, profile)
				.putLong(IConstants.ADC_PREFS_STRING_TIMEOUT_TIMESTAMP, System.currentTimeMillis()).commit();

		game = Robolectric.buildActivity(DrumItGame.class).setup().get();
		// The sleep gives the loader thread time to work, and the idle runs its bitmap post on the
		// main looper.
		for (int i = 0; i < 500 && !(icon().getDrawable() instanceof BitmapDrawable); i++) {
			Thread.sleep(10);
			idle(10);
		}
		BitmapDrawable shown = (BitmapDrawable) icon().getDrawable();
		// The decoded bitmap is expected at 90x60, the size of the asset.
		assertEquals(90, shown.getBitmap().getWidth());
		assertEquals(60, shown.getBitmap().getHeight());
		// The cache file name is the hash of the URI string, the same way cachedIcon builds it.
		assertTrue(new File(new File(context.getCacheDir(), IConstants.IMAGE_CACHE_DIR_NAME),
				String.valueOf(png.toURI().toString().hashCode())).exists());

		// The package is not installed yet, so the tap opens the store link.
		Intent store = tap();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=" + FEATURED, store.getDataString());

		PackageInfo installed = new PackageInfo();
		installed.packageName = FEATURED;
		// Installing the package and giving it a launcher activity makes getLaunchIntentForPackage
		// return a MAIN intent for that component.
		shadowOf(context.getPackageManager()).installPackage(installed);
		ComponentName main = new ComponentName(FEATURED, FEATURED + ".Main");
		shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, launcher);
		Intent launch = tap();
		assertEquals(Intent.ACTION_MAIN, launch.getAction());
		assertEquals(main, launch.getComponent());
	}

	@Test
	public void withoutAProfileOrServiceTheStubStaysAndATapDoesNothing() throws Exception {
		game = Robolectric.buildActivity(DrumItGame.class).setup().get();
		// Waits for the first error line under the library's tag, which the failed load writes,
		// then idles so that any post would have run.
		for (int i = 0; i < 500 && ShadowLog.getLogsForTag(IConstants.TAG).stream().noneMatch(l -> l.type == android.util.Log.ERROR); i++)
			Thread.sleep(10);
		idle(100);
		// The icon still shows the layout's adc_stub drawable and featuredApp stays null, so a tap
		// starts nothing.
		assertEquals(R.drawable.adc_stub, shadowOf(icon().getDrawable()).getCreatedFromResId());
		assertNull(tap());
	}
}
