/*
 * Pay button that shows one of three faces, chosen by state: a shimmer while LOADING, the title
 * and price for NORMAL and ERROR, and a progress group for CHECKING_OUT and CHECKED_OUT.
 * Properties are set first and then applied together by update().
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.pay.core.R
import com.yandex.pay.core.databinding.YandexpayCheckoutButtonBinding
import com.yandex.pay.core.extensions.visible
import com.yandex.pay.core.ui.views.interfaces.ICheckoutButtonView
import com.yandex.pay.core.ui.views.interfaces.ICheckoutButtonView.State

/**
 * The pay button of the cards screen: title and price, a shimmer while loading, a progress line
 * while paying.
 */
class CheckoutButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), ICheckoutButtonView {

    private val binding = YandexpayCheckoutButtonBinding.inflate(LayoutInflater.from(context), this)

    override var value: String = ""
    override var state: State = State.LOADING
    /**
     * Starts disabled. update() turns this into isEnabled, and a disabled view ignores clicks, so
     * onClick doesn't fire.
     */
    override var disabled: Boolean = true
    override var onClick: () -> Unit = {}

    init {
        setOnClickListener { onClick() }
    }

    override fun update() = with(binding) {
        isEnabled = !disabled
        yandexpayShimmer.visible = state == State.LOADING
        yandexpayButtonContainer.visible = state == State.NORMAL || state == State.ERROR
        yandexpayCheckoutProgressIndicationGroup.visible = state == State.CHECKING_OUT || state == State.CHECKED_OUT
        // The bar shows only while paying. Once CHECKED_OUT, the group stays visible with the done
        // text instead.
        yandexpayProgressBar.visible = state == State.CHECKING_OUT
        // Only ERROR swaps the title, and the price is shown either way.
        yandexpayCheckoutButtonTitle.setText(
            if (state == State.ERROR) R.string.yandexpay_checkout_error else R.string.yandexpay_checkout_button_title
        )
        yandexpayCheckoutButtonPrice.text = value
        yandexpayProgressIndicationTitle.setText(
            if (state == State.CHECKED_OUT) R.string.yandexpay_checkout_done else R.string.yandexpay_checkout_in_progress
        )
    }
}
