// Stand-in for AndEngine (the engine is not rebuilt here): a menu scene; the game adds no items.
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;

public class MenuScene extends Scene {

	private boolean mBackgroundEnabled = true;
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	/**
	 * The camera is not kept here, unlike AndEngine's MenuScene.
	 */
	public MenuScene(final SmoothCamera pCamera) {
	}

	/** Lays out the menu items; with none added there is nothing to animate. */
	public void buildAnimations() {
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		this.mBackgroundEnabled = pEnabled;
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	public interface IOnMenuItemClickListener {

		public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem,
				final float pMenuItemLocalX, final float pMenuItemLocalY);
	}
}
