package org.prilarex.util.notifier;

import java.util.ArrayList;

/**
 * Tag-based notifier. Listeners are added under an owner and a tag; a notification reaches the
 * listeners of its tag only. With a handler set, each notification is delivered through it, so
 * callers on worker or timer threads reach listeners on the handler's thread; without one it is
 * delivered at once. Safe to call from any thread.
 */
public class VNotifier {

	private static final VNotifier GLOBAL_NOTIFIER = new VNotifier();

	/**
	 * Guarded by this. Adding the same listener twice makes it get each notification twice.
	 */
	private final ArrayList<VNotifierEntry> mEntries = new ArrayList<VNotifierEntry>();

	private IVNotifierHandler mHandler;

	public static VNotifier getGlobalNotifier() {
		return GLOBAL_NOTIFIER;
	}

	public synchronized void setHandler(IVNotifierHandler handler) {
		mHandler = handler;
	}

	public synchronized void addListener(Object owner, int what, IVNotifierListener listener) {
		mEntries.add(new VNotifierEntry(owner, what, listener));
	}

	/**
	 * Drops the owner's listeners under every tag, matched by identity. Walks backwards so a
	 * removal does not skip the next entry.
	 */
	public synchronized void removeListeners(Object owner) {
		for (int i = mEntries.size() - 1; i >= 0; i--) {
			if (mEntries.get(i).mOwner == owner) {
				mEntries.remove(i);
			}
		}
	}

	/**
	 * Only the handler is read under the lock; posting and delivery run outside it.
	 */
	public void notifyListener(final int what, final Object data) {
		IVNotifierHandler handler;
		synchronized (this) {
			handler = mHandler;
		}
		// Without a handler, listeners run on the caller's thread before this returns.
		if (handler == null) {
			deliver(what, data);
		} else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					deliver(what, data);
				}
			});
		}
	}

	/**
	 * Listeners are read at delivery, so one removed after the notification was posted is not
	 * called.
	 */
	private void deliver(int what, Object data) {
		// A snapshot taken under the lock. Listeners run outside it, so they may add or remove
		// listeners.
		ArrayList<IVNotifierListener> listeners = new ArrayList<IVNotifierListener>();
		synchronized (this) {
			for (VNotifierEntry entry : mEntries) {
				if (entry.mWhat == what) {
					listeners.add(entry.mListener);
				}
			}
		}
		for (IVNotifierListener listener : listeners) {
			listener.onNotify(what, data);
		}
	}

	private static class VNotifierEntry {
		private final Object mOwner;
		private final int mWhat;
		private final IVNotifierListener mListener;

		private VNotifierEntry(Object owner, int what, IVNotifierListener listener) {
			mOwner = owner;
			mWhat = what;
			mListener = listener;
		}
	}
}
