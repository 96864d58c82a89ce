// Stand-in for AndEngine (the renderer is not rebuilt here): a view that draws nothing and hands
// each finger's touches to the engine's scene, scaled from the view to the camera.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class RenderSurfaceView extends View {

	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	/**
	 * The listener is ignored here; AndEngine's view calls it back when the GL surface is made or
	 * changed.
	 */
	public void setRenderer(final Engine pEngine, final SimpleBaseGameActivity pRendererListener) {
		this.mEngine = pEngine;
	}

	/**
	 * A down or up is one finger's, the one at the action index; a move or cancel is every
	 * finger's. Without multi-touch only the first finger counts.
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		final Scene scene = this.mEngine.getScene();
		final int action = pMotionEvent.getActionMasked();
		final boolean everyPointer = action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_CANCEL;
		final int pointerAction = action == MotionEvent.ACTION_POINTER_DOWN ? MotionEvent.ACTION_DOWN
				: action == MotionEvent.ACTION_POINTER_UP ? MotionEvent.ACTION_UP : action;
		final int pointerCount = this.mEngine.getEngineOptions().getTouchOptions().needsMultiTouch()
				? pMotionEvent.getPointerCount() : 1;
		final float scaleX = this.mEngine.getCamera().getWidth() / this.getWidth();
		final float scaleY = this.mEngine.getCamera().getHeight() / this.getHeight();
		for (int i = 0; scene != null && i < pointerCount; i++) {
			if (everyPointer || i == pMotionEvent.getActionIndex()) {
				scene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getX(i) * scaleX, pMotionEvent.getY(i) * scaleY,
						pointerAction, pMotionEvent.getPointerId(i)));
			}
		}
		return true;
	}
}
