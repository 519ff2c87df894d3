package com.dalnonor.intouch.ui.authorized.mywintab

import com.dalnonor.intouch.data.MetricTag
import com.dalnonor.intouch.ui.dialogs.message.MessageDialogHelper
import com.dalnonor.intouch.utils.extensions.sendMetric

/**
 * Records the PUSH_CLOSE metric and dismisses the dialog; the metric is sent even when the helper
 * holds no dialog.
 */
internal class PushPermissionCloseAction(
    private val helper: MessageDialogHelper,
) : () -> Unit {
    override fun invoke() {
        helper.context.sendMetric(MetricTag.PUSH_CLOSE)
        helper.dialog?.dismiss()
    }
}
