/*
 * Declares the password-creation screen's view contract: calls run once by default, while
 * button-status calls are kept and replayed to views that attach later.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.password.createpassword

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.base.BaseView

@StateStrategyType(
    OneExecutionStateStrategy::class
)
interface CreatePasswordView : BaseView {

    @StateStrategyType(AddToEndStrategy::class)
    fun changeButtonStatus(it: Boolean)
}
