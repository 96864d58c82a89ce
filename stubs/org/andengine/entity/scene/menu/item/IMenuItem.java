// Stand-in for AndEngine (the engine is not rebuilt here).
package org.andengine.entity.scene.menu.item;

public interface IMenuItem {
}
