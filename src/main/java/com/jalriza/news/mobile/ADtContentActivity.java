/*
 * Keeps the page in one of four states (nothing, loading, failed, shown) by making exactly one of
 * four views visible. Two things start a load: a global notifier listener for the play-media
 * change tag and the reload view. The listener is added when the view loads and removed by owner
 * in onDestroy. The subclass's loadContent must end in showLoadSuc or showLoadFail. showLoadSuc
 * reads the getters, fills the text views and starts the image fetch.
 */
package com.jalriza.news.mobile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import org.prilarex.util.notifier.IVNotifierListener;
import org.prilarex.util.notifier.VNotifier;

/**
 * Content page of the pager. Shows lay_none until something plays; each change of the playing item
 * loads its content again. Subclasses load the content and supply its fields.
 */
public abstract class ADtContentActivity extends ADtUMActivity {

	private View mLayNone;

	private View mLayLoad;

	private View mLayLoadFail;

	private View mScrollContent;

	@Override
	protected int getLayoutId() {
		return R.layout.content;
	}

	@Override
	protected void onLoadedView() {
		mLayNone = findViewById(R.id.lay_none);
		mLayLoad = findViewById(R.id.lay_load);
		mLayLoadFail = findViewById(R.id.lay_load_fail);
		mScrollContent = findViewById(R.id.scroll_content);
		findViewById(R.id.view_reload).setOnClickListener(this);
		// Registered with this activity as owner, which is what lets onDestroy remove it with
		// removeListeners.
		VNotifier.getGlobalNotifier().addListener(this, DtNotifierTag.TAG_CHANGE_PLAY_MEDIA, new IVNotifierListener() {
			@Override
			public void onNotify(int what, Object data) {
				showLoad();
			}
		});
		showOnly(mLayNone);
	}

	@Override
	protected void onClick(View v, int id) {
		if (id == R.id.view_reload) {
			showLoad();
		}
	}

	@Override
	protected void onDestroy() {
		// Without this, the global notifier would keep the destroyed activity and still call
		// showLoad on it.
		VNotifier.getGlobalNotifier().removeListeners(this);
		super.onDestroy();
	}

	private void showOnly(View view) {
		// Views that are not shown are made INVISIBLE, not GONE, so each one keeps its space in
		// the layout.
		mLayNone.setVisibility(view == mLayNone ? View.VISIBLE : View.INVISIBLE);
		mLayLoad.setVisibility(view == mLayLoad ? View.VISIBLE : View.INVISIBLE);
		mLayLoadFail.setVisibility(view == mLayLoadFail ? View.VISIBLE : View.INVISIBLE);
		mScrollContent.setVisibility(view == mScrollContent ? View.VISIBLE : View.INVISIBLE);
	}

	protected void showLoad() {
		showOnly(mLayLoad);
		// The loading view is shown before loadContent runs, so a subclass that finishes
		// synchronously still ends on its result view.
		loadContent();
	}

	protected void showLoadSuc() {
		((TextView) findViewById(R.id.txt_media_title)).setText(getMediaTitle());
		((TextView) findViewById(R.id.txt_media_content)).setText(getMediaContent());
		((TextView) findViewById(R.id.txt_date)).setText(getMediaDate());
		((TextView) findViewById(R.id.txt_time)).setText(getMediaTime());
		((TextView) findViewById(R.id.txt_source)).setText(getMediaSource());
		// Decoded on every success and passed as both bitmap arguments. The placeholder shows
		// until the image named by getMediaImg arrives.
		Bitmap load = BitmapFactory.decodeResource(getResources(), R.drawable.img_item_load);
		BitmapUtils.create(this).display((ImageView) findViewById(R.id.img_media_icon), getMediaImg(), load, load);
		showOnly(mScrollContent);
	}

	protected void showLoadFail() {
		showOnly(mLayLoadFail);
	}

	protected abstract void loadContent();

	protected abstract String getMediaTitle();

	protected abstract String getMediaContent();

	protected abstract String getMediaImg();

	protected abstract String getMediaDate();

	protected abstract String getMediaTime();

	protected abstract String getMediaSource();
}
