/*
 * Only dismisses the helper's dialog, and does nothing when the helper holds none.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper

internal class DismissOnlyAction(
    private val helper: MessageDialogHelper
) : () -> Unit {
    override fun invoke() {
        helper.dialog?.dismiss()
    }
}
