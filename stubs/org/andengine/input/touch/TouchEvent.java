// Stand-in for AndEngine (the engine is not rebuilt here): one pointer's event, in camera units.
package org.andengine.input.touch;

import android.view.MotionEvent;

/**
 * isActionUp counts a cancel as an up here, whereas AndEngine's TouchEvent reports cancel apart
 * through isActionCancel.
 */
public class TouchEvent {

	private final float mX;
	private final float mY;
	private final int mAction;
	private final int mPointerID;

	public TouchEvent(final float pX, final float pY, final int pAction, final int pPointerID) {
		this.mX = pX;
		this.mY = pY;
		this.mAction = pAction;
		this.mPointerID = pPointerID;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public int getPointerID() {
		return this.mPointerID;
	}

	public boolean isActionDown() {
		return this.mAction == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionMove() {
		return this.mAction == MotionEvent.ACTION_MOVE;
	}

	public boolean isActionUp() {
		return this.mAction == MotionEvent.ACTION_UP || this.mAction == MotionEvent.ACTION_CANCEL;
	}
}
