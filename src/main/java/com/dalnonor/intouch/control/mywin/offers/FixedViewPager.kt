/*
 * A ViewPager that never intercepts touches during a fake drag. It also returns false instead of
 * propagating an IllegalArgumentException from the superclass, so the gesture goes on to the child
 * views.
 */
package com.dalnonor.intouch.control.mywin.offers

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class FixedViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context,
    attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            return try {
                if (!isFakeDragging) {
                    super.onInterceptTouchEvent(ev)
                } else {
                    false
                }
            } catch (e: IllegalArgumentException) {
                false
            }
    }
}
