/*
 * Shows a bottom sheet that explains wallet activation and lets the user confirm it. newInstance
 * stores a caller-supplied lambda in the fragment arguments. The activate button cancels the
 * dialog and then runs that lambda, while the close icon only cancels. onCreateDialog makes the
 * sheet open fully expanded. onViewCreated wires the buttons, sets the text sizes of the three
 * accordions and turns part of the second accordion's text into a link that opens a document.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.wallet.dialogs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalnonor.intouch.R
import com.dalnonor.intouch.control.wallet.FormatStrings
import com.dalnonor.intouch.databinding.BottomSheetWalletActivationFragmentBinding
import com.dalnonor.intouch.ui.base.BaseBottomSheetDialogFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone

class WalletActivationFragmentBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetWalletActivationFragmentBinding>() {
    /**
     * This is where you can define your inflate method.
     */
    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetWalletActivationFragmentBinding =
        BottomSheetWalletActivationFragmentBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog).apply {
            // The sheet's FrameLayout only has a measured height once the dialog is shown, so
            // expansion is set in the show listener rather than at creation.
            setOnShowListener {
                (it as BottomSheetDialog).let { bsd ->
                    val bottomSheet =
                        bsd.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
                    val behaviour = BottomSheetBehavior.from(bottomSheet)
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    // With the peek height equal to the full height, collapsing lands at the same
                    // size, so the sheet never rests half open.
                    behaviour.peekHeight = bottomSheet.height;
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            ivClose.clicker {
                dialog?.cancel()
            }
            // The back icon is hidden, leaving the close icon as the only dismiss control in the
            // header.
            ivBack.makeGone()

            vwActivateWalletButton.clicker {
                // The dialog is cancelled before the stored callback runs, so the callback starts
                // while the sheet is already closing.
                dialog?.cancel()
                (arguments?.get(CALLBACK) as () -> Unit).invoke()
            }

            initAccordion()
            makeTermsLink()
        }
    }

    /**
     * Each accordion gets a 16 title size and a 14 body size.
     */
    private fun BottomSheetWalletActivationFragmentBinding.initAccordion() {
        accordion1.setTitleSize(16f)
        accordion1.setTextSize(14f)

        accordion2.setTitleSize(16f)
        accordion2.setTextSize(14f)
        accordion3.setTitleSize(16f)
        accordion3.setTextSize(14f)
    }

    private fun BottomSheetWalletActivationFragmentBinding.makeTermsLink() {
        // Example: if accordion2's text is 100 characters long, the span covers offsets 68 to 100.
        val text = resources.getString(R.string.wallet_accordion_second_description_value)
        // The last 32 characters of the accordion text become the terms link
        val spanResult = FormatStrings.createSpan(
            text, accordion2.text.length - 32,
            accordion2.text.length,
            clickableSpan
        )
        accordion2.textTv.text = spanResult.span
        // The span result's movement method is applied so taps on the TextView reach the clickable
        // span; without it the link is drawn but does nothing.
        accordion2.textTv.movementMethod = spanResult.movementMethod
    }

    /**
     * Opens a fixed document URL with an ACTION_VIEW intent, so the system picks the app that
     * shows it.
     */
    private val clickableSpan = object : ClickableSpan() {
        override fun onClick(v: View) {
            val url = "https://app.carrier.example/storage/pravila_programy_loyalnosti.pdf"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            v.context.startActivity(i)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The link text is drawn in the accent colour; the rest of the default link styling
            // comes from super.
            ds.color = resources.getColor(R.color.colorAccent)
        }
    }

    companion object {
        /**
         * TAG is public so callers can use it as the fragment tag; CALLBACK is the private
         * argument key that onViewCreated reads.
         */
        const val TAG = "WalletBottomSheet.TAG"
        private const val CALLBACK = "WalletBottomSheet.CALLBACK"

        /**
         * The callback goes only into the arguments bundle, which is where the activate button
         * later reads it from.
         */
        fun newInstance(callback: () -> Unit): WalletActivationFragmentBottomSheet {
            val fragmentBottomSheet = WalletActivationFragmentBottomSheet()
            fragmentBottomSheet.arguments = bundleOf(CALLBACK to callback)
            return fragmentBottomSheet
        }
    }
}
