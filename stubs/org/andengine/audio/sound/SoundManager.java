// Stand-in for AndEngine (the audio device is not rebuilt here).
package org.andengine.audio.sound;

public class SoundManager {
}
