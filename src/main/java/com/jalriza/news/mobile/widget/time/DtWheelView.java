/*
 * Holds one index, mCurrentItem, and redraws the rows around it whenever the index or the
 * adapter's data changes. Every gesture is taken from the child rows. A drag past the slop reports
 * that scrolling started, then sets the index from the item current at touch-down plus the
 * distance dragged. A release without a drag turns the finger's row into an index, reports a click
 * and selects that item. The three listener lists are called in the order listeners were added.
 */
package com.jalriza.news.mobile.widget.time;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Vertical wheel over a WheelViewAdapter. It shows the current item in the middle of an odd number
 * of rows, with empty items beyond the adapter's ends. A vertical drag moves the current item by
 * one per row height dragged; a tap reports the tapped item and makes it current.
 */
public class DtWheelView extends LinearLayout
{
    /**
     * Pixels of vertical movement before a touch counts as a drag; anything smaller ends as a tap.
     */
    private static final int TOUCH_SLOP = 10;

    /**
     * Rows shown at once, odd so the current item stays in the middle.
     */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * These lists are iterated while notifying, so a listener must not add or remove listeners
     * from inside its own callback.
     */
    private final ArrayList<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();
    private final ArrayList<OnWheelClickedListener> mClickingListeners = new ArrayList<OnWheelClickedListener>();
    private final ArrayList<OnWheelScrollListener> mScrollingListeners = new ArrayList<OnWheelScrollListener>();

    private WheelViewAdapter mAdapter;
    private int mCurrentItem;

    /**
     * Touch-down state. A drag is measured from where the gesture began and from the item current
     * then, not step by step.
     */
    private float mDownY;
    private int mDownItem;
    private boolean mScrolling;

    /**
     * A data change rebuilds the rows but leaves mCurrentItem as it is, even if it is now past the
     * end.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver()
    {
        @Override
        public void onChanged()
        {
            rebuild();
        }
    };

    public DtWheelView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Moves the observer from the old adapter to the new one, so only the shown adapter triggers
     * rebuilds. A null adapter clears all rows, and mCurrentItem is not reset.
     */
    public void setViewAdapter(WheelViewAdapter adapter)
    {
        if (mAdapter != null)
        {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null)
        {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        rebuild();
    }

    public int getCurrentItem()
    {
        return mCurrentItem;
    }

    /**
     * Indexes outside the adapter are clamped to its ends; changed listeners hear the old and new
     * index when the current item really changes.
     */
    public void setCurrentItem(int index)
    {
        // With no adapter, or an empty one, the call is ignored and mCurrentItem keeps its value.
        if (mAdapter == null || mAdapter.getItemsCount() == 0)
        {
            return;
        }
        // Clamping example with 10 items: -3 becomes 0 and 12 becomes 9.
        index = Math.max(0, Math.min(index, mAdapter.getItemsCount() - 1));
        if (index != mCurrentItem)
        {
            int old = mCurrentItem;
            mCurrentItem = index;
            // Rows are rebuilt before the changed listeners run, so the listeners already see the
            // new rows.
            rebuild();
            for (OnWheelChangedListener listener : mChangingListeners)
            {
                listener.onChanged(this, old, mCurrentItem);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener)
    {
        mChangingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener)
    {
        mChangingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener)
    {
        mClickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener)
    {
        mClickingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener)
    {
        mScrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener)
    {
        mScrollingListeners.remove(listener);
    }

    /**
     * Row i shows the item i - half rows away from the current one, reusing the row's old view.
     */
    private void rebuild()
    {
        if (mAdapter == null)
        {
            removeAllViews();
            return;
        }
        // With five rows, half is 2. For current item 0, rows 0 and 1 map to -2 and -1 and get
        // empty items, and row 2 shows item 0.
        int half = VISIBLE_ITEMS / 2;
        for (int i = 0; i < VISIBLE_ITEMS; i++)
        {
            int index = mCurrentItem - half + i;
            boolean hasItem = index >= 0 && index < mAdapter.getItemsCount();
            View old = i < getChildCount() ? getChildAt(i) : null;
            // The adapter may return the old view for reuse; only a different view is swapped in
            // at the same position.
            View row = hasItem ? mAdapter.getItem(index, old, this) : mAdapter.getEmptyItem(old, this);
            if (row != old)
            {
                if (old != null)
                {
                    removeViewAt(i);
                }
                // A height of 0 with weight 1 gives each row an equal share of the wheel's height.
                addView(row, i, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
        }
    }

    private int getRowHeight()
    {
        // At least 1, so before layout, when the height is 0, the row arithmetic in onTouchEvent
        // stays finite. A 500-pixel wheel gives 100-pixel rows.
        return Math.max(1, getHeight() / VISIBLE_ITEMS);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Taking every gesture means the child rows get no touches; taps and drags are all handled
        // here.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownItem = mCurrentItem;
                mScrolling = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up.
                float dy = mDownY - event.getY();
                // Once scrolling has started, it stays on until the gesture ends, even if the
                // finger comes back near its start.
                if (!mScrolling && Math.abs(dy) > TOUCH_SLOP)
                {
                    mScrolling = true;
                    for (OnWheelScrollListener listener : mScrollingListeners)
                    {
                        listener.onScrollingStarted(this);
                    }
                }
                // With 100-pixel rows and a start at item 4, dragging up 250 pixels gives 4 + 2 =
                // 6. Dragging down 250 gives 4 - 2 = 2, since the int cast rounds toward zero.
                if (mScrolling)
                {
                    // Dragging up by one row height shows the next item.
                    setCurrentItem(mDownItem + (int) (dy / getRowHeight()));
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag that ends or is cancelled only reports the end; the index it reached
                // stays current.
                if (mScrolling)
                {
                    mScrolling = false;
                    for (OnWheelScrollListener listener : mScrollingListeners)
                    {
                        listener.onScrollingFinished(this);
                    }
                }
                else if (event.getAction() == MotionEvent.ACTION_UP && mAdapter != null)
                {
                    // The row under the finger, mapped to its item. With 100-pixel rows and
                    // current item 4, a tap at y = 380 is row 3, which gives 4 - 2 + 3 = 5.
                    int index = mCurrentItem - VISIBLE_ITEMS / 2 + (int) (event.getY() / getRowHeight());
                    // Taps on the empty rows beyond either end of the adapter are ignored.
                    if (index >= 0 && index < mAdapter.getItemsCount())
                    {
                        for (OnWheelClickedListener listener : mClickingListeners)
                        {
                            // Clicked listeners run before the item becomes current, so during
                            // their call getCurrentItem still returns the old index.
                            listener.onItemClicked(this, index);
                        }
                        setCurrentItem(index);
                    }
                }
                break;
        }
        // Consuming every event keeps the following MOVE and UP events coming to this view.
        return true;
    }
}
