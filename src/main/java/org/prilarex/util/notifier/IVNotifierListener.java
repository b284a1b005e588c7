package org.prilarex.util.notifier;

/**
 * Receives the notifications of the tag it was added for.
 */
public interface IVNotifierListener {
	/**
	 * what is the tag the notification was sent under. It runs on the handler's thread, or on the
	 * caller's thread without a handler.
	 */
	void onNotify(int what, Object data);
}
