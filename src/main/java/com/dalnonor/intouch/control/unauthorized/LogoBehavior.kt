/*
 * CoordinatorLayout behaviour that keeps an ImageView logo vertically centred in the space between
 * the parent's top and a bottom sheet. layoutDependsOn pairs the logo with any sibling whose
 * behaviour is a BottomSheetBehavior. The coordinator then calls onDependentViewChanged whenever
 * that sibling changes, and this repositions the logo.
 */
package com.dalnonor.intouch.control.unauthorized

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LogoBehavior(context: Context?, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<ImageView>(context, attrs) {
    private fun moveLogo(parent: CoordinatorLayout?,
                         child: ImageView,
                         dependency: View) {
        // Integer halves centre the logo in the gap above the sheet; for example, sheet top 800
        // and logo height 100 give y = 400 - 50 = 350.
        child.y = (dependency.top / 2 - (child.height / 2)).toFloat()
    }

    /** The logo follows the bottom sheet. */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: ImageView, dependency: View): Boolean =
        (dependency.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is BottomSheetBehavior<*>

    override fun onDependentViewChanged(parent: CoordinatorLayout,
                                        child: ImageView,
                                        dependency: View
    ): Boolean = false.also {
        moveLogo(parent, child, dependency)
    }
}
