package com.ixnotro.utils;

import android.util.Log;

/**
 * The library's log, written to android.util.Log.
 */
public class APSLog {

	/**
	 * Error level; FeatureIconView logs its failures here.
	 */
	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
