package com.dalnonor.intouch.ui.base

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.intouch.R
import com.dalnonor.intouch.control.simplerecyclerview.SrvViewHolder
import com.dalnonor.intouch.control.simplerecyclerview.adapter._base.BaseSrvAdapter
import com.dalnonor.intouch.control.simplerecyclerview.util.insert
import com.dalnonor.intouch.control.simplerecyclerview.util.remove
import com.dalnonor.intouch.utils.extensions.clicker
import kotlin.reflect.KClass

class TelecomSrvAdapter : BaseSrvAdapter() {

    object TelecomSrvAdapterLoadMore

    fun <ItemT : Any> addViewHolder(
        itemClass: KClass<ItemT>,
        @LayoutRes layoutRes: Int,
        binder: (itemView: View, item: ItemT) -> Unit,
        onClick: ((item: ItemT, itemView: View) -> Unit)? = null
    ) {
        super.addViewHolder(itemClass, layoutRes, { view ->
            object : RecyclerView.ViewHolder(view), SrvViewHolder {
                @Suppress("UNCHECKED_CAST")
                override fun bind(item: Any) {
                    binder(itemView, item as ItemT)
                    itemView.setOnClickListener {
                        onClick?.invoke(item, itemView)
                    }
                }
            }
        })
    }

    fun <ItemT : Any> addViewHolder(
        itemClass: KClass<ItemT>,
        @LayoutRes layoutRes: Int,
        binder: (itemView: View, item: ItemT, position: Int) -> Unit,
        onClick: ((item: ItemT) -> Unit)? = null
    ) {
        super.addViewHolder(itemClass, layoutRes, { view ->
            object : RecyclerView.ViewHolder(view), SrvViewHolder {
                @Suppress("UNCHECKED_CAST")
                override fun bind(item: Any) {
                    // The position is read at bind time and can be stale or NO_POSITION after
                    // later inserts or removes that skip rebinding.
                    val position: Int = adapterPosition
                    binder.invoke(itemView, item as ItemT, position)
                    onClick?.let {
                        itemView.clicker {
                            it(item as ItemT)
                        }
                    }
                }
            }
        })
    }

    /*
     * The forms below take the binder with the row's view as receiver. Its result is ignored: it
     * is typed Any? only to tell these forms from those above, whose binders take the view as
     * their first parameter (for Kotlin the two function types are the same).
     */

    @JvmName("addViewHolderOnView")
    fun <ItemT : Any> addViewHolder(
        itemClass: KClass<ItemT>,
        @LayoutRes layoutRes: Int,
        bind: View.(item: ItemT, position: Int) -> Any?,
        click: ((item: ItemT) -> Unit)? = null
    ) = addViewHolder(itemClass, layoutRes, { itemView: View, item: ItemT, position: Int ->
        itemView.bind(item, position)
        Unit
    }, click)

    @JvmName("addItemViewHolderOnView")
    fun <ItemT : Any> addViewHolder(
        itemClass: KClass<ItemT>,
        @LayoutRes layoutRes: Int,
        bind: View.(item: ItemT) -> Any?,
        onClick: ((item: ItemT, itemView: View) -> Unit)? = null
    ) = addViewHolder(itemClass, layoutRes, { itemView: View, item: ItemT ->
        itemView.bind(item)
        Unit
    }, onClick)

    inline fun <reified ItemT : Any> addViewHolder(
        @LayoutRes layoutRes: Int,
        noinline binder: (itemView: View, item: ItemT, position: Int) -> Unit,
        noinline onClick: ((item: ItemT) -> Unit)? = null
    ) = addViewHolder(ItemT::class, layoutRes, binder, onClick)

    @JvmName("addViewHolderOnViewOf")
    inline fun <reified ItemT : Any> addViewHolder(
        @LayoutRes layoutRes: Int,
        noinline bind: View.(item: ItemT, position: Int) -> Any?,
        noinline click: ((item: ItemT) -> Unit)? = null
    ) = addViewHolder(ItemT::class, layoutRes, bind, click)

    val items: List<Any> get() = getItemList()

    fun <ItemT : Any> insert(item: ItemT, position: Int? = null) {
        setItemList(insert(getItemList(), item, position))
        // When no position is given, the size is read after insertion, so one is taken from it to
        // get the new last index; for example, inserting into 3 items notifies position 3.
        notifyItemInserted(position ?: (getItemList().size - 1))
    }

    fun <ItemT : Any> insert(items: List<ItemT>, positionStart: Int? = null) {
        setItemList(insert(getItemList(), items, positionStart))
        // With a null start, the size is read after the list grows, so the count of inserted items
        // is taken from it to get the start of the inserted range.
        notifyItemRangeInserted(positionStart ?: (getItemList().size - items.size), items.size)
    }

    /**
     * If the item is absent, indexOf returns -1 and that index is passed on to remove.
     */
    fun <ItemT : Any> remove(item: ItemT) = remove(getItemList().indexOf(item))

    fun remove(position: Int) {
        setItemList(remove(getItemList(), position))
        notifyItemRemoved(position)
    }

    fun <ItemT : Any> set(items: List<ItemT>) {
        setItemList(items)
        notifyDataSetChanged()
    }

    fun removeAll() = set(listOf<Any>())

    var isShowLoadMore: Boolean
        get() = items.contains(TelecomSrvAdapterLoadMore)
        set(value) {
            when {
                // The load-more marker always goes at the end, and the contains check keeps it
                // from being added twice.
                value && !isShowLoadMore -> insert(TelecomSrvAdapterLoadMore, itemCount)
                !value && isShowLoadMore -> remove(TelecomSrvAdapterLoadMore)
            }
        }

    fun loadMoreViewHolder(@LayoutRes layoutRes: Int = R.layout.load_more_list_item): TelecomSrvAdapter {
        // The load-more row binds nothing and has no click handler.
        addViewHolder(TelecomSrvAdapterLoadMore::class, layoutRes, { _, _, _ -> })
        return this
    }
}
