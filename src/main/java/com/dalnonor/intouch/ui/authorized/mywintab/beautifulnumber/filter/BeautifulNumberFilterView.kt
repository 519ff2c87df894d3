/*
 * The filter screen's only command beyond BaseView. Moxy keeps the latest initView, so a recreated
 * view is filled with the filter again.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.BeautifulNumberFilter
import com.dalnonor.intouch.ui.base.BaseView

interface BeautifulNumberFilterView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(filter: BeautifulNumberFilter)
}
