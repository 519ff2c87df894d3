/*
 * Shows a horizontally scrolling row of chips and keeps the chosen items in one local list shared
 * by every chip's click listener. Both dataSource overloads go through show, which rebuilds the
 * row, so each call replaces the chips and the earlier choice. A click changes the list by fixed
 * rules, redraws every chip's checked state from it, then passes a copy to the callback. The
 * initial state isn't reported.
 */
package com.dalnonor.intouch.control.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.dalnonor.intouch.R
import com.dalnonor.intouch.utils.extensions.toPx
import com.google.android.material.chip.Chip

/**
 * A row of filter chips. Choosing the "all" item (select) clears the others and choosing another
 * item unchecks it; with nothing chosen the "all" item is chosen again. Each change made by the
 * user goes to the callback as a new list.
 */
class FiltersView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val row = LinearLayout(context).apply { setPadding(8.toPx(), 0, 8.toPx(), 0) }

    init {
        isHorizontalScrollBarEnabled = false
        addView(row)
    }

    /**
     * isShowClearButton adds a chip that resets the choice; isMendatory keeps the last chosen item
     * from being unchecked.
     */
    fun <T> dataSource(
        items: List<T>,
        select: T?,
        preselected: List<T>,
        getTitle: (T) -> String,
        isShowClearButton: Boolean = false,
        isMendatory: Boolean = false,
        callback: (List<T>) -> Unit
    ) = show(items, select, preselected, getTitle, isShowClearButton, isMendatory, false, callback)

    /** enableExactlyOneChoice lets one item be chosen at a time, and always one. */
    fun <T> dataSource(
        filters: List<T>,
        allItem: T?,
        selectedItems: List<T>,
        titleProvider: (T) -> String,
        enableExactlyOneChoice: Boolean = false,
        callback: (List<T>) -> Unit
    ) = show(filters, allItem, selectedItems, titleProvider, false, enableExactlyOneChoice, enableExactlyOneChoice, callback)

    private fun <T> show(
        items: List<T>,
        all: T?,
        preselected: List<T>,
        title: (T) -> String,
        isShowClearButton: Boolean,
        isMandatory: Boolean,
        isSingle: Boolean,
        callback: (List<T>) -> Unit
    ) {
        row.removeAllViews()
        // Preselected items not among items are dropped; if none remain, the "all" item is chosen
        // without checking that it is among items.
        val selected = preselected.filter { it in items }.toMutableList()
        if (selected.isEmpty() && all != null) selected.add(all)
        val chips = items.map { item -> item to chip(title(item)) }

        // Checked state always comes from selected, overriding the toggle a checkable chip makes
        // by itself on click.
        fun refresh() = chips.forEach { (item, chip) -> chip.isChecked = item in selected }

        chips.forEach { (item, chip) ->
            chip.setOnClickListener {
                when {
                    // Rules in order, e.g. items A and B with all = ALL: from [ALL], tapping A
                    // gives [A], B then gives [A, B], and A then gives [B]. Tapping ALL gives
                    // [ALL]. A lone chosen item won't uncheck when mandatory, and in single mode a
                    // chosen item never unchecks.
                    item in selected && (isSingle || isMandatory && selected.size == 1) -> Unit
                    item in selected -> selected.remove(item)
                    isSingle || item == all -> {
                        selected.clear()
                        selected.add(item)
                    }
                    else -> {
                        selected.remove(all)
                        selected.add(item)
                    }
                }
                // Removing the last item falls back to the "all" item, e.g. tapping B in [B] gives
                // [ALL].
                if (selected.isEmpty() && all != null) selected.add(all)
                refresh()
                // A copy, so later clicks don't change a list the callback kept.
                callback(ArrayList(selected))
            }
            row.addView(chip)
        }
        if (isShowClearButton) {
            row.addView(chip(context.getString(R.string.filters_clear), checkable = false).apply {
                setOnClickListener {
                    // The clear chip resets even a mandatory choice, to the "all" item or to
                    // nothing when there is none.
                    selected.clear()
                    all?.let { selected.add(it) }
                    refresh()
                    callback(ArrayList(selected))
                }
            })
        }
        refresh()
    }

    private fun chip(text: String, checkable: Boolean = true) = Chip(context).apply {
        this.text = text
        isCheckable = checkable
        isCheckedIconVisible = false
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            .apply { marginEnd = 8.toPx() }
    }
}
