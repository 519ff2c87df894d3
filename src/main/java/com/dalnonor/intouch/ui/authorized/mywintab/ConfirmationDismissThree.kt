/*
 * Button action that closes the helper's dialog when one is attached, then calls the presenter's
 * isEsiaConfirmed.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper

/**
 * Takes the presenter first, so its argument order differs from ConfirmationDismissOne and
 * ConfirmationDismissTwo.
 */
internal class ConfirmationDismissThree(
    private val presenter: MyWinPresenter,
    private val helper: MessageDialogHelper
) : () -> Unit {
    override fun invoke() {
        helper.dialog?.dismiss()
        presenter.isEsiaConfirmed()
    }
}
