/*
 * Passes each ConfirmSignDocView call to BaseViewState under its own name. It uses last for the
 * commands the view marks AddToEndSingleStrategy and once for those marked
 * OneExecutionStateStrategy, so the two files must stay in step.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.confirm_sign_doc

import com.dalnonor.intouch.ui.base.BaseViewState

class `ConfirmSignDocView$$State` : BaseViewState<ConfirmSignDocView>(), ConfirmSignDocView {
    override fun initView(phone: String) = last("initView") { it.initView(phone) }

    override fun updateTimerButtonText(text: String) = last("updateTimerButtonText") { it.updateTimerButtonText(text) }

    override fun saveUpdateData(docUrl: String) = once("saveUpdateData") { it.saveUpdateData(docUrl) }

    override fun clearCode() = once("clearCode") { it.clearCode() }
}
