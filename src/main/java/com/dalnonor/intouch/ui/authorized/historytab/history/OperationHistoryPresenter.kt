/*
 * Loads the costs between two dates, builds the category chips from them and shows the costs that
 * the current filters keep, together with the days they fall on. The dates, and the category if
 * there is one, must be set through the setters before the first view attach, which shows the
 * period and starts the load. The loaded history and both chip lists are kept in dataStash, and
 * showData reads them again on every chip or paid-only change without a new request. A range
 * picked in the calendar replaces the dates and loads again.
 */
package com.dalnonor.intouch.ui.authorized.historytab.history

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.data.Cost
import com.dalnonor.intouch.data.FilterCategory
import com.dalnonor.intouch.data.History
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.HistoryRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * The operations of a period, by day; filtered by category chips (or fixed to one category when
 * opened from the statistics) and, optionally, to paid operations only.
 */
@InjectViewState
@FragmentScope
class OperationHistoryPresenter @Inject constructor(
    private val repository: HistoryRepository,
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router
) : BasePresenter<OperationHistoryView>() {

    /**
     * Must be set before onFirstViewAttach; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var startDate: LocalDate
    private lateinit var endDate: LocalDate
    /**
     * Null means the chips are shown; a type fixes the list to that one category and shows a
     * toolbar in place of the chips.
     */
    private var category: String? = null
    private var isShowPaidOperations = false

    fun setStartDate(date: LocalDate) {
        startDate = date
    }

    fun setEndDate(date: LocalDate) {
        endDate = date
    }

    fun setCategory(type: String?) {
        category = type
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.updateDates("${startDate.format(VIEW_DATE)} - ${endDate.format(VIEW_DATE)}")
        loadHistory()
    }

    private fun loadHistory() {
        // Each load replaces historyData and rebuilds the chip list from scratch, so the chips
        // always match the current range.
        repository.getCosts(startDate.format(SERVER_DATE), endDate.format(SERVER_DATE))
            .doOnSubscribe { viewState.startLoading() }
            .doFinally { viewState.completeLoading() }
            .subscriber {
                dataStash.historyData = it
                // The chip list has "all" first, then each distinct category of the costs; costs
                // typed internet, internet and calls give all, internet, calls.
                dataStash.filterList = (listOf(FilterCategory("all", "Все")) +
                        it.costs.map { cost -> FilterCategory(cost.type, cost.name) }.distinct()).toMutableList()
                // With a category only the toolbar is set, titled with that chip's name or with an
                // empty string when no chip has that type; without one the chips and their
                // selection are shown.
                category?.let { type ->
                    viewState.initToolbar(dataStash.filterList.find { f -> f.type == type }?.name ?: "", type)
                } ?: viewState.initFilters(dataStash.filterList, dataStash.selectedFilterList)
                showData()
            }
    }

    /** Shows the loaded operations that the category and the chosen chips keep; paid only: the charges. */
    private fun showData() {
        // Nothing is shown before the first load has stored a history.
        val history: History = dataStash.historyData ?: return
        val types = dataStash.selectedFilterList.map { it.type }
        // A fixed category wins over the chips; otherwise a selected "all" keeps every cost, and
        // an empty selection keeps none. In paid-only mode the "payments" type goes, and so does
        // any sum that is not a number above zero: "12.50" stays, while "0", "-3" and "abc" go.
        val costs: List<Cost> = history.costs
            .filter { category?.let { type -> it.type == type } ?: ("all" in types || it.type in types) }
            .filter { !isShowPaidOperations || it.type != "payments" && (it.totalSum.toDoubleOrNull() ?: 0.0) > 0.0 }
        // The valid dates are the distinct days of the kept costs, in the order in which each
        // day's first cost appears.
        viewState.setData(costs.map { it.date.toLocalDate() }.distinct(), costs)
    }

    fun setShowPaidOperations(isShow: Boolean) {
        isShowPaidOperations = isShow
        showData()
    }

    fun filterData(filters: List<FilterCategory>) {
        dataStash.selectedFilterList = filters
        showData()
    }

    /** The calendar returns the chosen range as a Pair of dates; the history reloads for it. */
    fun calendarPressed() {
        // The listener is set before navigating so the calendar's result under this key reaches
        // it; anything but a Pair of two LocalDate values is ignored.
        router.setResultListener("CALENDAR_RESULT") { data ->
            if (data is Pair<*, *> && data.first is LocalDate && data.second is LocalDate) {
                startDate = data.first as LocalDate
                endDate = data.second as LocalDate
                viewState.updateDates("${startDate.format(VIEW_DATE)} - ${endDate.format(VIEW_DATE)}")
                loadHistory()
            }
        }
        router.navigateTo(Screens.calendarWithDatesScreen(startDate, endDate))
    }

    fun backPressed() {
        tabRouter.exit()
    }

    companion object {
        /**
         * The server gets year-month-day joined by dashes; the screen shows day.month.year; every
         * part is zero-padded.
         */
        private val SERVER_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        private val VIEW_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }
}
