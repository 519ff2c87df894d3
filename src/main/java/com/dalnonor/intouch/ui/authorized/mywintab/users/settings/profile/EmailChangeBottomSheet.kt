/*
 * A bottom sheet pre-filled with the current e-mail from its arguments. Save and close are wired
 * through EmailChangeClickListener objects, and the focus fades run through EmailChangeRunnable
 * objects, each told apart by a number. The static companion functions take the sheet they act on.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dalnonor.intouch.databinding.BottomSheetEmailChangeBinding
import com.dalnonor.intouch.ui.base.BaseBottomSheetDialogFragment
import com.dalnonor.intouch.utils.extensions.toEditable
import com.dalnonor.intouch.utils.extensions.value

/**
 * The new e-mail: saving hands it to the listener and closes the sheet. The hint above the field
 * fades in while the field has focus and out when it loses it.
 */
class EmailChangeBottomSheet : BaseBottomSheetDialogFragment<BottomSheetEmailChangeBinding>() {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetEmailChangeBinding
        get() = BottomSheetEmailChangeBinding::inflate

    /**
     * Kept only in this instance, not in the arguments; until setOnClick is called, saving just
     * closes the sheet.
     */
    private var onClick: (String) -> Unit = {}

    fun setOnClick(listener: (String) -> Unit) {
        onClick = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // A missing argument leaves the field empty.
            etEmail.text = (arguments?.getString(EMAIL) ?: "").toEditable()
            btnSave.setOnClickListener(EmailChangeClickListener(this@EmailChangeBottomSheet, 0))
            ivClose.setOnClickListener(EmailChangeClickListener(this@EmailChangeBottomSheet, 1))
            // The hint goes to full opacity on focus and back to half, not zero, when focus
            // leaves.
            etEmail.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) tvHint.animate().alpha(1f).withStartAction(EmailChangeRunnable(this@EmailChangeBottomSheet, 0))
                    .withEndAction(EmailChangeRunnable(this@EmailChangeBottomSheet, 1)).start()
                else tvHint.animate().alpha(0.5f).withStartAction(EmailChangeRunnable(this@EmailChangeBottomSheet, 2))
                    .withEndAction(EmailChangeRunnable(this@EmailChangeBottomSheet, 3)).start()
            }
        }
    }

    companion object {
        private const val EMAIL = "email"

        fun newInstance(email: String) = EmailChangeBottomSheet().apply {
            arguments = bundleOf(EMAIL to email)
        }

        @JvmStatic
        fun onSaveClicked(sheet: EmailChangeBottomSheet, view: View) {
            // The field is read before dismiss, and the listener gets whatever value() returns for
            // it.
            sheet.onClick(sheet.binding.etEmail.value())
            sheet.dismiss()
        }

        @JvmStatic
        fun onCloseClicked(sheet: EmailChangeBottomSheet, view: View) {
            sheet.dismiss()
        }

        @JvmStatic
        fun fadeInHintStart(sheet: EmailChangeBottomSheet) {
            // Makes the hint visible so the fade to full opacity can be seen even when it started
            // hidden.
            sheet.binding.tvHint.visibility = View.VISIBLE
        }

        @JvmStatic
        fun fadeInHintEnd(sheet: EmailChangeBottomSheet) {
        }

        @JvmStatic
        fun fadeOutHintStart(sheet: EmailChangeBottomSheet) {
        }

        @JvmStatic
        fun fadeOutHintEnd(sheet: EmailChangeBottomSheet) {
        }
    }
}
