// Stand-in for AndEngine (the engine is not rebuilt here).
package org.andengine.engine.handler;

public interface IUpdateHandler {

	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
