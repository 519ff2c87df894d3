/*
 * Closes whatever dialog the helper holds and then calls presenter.isEsiaConfirmed; a missing
 * dialog skips only the first step.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper

internal class EsiaConfirmDismissSecondAction(
    private val presenter: MyWinPresenter,
    private val helper: MessageDialogHelper
) : () -> Unit {
    override fun invoke() {
        helper.dialog?.dismiss()
        presenter.isEsiaConfirmed()
    }
}
