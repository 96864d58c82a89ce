/*
 * The service is read only when no profile is stored or the stored one has expired, and the result
 * is saved to preferences. The constructor finds the layout and ids by name in the host package
 * and starts a background thread running loadFeaturedApp. That thread parses the profile, gets the
 * icon file from the cache or downloads it, and passes the app and bitmap to showFeaturedApp.
 * showFeaturedApp posts them to the UI thread, where featuredApp is set; openFeaturedApp reads
 * only that field, so a tap before the post does nothing.
 */
package com.ixnotro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnotro.utils.APSLog;
import com.ixnotro.utils.App;
import com.ixnotro.utils.IConstants;
import com.ixnotro.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.json.JSONObject;

/**
 * Shows the icon of the featured app of the Ixnotro profile; a tap opens that app when it is
 * installed, else its store page. The profile is kept in preferences and read again from the
 * service once it is older than IConstants.configExpireTimeout.
 */
public class FeatureIconView extends LinearLayout {

	private final SharedPreferences prefs;
	private final ImageView iconImage;
	private App featuredApp = null;

	public FeatureIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		String packageName = context.getPackageName();
		// Layout and ids are looked up by their names in the host app's package, so the host must
		// ship the layout adc_featured_icon_view with the ids featuredIconImage and
		// featuredIconAppLayout; UtilsTest shows that an absent name gives 0.
		LayoutInflater.from(context).inflate(
				Utils.getResourseIdByName(packageName, "layout", "adc_featured_icon_view"), this, true);
		iconImage = findViewById(Utils.getResourseIdByName(packageName, "id", "featuredIconImage"));
		findViewById(Utils.getResourseIdByName(packageName, "id", "featuredIconAppLayout"))
				.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						openFeaturedApp();
					}
				});
		prefs = context.getSharedPreferences(IConstants.TAG, Context.MODE_PRIVATE);

		// Loading opens network and file streams, so it runs off the UI thread; each view instance
		// starts its own load.
		new Thread(new Runnable() {
			public void run() {
				loadFeaturedApp();
			}
		}).start();
	}

	private void loadFeaturedApp() {
		String config = prefs.getString(IConstants.ADC_PREFS_STRING_CONFIG, null);
		long storedAt = prefs.getLong(IConstants.ADC_PREFS_STRING_TIMEOUT_TIMESTAMP, 0);
		App app = null;
		// storedAt defaults to 0, so a config stored without a timestamp counts as expired and is
		// fetched again.
		if (config == null || System.currentTimeMillis() - storedAt > IConstants.configExpireTimeout) {
			try {
				String profile = Utils.convertStreamToString(new URL(IConstants.ADC_PROFILE_DATA_PATH
						+ Utils.getSDKKey(getContext())).openStream());
				// The profile is parsed before it is saved, so a response without a valid featured
				// object throws here and leaves the old config and timestamp in place.
				app = featuredAppOf(profile);
				prefs.edit().putString(IConstants.ADC_PREFS_STRING_CONFIG, profile)
						.putLong(IConstants.ADC_PREFS_STRING_TIMEOUT_TIMESTAMP, System.currentTimeMillis()).commit();
			} catch (Exception e) {
				APSLog.e(IConstants.TAG, "Profile can't be read: " + e);
			}
		}
		try {
			// When the fetch failed or was skipped, the stored config is used, even a stale one,
			// so an unreachable service still shows the last known app.
			if (app == null && config != null)
				app = featuredAppOf(config);
			// decodeFile gives null for a file it cannot decode; showFeaturedApp then keeps the
			// current image but still records the app, so a tap still works.
			if (app != null)
				showFeaturedApp(app, BitmapFactory.decodeFile(cachedIcon(app).getPath()));
		} catch (Exception e) {
			// A failed icon download also ends up here, so the app is never recorded and taps stay
			// inert.
			APSLog.e(IConstants.TAG, "Featured app can't be shown: " + e);
		}
	}

	private static App featuredAppOf(String profile) throws Exception {
		return Utils.jsonObjectToApp(new JSONObject(profile).getJSONObject("featured"));
	}

	/**
	 * The icon is copied once into the image cache folder and read from there afterwards; a copy
	 * that fails partway is not kept.
	 */
	private File cachedIcon(App app) throws Exception {
		File cacheDir = new File(getContext().getCacheDir(), IConstants.IMAGE_CACHE_DIR_NAME);
		// The cache file is named after the hash of the icon URL, so a changed URL leads to a new
		// download.
		File icon = new File(cacheDir, String.valueOf(app.getIconPath().hashCode()));
		if (!icon.exists()) {
			cacheDir.mkdirs();
			InputStream is = new URL(app.getIconPath()).openStream();
			OutputStream os = new FileOutputStream(icon);
			try {
				Utils.CopyStream(is, os);
			} catch (Exception e) {
				icon.delete();
				throw e;
			} finally {
				os.close();
				is.close();
			}
		}
		return icon;
	}

	private void showFeaturedApp(final App app, final Bitmap icon) {
		post(new Runnable() {
			public void run() {
				// featuredApp is written only inside this post, on the UI thread, where the click
				// handler also reads it.
				featuredApp = app;
				if (icon != null)
					iconImage.setImageBitmap(icon);
			}
		});
	}

	private void openFeaturedApp() {
		if (featuredApp == null)
			return;
		Context context = getContext();
		String packageName = featuredApp.getPackageName();
		Intent intent = null;
		// Text after the first '&' in the stored package name is cut off for the launch intent but
		// kept in the store link.
		if (Utils.isAppInstalled(context, packageName))
			intent = context.getPackageManager().getLaunchIntentForPackage(packageName.split("&")[0]);
		// getLaunchIntentForPackage gives null when the installed app has no launcher activity,
		// and then the store page opens too.
		if (intent == null)
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(IConstants.ANDROID_MARKET_LINK + packageName));
		context.startActivity(intent);
	}
}
