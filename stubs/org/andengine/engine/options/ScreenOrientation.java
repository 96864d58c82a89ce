// Stand-in for AndEngine (the engine is not rebuilt here); the manifest fixes the orientation.
package org.andengine.engine.options;

/**
 * Only one of AndEngine's screen orientations is defined here.
 */
public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
