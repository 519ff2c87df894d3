/*
 * Navigates the router to a browser screen for a link taken from string resources, dismisses the
 * dialog, and reports "mismatch.salon".
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import android.net.Uri
import com.dalnonor.intouch.R
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper

internal class GosUslugiMismatchAction(
    private val presenter: MyWinPresenter,
    private val helper: MessageDialogHelper
) : () -> Unit {
    override fun invoke() {
        val uri = Uri.parse(helper.context.getString(R.string.gos_uslugi_dialog_unconfirmed_data_sim_link))
        presenter.router.navigateTo(Screens.browserScreen(uri))
        helper.dialog?.dismiss()
        // The event is sent before isEsiaConfirmed, the reverse of the full-mismatch action's
        // order.
        presenter.sendGosUslugiEvents("mismatch.salon")
        presenter.isEsiaConfirmed()
    }
}
