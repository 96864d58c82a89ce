// Stand-in for AndEngine (the renderer is not rebuilt here): no vertex buffers are made.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
