/*
 * Holds one app parsed from the profile JSON; FeatureIconView uses its icon URL for the cached
 * image and its package name to launch the app or open its store page.
 */
package com.ixnotro.utils;

/**
 * An app of the Ixnotro profile, as Utils.jsonObjectToApp reads it.
 */
public class App {

	private int id;
	private String iconPath;
	private String packageName;
	private String slogan;
	private String title;

	public void setId(int id) {
		this.id = id;
	}

	public String getIconPath() {
		return iconPath;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
