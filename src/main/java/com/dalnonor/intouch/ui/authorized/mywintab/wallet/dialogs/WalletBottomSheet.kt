/*
 * Builds a configurable wallet bottom sheet. newInstance packs the texts, the visibility flags and
 * the two button callbacks into the fragment arguments, and onViewCreated reads them back to fill
 * and trim the layout. Each button runs its callback, if one was recovered, and then dismisses the
 * sheet. The close icon only dismisses, and the back icon is always hidden.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.wallet.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dalnonor.intouch.databinding.BottomSheetWalletActivationBinding
import com.dalnonor.intouch.ui.base.BaseBottomSheetDialogFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone

/**
 * The wallet's sheet: a title and description, the wallet's terms (the accordion) and up to two
 * buttons, each running its callback and closing the sheet. The callbacks travel in the arguments.
 */
class WalletBottomSheet : BaseBottomSheetDialogFragment<BottomSheetWalletActivationBinding>() {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetWalletActivationBinding
        get() = BottomSheetWalletActivationBinding::inflate

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // The safe casts turn a missing entry, or one that is not a function, into null; that
        // button then only dismisses the sheet.
        val mainCallback = args.getSerializable(MAIN_CALLBACK) as? () -> Unit
        val secondaryCallback = args.getSerializable(SECONDARY_CALLBACK) as? () -> Unit
        with(binding) {
            tvTitle.text = args.getString(TITLE)
            vwDescription.text = args.getString(DESCRIPTION)
            // A null button text, which is the default, leaves the layout's own label in place.
            args.getString(MAIN_BUTTON_TEXT)?.let { vwActivateWalletButton.text = it }
            // Flags missing from the bundle read as false, so arguments not made by newInstance
            // hide the title, the accordion and the secondary button.
            if (!args.getBoolean(SHOW_TITLE)) tvTitle.makeGone()
            if (!args.getBoolean(SHOW_ACCORDION)) accordionsContainer.makeGone()
            if (!args.getBoolean(SHOW_SECONDARY_BUTTON)) vwSecondaryWalletButton.makeGone()
            ivBack.makeGone()
            ivClose.clicker { dismiss() }
            vwActivateWalletButton.clicker {
                mainCallback?.invoke()
                dismiss()
            }
            vwSecondaryWalletButton.clicker {
                secondaryCallback?.invoke()
                dismiss()
            }
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"
        private const val MAIN_BUTTON_TEXT = "main_button_text"
        private const val SHOW_TITLE = "show_title"
        private const val SHOW_ACCORDION = "show_accordion"
        private const val SHOW_SECONDARY_BUTTON = "show_secondary_button"
        private const val MAIN_CALLBACK = "main_callback"
        private const val SECONDARY_CALLBACK = "secondary_callback"

        /**
         * By default the title is shown even when it is the empty default, and the accordion and
         * secondary button are hidden. For example, newInstance(description = "d") gives a visible
         * empty title, the description and one main button whose callback does nothing.
         */
        fun newInstance(
            title: String = "",
            description: String,
            mainButtonText: String? = null,
            showTitle: Boolean = true,
            showAccordion: Boolean = false,
            showSecondaryButton: Boolean = false,
            mainCallback: () -> Unit = {},
            secondaryCallback: () -> Unit = {}
        ) = WalletBottomSheet().apply {
            arguments = bundleOf(
                TITLE to title, DESCRIPTION to description, MAIN_BUTTON_TEXT to mainButtonText,
                SHOW_TITLE to showTitle, SHOW_ACCORDION to showAccordion, SHOW_SECONDARY_BUTTON to showSecondaryButton,
                MAIN_CALLBACK to mainCallback, SECONDARY_CALLBACK to secondaryCallback
            )
        }
    }
}
