/*
 * Runs a repeating engine timer every mEffectSpawnDelay seconds (1 second) and forwards each tick
 * to the single attached IOnTimePassed listener, if there is one. A listener can be attached
 * before or after registerUpdateHandler, and unregisterTImeHandler both stops the timer and drops
 * the listener.
 */
package com.dalsatia.drumit.game;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

public class TimeHandler {


    private Engine mEngine;
    private float mEffectSpawnDelay;
    private TimerHandler gameTimeHandler;
    private IOnTimePassed mListener;


    public TimeHandler(Engine engine) {

        this.mEngine = engine;
        this.mEffectSpawnDelay = 1f;

    }

    public void registerUpdateHandler() {

        // Passing true makes the timer reset after each firing so that it repeats; the callback
        // runs during engine updates.
        this.gameTimeHandler = new TimerHandler(mEffectSpawnDelay, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                timePassedNotify();
            }
        });
        this.mEngine.registerUpdateHandler(this.gameTimeHandler);
    }

    public void unregisterTImeHandler() {

        this.mEngine.unregisterUpdateHandler(gameTimeHandler);

        detachTimeListener();
    }

    public void attachTimeListener(IOnTimePassed listener){
        this.mListener = listener;
    }

    private void detachTimeListener(){
        this.mListener = null;
    }

    private void timePassedNotify(){
        if (mListener != null){
            mListener.timePassed();
        }
    }
}
