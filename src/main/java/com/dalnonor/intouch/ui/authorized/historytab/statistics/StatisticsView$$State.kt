/*
 * Implements StatisticsView by handing each call, tagged with its method name, to the base state's
 * last, together with a lambda that repeats it on a view.
 */
package com.dalnonor.intouch.ui.authorized.historytab.statistics

import com.dalnonor.intouch.data.StatisticsServices
import com.dalnonor.intouch.ui.base.BaseViewState

class `StatisticsView$$State` : BaseViewState<StatisticsView>(), StatisticsView {
    override fun updateDates(dates: String) = last("updateDates") { it.updateDates(dates) }

    override fun bindStatistics(statistics: StatisticsServices) = last("bindStatistics") { it.bindStatistics(statistics) }
}
