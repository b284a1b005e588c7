package org.prilarex.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalriza.news.mobile.DtHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.util.notifier.VNotifier;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AVActivityTest {

	private static final int TAG_TEST = -1;

	public static class VTestActivity extends AVActivity {
		@Override
		protected int getLayoutId() {
			return android.R.layout.simple_list_item_1;
		}

		@Override
		protected void onLoadedView() {
		}
	}

	/** Counts what its notifier listener hears, as a dialog that listens while it shows. */
	public static class VTestDialog extends AVDialog {
		private int mHeard;

		@Override
		protected int getLayoutId() {
			return android.R.layout.simple_list_item_1;
		}

		@Override
		protected void onLoadedView() {
			findTextViewById(android.R.id.text1).setText("dialog");
			VNotifier.getGlobalNotifier().addListener(this, TAG_TEST, (what, data) -> mHeard++);
		}
	}

	private final VTestActivity mActivity = Robolectric.buildActivity(VTestActivity.class).setup().get();

	private final VTestDialog mDialog = new VTestDialog();

	@After
	public void removeListeners() {
		VNotifier.getGlobalNotifier().removeListeners(mDialog);
	}

	@Test
	public void aDialogShownOverAnActivityIsClosedByTheBackKey() {
		mActivity.showDialog(mDialog);
		assertSame(mActivity.getRootLayout(), mDialog.getContentView().getParent());
		assertEquals("dialog", ((TextView) mDialog.findViewById(android.R.id.text1)).getText().toString());
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertNull(mDialog.getContentView().getParent());
		assertFalse(mActivity.isFinishing());
	}

	@Test
	public void aClosedDialogsListenersHearNothingMore() throws Exception {
		mActivity.showDialog(mDialog);
		mDialog.close();
		Thread.sleep(1200);
		VNotifier.getGlobalNotifier().notifyListener(TAG_TEST, null);
		DtHost.idleFor(0);
		assertEquals(0, mDialog.mHeard);
		assertNull(mDialog.getContentView().getParent());
	}

	@Test
	public void dataPassedToAStartedActivityIsReadThere() {
		mActivity.startActivity(VTestActivity.class, mActivity.makeTransitiveData("news").put("id", 7));
		VTestActivity started = Robolectric.buildActivity(VTestActivity.class, shadowOf(mActivity).getNextStartedActivity()).setup().get();
		assertEquals("news", started.getTransitiveData());
		assertEquals(7, started.getTransitiveData("id"));
	}

	@Test
	public void listClicksWithNoListenerAreIgnored() {
		AVListAdapterItem item = new AVListAdapterItem() {
			@Override
			protected int getLayoutId() {
				return android.R.layout.simple_list_item_2;
			}

			@Override
			protected void onLoadedView() {
				setViewOnClickListener(android.R.id.text1);
			}
		};
		AVListAdapter adapter = new AVListAdapter(mActivity) {
			@Override
			protected AVListAdapterItem createItem(int position, int type) {
				return item;
			}

			@Override
			protected void updateItemContent(int position, int type, AVListAdapterItem listItem) {
			}

			@Override
			public int getCount() {
				return 1;
			}
		};
		adapter.setItemClickListener(null);
		ListView list = new ListView(mActivity);
		list.setAdapter(adapter);
		list.setOnItemClickListener(adapter);
		View row = adapter.getView(0, null, list);
		list.performItemClick(row, 0, 0);
		row.findViewById(android.R.id.text1).performClick();
	}
}
