/*
 * The commands StatisticsPresenter sends: the period text and the loaded statistics.
 */
package com.dalnonor.intouch.ui.authorized.historytab.statistics

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.StatisticsServices
import com.dalnonor.intouch.ui.base.BaseView

interface StatisticsView : BaseView {

    /**
     * AddToEndSingleStrategy keeps only the newest call of each command, so a re-attached view
     * gets the latest period and statistics.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDates(dates: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun bindStatistics(statistics: StatisticsServices)
}
