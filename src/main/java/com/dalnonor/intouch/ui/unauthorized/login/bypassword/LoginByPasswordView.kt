/*
 * Declares what the password-login screen must do for its presenter. Error-status updates reach a
 * view once and are not replayed, and openContacts is dropped when no view is attached at call
 * time.
 */
package com.dalnonor.intouch.ui.unauthorized.login.bypassword

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.base.BaseView

interface LoginByPasswordView : BaseView {

    fun showPasswordLogin()

    fun hidePasswordLogin()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun changePasswordErrorStatus(status: Boolean, errorText: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun changePhoneErrorStatus(status: Boolean, text: String? = null)

    fun clearPassword()

    @StateStrategyType(SkipStrategy::class)
    fun openContacts()

}
