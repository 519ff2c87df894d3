/*
 * Declares the rules screen's command. AddToEndSingleStrategy keeps only the latest rules list for
 * replay to a later view.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.terms

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.Rule
import com.dalnonor.intouch.ui.base.BaseView

interface QrTermsView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(rules: List<Rule>)
}
