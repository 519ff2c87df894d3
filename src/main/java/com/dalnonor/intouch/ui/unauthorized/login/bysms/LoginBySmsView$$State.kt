/*
 * Relays the SMS login commands to the attached view. initView and updateTimerButtonText go
 * through last and clearOtp through once, the same split as LoginBySmsView's strategies.
 */
package com.dalnonor.intouch.ui.unauthorized.login.bysms

import com.dalnonor.intouch.ui.base.BaseViewState

class `LoginBySmsView$$State` : BaseViewState<LoginBySmsView>(), LoginBySmsView {
    override fun initView(phone: String) = last("initView") { it.initView(phone) }

    override fun clearOtp() = once("clearOtp") { it.clearOtp() }

    override fun updateTimerButtonText(text: String) = last("updateTimerButtonText") { it.updateTimerButtonText(text) }
}
