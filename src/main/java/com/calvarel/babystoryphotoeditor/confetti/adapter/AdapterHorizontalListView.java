/*
 * A horizontal AdapterView that creates a view for every adapter item on the first layout and
 * places them left to right, starting at minus scrollOffset, measuring them again on each layout
 * pass. Drags go through a GestureDetector to scrollTo, which clamps the offset and requests
 * layout. Taps are hit-tested against the children and sent to performItemClick. A data change
 * removes all children so the next layout rebuilds them from the adapter.
 */
package com.calvarel.babystoryphotoeditor.confetti.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A row of an adapter's items, side by side, that scrolls sideways when dragged; a tap on an item
 * goes to the OnItemClickListener.
 */
public class AdapterHorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    /**
     * Pixels the row is shifted left, kept between 0 and content width minus view width.
     */
    public int scrollOffset;
    public final GestureDetector gestureDetector;
    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // With no children left, onLayout creates them again from the adapter.
            removeAllViewsInLayout();
            requestLayout();
        }
    };

    public AdapterHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report scrolls and taps.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which raises the offset and
                // moves the row left.
                scrollTo((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect rect = new Rect();
                // Child index equals adapter position, since every item is added in order; the hit
                // rect and the event both use this view's coordinates.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // The offset resets to the start and onChanged forces a rebuild for the new adapter.
        adapter.registerDataSetObserver(observer);
        scrollOffset = 0;
        observer.onChanged();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * Moves the row by dx pixels, within its ends.
     */
    public void scrollTo(int dx) {
        // Last child's right edge plus the offset is the full row width: five 100-pixel items at
        // offset 50 end at 450, giving 500.
        int contentWidth = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight() + scrollOffset;
        // With a 300-pixel view the largest offset is 200; a row narrower than the view gives a
        // negative bound, which the max turns to 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset + dx, contentWidth - getWidth()));
        requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (getChildCount() == 0) {
            // Every item gets a view at once, with no recycling; items without params wrap their
            // width and fill the height.
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
            }
        }
        int x = -scrollOffset;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // Width is measured unbounded so each item takes its natural width; height is exactly
            // the view's height.
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, params.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0, params.height));
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the detector, which drives both scrolling and taps.
        return gestureDetector.onTouchEvent(event);
    }
}
