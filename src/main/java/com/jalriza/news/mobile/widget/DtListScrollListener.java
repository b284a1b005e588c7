/*
 * Drives paging for an AbsListView. onScroll keeps the last visible position, and each
 * scroll-state change checks whether that position is the adapter's last item.
 */
package com.jalriza.news.mobile.widget;

import android.widget.AbsListView;

public class DtListScrollListener implements AbsListView.OnScrollListener
{
    private AbsListView mListView;
    private IDtOnLoadMoreListener mLoadMoreListener;
    private int mLastItem;
    private boolean mLoading;

    public DtListScrollListener(AbsListView listView, IDtOnLoadMoreListener loadMoreListener)
    {
        mListView = listView;
        mLoadMoreListener = loadMoreListener;
    }

    public void startLoad()
    {
        mLoading = true;
    }

    public void stopLoad()
    {
        mLoading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // No new request is made while mLoading is set. It is set here before onLoadMore and
        // cleared only by stopLoad, which the caller must invoke once the page arrives.
        if (mLastItem == mListView.getAdapter().getCount() - 1 && !mLoading)
        {
            // hasMore is asked first, so an exhausted source never gets onLoadMore.
            if (mLoadMoreListener != null && mLoadMoreListener.hasMore())
            {
                startLoad();
                mLoadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // position of the last visible item
        mLastItem = view.getLastVisiblePosition();
    }

    public static interface IDtOnLoadMoreListener
    {
        public void onLoadMore();
        public boolean hasMore();
    }
}
