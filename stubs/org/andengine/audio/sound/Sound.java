// Stand-in for AndEngine (the audio device is not rebuilt here): playing a sample logs which asset
// plays at what volume.
package org.andengine.audio.sound;

import android.util.Log;

public class Sound {

	private final String mAssetPath;
	private float mVolume = 1.0f;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	/**
	 * Only logs, unlike AndEngine, which plays the sample.
	 */
	public void play() {
		Log.i("AndEngine", "Playing " + this.mAssetPath + " at volume " + this.mVolume);
	}
}
