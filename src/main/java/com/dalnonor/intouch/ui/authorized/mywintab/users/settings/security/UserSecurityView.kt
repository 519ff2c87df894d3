/*
 * Adds initView, carrying fingerprint availability, to the BaseView calls.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.security

import com.dalnonor.intouch.ui.base.BaseView

interface UserSecurityView : BaseView {
    fun initView(fingerprintAvailable: Boolean)
}
