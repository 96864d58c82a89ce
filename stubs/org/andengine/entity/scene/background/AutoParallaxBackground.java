// Stand-in for AndEngine (the engine is not rebuilt here).
package org.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {

	/**
	 * The change per second is ignored here; AndEngine scrolls the layers by it each update.
	 */
	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue,
			final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
	}
}
