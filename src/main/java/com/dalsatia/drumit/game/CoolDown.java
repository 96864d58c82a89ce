/*
 * Throttles repeated actions: checkValidity returns true and closes the window, then a task on the
 * shared Timer's background thread reopens it after delay (200 ms), so calls in between get false.
 */
package com.dalsatia.drumit.game;

import java.util.Timer;
import java.util.TimerTask;

public class CoolDown {

	private static CoolDown instance = null;
	private long delay = 200;
	private Timer timer;
	/**
	 * Volatile because the Timer thread sets it while callers read it.
	 */
	private volatile boolean valid;

	private CoolDown() {
		timer = new Timer();
		valid = true;
	}

	public static CoolDown sharedCoolDown() {
		if (instance == null)
			instance = new CoolDown();

		return instance;
	}

	/***
	 * This check whether there are two double taps in this time period between
	 * 0.2 second
	 * 
	 */
	public boolean checkValidity() {
		if (valid) {
			valid = false;
			timer.schedule(new Task(), delay);
			return true;
		} else {
			return false;
		}
	}

	class Task extends TimerTask {
		@Override
		public void run() {
			valid = true;
		}
	}
}
