/*
 * Relays AddUserView calls to the attached views through BaseViewState, each under its method
 * name. openContacts passes SkipStrategy, as the interface declares.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.adduser

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.dalnonor.intouch.ui.base.BaseViewState

class `AddUserView$$State` : BaseViewState<AddUserView>(), AddUserView {
    override fun changePhoneErrorStatus(status: Boolean, text: String?) =
        once("changePhoneErrorStatus") { it.changePhoneErrorStatus(status, text) }

    override fun openContacts() = execute("openContacts", SkipStrategy::class.java) { it.openContacts() }
}
