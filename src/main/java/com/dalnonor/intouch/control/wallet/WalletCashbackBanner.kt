/*
 * Clickable banner with a title and a description, each set through a setter that returns the view
 * for chaining. The callback stored by setOnBannerPressed is invoked from a click listener that
 * onAttachedToWindow installs on the binding's root.
 */
package com.dalnonor.intouch.control.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnonor.intouch.databinding.WalletCashbackBannerBinding

class WalletCashbackBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var onBannerPressed: (() -> Unit)? = null

    fun setOnBannerPressed(onPressed: () -> Unit): WalletCashbackBanner {
        onBannerPressed = onPressed
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        with (binding) {
            // The callback is read on each click, so it may be set before or after attach, and a
            // click with no callback set is ignored.
            root.setOnClickListener { onBannerPressed?.invoke() }
        }
    }

    /**
     * Although declared after the methods, this is initialised during construction, before
     * onAttachedToWindow or any setter can use it.
     */
    private val binding: WalletCashbackBannerBinding = WalletCashbackBannerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setMainText(text: String): WalletCashbackBanner {
        with(binding) {
            vwBannerTitle.text = text
        }
        return this@WalletCashbackBanner
    }

    fun setDescription(text: String): WalletCashbackBanner {
        with(binding) {
            vwBannerDescription.text = text
        }
        return this@WalletCashbackBanner
    }

}
