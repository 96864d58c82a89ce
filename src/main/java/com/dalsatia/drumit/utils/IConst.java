package com.dalsatia.drumit.utils;

/**
 * Screen size and physics scale shared across the game.
 */
public class IConst {

    // ===========================================================
    // Final Fields
    // ===========================================================

    public static final int CAMERA_WIDTH = 800;
    /**
     * 800x480 gives a 5:3 landscape camera.
     */
    public static final int CAMERA_HEIGHT = 480;

    /** The amount of pixels per meter in the physics world. If for example a object is 30px wide and 30px tall and
     * a WORLDFACTOR is 32 than the object is
     * <code>30px / 32px = 0,9375m</code>
     * wide and
     * <code>30px / 32px = 0,9375m </code>
     * tall. */
    public static final int WORLDFACTOR = 32;

}
