/*
 * Sets up a RecyclerView as a horizontal pager with a PagerSnapHelper and reads the current page
 * from its own layout manager.
 */
package com.dalnonor.intouch.control.pagescrollview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** A horizontal list that scrolls one page at a time and stops on whole pages. */
class PageScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        // currentItem casts to this type, so setting another layout manager later makes it throw
        // ClassCastException.
        layoutManager = PageScrollLayoutManager(context)
        PagerSnapHelper().attachToRecyclerView(this)
    }

    /** The position of the page shown. */
    val currentItem: Int
        get() = (layoutManager as PageScrollLayoutManager).currentPosition
}
