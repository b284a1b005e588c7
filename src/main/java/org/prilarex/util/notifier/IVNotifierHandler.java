package org.prilarex.util.notifier;

/**
 * Runs notifications on the thread it stands for, such as a UI thread.
 */
public interface IVNotifierHandler {
	/**
	 * Called on the notifying thread; the runnable must run later on this handler's thread.
	 */
	void post(Runnable runnable);
}
