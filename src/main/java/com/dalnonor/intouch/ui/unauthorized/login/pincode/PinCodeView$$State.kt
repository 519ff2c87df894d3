/*
 * Relays setTitle to the attached view through last, matching its AddToEndSingle strategy.
 */
package com.dalnonor.intouch.ui.unauthorized.login.pincode

import com.dalnonor.intouch.ui.base.BaseViewState

class `PinCodeView$$State` : BaseViewState<PinCodeView>(), PinCodeView {
    override fun setTitle(title: String) = last("setTitle") { it.setTitle(title) }
}
