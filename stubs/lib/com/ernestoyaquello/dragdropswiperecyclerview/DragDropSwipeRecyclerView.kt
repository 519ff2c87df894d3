// Stand-in for com.ernestoyaquello.dragdropswiperecyclerview (not on Maven Central): the members the app calls.
package com.ernestoyaquello.dragdropswiperecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.intouch.R

/**
 * A vertical list whose rows are inflated from `app:item_layout` and can be reordered by dragging
 * the handle that [DragDropSwipeAdapter.getViewToTouchToStartDraggingItem] gives.
 */
class DragDropSwipeRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** The layout each row is inflated from. */
    var itemLayoutId: Int = 0

    internal val touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        // Rows move only up and down and can never be swiped, since the swipe flags are zero and
        // onSwiped is empty; the library's list can also be swiped away.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int =
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

        override fun isLongPressDragEnabled() = false

        override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
            (adapter as? DragDropSwipeAdapter<*, *>)?.moveItem(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {}

        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            (adapter as? DragDropSwipeAdapter<*, *>)?.dragFinished(viewHolder)
        }
    })

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DragDropSwipeRecyclerView)
        itemLayoutId = a.getResourceId(R.styleable.DragDropSwipeRecyclerView_item_layout, 0)
        a.recycle()
        layoutManager = LinearLayoutManager(context)
        touchHelper.attachToRecyclerView(this)
    }
}
