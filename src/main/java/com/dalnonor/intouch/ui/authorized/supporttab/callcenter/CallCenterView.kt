/*
 * Declares what the call center screen must show, on top of BaseView's messages and loading
 * states.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.callcenter

import com.dalnonor.intouch.data.Contact
import com.dalnonor.intouch.ui.base.BaseView

interface CallCenterView : BaseView {

    fun initContacts(contacts: List<Contact>)

    fun enableFullScreenMode(isEnabled: Boolean)
}
