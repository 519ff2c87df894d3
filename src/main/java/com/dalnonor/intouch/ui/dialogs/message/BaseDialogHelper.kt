/*
 * Subclasses supply the view and the builder; setters change the builder and, once create has run,
 * the stored dialog too.
 */
package com.dalnonor.intouch.ui.dialogs.message

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Builds an AlertDialog around dialogView. Until create() the settings only go to the builder;
 * the cancel listener may be replaced at any time, also while the dialog shows.
 */
abstract class BaseDialogHelper {

    abstract val dialogView: View
    abstract val builder: AlertDialog.Builder

    /** Whether back and outside taps close the dialog. */
    var cancelable = true
        private set

    /** Whether a click on one of the dialog's buttons also closes it. */
    var dismissOnClick = true

    var dialog: AlertDialog? = null

    private var onCancel: () -> Unit = {}

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
        // The builder covers a dialog made later and the stored one covers a dialog already made.
        builder.setCancelable(cancelable)
        dialog?.setCancelable(cancelable)
    }

    /** Runs when the dialog is cancelled (back or an outside tap), instead of the action set before. */
    fun setOnCancelListener(onCancel: () -> Unit) {
        this.onCancel = onCancel
    }

    fun create(): AlertDialog = builder
        .setOnCancelListener { onCancel() }
        .create()
        .also {
            // A transparent window background leaves only dialogView's own background visible.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog = it
        }
}
