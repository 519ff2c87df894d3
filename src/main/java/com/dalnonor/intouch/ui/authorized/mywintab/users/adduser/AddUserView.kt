/*
 * The commands AddUserPresenter sends to the add-number screen.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.adduser

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.base.BaseView

interface AddUserView : BaseView {

    /**
     * Runs once, so an error already shown is not shown again when the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun changePhoneErrorStatus(status: Boolean, text: String? = null)

    /**
     * Dropped when no view is attached, so the picker never opens later on its own.
     */
    @StateStrategyType(SkipStrategy::class)
    fun openContacts()
}
