/*
 * Commands the signed-out start presenter sends to its screen.
 */
package com.dalnonor.intouch.ui.unauthorized.main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.UnauthorizedOffer
import com.dalnonor.intouch.ui.base.BaseView

interface UnAuthorizedView : BaseView {

    /** The latest offers are kept and shown again on a recreated view. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(asMode: Boolean, offerList: List<UnauthorizedOffer>)

    /**
     * Played only once, so a recreated view does not restart the entry animation, while initView
     * is replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startAnimation()
}
