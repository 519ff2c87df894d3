/*
 * Maps item classes to view types by registration order. getItemViewType finds the index of an
 * item's class in registrations, and onCreateViewHolder uses that index to inflate the layout and
 * call the factory. Holders are checked at creation to implement SrvViewHolder, so binding can
 * pass each item untyped.
 */
package com.dalnonor.intouch.control.simplerecyclerview.adapter._base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.intouch.control.simplerecyclerview.SrvViewHolder
import com.dalnonor.intouch.control.simplerecyclerview.exception.IllegalTypeOfViewHolderException
import com.dalnonor.intouch.control.simplerecyclerview.exception.ViewHolderNotRegisteredException
import com.dalnonor.intouch.control.simplerecyclerview.util.inflate
import kotlin.reflect.KClass

/**
 * An adapter of mixed items: each item class is shown by the layout and holder factory registered
 * for it with addViewHolder; an item of an unregistered class throws when it is shown.
 */
open class BaseSrvAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class Registration(@LayoutRes val layoutRes: Int, val factory: (View) -> RecyclerView.ViewHolder)

    /**
     * LinkedHashMap keeps insertion order, which fixes each class's view type; registering a class
     * again replaces its entry but keeps its index.
     */
    private val registrations = LinkedHashMap<KClass<*>, Registration>()
    private var items: List<Any> = emptyList()

    /** Registers (or replaces) how items of itemClass are shown; the holder must be a SrvViewHolder. */
    protected fun <T : Any> addViewHolder(
        itemClass: KClass<T>,
        @LayoutRes layoutRes: Int,
        factory: (View) -> RecyclerView.ViewHolder
    ) {
        registrations[itemClass] = Registration(layoutRes, factory)
    }

    /**
     * Returns the list last passed to setItemList, not a copy.
     */
    fun getItemList(): List<Any> = items

    /** Replaces the items; the caller notifies the change. */
    fun setItemList(items: List<Any>) {
        this.items = items
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Matches the runtime class exactly, so a subclass of a registered class isn't found; with
        // A then B registered, an item of B gets type 1.
        val itemClass = items[position]::class
        val index = registrations.keys.indexOf(itemClass)
        if (index < 0) throw ViewHolderNotRegisteredException(itemClass.qualifiedName)
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val registration = registrations.values.elementAt(viewType)
        val holder = registration.factory(parent.inflate(registration.layoutRes))
        // Checked once per holder created, so the cast in onBindViewHolder always holds.
        if (holder !is SrvViewHolder) throw IllegalTypeOfViewHolderException(holder::class.qualifiedName)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SrvViewHolder).bind(items[position])
    }
}
