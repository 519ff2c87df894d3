/*
 * Orders MainBlockEntity values by position, lowest first.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import com.dalnonor.intouch.db.entity.MainBlockEntity

import kotlin.comparisons.compareValues

internal class MainBlockPositionComparator : Comparator<MainBlockEntity> {
    /**
     * For example, positions 3 and 1 give a positive result, so the block at position 1 sorts
     * first.
     */
    override fun compare(o1: MainBlockEntity, o2: MainBlockEntity) =
        compareValues(o1.position, o2.position)
}
