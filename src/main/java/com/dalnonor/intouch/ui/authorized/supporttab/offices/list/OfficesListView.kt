/*
 * The list screen's single command. With AddToEndSingleStrategy, only the latest list is kept and
 * replayed to a view that attaches again.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.offices.list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.Office
import com.dalnonor.intouch.ui.base.BaseView

interface OfficesListView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(offices: List<Office>)
}
