/*
 * Gives every RecyclerView item the same offset on all four sides.
 */
package com.dalnonor.intouch.control

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.intouch.utils.extensions.toPx

/** Keeps 8 dp of space on every side of each item, so neighbours stand 16 dp apart. */
class RvItemDecorator : RecyclerView.ItemDecoration() {

    private val space = 8.toPx()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbours' offsets add up between them, while the first and last items keep only one
        // space toward the list's edges.
        outRect.set(space, space, space, space)
    }
}
