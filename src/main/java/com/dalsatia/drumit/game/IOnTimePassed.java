/*
 * Callback with one method for a notice that time has passed.
 */
package com.dalsatia.drumit.game;

public interface IOnTimePassed {
	public void timePassed();
}
