/*
 * Sets up a message dialog that shows an app gift. The dialog can be cancelled and is filled with
 * the gift's name and description under the APP_GIFT type. Its orange button only closes the
 * dialog.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.AppGift
import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper
import com.dalnonor.intouch.ui.dialogs.message.WebMessage
import com.dalnonor.intouch.utils.extensions.localise

internal class AppGiftDialog(private val gift: AppGift) : (MessageDialogHelper) -> Unit {
    override fun invoke(dialog: MessageDialogHelper) {
        with(dialog) {
            setCancelable(true)
            dataSource(
                WebMessage.Data(
                    WebMessage.MessageType.APP_GIFT,
                    gift.giftName, gift.description,
                    R.string.receive.localise(), "",
                    R.drawable.ic_receive_app_gift
                )
            )
            // The dialog passes itself to GiftDialogDismiss so that the button can close this same
            // dialog.
            btnOrangeClickListener(GiftDialogDismiss(dialog))
        }
    }
}
