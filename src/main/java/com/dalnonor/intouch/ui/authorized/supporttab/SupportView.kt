/*
 * The support screen's single command, initView, keeps only its latest call, which Moxy replays to
 * each view that attaches.
 */
package com.dalnonor.intouch.ui.authorized.supporttab

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.base.BaseView

interface SupportView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(asMode: Boolean)
}
