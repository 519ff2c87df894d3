/*
 * Button action that closes the dialog and sends the "update.statement" event through
 * sendGosUslugiEvents. It then opens the given url in the browser screen through the presenter's
 * router and finally calls isEsiaConfirmed.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import android.net.Uri

import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper

internal class ConfirmationOpenUrl(
    private val helper: MessageDialogHelper,
    private val presenter: MyWinPresenter,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        helper.dialog?.dismiss()
        presenter.sendGosUslugiEvents("update.statement")
        presenter.router.navigateTo(Screens.browserScreen(Uri.parse(url)))
        presenter.isEsiaConfirmed()
    }

}
