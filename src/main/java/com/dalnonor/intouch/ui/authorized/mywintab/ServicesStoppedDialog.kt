/*
 * Builds the dialog shown when services are stopped, filling it with the current user's status
 * title and text and an optional banner bitmap. It attaches three handlers: the orange button
 * replenishes, the light-orange button closes, and a close-icon handler is set even though the
 * icon is then hidden. The handlers keep the status Ref itself rather than its string, so each
 * click reads the status held at that moment. The banner, in contrast, is read once while the
 * dialog is built.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import android.graphics.Bitmap

import com.dalnonor.intouch.R
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper
import com.dalnonor.intouch.ui.dialogs.message.WebMessage

import kotlin.jvm.internal.Ref

internal class ServicesStoppedDialog(
    private val bitmapRef: Ref.ObjectRef<Bitmap?>,
    private val presenter: MyWinPresenter,
    private val statusRef: Ref.ObjectRef<String>
) : (MessageDialogHelper) -> Unit {
    override fun invoke(dialog: MessageDialogHelper) {
        with(dialog) {
            // The dialog is not cancelable, so it closes through the handlers attached below.
            setCancelable(false)
            dataSource(
                WebMessage.Data(
                    WebMessage.MessageType.STOP_SERVICES,
                    AppUser.current()?.userData?.statusTitle ?: "",
                    AppUser.current()?.userData?.statusText ?: "",
                    context.getString(R.string.replenish_btn),
                    context.getString(R.string.close),
                    banner = bitmapRef.element,
                )
            )
            btnOrangeClickListener(
                ServicesStoppedReplenish(
                    dialog,
                    presenter,
                    statusRef
                )
            )
            btnLightOrangeClickListener(
                ServicesStoppedClose(
                    dialog,
                    statusRef,
                    presenter
                )
            )
            ivCloseClickListener(
                ServicesStoppedCloseIcon(
                    dialog,
                    statusRef,
                    presenter
                )
            )
            // The close icon is hidden, so its handler only matters if the icon is shown again
            // later.
            ivCloseVisibility(false)
        }
    }
}
