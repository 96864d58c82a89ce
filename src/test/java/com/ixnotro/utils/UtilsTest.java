/*
 * Checks the Utils helpers that FeatureIconView relies on, using Robolectric's package manager and
 * resources for the drumit app: the key lookup, stream reading and copying, JSON to App, install
 * checks and resource lookup by name.
 */
package com.ixnotro.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void sdkKeyComesFromTheMetaDataElseThePlaceholder() {
		// With no meta-data the placeholder is returned, and an empty value is treated the same as
		// a missing one.
		assertEquals("YOUR_IXNOTRO_KEY", Utils.getSDKKey(context));
		Bundle metaData = new Bundle();
		// The meta-data is set on the package info Robolectric keeps, so Utils sees it through the
		// package manager.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
				.applicationInfo.metaData = metaData;
		metaData.putString(IConstants.IXNOTRO_KEY, "");
		assertEquals("YOUR_IXNOTRO_KEY", Utils.getSDKKey(context));
		metaData.putString(IConstants.IXNOTRO_KEY, "key-42");
		assertEquals("key-42", Utils.getSDKKey(context));
	}

	@Test
	public void streamsAreReadIntoLinesAndCopied() throws IOException {
		// Every line, including a last line that had no newline in the input, ends with a newline;
		// a read error gives null instead of an exception.
		assertEquals("one\ntwo\n", Utils.convertStreamToString(
				new ByteArrayInputStream("one\ntwo".getBytes(StandardCharsets.UTF_8))));
		assertNull(Utils.convertStreamToString(new InputStream() {
			@Override
			public int read() throws IOException {
				throw new IOException("broken");
			}
		}));

		// A fixed seed gives the same 3000 bytes on every run.
		byte[] data = new byte[3000];
		new Random(1).nextBytes(data);
		ByteArrayOutputStream copy = new ByteArrayOutputStream();
		Utils.CopyStream(new ByteArrayInputStream(data), copy);
		assertArrayEquals(data, copy.toByteArray());
	}

	@Test
	public void jsonBecomesAnAppAndAMissingFieldIsRefused() throws JSONException {
		JSONObject json = new JSONObject(
				"{\"id\":3,\"iconURL\":\"http://icon\",\"packageName\":\"com.x\",\"slogan\":\"s\",\"title\":\"t\"}");
		App app = Utils.jsonObjectToApp(json);
		assertEquals("http://icon", app.getIconPath());
		assertEquals("com.x", app.getPackageName());
		// Removing only title makes the parse throw, so one missing field refuses the whole app.
		json.remove("title");
		try {
			Utils.jsonObjectToApp(json);
			fail();
		} catch (JSONException expected) {
		}
	}

	@Test
	public void anInstalledPackageIsFoundWithOrWithoutAReferrer() {
		assertTrue(Utils.isAppInstalled(context, "com.dalsatia.drumit"));
		// Text after '&' is ignored for the lookup, which openFeaturedApp relies on when it passes
		// the full stored name.
		assertTrue(Utils.isAppInstalled(context, "com.dalsatia.drumit&referrer=utm_source%3Dixnotro"));
		assertFalse(Utils.isAppInstalled(context, "com.example.absent"));
	}

	@Test
	public void resourceIdsAreFoundByNameElseZero() {
		assertEquals(com.dalsatia.drumit.R.layout.adc_featured_icon_view,
				Utils.getResourseIdByName("com.dalsatia.drumit", "layout", "adc_featured_icon_view"));
		// An unknown name or an unknown package gives 0 rather than an exception.
		assertEquals(0, Utils.getResourseIdByName("com.dalsatia.drumit", "layout", "absent"));
		assertEquals(0, Utils.getResourseIdByName("com.example.absent", "layout", "adc_featured_icon_view"));
	}
}
