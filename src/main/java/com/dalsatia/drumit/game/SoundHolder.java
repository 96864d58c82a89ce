/*
 * Loads twelve drum samples from mfx/ into a list at construction, and playSound plays one of them
 * by its list position when sound is enabled. The order of the add calls fixes the indices: 0 open
 * hi-hat, 1 closed hi-hat, 2 splash, 3 crash, 4 small crash, 5 ride, 6 floor, 7 kick, 8 snare, and
 * 9 to 11 the three toms.
 */
package com.dalsatia.drumit.game;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;

public class SoundHolder {


    private boolean soundEnabled = true;
    private ArrayList<Sound> sounds = new ArrayList<Sound>();


    public SoundHolder(Engine mEngine, Context mContext, boolean isSoundEnabled) {

        this.soundEnabled = isSoundEnabled;

        // Set before any createSoundFromAsset call so that names like "kick.ogg" resolve under
        // mfx/.
        SoundFactory.setAssetBasePath("mfx/");

        try {
            Sound openHH = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "openhh.ogg");
            // The hi-hats and crashes are turned down to 0.7 or 0.9; sounds without a setVolume
            // call keep the engine default.
            openHH.setVolume(0.7f);
            sounds.add(openHH);
            Sound closedHH = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "highhatclosed.ogg");
            closedHH.setVolume(0.9f);
            sounds.add(closedHH);
            Sound splash = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "splash.ogg");
            sounds.add(splash);
            Sound crash = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "crash.ogg");
            crash.setVolume(0.9f);
            sounds.add(crash);
            Sound crashsmall = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "crashtwo.ogg");
            crashsmall.setVolume(0.7f);
            sounds.add(crashsmall);
            Sound ride = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "ride.ogg");
            sounds.add(ride);
            Sound floorSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "floor.ogg");
            sounds.add(floorSound);
            Sound kickone = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "kick.ogg");
            sounds.add(kickone);
            Sound snare = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "snare.ogg");
            sounds.add(snare);
            Sound tomeone = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "tomone.ogg");
            sounds.add(tomeone);
            Sound tomtwo = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "tomtwo.ogg");
            sounds.add(tomtwo);
            Sound tomthree = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "tomthree.ogg");
            sounds.add(tomthree);

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playSound(int soundPos) {

        // When sound is disabled the index is never checked, so a bad position fails only when
        // sound is on.
        if (soundEnabled) {
            sounds.get(soundPos).play();
        }
    }

}
