/*
 * Does the same as DismissAndConfirmEsiaFirst: it dismisses the helper's dialog if it is non-null,
 * then calls presenter.isEsiaConfirmed.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main

import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper

internal class DismissAndConfirmEsiaSecond(
    val presenter: SettingsPresenter,
    val helper: MessageDialogHelper
) : () -> Unit {
    override fun invoke() {
        helper.dialog?.dismiss()
        presenter.isEsiaConfirmed()
    }
}
