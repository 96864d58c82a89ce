// Stand-in for AndEngine (the renderer is not rebuilt here).
package org.andengine.opengl.texture.region;

public interface ITextureRegion {

	public float getWidth();

	public float getHeight();
}
