/*
 * Stateless static helpers that read the app key from manifest meta-data, turn a stream into a
 * string or copy it, map a JSON object onto an App, check whether a package is installed, and find
 * resource ids by reflection. Most report failure through a fallback value (default key, null,
 * false or 0), while jsonObjectToApp and CopyStream throw to the caller.
 */
package com.ixnotro.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

	/**
	 * Returns the IXNOTRO_KEY meta data of the application, or a default key
	 * when it is missing or empty.
	 */
	public static String getSDKKey(Context context) {
		PackageManager packageManager = context.getPackageManager();
		String APP_ID = null;
		try {
			ApplicationInfo appInfo = packageManager.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo != null) {
				if (appInfo.metaData != null) {
					String key = appInfo.metaData
							.getString(IConstants.IXNOTRO_KEY);
					if (key != null && !key.equals("")) {
						APP_ID = key;
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package only logs here; APP_ID stays null and the fallback below applies.
			APSLog.e(IConstants.TAG, "App Key can't be empty.");
		}
		if (APP_ID == null) {
			APP_ID = "YOUR_IXNOTRO_KEY";
		}
		APSLog.i(IConstants.TAG, "APP_ID = [" + APP_ID + "]");
		return APP_ID;
	}

	public static String convertStreamToString(InputStream is) {
		// Each line gets "\n" appended, including the last, so "a\nb" comes back as "a\nb\n".
		BufferedReader reader = new BufferedReader(new InputStreamReader(is),
				8192);
		StringBuilder sb = new StringBuilder();

		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			Log.e(IConstants.TAG,
					"Caught IOException in convertStreamToString()", e);
			return null;
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				Log.e(IConstants.TAG,
						"Caught IOException in convertStreamToString()", e);
				// A return in finally replaces the normal result, so a failed close yields null
				// even after every line was read.
				return null;
			}
		}
		return sb.toString();
	}

	public static App jsonObjectToApp(JSONObject object) throws JSONException {
		App retVal = new App();
		// adding informations
		retVal.setId(object.getInt("id"));
		retVal.setIconPath(object.getString("iconURL"));
		retVal.setPackageName(object.getString("packageName"));
		retVal.setSlogan(object.getString("slogan"));
		retVal.setTitle(object.getString("title"));
		return retVal;
	}

	public static void CopyStream(InputStream is, OutputStream os) throws IOException {
		final int buffer_size = 1024;
		byte[] bytes = new byte[buffer_size];
		// Copies in 1024-byte chunks until read returns -1. A read or write error goes to the
		// caller, and neither stream is closed here.
		while (true) {
			int count = is.read(bytes, 0, buffer_size);
			if (count == -1)
				break;
			os.write(bytes, 0, count);
		}
	}

	public static boolean isAppInstalled(Context context, String packagename) {
		// Strips a query tail: "com.example.game&referrer=x" becomes "com.example.game" before
		// lookup.
		if (packagename.contains("referrer")) {
			packagename = packagename.split("&")[0];
		}
		PackageManager pm = context.getPackageManager();
		boolean installed = false;
		try {
			// Only whether this throws matters; the returned info is discarded.
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	public static int getResourseIdByName(String packageName, String className,
			String name) {

		Class r = null;
		int id = 0;
		try {
			r = Class.forName(packageName + ".R");

			Class[] classes = r.getClasses();
			Class desireClass = null;

			for (int i = 0; i < classes.length; i++) {
				// Nested class binary names look like "pkg.R$layout", so the part after "$" is the
				// simple name compared with className.
				if (classes[i].getName().split("\\$")[1].equals(className)) {
					desireClass = classes[i];
					break;
				}
			}

			if (desireClass != null)
				id = desireClass.getField(name).getInt(desireClass);

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

		return id;
	}

}
