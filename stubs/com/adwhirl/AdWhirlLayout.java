// Stand-in for the AdWhirl ad banner (an ad service, not rebuilt here): it shows no ad and never
// measures larger than its caps.
package com.adwhirl;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdWhirlLayout extends FrameLayout {

	private int maxWidth;
	private int maxHeight;

	/**
	 * The key is ignored here; AdWhirl fetches its ads with it.
	 */
	public AdWhirlLayout(final Activity context, final String keyAdWhirl) {
		super(context);
	}

	public void setMaxWidth(int width) {
		maxWidth = width;
	}

	public void setMaxHeight(int height) {
		maxHeight = height;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(Math.min(getMeasuredWidth(), maxWidth), Math.min(getMeasuredHeight(), maxHeight));
	}
}
