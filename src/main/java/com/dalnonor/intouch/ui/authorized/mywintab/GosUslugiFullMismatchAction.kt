/*
 * Opens the in-app browser screen at a link read from string resources, closes the dialog, calls
 * isEsiaConfirmed, then reports the "full.mismatch.salon" event.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import android.net.Uri
import com.dalnonor.intouch.R
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper

internal class GosUslugiFullMismatchAction(
    private val presenter: MyWinPresenter,
    private val helper: MessageDialogHelper
) : () -> Unit {
    override fun invoke() {
        val uri = Uri.parse(helper.context.getString(R.string.gos_uslugi_dialog_unconfirmed_data_sim_link))
        presenter.router.navigateTo(Screens.browserScreen(uri))
        helper.dialog?.dismiss()
        presenter.isEsiaConfirmed()
        // The event goes out after isEsiaConfirmed here, whereas the plain mismatch action sends
        // it before.
        presenter.sendGosUslugiEvents("full.mismatch.salon")
    }
}
