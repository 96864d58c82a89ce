// Stand-in for AndEngine (the engine is not rebuilt here).
package org.andengine.engine.handler.timer;

public interface ITimerCallback {

	public void onTimePassed(final TimerHandler pTimerHandler);
}
