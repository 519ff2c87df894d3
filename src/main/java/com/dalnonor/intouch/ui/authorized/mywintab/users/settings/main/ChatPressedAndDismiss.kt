/*
 * A no-argument callback that calls the presenter's onChatPressed, then dismisses the helper's
 * dialog if it is non-null.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main

import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper

internal class ChatPressedAndDismiss(
    val presenter: SettingsPresenter,
    val helper: MessageDialogHelper
) : () -> Unit {
    override fun invoke() {
        presenter.onChatPressed()
        helper.dialog?.dismiss()
    }
}
