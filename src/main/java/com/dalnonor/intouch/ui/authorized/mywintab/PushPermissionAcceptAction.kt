package com.dalnonor.intouch.ui.authorized.mywintab

import com.dalnonor.intouch.data.MetricTag
import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper
import com.dalnonor.intouch.utils.extensions.sendMetric

/**
 * Records the PUSH_ON metric through the helper's context, closes the dialog, then has the view
 * request push permission.
 */
internal class PushPermissionAcceptAction(
    private val presenter: MyWinPresenter,
    private val helper: MessageDialogHelper
) : () -> Unit {
    override fun invoke() {
        helper.context.sendMetric(MetricTag.PUSH_ON)
        helper.dialog?.dismiss()
        // The permission request runs after the dialog is dismissed, and runs even if no dialog
        // was held.
        presenter.viewState.requestActivityPushPermission()
    }
}
