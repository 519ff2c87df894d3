/*
 * Adds extra bottom space under the list's final item only.
 */
package com.dalnonor.intouch.control.dividers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves lastItemBottomPx of space under the last of itemCount items. */
class LastItemDecorator(
    private val itemCount: Int,
    private val lastItemBottomPx: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // itemCount is fixed at construction and compared with the adapter position; other items
        // keep whatever offsets outRect already holds.
        if (parent.getChildAdapterPosition(view) == itemCount - 1) outRect.bottom = lastItemBottomPx
    }
}
