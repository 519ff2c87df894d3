/*
 * Banner view that inflates its inactive-banner layout into itself and sets the title and
 * description text through setters that return the view for chaining. It has no click handling and
 * no other state.
 */
package com.dalnonor.intouch.control.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnonor.intouch.databinding.WalletMainBannerInactiveBinding

class WalletMainBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared var but assigned only here, and both setters write through this one binding.
     */
    private var binding: WalletMainBannerInactiveBinding = WalletMainBannerInactiveBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setTitle(text: String): WalletMainBannerView {
        with(binding) {
            vwBannerTitle.text = text
        }
        return this@WalletMainBannerView
    }

    fun setDescription(text: String): WalletMainBannerView {
        with(binding) {
            vwBannerDescription.text = text
        }
        return this@WalletMainBannerView
    }
}
