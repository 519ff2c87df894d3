/*
 * Button action that closes the helper's dialog when one is attached, then asks the presenter to
 * run isEsiaConfirmed.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper

internal class GetAuthUrlEsiaDismiss(
    private val helper: MessageDialogHelper,
    private val presenter: MyWinPresenter
) : () -> Unit {
    override fun invoke() {
        helper.dialog?.dismiss()
        presenter.isEsiaConfirmed()
    }
}
