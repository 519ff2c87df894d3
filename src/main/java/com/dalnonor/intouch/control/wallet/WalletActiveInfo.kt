/*
 * Compound view that inflates its layout into itself and offers setters that restyle or replace
 * the text of one balance label. Each setter returns this same view, so calls can be chained in
 * any order after construction.
 */
package com.dalnonor.intouch.control.wallet

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnonor.intouch.databinding.WalletActiveInfoBinding

class WalletActiveInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToParent set to true, the layout's views become children of this ConstraintLayout
     * as soon as the view is built.
     */
    private val binding: WalletActiveInfoBinding = WalletActiveInfoBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    fun paintTextWithColor(color: Int): WalletActiveInfo {
        with (binding) {
            // The argument is a color resource id, not a packed color value, and
            // resources.getColor resolves it.
            tvWalletBalance.setTextColor(resources.getColor(color))
        }
        return this@WalletActiveInfo
    }

    fun setFontSize(textSize: Float): WalletActiveInfo {
        with (binding) {
            tvWalletBalance.textSize = textSize
        }
        return this@WalletActiveInfo
    }

    fun setFontWeight(typeface: Int): WalletActiveInfo {
        with (binding) {
            // The int is a Typeface style constant such as Typeface.BOLD, applied to the roboto
            // family.
            tvWalletBalance.typeface = Typeface.create("roboto", typeface)
        }
        return this@WalletActiveInfo
    }

    fun setText(text: String): WalletActiveInfo {
        with (binding) {
            tvWalletBalance.text = text
        }
        return this@WalletActiveInfo
    }
}
