package com.dalnonor.intouch.ui.authorized.mywintab

import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper

/**
 * Invoking closes nothing by itself; it registers a close-icon listener that, when tapped,
 * dismisses the dialog and calls isEsiaConfirmed.
 */
internal class IvCloseListenerAction(
    private val presenter: MyWinPresenter,
    private val helper: MessageDialogHelper
) : () -> Unit {
    override fun invoke() {
        helper.ivCloseClickListener {
            helper.dialog?.dismiss()
            presenter.isEsiaConfirmed()
        }
    }
}
