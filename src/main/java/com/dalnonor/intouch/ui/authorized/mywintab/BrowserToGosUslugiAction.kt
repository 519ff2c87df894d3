/*
 * Sends the view a fixed login address to open in a browser, then closes the dialog when the
 * helper holds one.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper

internal class BrowserToGosUslugiAction(
    private val presenter: MyWinPresenter,
    private val helper: MessageDialogHelper
) : () -> Unit {
    override fun invoke() {
        presenter.viewState.browserToGosUslugi("https://esia.gosuslugi.ru/login")
        helper.dialog?.dismiss()
    }
}
