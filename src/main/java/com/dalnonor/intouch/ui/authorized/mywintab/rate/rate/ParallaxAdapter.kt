/*
 * Adapts a NestedScrollView to the overscroll library's decorator interface. getView names the
 * view to move, and the two checks say when a pull may begin.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rate

import android.view.View
import androidx.core.widget.NestedScrollView
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter

/**
 * Lets a NestedScrollView bounce past its ends: it is at its start when it cannot scroll up and
 * at its end when it cannot scroll down, so a header above it can stretch with the pull.
 */
class ParallaxAdapter(private val scrollView: NestedScrollView) : IOverScrollDecoratorAdapter {

    override fun getView(): View = scrollView

    override fun isInAbsoluteStart(): Boolean = !scrollView.canScrollVertically(-1)

    override fun isInAbsoluteEnd(): Boolean = !scrollView.canScrollVertically(1)
}
