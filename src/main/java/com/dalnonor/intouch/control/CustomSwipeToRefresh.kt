/*
 * A pull-to-refresh layout that stops intercepting a gesture once it drifts sideways past the
 * touch slop, so horizontally scrolling children keep it.
 */
package com.dalnonor.intouch.control

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class CustomSwipeToRefresh @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {
    private var mTouchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var mPrevX = 0f

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> mPrevX = MotionEvent.obtain(event).getX()
            MotionEvent.ACTION_MOVE -> {
                val eventX = event.getX()
                val xDiff = abs((eventX - mPrevX))
                // Leave horizontal swipes to the children
                if (xDiff > mTouchSlop) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
