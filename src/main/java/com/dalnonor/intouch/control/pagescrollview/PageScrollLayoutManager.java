/*
 * Tracks the current page of a horizontal list from what is fully laid out, falling back to the
 * last position a scroll was asked for.
 */
package com.dalnonor.intouch.control.pagescrollview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal pages that know which page is current: the one fully shown, or while none is laid
 * out yet, the one a scroll was last asked for.
 */
public class PageScrollLayoutManager extends LinearLayoutManager {

    /**
     * Stays NO_POSITION until a scroll is requested.
     */
    private int requestedPosition = RecyclerView.NO_POSITION;

    public PageScrollLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public int getCurrentPosition() {
        int shown = findFirstCompletelyVisibleItemPosition();
        // While no page is wholly on screen, as mid-swipe or before layout, the last requested
        // position is returned, which may still be NO_POSITION.
        return shown != RecyclerView.NO_POSITION ? shown : requestedPosition;
    }

    @Override
    public void scrollToPosition(int position) {
        requestedPosition = position;
        super.scrollToPosition(position);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        requestedPosition = position;
        super.smoothScrollToPosition(recyclerView, state, position);
    }
}
