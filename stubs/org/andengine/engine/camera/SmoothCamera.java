// Stand-in for AndEngine (the engine is not rebuilt here): the camera's visible area.
package org.andengine.engine.camera;

public class SmoothCamera {

	private final float mWidth;
	private final float mHeight;

	/**
	 * Position, velocities and zoom factor change are dropped here; AndEngine's camera uses them.
	 */
	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight,
			final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}
}
