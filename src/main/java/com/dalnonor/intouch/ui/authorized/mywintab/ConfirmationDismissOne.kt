/*
 * Button action that closes the helper's dialog when one is attached, then asks the presenter to
 * run isEsiaConfirmed.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper

internal class ConfirmationDismissOne(
    private val helper: MessageDialogHelper,
    private val presenter: MyWinPresenter
) : () -> Unit {
    override fun invoke() {
        // If no dialog is attached, the ?. skips the dismissal, but the presenter call below still
        // runs.
        helper.dialog?.dismiss()
        presenter.isEsiaConfirmed()
    }

}
