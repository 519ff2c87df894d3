/*
 * Implements OperationHistoryView by handing each call to the base state's last, tagged with the
 * method's own name, together with a lambda that repeats the call on a given view; the four tags
 * keep the commands apart.
 */
package com.dalnonor.intouch.ui.authorized.historytab.history

import com.dalnonor.intouch.data.Cost
import com.dalnonor.intouch.data.FilterCategory
import com.dalnonor.intouch.ui.base.BaseViewState
import java.time.LocalDate

class `OperationHistoryView$$State` : BaseViewState<OperationHistoryView>(), OperationHistoryView {
    override fun setData(validDates: List<LocalDate>?, historyList: List<Cost>?) =
        last("setData") { it.setData(validDates, historyList) }

    override fun updateDates(dates: String) = last("updateDates") { it.updateDates(dates) }

    override fun initToolbar(title: String, type: String?) = last("initToolbar") { it.initToolbar(title, type) }

    override fun initFilters(filters: List<FilterCategory>, selectedFilters: List<FilterCategory>) =
        last("initFilters") { it.initFilters(filters, selectedFilters) }
}
