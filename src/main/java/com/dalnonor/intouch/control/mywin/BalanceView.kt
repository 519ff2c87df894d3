/*
 * Shows a balance card that displays a Consumable's total, bonus and timestamp, or a refresh area
 * when there is none, with a shimmer placeholder in between. Assigning consumable, directly or
 * through setConsumable, redraws the card at once. startShimmer hides both areas, and stopShimmer
 * chooses which one to show again from the current consumable. Taps on the replenish button and
 * the refresh area go to whichever Listener is set when the tap happens.
 */
package com.dalnonor.intouch.control.mywin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.Consumable
import com.dalnonor.intouch.databinding.BalanceViewBinding
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.formatDay
import com.dalnonor.intouch.utils.extensions.formatMoneyValue
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.string

class BalanceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks for the two tappable areas; the view only forwards taps and loads nothing itself.
     */
    interface Listener {
        fun refreshBalancePressed()
        fun replenishPressed()
    }

    private val binding = BalanceViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: Listener? = null
    /**
     * The setter gets a different JVM name so it does not clash with the explicit setConsumable
     * method below, which would otherwise have the same JVM signature.
     */
    @set:JvmName("updateConsumable")
    var consumable: Consumable? = null
        set(value) {
            field = value
            invalidateUI()
        }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setConsumable(consumable: Consumable?) {
        this.consumable = consumable
    }

    init {
        with(binding) {
            // The listener is read at tap time, so a listener set after construction still
            // receives these taps.
            btnReplenish.clicker { listener?.replenishPressed() }
            flRefresh.clicker { listener?.refreshBalancePressed() }
        }
    }

    private fun invalidateUI() {
        with (binding) {
            // Exactly one of the two areas is visible: refresh when there is no data, content
            // otherwise.
            flRefresh.isVisible = consumable == null
            flContent.isVisible = consumable != null

            consumable?.also { delegate ->
                // Total is the numeric sum of base value and bonus; null if the base value is missing
                val totalValue = delegate.bonus?.let { bonus ->
                    val bonusValue = bonus.toDouble()
                    // Example: value 100 and bonus 25 give a total of 125.0; a missing value
                    // leaves the total null, a missing bonus leaves the base value.
                    delegate.value?.let { value ->
                        value.toDouble() + bonusValue
                    }
                } ?: delegate.value?.toDouble()
                tvBalance.text = "${totalValue.toString().formatMoneyValue()} ${localise(R.string.ruble_unit)}"
                // Date and time both come from the same at value, formatted once as a day and once
                // as HH:mm.
                tvAt.text = "${localise(R.string.balance_at)} ${delegate.at?.formatDay()} ${delegate.at?.string(dateFormat ="HH:mm")}"
                // The bonus is shown on its own line from its raw value, separately from the
                // combined total above.
                tvBonusBalance.text = "${localise(R.string.bonus_unit)} ${delegate.bonus?.formatMoneyValue()} ${localise(R.string.ruble_unit)}"
            }
        }
    }

    fun replenishButton(): View = binding.btnReplenish

    fun startShimmer() {
        binding.flContent.makeGone()
        binding.flRefresh.makeGone()
        binding.shimmer.startShimmer()
        binding.shimmer.makeVisible()
    }

    /**
     * The area to show is chosen from the current consumable, so the result matches what
     * invalidateUI would show.
     */
    fun stopShimmer() {
        binding.shimmer.makeGone()
        binding.shimmer.stopShimmer()
        if (consumable != null) {
            binding.flRefresh.makeGone()
            binding.flContent.makeVisible()
        } else {
            binding.flContent.makeGone()
            binding.flRefresh.makeVisible()
        }
    }
}
