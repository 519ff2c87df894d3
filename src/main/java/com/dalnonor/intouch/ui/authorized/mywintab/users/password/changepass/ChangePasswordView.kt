/*
 * The commands the change-password presenter sends beyond BaseView: at present, enabling or
 * disabling the button.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.password.changepass

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.base.BaseView

/**
 * As CreatePasswordView: the button state is replayed to a reattached view, the rest runs once.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface ChangePasswordView : BaseView {

    /**
     * Kept in the command queue, so a recreated view gets the button state back.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun changeButtonStatus(it: Boolean)
}
