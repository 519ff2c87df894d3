/*
 * Handles the replenish button of the stopped-services dialog. It opens the presenter's stored
 * payment url in a browser, marks the dialog as shown for the current user, and sends a replenish
 * metric chosen by the status.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import com.dalnonor.intouch.data.MetricTag
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper
import com.dalnonor.intouch.utils.extensions.openInBrowser

import kotlin.jvm.internal.Ref

internal class ServicesStoppedReplenish(
    private val helper: MessageDialogHelper,
    private val presenter: MyWinPresenter,
    private val statusRef: Ref.ObjectRef<String>
) : () -> Unit {
    override fun invoke() {
        // Unlike the two close handlers, this one does not dismiss the dialog.
        helper.context.openInBrowser(presenter.dataStash.paymentUrl)
        AppUser.current()?.userData?.isDialogShowed = true
        // The status "delay" gives the delay tag; every other value gives the blocked tag.
        if (statusRef.element == "delay") {
            presenter.sendPopUpMetric(MetricTag.POPUP_DELAY_REPLENISH)
        } else {
            presenter.sendPopUpMetric(MetricTag.POPUP_BlOCKED_REPLENISH)
        }
    }
}
