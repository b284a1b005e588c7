/*
 * Base screen that shows a scrolling list of media rows and moves it between loading, failed,
 * refreshing and load-more states, while a subclass supplies the data through the abstract
 * methods. onLoadedView binds the views, builds an adapter whose count and row contents come from
 * the subclass getters, wires a scroll listener for paging, subscribes to global class and
 * collection change notices, and ends in the loading state. The subclass drives the screen by
 * calling the show* methods when its work starts and ends. Those methods are the only writers of
 * mStatus, which gates load-more.
 */
package com.jalriza.news.mobile;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalriza.news.mobile.widget.DtListScrollListener;

import org.prilarex.mobile.ui.AVListAdapter;
import org.prilarex.mobile.ui.AVListAdapterItem;
import org.prilarex.util.notifier.IVNotifierListener;
import org.prilarex.util.notifier.VNotifier;

public abstract class ADtMediaListActivity extends ADtUMActivity
{
	/**
	 * mStatus holds one of these five values; only STATUS_NORMAL is ever tested, so every other
	 * state blocks load-more in the same way.
	 */
	private static final int STATUS_NORMAL = 0;
	private static final int STATUS_LOAD = 1;
	private static final int STATUS_LOAD_FAIL = 2;
	private static final int STATUS_REFRESH = 3;
	private static final int STATUS_LOAD_MORE = 4;

	private View mLayLoad;

	private View mLayLoadFail;

	private ListView mListMedia;

	private ImageView mImgProgress;

	private ImageView mImgRefresh;

	private View mViewReload;

	private ImageButton mBtnRefresh;

	private TextView mTxtTitle;

	private AVListAdapter mMediaListAdapter;

	private DtListScrollListener mScrollListener;

	private int mStatus;

	@Override
	protected int getLayoutId()
	{
		return R.layout.list_media;
	}

	@Override
	protected void onLoadedView()
	{
		mBtnRefresh = (ImageButton) findViewById(R.id.btn_title_right);
		mBtnRefresh.setOnClickListener(this);
		mListMedia = (ListView) findViewById(R.id.list_media);
		mImgRefresh = (ImageView) findViewById(R.id.img_refresh);
		mLayLoad = findViewById(R.id.lay_load);
		mLayLoad.setOnClickListener(this);
		mViewReload = findViewById(R.id.view_reload);
		mLayLoadFail = findViewById(R.id.lay_load_fail);
		mImgProgress = (ImageView) findViewById(R.id.img_progress);
		mViewReload.setOnClickListener(this);

		// Rows are always DtMediaListItem; each bind fetches all six row fields for the position
		// from the subclass, and getCount asks the subclass every time, so the list shows whatever
		// the subclass holds when the adapter is notified.
		mMediaListAdapter = new AVListAdapter(this)
		{

			@Override
			protected AVListAdapterItem createItem(int position, int type)
			{
				return new DtMediaListItem();
			}

			@Override
			protected void updateItemContent(int position, int type, AVListAdapterItem item)
			{
				((DtMediaListItem) item).update(getMediaItemTitle(position), getMediaItemImg(position),
						getMediaItemDate(position), getMediaItemTime(position), getMediaItemAudioTime(position),
						getMediaItemAudioSize(position));
			}

			@Override
			public int getCount()
			{
				return getMediaListCount();
			}
		};
		mListMedia.setAdapter(mMediaListAdapter);
		// The adapter also serves as the item click listener; clicks come back through
		// onListItemClick.
		mListMedia.setOnItemClickListener(mMediaListAdapter);
		DtListScrollListener.IDtOnLoadMoreListener loadMoreListener = new DtListScrollListener.IDtOnLoadMoreListener()
		{

			@Override
			public void onLoadMore()
			{
				loadMore();
			}

			@Override
			public boolean hasMore()
			{
				// Paging is offered only while idle: during a first load, a refresh or a running
				// load-more, or after a failed first load, reaching the end starts nothing, so two
				// requests cannot overlap.
				return mStatus == STATUS_NORMAL && ADtMediaListActivity.this.hasMore();
			}
		};
		mScrollListener = new DtListScrollListener(mListMedia, loadMoreListener);
		mListMedia.setOnScrollListener(mScrollListener);

		mTxtTitle = (TextView) findViewById(R.id.txt_title);
		// A class change reloads the list and its title together, so the title always matches the
		// content shown.
		VNotifier.getGlobalNotifier().addListener(this, DtNotifierTag.TAG_CHANGE_CLASS, new IVNotifierListener()
		{

			@Override
			public void onNotify(int notifyId, Object data)
			{
				mTxtTitle.setText(getCurClassTitle());
				onBtnReloadClick();
			}
		});
		VNotifier.getGlobalNotifier().addListener(this, DtNotifierTag.TAG_CHANGE_COLLECTION, new IVNotifierListener()
		{

			@Override
			public void onNotify(int notifyId, Object data)
			{
				// A collection change only redraws the rows when the collection is the list being
				// shown.
				if (isCollectionShowing())
				{
					mMediaListAdapter.notifyDataSetChanged();
				}
			}
		});
		
		// The screen always opens in the loading state with the list hidden, and stays there until
		// the subclass calls showLoadSuc or showLoadFail.
		showLoad();
	}

	@Override
	protected void onClick(View v, int viewId)
	{
		if (viewId == R.id.view_reload)
		{
			onBtnReloadClick();
		} else if (viewId == R.id.btn_title_right)
		{
			onBtnRefreshClick();
		}
	}

	@Override
	public void onListItemClick(AVListAdapter adapter, int position, View v, int id)
	{
		// Only clicks from this screen's own adapter are passed on as media clicks.
		if (adapter == mMediaListAdapter)
		{
			onMediaItemClick(position);
		}
	}

	@Override
	protected void onDestroy()
	{
		// Drops both notice listeners registered with this activity in onLoadedView, so a class or
		// collection change no longer reaches the closed screen.
		VNotifier.getGlobalNotifier().removeListeners(this);
		super.onDestroy();
	}

	public void showLoad()
	{
		System.out.println("ADtMediaListActivity.showLoad");
		// Full-screen load: the list and refresh button are hidden, and both the central progress
		// image and the small refresh image spin.
		mStatus = STATUS_LOAD;
		mBtnRefresh.setVisibility(View.INVISIBLE);
		mListMedia.setVisibility(View.INVISIBLE);
		mLayLoadFail.setVisibility(View.INVISIBLE);
		mViewReload.setVisibility(View.INVISIBLE);
		mImgProgress.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate));
		mLayLoad.setVisibility(View.VISIBLE);
		mImgRefresh.setVisibility(View.VISIBLE);
		mImgRefresh.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_slow));
	}

	public void showLoadSuc()
	{
		System.out.println("ADtMediaListActivity.showLoadSuc");
		mStatus = STATUS_NORMAL;
		mImgRefresh.clearAnimation();
		mImgRefresh.setVisibility(View.INVISIBLE);
		mImgProgress.clearAnimation();
		mLayLoad.setVisibility(View.INVISIBLE);
		mLayLoadFail.setVisibility(View.INVISIBLE);
		mViewReload.setVisibility(View.INVISIBLE);
		mBtnRefresh.setVisibility(View.VISIBLE);
		mListMedia.setVisibility(View.VISIBLE);
		// Invalidating rebuilds the rows from scratch, and setSelection(0) then jumps back to the
		// top, because this is a whole new list.
		mMediaListAdapter.notifyDataSetInvalidated();
		mListMedia.setSelection(0);
	}

	public void showLoadFail()
	{
		System.out.println("ADtMediaListActivity.showLoadFail");
		// LOAD_FAIL is the only resting state other than NORMAL; it keeps the list hidden and
		// shows the reload view, whose click calls onBtnReloadClick.
		mStatus = STATUS_LOAD_FAIL;
		mImgRefresh.clearAnimation();
		mImgRefresh.setVisibility(View.INVISIBLE);
		mListMedia.setVisibility(View.INVISIBLE);
		mImgProgress.clearAnimation();
		mLayLoad.setVisibility(View.INVISIBLE);
		mLayLoadFail.setVisibility(View.VISIBLE);
		mBtnRefresh.setVisibility(View.VISIBLE);
		mViewReload.setVisibility(View.VISIBLE);
	}

	public void showRefresh()
	{
		System.out.println("ADtMediaListActivity.showRefresh");
		// Unlike showLoad, the current list stays visible while refreshing, and only the small
		// refresh image spins.
		mStatus = STATUS_REFRESH;
		mBtnRefresh.setVisibility(View.INVISIBLE);
		mLayLoad.setVisibility(View.INVISIBLE);
		mLayLoadFail.setVisibility(View.INVISIBLE);
		mViewReload.setVisibility(View.INVISIBLE);
		mImgRefresh.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_slow));
		mImgRefresh.setVisibility(View.VISIBLE);
		mListMedia.setVisibility(View.VISIBLE);
		Toast.makeText(this, "正在刷新", Toast.LENGTH_SHORT).show();
	}

	public void showRefreshSuc()
	{
		System.out.println("ADtMediaListActivity.showRefreshSuc");
		mStatus = STATUS_NORMAL;
		mBtnRefresh.setVisibility(View.VISIBLE);
		mListMedia.setVisibility(View.VISIBLE);
		mImgRefresh.clearAnimation();
		mImgRefresh.setVisibility(View.INVISIBLE);
		mLayLoad.setVisibility(View.INVISIBLE);
		mViewReload.setVisibility(View.INVISIBLE);
		mLayLoadFail.setVisibility(View.INVISIBLE);
		mMediaListAdapter.notifyDataSetInvalidated();
		mListMedia.setSelection(0);
		Toast.makeText(this, "刷新成功", Toast.LENGTH_SHORT).show();
	}

	public void showRefreshFail()
	{
		System.out.println("ADtMediaListActivity.showRefreshFail");
		// A failed refresh returns to NORMAL without touching the adapter, so the previous rows
		// stay and paging works again.
		mStatus = STATUS_NORMAL;
		mLayLoad.setVisibility(View.INVISIBLE);
		mViewReload.setVisibility(View.INVISIBLE);
		mLayLoadFail.setVisibility(View.INVISIBLE);
		mImgRefresh.clearAnimation();
		mImgRefresh.setVisibility(View.INVISIBLE);
		mListMedia.setVisibility(View.VISIBLE);
		mBtnRefresh.setVisibility(View.VISIBLE);
		Toast.makeText(this, "刷新失败", Toast.LENGTH_SHORT).show();
	}

	public void showLoadMore()
	{
		System.out.println("ADtMediaListActivity.showLoadMore");
		mStatus = STATUS_LOAD_MORE;
		mBtnRefresh.setVisibility(View.INVISIBLE);
		mLayLoad.setVisibility(View.INVISIBLE);
		mViewReload.setVisibility(View.INVISIBLE);
		mLayLoadFail.setVisibility(View.INVISIBLE);
		mImgRefresh.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_slow));
		mImgRefresh.setVisibility(View.VISIBLE);
		mListMedia.setVisibility(View.VISIBLE);
		Toast.makeText(this, "正在加载更多", Toast.LENGTH_SHORT).show();
	}

	public void showLoadMoreSuc()
	{
		System.out.println("ADtMediaListActivity.showLoadMoreSuc");
		mStatus = STATUS_NORMAL;
		mImgRefresh.clearAnimation();
		mImgRefresh.setVisibility(View.INVISIBLE);
		mLayLoad.setVisibility(View.INVISIBLE);
		mViewReload.setVisibility(View.INVISIBLE);
		mLayLoadFail.setVisibility(View.INVISIBLE);
		mBtnRefresh.setVisibility(View.VISIBLE);
		mListMedia.setVisibility(View.VISIBLE);
		// stopLoad runs after both load-more outcomes; notifyDataSetChanged, unlike the invalidate
		// in showLoadSuc, keeps the scroll position so new rows appear below the ones already
		// shown.
		mScrollListener.stopLoad();
		mMediaListAdapter.notifyDataSetChanged();
		Toast.makeText(this, "加载更多成功", Toast.LENGTH_SHORT).show();
	}

	public void showLoadMoreFail()
	{
		System.out.println("ADtMediaListActivity.showLoadMoreFail");
		mStatus = STATUS_NORMAL;
		mImgRefresh.clearAnimation();
		mImgRefresh.setVisibility(View.INVISIBLE);
		mLayLoad.setVisibility(View.INVISIBLE);
		mViewReload.setVisibility(View.INVISIBLE);
		mLayLoadFail.setVisibility(View.INVISIBLE);
		mBtnRefresh.setVisibility(View.VISIBLE);
		mListMedia.setVisibility(View.VISIBLE);
		mScrollListener.stopLoad();
		Toast.makeText(this, "加载更多失败", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Hooks for the subclass: button handlers, item clicks, and per-position row data that the
	 * adapter reads for positions 0 to getMediaListCount() - 1.
	 */
	protected abstract void onBtnRefreshClick();

	protected abstract void onBtnReloadClick();

	/**
	 * Checked on every collection-change notice; returning true makes the rows redraw.
	 */
	protected abstract boolean isCollectionShowing();

	protected abstract void onMediaItemClick(int position);

	protected abstract int getMediaListCount();

	protected abstract boolean hasMore();

	protected abstract void loadMore();

	protected abstract String getMediaItemTitle(int position);

	protected abstract String getMediaItemDate(int position);

	protected abstract String getMediaItemTime(int position);

	protected abstract String getMediaItemAudioTime(int position);

	protected abstract String getMediaItemAudioSize(int position);

	protected abstract String getMediaItemImg(int position);

	protected abstract String getCurClassTitle();
}
