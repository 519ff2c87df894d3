/*
 * Closes the helper's dialog and nothing else; a null dialog makes the call a no-op.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper

internal class DismissOnlySecondAction(
    private val helper: MessageDialogHelper
) : () -> Unit {
    override fun invoke() {
        helper.dialog?.dismiss()
    }
}
