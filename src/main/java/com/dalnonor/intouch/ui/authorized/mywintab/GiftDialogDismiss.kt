/*
 * Button action that only closes the helper's dialog, and does nothing when no dialog is attached.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper

internal class GiftDialogDismiss(
    private val helper: MessageDialogHelper
) : () -> Unit {
    override fun invoke() {
        helper.dialog?.dismiss()
    }
}
