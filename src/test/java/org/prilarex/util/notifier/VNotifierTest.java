package org.prilarex.util.notifier;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class VNotifierTest {

	private final VNotifier mNotifier = new VNotifier();
	private final List<String> mHeard = new ArrayList<String>();
	private final List<Runnable> mPosted = new ArrayList<Runnable>();

	private void listen(Object owner, int what, final String name) {
		mNotifier.addListener(owner, what, new IVNotifierListener() {
			@Override
			public void onNotify(int tag, Object data) {
				mHeard.add(name + ":" + tag + ":" + data);
			}
		});
	}

	@Test
	public void aNotificationReachesTheListenersOfItsTagOnly() {
		listen(this, 1, "a");
		listen(this, 2, "b");
		mNotifier.notifyListener(2, "x");
		assertEquals("[b:2:x]", mHeard.toString());
	}

	@Test
	public void withAHandlerNotificationsArriveWhenItRunsThem() {
		mNotifier.setHandler(new IVNotifierHandler() {
			@Override
			public void post(Runnable runnable) {
				mPosted.add(runnable);
			}
		});
		listen(this, 1, "a");
		mNotifier.notifyListener(1, null);
		assertEquals(0, mHeard.size());
		mPosted.get(0).run();
		assertEquals("[a:1:null]", mHeard.toString());
	}

	@Test
	public void removedOwnersHearNothingMoreEvenOfPostedNotifications() {
		Object other = new Object();
		listen(this, 1, "mine");
		listen(other, 1, "other");
		mNotifier.setHandler(new IVNotifierHandler() {
			@Override
			public void post(Runnable runnable) {
				mPosted.add(runnable);
			}
		});
		mNotifier.notifyListener(1, null);
		mNotifier.removeListeners(this);
		mPosted.get(0).run();
		mNotifier.notifyListener(1, null);
		mPosted.get(1).run();
		assertEquals("[other:1:null, other:1:null]", mHeard.toString());
	}
}
