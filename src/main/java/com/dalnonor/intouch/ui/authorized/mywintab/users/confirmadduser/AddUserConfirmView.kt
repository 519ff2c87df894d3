/*
 * Declares the calls the confirm screen accepts for phone, code and timer text, on top of
 * BaseView.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.confirmadduser

import com.dalnonor.intouch.ui.base.BaseView

interface AddUserConfirmView : BaseView {
    fun initView(phone: String)
    fun initCode(code: String)
    fun updateTimerButtonText(text: String)

}
