/*
 * Commands for the report screen. With AddToEndSingleStrategy, Moxy keeps the latest call of each
 * kind, so the spinner lists and the e-mail error come back on a view that attaches again.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.report

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.signal_strength.Region
import com.dalnonor.intouch.data.signal_strength.Topic
import com.dalnonor.intouch.ui.base.BaseView

interface ReportSignalView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(topics: List<Topic>, regions: List<Region>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateEmailError(text: String?)
}
