/*
 * Button action that runs the presenter's chat handler first and only then closes the dialog. This
 * is the reverse of the order the other dismiss actions use.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper

internal class GetAuthUrlChatDismiss(
    private val presenter: MyWinPresenter,
    private val helper: MessageDialogHelper
) : () -> Unit {
    override fun invoke() {
        presenter.onChatPressed(); helper.dialog?.dismiss()
    }
}
