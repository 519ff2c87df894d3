/*
 * Relays ChangePasswordView's single command to the attached views through BaseViewState's each,
 * keyed by its name.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.password.changepass

import com.dalnonor.intouch.ui.base.BaseViewState

class `ChangePasswordView$$State` : BaseViewState<ChangePasswordView>(), ChangePasswordView {
    override fun changeButtonStatus(it: Boolean) = each("changeButtonStatus") { view -> view.changeButtonStatus(it) }
}
