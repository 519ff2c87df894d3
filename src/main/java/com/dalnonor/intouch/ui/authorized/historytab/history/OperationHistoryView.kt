/*
 * The commands OperationHistoryPresenter sends: the period text, the valid days and costs, and
 * either the fixed-category toolbar or the chips.
 */
package com.dalnonor.intouch.ui.authorized.historytab.history

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.Cost
import com.dalnonor.intouch.data.FilterCategory
import com.dalnonor.intouch.ui.base.BaseView
import java.time.LocalDate

interface OperationHistoryView : BaseView {

    /**
     * Under AddToEndSingleStrategy Moxy keeps only the newest call of each command and replays it
     * to a view that attaches again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setData(validDates: List<LocalDate>?, historyList: List<Cost>?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDates(dates: String)

    /**
     * Used in place of initFilters when the list is fixed to one category.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initToolbar(title: String, type: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initFilters(filters: List<FilterCategory>, selectedFilters: List<FilterCategory>)
}
