/*
 * Shows one stage of an e-mail confirmation as a bottom sheet. newInstance puts the stage number
 * and the address into the fragment arguments. onViewCreated titles the sheet by stage, hides the
 * buttons that stage does not offer and gives each button a click listener built from the sheet
 * and a number from 0 to 3. The companion handlers take the sheet explicitly, pass the argument
 * address to the callback stored by setOnConfirm or setSendAgain, then dismiss.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dalnonor.intouch.R
import com.dalnonor.intouch.databinding.BottomSheetEmailFinalStageBinding
import com.dalnonor.intouch.ui.base.BaseBottomSheetDialogFragment
import com.dalnonor.intouch.utils.extensions.makeGone

/**
 * A stage of the e-mail's confirmation. Type 0: send the confirming letter; 1: waiting for the
 * link in it; 2: confirmed; 3: the wait timed out (send again or change the address).
 */
class EmailFinalStageBottomSheet : BaseBottomSheetDialogFragment<BottomSheetEmailFinalStageBinding>() {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetEmailFinalStageBinding
        get() = BottomSheetEmailFinalStageBinding::inflate

    /**
     * The callbacks live only in fields, unlike the stage and address, which live in the
     * arguments; until set they do nothing.
     */
    private var onConfirm: (String) -> Unit = {}
    private var sendAgain: (String) -> Unit = {}

    /**
     * Read again on every access; missing arguments or a missing address give an empty string.
     */
    private val email get() = arguments?.getString(EMAIL) ?: ""

    fun setOnConfirm(listener: (String) -> Unit) {
        onConfirm = listener
    }

    fun setSendAgain(listener: (String) -> Unit) {
        sendAgain = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to stage 0, the sending stage.
        val type = arguments?.getInt(TYPE) ?: 0
        with(binding) {
            // The title array is indexed by stage, and an index outside it, such as 5 or -1, gives
            // an empty title instead of throwing.
            tvTitle.text = resources.getStringArray(R.array.email_final_stage_titles).getOrElse(type) { "" }
            tvEmail.text = email
            // Only stage 0 keeps Confirm, and only stage 3 keeps Resend and Change e-mail; for
            // example, stage 1 hides all three buttons and leaves just the close icon.
            if (type != 0) btnConfirm.makeGone()
            if (type != 3) {
                btnResend.makeGone()
                btnChangeEmail.makeGone()
            }
            btnConfirm.setOnClickListener(EmailFinalStageClickListener(this@EmailFinalStageBottomSheet, 0))
            btnResend.setOnClickListener(EmailFinalStageClickListener(this@EmailFinalStageBottomSheet, 1))
            ivClose.setOnClickListener(EmailFinalStageClickListener(this@EmailFinalStageBottomSheet, 2))
            btnChangeEmail.setOnClickListener(EmailFinalStageClickListener(this@EmailFinalStageBottomSheet, 3))
        }
    }

    companion object {
        private const val TYPE = "type"
        private const val EMAIL = "email"

        fun newInstance(type: Int, email: String) = EmailFinalStageBottomSheet().apply {
            arguments = bundleOf(TYPE to type, EMAIL to email)
        }

        @JvmStatic
        fun onConfirmClicked(sheet: EmailFinalStageBottomSheet, view: View) {
            sheet.onConfirm(sheet.email)
            sheet.dismiss()
        }

        @JvmStatic
        fun onResendClicked(sheet: EmailFinalStageBottomSheet, view: View) {
            sheet.sendAgain(sheet.email)
            sheet.dismiss()
        }

        @JvmStatic
        fun onCloseClicked(sheet: EmailFinalStageBottomSheet, view: View) {
            sheet.dismiss()
        }

        /** The address is changed on the profile, which the sheet leaves to. */
        @JvmStatic
        fun onChangeEmailClicked(sheet: EmailFinalStageBottomSheet, view: View) {
            sheet.dismiss()
        }
    }
}
