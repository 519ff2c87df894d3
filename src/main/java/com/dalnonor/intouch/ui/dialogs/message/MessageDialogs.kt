/*
 * Shortcuts that build a MessageDialogHelper on a context, apply a setup block and create its
 * dialog; showSuccessDialog fills it with SUCCESS content and shows it. The JvmName forms give
 * Java callers context-first versions.
 */
package com.dalnonor.intouch.ui.dialogs.message

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.dalnonor.intouch.R

/** A message dialog set up by block; show() it. */
fun Context.createMessageDialog(block: MessageDialogHelper.() -> Unit): AlertDialog =
    MessageDialogHelper(this).apply(block).create()

/**
 * Without a JVM name this would clash with the extension above, which also compiles to a static
 * taking Context and the block.
 */
@JvmName("createMessageDialogOf")
fun createMessageDialog(context: Context, block: MessageDialogHelper.() -> Unit): AlertDialog =
    context.createMessageDialog(block)

/**
 * Shows a success message with a close button; onComplete runs once the dialog is gone, however
 * it was closed.
 */
fun Context.showSuccessDialog(title: String, details: String = "", onComplete: (() -> Unit)? = null) {
    createMessageDialog {
        setCancelable(true)
        dataSource(
            WebMessage.Data(WebMessage.MessageType.SUCCESS, title, details, "", getString(R.string.gos_uslugi_dialog_success_btn))
        )
        btnLightOrangeClickListener {}
    }.apply {
        setOnDismissListener { onComplete?.invoke() }
        show()
    }
}

/**
 * Renamed for the JVM, where the nullable and non-null function types compile to the same
 * signature as the function above.
 */
@JvmName("showSuccessDialogThen")
fun Context.showSuccessDialog(title: String, details: String = "", whenDismissed: () -> Unit) =
    showSuccessDialog(title, details, onComplete = whenDismissed)

@JvmName("showSuccessDialogOf")
fun showSuccessDialog(context: Context, title: String, details: String = "", onComplete: (() -> Unit)? = null) =
    context.showSuccessDialog(title, details, onComplete)
