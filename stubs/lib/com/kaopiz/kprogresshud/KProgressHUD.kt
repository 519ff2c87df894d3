// Stand-in for com.kaopiz:kprogresshud (not on Maven Central): the members the app calls.
package com.kaopiz.kprogresshud

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window

/** A modal progress dialog that shows a custom view over a dimmed screen. */
class KProgressHUD private constructor(context: Context) {

    private val dialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setCustomView(view: View): KProgressHUD = apply { dialog.setContentView(view) }

    fun setCancellable(isCancellable: Boolean): KProgressHUD = apply {
        dialog.setCancelable(isCancellable)
        dialog.setCanceledOnTouchOutside(isCancellable)
    }

    fun setDimAmount(dimAmount: Float): KProgressHUD = apply { dialog.window?.setDimAmount(dimAmount) }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }

    companion object {
        @JvmStatic
        fun create(context: Context): KProgressHUD = KProgressHUD(context)
    }
}
