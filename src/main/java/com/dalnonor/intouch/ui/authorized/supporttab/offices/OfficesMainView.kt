/*
 * Declares the offices screen's own command. With AddToEndSingleStrategy, Moxy keeps only the
 * latest initView and replays it to a view that attaches again.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.offices

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.base.BaseView

interface OfficesMainView : BaseView {

    /** A partner's name, or null for the operator's own offices. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(partnerName: String?)
}
