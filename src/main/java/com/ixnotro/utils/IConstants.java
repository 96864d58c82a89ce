/*
 * Holds the string keys, endpoint prefixes and limits shared by the library; Utils reads
 * IXNOTRO_KEY as the manifest meta-data name and TAG for its log lines.
 */
package com.ixnotro.utils;

public class IConstants {

	/**
	 * Link and endpoint prefixes end in "=" or "?" so a package name, key or query string can be
	 * appended directly.
	 */
	public static final String ANDROID_MARKET_LINK = "market://details?id=";
	public static final String AMAZON_MARKET_LINK = "http://www.amazon.com/gp/mas/dl/android?p=";

	public static final String ADC_PROFILE_DATA_PATH = "http://www.ixnotro.com/api/profileData?key=";
	public static final String ADC_PROFILE_WEBVIEW_PATH = "http://www.ixnotro.com/api/profile?key=";
	public static final String ADC_APP_INSTALL_PATH = "http://www.ixnotro.com/api/installapp?";
	public static final String ADC_APP_VIEW_PATH = "http://www.ixnotro.com/api/viewapp?";
	public static final String ADC_PROFILE_LAST_UPDATE_PATH = "http://www.ixnotro.com/api/lastUpdate?key=";

	public static final String ADC_SERVICE_URL = "http://www.ixnotro.com";

	public static final String ADC_PREFIX_APP_ID = "app_id";
	public static final String ADC_PREFIX_PROFILE_ID = "key";

	public static final String IXNOTRO_KEY = "IXNOTRO_KEY";

	public static final String ADC_LIBRARY_VERSION_NUMBER = "0.1.0";

	public static final String IMAGE_CACHE_DIR_NAME = ".Ixnotro";
	
	/**
	 * Not final, so it can be changed at run time; 1000 * 60 * 60 * 12 = 43,200,000 ms.
	 */
	public static long configExpireTimeout = 1000 * 60 * 60 * 12; // 12
																	// Hours

	public static final String ADC_PREFS_STRING_CONFIG = "config";
	
	public static final String ADC_PREFS_STRING_TIMEOUT_TIMESTAMP = "local_timeout_timestamp";

	public static final String ADC_PREFS_STRING_SPROFILE_EDIT_TIMESTAMP = "sprofile_edit_timestamp";
	public static final String TAG = "IXNOTRO";

}
