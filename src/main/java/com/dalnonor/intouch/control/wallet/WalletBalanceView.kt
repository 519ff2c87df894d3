/*
 * Compound view showing the wallet balance, a block marker and a row of icons, with a shimmer
 * placeholder for loading. Callers store click callbacks through the two setters, and
 * onAttachedToWindow wires both rows to whatever callback is stored when the click happens, so the
 * setters work before or after attach. startShimmer and stopShimmer swap the content and the
 * placeholder, while updateBalance and makeBlock change the balance text and return the view for
 * chaining.
 */
package com.dalnonor.intouch.control.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dalnonor.intouch.R
import com.dalnonor.intouch.databinding.WalletBalanceViewBinding
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import androidx.constraintlayout.widget.ConstraintLayout

class WalletBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: WalletBalanceViewBinding = WalletBalanceViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Both callbacks are null until set, and a click with nothing stored does nothing.
     */
    private var onWalletIconsClick: (() -> Unit)? = null
    private var onWalletBalanceClick: (() -> Unit)? = null

    fun setOnWalletIconsClick(onClick: () -> Unit) {
        onWalletIconsClick = onClick
    }

    fun setOnWalletBalanceClick(onClick: () -> Unit) {
        onWalletBalanceClick = onClick
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        with(binding) {
            // The lambdas read the fields at click time, so a later setter call still takes
            // effect, and the listeners are installed again on every attach.
            llWalletIcons.clicker {
                onWalletIconsClick?.invoke()
            }

            llWalletBalance.clicker {
                onWalletBalanceClick?.invoke()
            }
        }
    }

    fun startShimmer() {
        // The content is hidden before the shimmer starts so the two never show together.
        binding.llWallet.makeGone()
        binding.shimmer.startShimmer()
        binding.shimmer.makeVisible()
    }

    fun stopShimmer() {
        binding.shimmer.makeGone()
        binding.shimmer.stopShimmer()
        binding.llWallet.makeVisible()
    }

    fun updateBalance(value: Double): WalletBalanceView {
        with (binding) {
            // FormatPrecision formats the number, and the result is substituted into the
            // wallet_balance_points string resource.
            tvWalletBalance.text = resources.getString(
                R.string.wallet_balance_points,
                FormatPrecision.getStringNumber(value)
            )
        }
        return this@WalletBalanceView
    }

    fun makeBlock(blocked: Boolean): WalletBalanceView {
        with (binding) {
            // Each branch sets both the icon visibility and the text color, so the call can switch
            // the state in either direction.
            if (blocked) {
                ivBlockInfo.makeVisible()
                tvWalletBalance.setTextColor(resources.getColor(R.color.wallet_info_text_color_blocked))
            } else {
                ivBlockInfo.makeGone()
                tvWalletBalance.setTextColor(resources.getColor(R.color.wallet_info_text_color_light))
            }
        }
        return this@WalletBalanceView
    }
}
