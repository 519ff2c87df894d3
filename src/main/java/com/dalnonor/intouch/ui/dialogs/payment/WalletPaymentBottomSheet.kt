/*
 * Shows a bottom sheet where the user enters a whole-number top-up amount, checks it against a
 * points limit and passes it to a callback from the caller. newInstance packs the arguments, and
 * onViewCreated reads them back, fills the texts and wires the input. A text watcher re-runs
 * isShowError on every edit to toggle the field error and the replenish button. The click listener
 * then parses the text, invokes the callback and cancels the dialog. The points field must be
 * loaded from arguments before any validation runs.
 */
package com.dalnonor.intouch.ui.dialogs.payment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalnonor.intouch.R
import com.dalnonor.intouch.control.wallet.FormatPrecision.Companion.stringNumber
import com.dalnonor.intouch.databinding.BottomSheetWalletPaymentBinding
import com.dalnonor.intouch.ui.base.BaseBottomSheetDialogFragment
import com.dalnonor.intouch.utils.extensions.clear
import com.dalnonor.intouch.utils.extensions.clicker

class WalletPaymentBottomSheet : BaseBottomSheetDialogFragment<BottomSheetWalletPaymentBinding>() {

    companion object {
        const val TAG = "WalletPaymentBottomSheet.TAG"

        private const val DEFAULT_SUM = "WalletPaymentBottomSheet.DEFAULT_SUM"
        private const val DESCRIPTION = "WalletPaymentBottomSheet.DESCRIPTION"
        private const val POINTS = "WalletPaymentBottomSheet.POINTS"
        private const val REPLENISH_EVENT = "WalletPaymentBottomSheet.REPLENISH_EVENT"

        /**
         * Only defaultSum may be omitted; all four values are stored under the private keys above
         * and read back in onViewCreated.
         */
        fun newInstance(defaultSum: Double? = null, description: String, points: Double, replenishEvent: (Double) -> (Unit)) =
            WalletPaymentBottomSheet().apply {
                arguments = bundleOf(
                    DEFAULT_SUM to defaultSum,
                    DESCRIPTION to description,
                    POINTS to points,
                    REPLENISH_EVENT to replenishEvent
                )
            }

    }

    /**
     * Upper limit for a valid amount; it stays 0.0 until onViewCreated reads it, and at 0.0 every
     * amount fails validation.
     */
    var points: Double = 0.0

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetWalletPaymentBinding
        get() = BottomSheetWalletPaymentBinding::inflate


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bundle.getDouble already returns 0.0 for a missing entry, so the elvis fallback only
        // applies when arguments itself is null.
        val defaultSum = arguments?.getDouble(DEFAULT_SUM) ?: 0.0
        val amountDefaultSum = defaultSum.stringNumber
        val description = arguments?.getString(DESCRIPTION)

        points = arguments?.getDouble(POINTS) ?: 0.0
        Log.d("WalletPaymentBottomSheet::onViewCreated", "points $points")
        val amountPoints = points.stringNumber

        binding.tvDescription.text = description
        val ruble = getString(R.string.ruble_unit)
        val sumDescription = getString(R.string.wallet_payment_dialog_sum_description, amountPoints)
        binding.tvSumDescription.text = sumDescription
        binding.etSum.clear()
        binding.btnReplenish.clicker { arguments?.get(REPLENISH_EVENT) }
        binding.ivClose.clicker { dismiss() }
        // Sets the initial button state with the same rule the watcher uses, since the watcher
        // only fires after the first edit.
        binding.btnReplenish.isEnabled = binding.etSum.text?.toString().isNullOrEmpty().not() && isShowError(binding.etSum.text.toString()).not()

        binding.etSum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the field disables the button but leaves the error visibility as it
                // was.
                if (s.isNullOrEmpty()) {
                    binding.btnReplenish.isEnabled = false
                } else {
                    // The error text is refreshed on every edit, but it shows only while
                    // isErrorEnabled is true.
                    binding.tivSum.error = getString(R.string.wallet_payment_dialog_sum_description, amountPoints)
                    binding.tivSum.isErrorEnabled = isShowError(s.toString())
                    binding.btnReplenish.isEnabled =
                        binding.etSum.text?.toString().isNullOrEmpty().not() && isShowError(
                            binding.etSum.text.toString()
                        )
                        .not()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.btnReplenish.setOnClickListener {
            // Reads back the callback that newInstance stored in the arguments.
            val replenishEvent = arguments?.get(REPLENISH_EVENT) as (Double) -> (Unit)

            // The button is enabled only for integer text, so this parse normally succeeds. For
            // example, "150" with points 200.0 sends 150.0 to the callback and cancels the dialog.
            val amountSum = binding.etSum.text?.toString()?.toDoubleOrNull()
            Log.d("WalletPaymentBottomSheet::replenish", "amountSum $amountSum")

            if (amountSum != null) {
                replenishEvent.invoke(amountSum)
                dialog?.cancel()
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Returns true when the value is invalid. Non-integer text such as "12.5" gives null, and "0"
     * is below 1. With points 100.0, "101" fails and "100" passes, because the Int is compared
     * against the Double limit.
     */
    private fun isShowError(value: String): Boolean {
        val intValue = value.toIntOrNull()
        return (intValue == null || intValue < 1 || intValue > points)
    }
}
