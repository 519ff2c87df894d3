/*
 * Commands the SMS login presenter sends to its screen.
 */
package com.dalnonor.intouch.ui.unauthorized.login.bysms

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.base.BaseView

interface LoginBySmsView : BaseView {

    /** The masked phone the code was sent to. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(phone: String)

    /**
     * One-off, so a recreated view is not cleared again and keeps what was typed since.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearOtp()

    /**
     * Only the latest countdown text is kept and reapplied to a recreated view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTimerButtonText(text: String)
}
