/*
 * Handles the light-orange button of the stopped-services dialog. It closes the dialog, marks the
 * dialog as shown for the current user, and reports a close metric whose tag depends on the shared
 * status string.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import com.dalnonor.intouch.data.MetricTag
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper

import kotlin.jvm.internal.Ref

internal class ServicesStoppedClose(
    private val helper: MessageDialogHelper,
    private val statusRef: Ref.ObjectRef<String>,
    private val presenter: MyWinPresenter
) : () -> Unit {
    override fun invoke() {
        helper.dialog?.dismiss()

        // Nothing is marked when there is no current user or no user data.
        AppUser.current()?.userData?.isDialogShowed = true
        // Only the exact string "delay" picks the delay tag; any other status, including an empty
        // one, reports the blocked tag.
        if (statusRef.element == "delay") {
            presenter.sendPopUpMetric(MetricTag.POPUP_DELAY_CLOSE)
        } else {
            presenter.sendPopUpMetric(MetricTag.POPUP_BlOCKED_CLOSE)
        }
    }
}
