/*
 * Forwards a chat press to the presenter's onChatPressed, then closes the helper's dialog; if the
 * helper holds no dialog, only the presenter call happens.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper

internal class ChatPressedAction(
    private val presenter: MyWinPresenter,
    private val helper: MessageDialogHelper
) : () -> Unit {
    override fun invoke() {
        presenter.onChatPressed()
        helper.dialog?.dismiss()
    }
}
