// Stand-in for AndEngine (the engine is not rebuilt here): the render view fills its window, and
// touches are scaled from it to the camera.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
