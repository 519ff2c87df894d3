/*
 * Shows a bottom sheet where the user picks card or wallet payment, set up by the flags and
 * optional values that newInstance puts in the arguments bundle. onViewCreated reads those
 * arguments into the instance fields, fills the description texts, dims or hides the wallet
 * option, and wires the taps. Picking an available option runs the caller's callback and then
 * dismisses the sheet. The close icon only dismisses.
 */
package com.dalnonor.intouch.ui.dialogs.payment

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalnonor.intouch.R
import com.dalnonor.intouch.control.WalletUIHandler
import com.dalnonor.intouch.control.wallet.FormatPrecision
import com.dalnonor.intouch.databinding.BottomSheetPaymentTypeBinding
import com.dalnonor.intouch.ui.base.BaseBottomSheetDialogFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import androidx.core.os.bundleOf

class PaymentTypeBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetPaymentTypeBinding>() {

    /**
     * These fields are copies of the argument values, filled in onViewCreated; the initial values
     * here matter only before that runs.
     */
    private var walletIsActive: Boolean = false
    private var walletPoints: Double? = null
    private var cashBackData: String? = null
    private var walletIsEnabled: Boolean = true
    private var walletShowing: Boolean = true
    /**
     * Only newInstance sets these. When one is null, a tap on the matching option just dismisses
     * the sheet.
     */
    private var cardTypeClicked: (() -> Unit)? = null
    private var walletTypeClicked: (() -> Unit)? = null

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetPaymentTypeBinding
        get() = BottomSheetPaymentTypeBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When arguments is null, the elvis defaults leave the wallet inactive, enabled and shown,
        // while walletPoints and cashBackData stay null.
        walletIsActive = arguments?.getBoolean(IS_WALLET_ACTIVE) ?: false
        walletIsEnabled = arguments?.getBoolean(IS_WALLET_ENABLED) ?: true
        walletPoints = arguments?.getDouble(WALLET_POINTS)
        cashBackData = arguments?.getString(CASHBACK_DATA)
        walletShowing = arguments?.getBoolean(IS_WALLET_SHOWING) ?: true
        if (walletIsActive) {
            // A null walletPoints is formatted as 0.0 in the active-wallet description.
            binding.tvWalletTypeDescription.text =
                getString(
                    R.string.payment_type_dialog_wallet_description_active,
                    FormatPrecision.getStringNumber(walletPoints ?: 0.0)
                )

            binding.tvCardTypeDescription.text = getString(
                R.string.wallet_active_cashback_text_2,
                "10%",
                "1000 ${getString(R.string.ruble_unit)}"
            )
        }

        // A disabled wallet is dimmed to 60% opacity and its texts are disabled. The info icon is
        // shown, and a tap on the card description goes to WalletUIHandler.disabledClicker.
        if (!walletIsEnabled) {
            binding.walletTypeContainer.alpha = 0.6F
            binding.walletTypeContainer.isClickable = false
            binding.tvWalletTypeTitle.isEnabled = false
            binding.tvWalletTypeDescription.isEnabled = false
            makeVisible(binding.ivInfo)
            binding.tvCardTypeDescription.text = getString(R.string.wallet_active_cashback_autopayment_blocked_text)
            clicker(binding.llCardTypeDescription) {
                WalletUIHandler.disabledClicker(requireContext(), binding.llCardTypeDescription)
            }
        } else {
            makeGone(binding.ivInfo)
        }

        clicker(binding.walletTypeContainer) {
            // The enabled flag is checked again inside the tap handler. A disabled wallet
            // therefore goes to disabledClicker instead of the callback, and the sheet stays open.
            if (walletIsEnabled) {
                walletTypeClicked?.invoke()
                this@PaymentTypeBottomSheet.dismiss()
            } else {
                WalletUIHandler.disabledClicker(requireContext(), binding.walletTypeContainer)
            }
        }
        clicker(binding.cardTypeContainer) {
            // The card option has no enabled check, so the callback always runs before the
            // dismiss.
            cardTypeClicked?.invoke()
            this@PaymentTypeBottomSheet.dismiss()
        }
        binding.ivClose.setOnClickListener { this@PaymentTypeBottomSheet.dismiss() }
        // This line runs after the active and disabled branches, so the card text shown is
        // cashBackData when it is given, else the default card description.
        binding.tvCardTypeDescription.text = cashBackData ?: getString(R.string.payment_type_dialog_card_description)
        Log.d("tvCardTypeDescription", binding.tvCardTypeDescription.text.toString())
        // walletShowing is applied last, so a hidden wallet option stays gone whatever its enabled
        // or active state.
        if (!walletShowing) {
            makeGone(binding.walletTypeContainer)
        } else {
            makeVisible(binding.walletTypeContainer)
        }
        Log.d("статус", "is $walletIsEnabled")
    }

    companion object {
        const val TAG = "PaymentTypeBottomSheet.TAG"
        /**
         * Each key has the class name as a prefix. newInstance writes each key and onViewCreated
         * reads it.
         */
        private const val IS_WALLET_ENABLED = "PaymentTypeBottomSheet.IS_WALLET_ENABLED"
        private const val IS_WALLET_SHOWING = "PaymentTypeBottomSheet.IS_WALLET_SHOWING"
        private const val IS_WALLET_ACTIVE = "PaymentTypeBottomSheet.IS_WALLET_ACTIVE"
        private const val WALLET_POINTS = "PaymentTypeBottomSheet.WALLET_POINTS"
        private const val CASHBACK_DATA = "PaymentTypeBottomSheet.CASHBACK_DATA"

        /**
         * The arguments bundle carries the flags; the click handlers are held on the instance
         * and are not saved with the arguments.
         */
        fun newInstance(
            isWalletActive: Boolean = false,
            isWalletEnabled: Boolean = true,
            isWalletShowing: Boolean = true,
            walletPoints: Double? = null,
            cashBackData: String? = null,
            cardTypeClicked: () -> Unit,
            walletTypeClicked: () -> Unit,
        ) =
            PaymentTypeBottomSheet().apply {
                // walletPoints and cashBackData are put in even when null, as null-valued entries.
                arguments = bundleOf(
                    IS_WALLET_ENABLED to isWalletEnabled,
                    IS_WALLET_ACTIVE to isWalletActive,
                    IS_WALLET_SHOWING to isWalletShowing,
                    WALLET_POINTS to walletPoints,
                    CASHBACK_DATA to cashBackData
                )
                this.cardTypeClicked = cardTypeClicked
                this.walletTypeClicked = walletTypeClicked
            }
    }

}
