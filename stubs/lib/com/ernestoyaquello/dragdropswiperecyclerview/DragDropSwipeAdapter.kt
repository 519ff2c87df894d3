// Stand-in for com.ernestoyaquello.dragdropswiperecyclerview (not on Maven Central): the members the app calls.
package com.ernestoyaquello.dragdropswiperecyclerview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter over its own mutable copy of the items; a drag moves the item in [dataSet] and
 * reports the drop through [onDragFinished].
 */
abstract class DragDropSwipeAdapter<T, U : DragDropSwipeAdapter.ViewHolder>(
    dataSet: List<T> = emptyList()
) : RecyclerView.Adapter<U>() {

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var items: MutableList<T> = dataSet.toMutableList()
    private var recyclerView: DragDropSwipeRecyclerView? = null

    /** The items as shown, a mutable list; setting it shows a copy of the given list. */
    var dataSet: List<T>
        get() = items
        set(value) {
            items = value.toMutableList()
            notifyDataSetChanged()
        }

    protected abstract fun getViewHolder(itemView: View): U

    protected abstract fun getViewToTouchToStartDraggingItem(item: T, viewHolder: U, position: Int): View?

    protected abstract fun onBindViewHolder(item: T, viewHolder: U, position: Int)

    /**
     * Nothing in this stub calls canBeSwiped and it has no swipe handling, so no item can be
     * swiped here, unlike the library's adapter, which lets an item be swiped where this returns
     * true.
     */
    protected open fun canBeSwiped(item: T, viewHolder: U, position: Int): Boolean = true

    protected open fun onDragFinished(item: T, viewHolder: U) {}

    override fun getItemCount() = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView as? DragDropSwipeRecyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): U {
        val layout = (parent as DragDropSwipeRecyclerView).itemLayoutId
        return getViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: U, position: Int) {
        val item = items[position]
        onBindViewHolder(item, holder, position)
        getViewToTouchToStartDraggingItem(item, holder, position)?.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) recyclerView?.touchHelper?.startDrag(holder)
            false
        }
    }

    internal fun moveItem(from: Int, to: Int) {
        if (from < 0 || to < 0) return
        items.add(to, items.removeAt(from))
        notifyItemMoved(from, to)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun dragFinished(viewHolder: RecyclerView.ViewHolder) {
        val position = viewHolder.adapterPosition
        if (position >= 0) onDragFinished(items[position], viewHolder as U)
    }
}
