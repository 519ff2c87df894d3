/*
 * View contract for the SSO screen; initView calls are kept and replayed in order to reattached
 * views.
 */
package com.dalnonor.intouch.ui.ssowebview

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.base.BaseView

interface SSOView : BaseView {

    @StateStrategyType(AddToEndStrategy::class)
    fun initView(url: String, isASEnabled: Boolean)

}
