/*
 * Lists the profile-screen calls that UserProfileView$$State records and forwards, on top of those
 * inherited from BaseView.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile

import com.dalnonor.intouch.data.user.UserData
import com.dalnonor.intouch.ui.base.BaseView

interface UserProfileView : BaseView {
    fun initView(userData: UserData)
    /**
     * Callers may pass only showError and leave the error text null.
     */
    fun changeAliasErrorStatus(showError: Boolean, error: String? = null)
    fun changeEmailErrorStatus(showError: Boolean, error: String? = null)
    fun changeBtnSaveStatus(isEnable: Boolean)
    fun openChangeEmailDialog(currentEmail: String)
    fun openConfirmSendDialog(newEmail: String, type: Int)
    fun showWaitConfirmDialog(newEmail: String, type: Int)
    fun onVerify(isVerified: Boolean)
}
