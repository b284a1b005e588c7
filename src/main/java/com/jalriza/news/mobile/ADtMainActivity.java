/*
 * Builds the main screen: a two-page ViewPager holding a media list and a content view, a sliding
 * class menu, and a bottom player bar with play-list and "more" overlays. onLoadedView wires the
 * views and adapters, then registers global notifier listeners that refresh the lists, progress
 * ring, play button and collection label when player or list events arrive. Clicks go through
 * onClick and onListItemClick to abstract hooks that subclasses implement for data and playback.
 * The two overlays are kept mutually exclusive, and while either is open on page 0 the menu cannot
 * slide. Back presses close things in a fixed order before a double-press exit check.
 */
package com.jalriza.news.mobile;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalriza.news.mobile.widget.DtCircleProgressBar;
import com.jalriza.news.mobile.widget.DtOnTouchListener;
import com.jalriza.news.mobile.widget.DtSlidingMenu;

import org.prilarex.mobile.ui.AVListAdapter;
import org.prilarex.mobile.ui.AVListAdapterItem;
import org.prilarex.mobile.ui.VViewPagerAdapter;
import org.prilarex.util.VTimeUtil;
import org.prilarex.util.notifier.IVNotifierListener;
import org.prilarex.util.notifier.VNotifier;

public abstract class ADtMainActivity extends ADtUMActivity {

	private ViewPager mViewPager;
	private DtSlidingMenu mMenu;
	private AVListAdapter mListClassAdapter;
	private View mLayMore;
	private View mLayPlayList;
	private TextView mTxtCollection;
	private ListView mListPlay;
	private AVListAdapter mListPlayAdapter;
	private ImageButton mBtnPre;
	private ImageButton mBtnNext;
	private ImageButton mBtnPlay;
	/**
	 * Holds -1 when no first back press is pending; otherwise it holds the VTimeUtil.timeMillis
	 * value of that first press.
	 */
	private long mBackPressLastTime = -1;

	@Override
	protected int getLayoutId() {
		return R.layout.main;
	}

	@Override
	protected void onLoadedView() {
		// ViewPager
		mViewPager = (ViewPager) findViewById(R.id.pager_content);
		// Page order matters: index 0 is the media list and index 1 is the content view.
		// onPageSelected, onBtnBackClick, the overlay methods and the R.id.list_media lookup all
		// rely on that order.
		View[] pages = new View[] {
				startVirtualActivity(getMediaListActivityClass()),
				startVirtualActivity(getContentActivityClass()) };
		mViewPager.setAdapter(new VViewPagerAdapter(pages));
		// Slide menu
		mMenu = (DtSlidingMenu) findViewById(R.id.menu_class);
		// Bottom options
		final View layBottom = findViewById(R.id.lay_bottom);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int page) {
				// Menu sliding is allowed only on the media list page. Moving to the content page
				// turns sliding off and, if the bottom bar is INVISIBLE, slides it back in with
				// the actionbar_up animation.
				if (page == 0) {
					mMenu.setSlidingEnabled(true);
				} else {
					mMenu.setSlidingEnabled(false);
					if (layBottom.getVisibility() == View.INVISIBLE) {
						layBottom.startAnimation(AnimationUtils.loadAnimation(
								ADtMainActivity.this, R.anim.actionbar_up));
						layBottom.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Class List
		ListView listClass = (ListView) findViewById(R.id.list_class);
		// The adapter is stored in the same expression as it is set, so onListItemClick can tell
		// which list was tapped by comparing references.
		listClass.setAdapter(mListClassAdapter = new AVListAdapter(this) {
			@Override
			public int getCount() {
				return getClassListCount();
			}

			@Override
			protected AVListAdapterItem createItem(int position, int itemType) {
				return new DtClassListItem();
			}

			@Override
			protected void updateItemContent(int position, int itemType,
					AVListAdapterItem item) {
				((DtClassListItem) item).updateContent(
						isClassChecked(position),
						getClassListItemTitle(position),
						getClassItemIcon(position));
			}
		});
		// Media List
		View listMedia = pages[0].findViewById(R.id.list_media);
		// The media list gets a touch listener built from the bottom bar and two animations,
		// actionbar_up and actionbar_down.
		listMedia.setOnTouchListener(new DtOnTouchListener(findViewById(
				R.id.lay_bottom), AnimationUtils.loadAnimation(this,
				R.anim.actionbar_up), AnimationUtils.loadAnimation(this,
				R.anim.actionbar_down)));
		// Media List top menus
		pages[0].findViewById(R.id.btn_title_left).setOnClickListener(this);
		findViewById(R.id.btn_setting).setOnClickListener(this);
		// Media List bottom options
		// bar_play
		final DtCircleProgressBar bar = (DtCircleProgressBar) findViewById(R.id.bar_play);
		// lay_play_list
		mLayPlayList = findViewById(R.id.lay_play_list);
		mLayPlayList.setOnClickListener(this);
		findViewById(R.id.btn_play_list).setOnClickListener(this);
		// list_play
		mListPlay = (ListView) findViewById(R.id.list_play);
		// This adapter is kept in a field for the same reference check in onListItemClick and for
		// notifier refreshes.
		mListPlayAdapter = new AVListAdapter(this) {
			@Override
			public int getCount() {
				return getPlayListCount();
			}

			@Override
			protected AVListAdapterItem createItem(int position, int itemType) {
				return new DtPlayListItem();
			}

			@Override
			protected void updateItemContent(int position, int itemType,
					AVListAdapterItem item) {
				((DtPlayListItem) item).update(getPlayListItemTitle(position),
						getPlayListItemPlaying(position));
			}
		};
		mListPlay.setAdapter(mListPlayAdapter);
		// lay_more
		mLayMore = findViewById(R.id.lay_more);
		mLayMore.setOnClickListener(this);
		findViewById(R.id.btn_more).setOnClickListener(this);
		// btn_pre
		mBtnPre = (ImageButton) findViewById(R.id.btn_pre);
		mBtnPre.setOnClickListener(this);
		// btn_next
		mBtnNext = (ImageButton) findViewById(R.id.btn_next);
		mBtnNext.setOnClickListener(this);
		// btn_play
		mBtnPlay = (ImageButton) findViewById(R.id.btn_play);
		mBtnPlay.setOnClickListener(this);
		// btn_share
		findViewById(R.id.btn_share).setOnClickListener(this);
		// btn_collection
		findViewById(R.id.btn_collection).setOnClickListener(this);
		// btn_timing
		findViewById(R.id.btn_timing).setOnClickListener(this);
		// Collection text
		mTxtCollection = (TextView) findViewById(R.id.txt_collection);
		// Every listener is registered with this activity as owner, so the single
		// removeListeners(this) call in onDestroy drops all of them.
		VNotifier.getGlobalNotifier().addListener(this,
				DtNotifierTag.TAG_UPDATE_CLASS_LIST, new IVNotifierListener() {
					@Override
					public void onNotify(int what, Object arg) {
						// The list is invalidated rather than just changed, so it is rebuilt from
						// a fresh getClassListCount.
						mListClassAdapter.notifyDataSetInvalidated();
					}
				});
		VNotifier.getGlobalNotifier().addListener(this,
				DtNotifierTag.TAG_PLAYER_PROGRESS_CHANGE, new IVNotifierListener() {
					@Override
					public void onNotify(int what, Object arg) {
						bar.setProgress(getPlayMediaProgress());
					}
				});
		VNotifier.getGlobalNotifier().addListener(this,
				DtNotifierTag.TAG_PLAYER_STATUS_CHANGE, new IVNotifierListener() {
					@Override
					public void onNotify(int what, Object arg) {
						// The play button shows the pause image while isPlaying is true, and the
						// play image otherwise.
						if (isPlaying()) {
							mBtnPlay.setImageResource(R.drawable.btn_pause);
						} else {
							mBtnPlay.setImageResource(R.drawable.btn_play);
						}
					}
				});
		VNotifier.getGlobalNotifier().addListener(this,
				DtNotifierTag.TAG_PLAYER_ERROR, new IVNotifierListener() {
					@Override
					public void onNotify(int what, Object arg) {
						Toast.makeText(ADtMainActivity.this, "播放发生错误",
								Toast.LENGTH_SHORT).show();
					}
				});
		VNotifier.getGlobalNotifier().addListener(this,
				DtNotifierTag.TAG_PLAYER_COMPLETE,
				new IVNotifierListener() {
					@Override
					public void onNotify(int what, Object arg) {
						// autoPlayNext returns false when there is nothing left to play, and only
						// then is the list-finished toast shown.
						if (!autoPlayNext()) {
							Toast.makeText(ADtMainActivity.this, "列表播放完成",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
		VNotifier.getGlobalNotifier().addListener(this,
				DtNotifierTag.TAG_CHANGE_PLAY_MEDIA, new IVNotifierListener() {
					@Override
					public void onNotify(int what, Object arg) {
						mListPlayAdapter.notifyDataSetChanged();
						// The collection label is refreshed only while the more overlay is
						// visible. showMore recomputes it on opening, so a hidden label does not
						// have to stay current.
						if (mLayMore.getVisibility() == View.VISIBLE) {
							mTxtCollection
									.setText(isCollection() ? "已收藏" : "收藏");
						}
					}
				});
		VNotifier.getGlobalNotifier().addListener(this,
				DtNotifierTag.TAG_CHANGE_PLAY_LIST, new IVNotifierListener() {
					@Override
					public void onNotify(int what, Object arg) {
						// A new play list switches to the content page if the media list is showing,
						// then rebuilds the play list.
						if (mViewPager.getCurrentItem() == 0) {
							mViewPager.setCurrentItem(1);
						}
						mListPlayAdapter.notifyDataSetInvalidated();
						if (mLayMore.getVisibility() == View.VISIBLE) {
							mTxtCollection
									.setText(isCollection() ? "已收藏" : "收藏");
						}
					}
				});
		// Both overlays start INVISIBLE. onBtnMenuClick compares against INVISIBLE exactly, so an
		// overlay left in any other state would block the menu key.
		showContent();
	}

	@Override
	protected void onClick(View v, int id) {
		// The playback and collection branches check hasPlayList first, so their hooks run only
		// when a play list exists. The setting, share, timing and menu branches do no such check.
		if (id == R.id.btn_setting) {
			onBtnSettingClick();
		} else if (id == R.id.btn_title_left) {
			mMenu.showMenu();
		} else if (id == R.id.btn_more) {
			toggleMore();
		} else if (id == R.id.btn_play_list) {
			if (!hasPlayList()) {
				Toast.makeText(ADtMainActivity.this, "当前没有播放内容",
						Toast.LENGTH_SHORT).show();
			} else {
				togglePlayList();
			}
		} else if (id == R.id.lay_more) {
			closeMore();
		} else if (id == R.id.lay_play_list) {
			closePlayList();
		} else if (id == R.id.btn_pre) {
			if (!hasPlayList()) {
				Toast.makeText(ADtMainActivity.this, "当前没有播放内容",
						Toast.LENGTH_SHORT).show();
			} else {
				// A false result means there is no earlier item and a toast is shown. A true
				// result scrolls the play list to the new getCurPlayIndex.
				boolean ok = onBtnPlayPreClick();
				if (!ok) {
					Toast.makeText(ADtMainActivity.this, "当前已是第一条",
							Toast.LENGTH_SHORT).show();
				} else {
					mListPlay.smoothScrollToPosition(getCurPlayIndex());
				}
			}
		} else if (id == R.id.btn_next) {
			if (!hasPlayList()) {
				Toast.makeText(ADtMainActivity.this, "当前没有播放内容",
						Toast.LENGTH_SHORT).show();
			} else {
				// This branch mirrors the previous one at the other end of the list.
				boolean ok = onBtnPlayNextClick();
				if (!ok) {
					Toast.makeText(ADtMainActivity.this, "当前已是最后一条",
							Toast.LENGTH_SHORT).show();
				} else {
					mListPlay.smoothScrollToPosition(getCurPlayIndex());
				}
			}
		} else if (id == R.id.btn_play) {
			if (!hasPlayList()) {
				Toast.makeText(ADtMainActivity.this, "当前没有播放内容",
						Toast.LENGTH_SHORT).show();
			} else {
				onBtnPlayClick();
			}
		} else if (id == R.id.btn_share) {
			onBtnShareClick();
		} else if (id == R.id.btn_collection) {
			if (!hasPlayList()) {
				Toast.makeText(ADtMainActivity.this, "当前没有播放内容",
						Toast.LENGTH_SHORT).show();
			} else if (onBtnCollectionClick()) {
				mTxtCollection.setText("已收藏");
				Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
			} else {
				mTxtCollection.setText("收藏");
				Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
			}
		} else if (id == R.id.btn_timing) {
			onBtnTimingClick();
		}
	}

	/**
	 * The abstract hooks below supply list data, playback state and click actions. Position
	 * arguments index the class list or the play list that the adapters above report.
	 */
	protected abstract boolean hasPlayList();

	protected abstract void onClassItemClick(int position);

	protected abstract boolean isClassChecked(int position);

	protected abstract String getClassListItemTitle(int position);

	protected abstract String getClassItemIcon(int position);

	protected abstract int getClassListCount();

	protected abstract void onPlayItemClick(int position);

	protected abstract int getPlayListCount();

	protected abstract String getPlayListItemTitle(int position);

	protected abstract boolean getPlayListItemPlaying(int position);

	protected abstract float getPlayMediaProgress();

	protected abstract boolean isPlaying();

	protected abstract boolean autoPlayNext();

	protected abstract boolean onBtnCollectionClick();

	protected abstract boolean isCollection();

	protected abstract boolean onBtnPlayNextClick();

	protected abstract boolean onBtnPlayPreClick();

	protected abstract void onBtnPlayClick();

	protected abstract int getCurPlayIndex();

	protected abstract void onBtnSettingClick();

	protected abstract void onBtnShareClick();

	protected abstract void onBtnTimingClick();

	protected abstract Class<? extends ADtMediaListActivity> getMediaListActivityClass();

	protected abstract Class<? extends ADtContentActivity> getContentActivityClass();

	@Override
	public void onListItemClick(AVListAdapter adapter, int index, View view,
			int id) {
		// Both branches call notifyDataSetChanged after the hook so checked and playing markers
		// redraw. A class pick also closes the sliding menu.
		if (adapter == mListClassAdapter) {
			onClassItemClick(index);
			mListClassAdapter.notifyDataSetChanged();
			mMenu.showContent();
		} else if (adapter == mListPlayAdapter) {
			onPlayItemClick(index);
			mListPlayAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy() {
		// Listeners are removed before super.onDestroy, so no notifier callback can reach views of
		// a destroyed activity.
		VNotifier.getGlobalNotifier().removeListeners(this);
		super.onDestroy();
	}

	@Override
	protected boolean onBtnBackClick() {
		// Each press undoes one layer, in this order: the more overlay, the play list, the content
		// page (back to page 0), then an open menu. Returning true means the press was handled
		// here.
		if (mLayMore.getVisibility() == View.VISIBLE) {
			closeMore();
			return true;
		}
		if (mLayPlayList.getVisibility() == View.VISIBLE) {
			closePlayList();
			return true;
		}
		if (mViewPager.getCurrentItem() == 1) {
			mViewPager.setCurrentItem(0);
			return true;
		}
		if (mMenu.isMenuShowing()) {
			mMenu.toggle();
			return true;
		}
		// Example: a first press at t=5000 stores the time, shows the toast and returns true. A
		// second press at 5800 is 800 ms later, which is within 1000, so it returns false. A press
		// at 6500 instead is 1500 ms later, so it resets the time to -1 and returns true with no
		// toast, and the next press starts the cycle again.
		if (mBackPressLastTime == -1) {
			Toast.makeText(this, "再按一次退出整点新闻", Toast.LENGTH_SHORT).show();
			mBackPressLastTime = VTimeUtil.timeMillis();
		} else {
			long t = VTimeUtil.timeMillis();
			if (t - mBackPressLastTime > 1000) {
				mBackPressLastTime = -1;
			} else {
				return false;
			}
		}
		return true;
	}

	@Override
	protected boolean onBtnMenuClick() {
		// The menu key toggles the menu only on page 0 with both overlays INVISIBLE. It always
		// reports the key as handled.
		if (mViewPager.getCurrentItem() == 0
				&& mLayMore.getVisibility() == View.INVISIBLE
				&& mLayPlayList.getVisibility() == View.INVISIBLE) {
			mMenu.toggle();
		}
		return true;
	}

	protected void showContent() {
		mLayMore.setVisibility(View.INVISIBLE);
		mLayPlayList.setVisibility(View.INVISIBLE);
		mMenu.setSlidingEnabled(true);
	}

	protected void toggleMore() {
		if (mLayMore.getVisibility() == View.VISIBLE) {
			closeMore();
		} else {
			showMore();
		}
	}

	protected void showMore() {
		// The play list is closed first to keep the overlays exclusive. The && checks hasPlayList
		// first, so isCollection is never asked when there is no play list.
		closePlayList();
		mTxtCollection
				.setText(hasPlayList() && isCollection() ? "已收藏" : "收藏");
		mLayMore.setVisibility(View.VISIBLE);
		// Sliding is switched only on page 0, because onPageSelected already keeps it off on page
		// 1. This test stops an overlay from turning sliding back on there.
		if (mViewPager.getCurrentItem() == 0) {
			mMenu.setSlidingEnabled(false);
		}
	}

	protected void closeMore() {
		mLayMore.setVisibility(View.INVISIBLE);
		if (mViewPager.getCurrentItem() == 0) {
			mMenu.setSlidingEnabled(true);
		}
	}

	protected void togglePlayList() {
		if (mLayPlayList.getVisibility() == View.VISIBLE) {
			closePlayList();
		} else {
			showPlayList();
		}
	}

	protected void showPlayList() {
		closeMore();
		// The list jumps to the current item before it is shown, unlike the smooth scroll used
		// after prev or next.
		mListPlay.setSelection(getCurPlayIndex());
		mLayPlayList.setVisibility(View.VISIBLE);
		if (mViewPager.getCurrentItem() == 0) {
			mMenu.setSlidingEnabled(false);
		}
	}

	protected void closePlayList() {
		// Closing when already INVISIBLE is harmless, which lets showMore call this without
		// checking first.
		mLayPlayList.setVisibility(View.INVISIBLE);
		if (mViewPager.getCurrentItem() == 0) {
			mMenu.setSlidingEnabled(true);
		}
	}
}
