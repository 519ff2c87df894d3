/*
 * Turns one of five checkout states into settings on a checkout button view. Only the Normal
 * payload carries data: a price, a disabled flag and a click handler. present picks a private
 * overload by the payload's runtime type. Each overload sets state, disabled, value and onClick,
 * then calls update(). The other four states always disable the button, clear its text and drop
 * the click handler.
 */
package com.yandex.pay.core.ui.views.presenters

import com.yandex.pay.core.data.CurrencyCode
import com.yandex.pay.core.ui.views.interfaces.ICheckoutButtonView
import com.yandex.pay.core.ui.views.interfaces.Presenter
import com.yandex.pay.core.utils.Formatter
import java.util.Currency
import java.util.Locale

internal class CheckoutButtonPresenter(
    currencyCode: CurrencyCode,
    locale: Locale
) : Presenter<CheckoutButtonPresenter.Payload, ICheckoutButtonView> {
    /**
     * Built once per presenter, so every Normal payload is formatted with the same currency and
     * locale; Currency.getInstance throws if the code's string form is not a currency it knows.
     */
    private val priceFormatter: Formatter = Formatter.PriceFormatter(
        currency = Currency.getInstance(currencyCode.toString()),
        locale = locale
    )

    /**
     * An open interface rather than a sealed type, so the when in present has no else branch; an
     * implementation other than these five matches nothing and leaves the view unchanged.
     */
    interface Payload {
        class Normal(
            val amount: String,
            val disabled: Boolean,
            val onClick: () -> Unit
        ) : Payload

        object CheckoutInProgress : Payload

        object Loading : Payload

        object CheckedOut : Payload

        object Error : Payload
    }

    override fun present(data: Payload, view: ICheckoutButtonView) {
        when (data) {
            is Payload.Normal -> present(data, view)
            is Payload.CheckoutInProgress -> present(data, view)
            is Payload.Loading -> present(data, view)
            is Payload.CheckedOut -> present(data, view)
            is Payload.Error -> present(data, view)
        }
    }

    /**
     * The only state that can leave the button enabled; amount goes to the formatter as given.
     */
    private fun present(data: Payload.Normal, view: ICheckoutButtonView) {
        check(view is ICheckoutButtonView) { "Updating can be called only on objects implementing CRTP with UpdatingView" }

        view.state = ICheckoutButtonView.State.NORMAL
        view.disabled = data.disabled
        view.value = priceFormatter.format(data.amount)
        view.onClick = data.onClick
        view.update()
    }

    /**
     * onClick becomes a no-op so a handler set by an earlier Normal payload can no longer fire.
     */
    private fun present(data: Payload.Loading, view: ICheckoutButtonView) {
        check(view is ICheckoutButtonView) { "Updating can be called only on objects implementing CRTP with UpdatingView" }

        view.state = ICheckoutButtonView.State.LOADING
        view.disabled = true
        view.value = ""
        view.onClick = {}
        view.update()
    }

    private fun present(data: Payload.CheckoutInProgress, view: ICheckoutButtonView) {
        check(view is ICheckoutButtonView) { "Updating can be called only on objects implementing CRTP with UpdatingView" }

        view.state = ICheckoutButtonView.State.CHECKING_OUT
        view.disabled = true
        view.value = ""
        view.onClick = {}
        view.update()
    }

    private fun present(data: Payload.CheckedOut, view: ICheckoutButtonView) {
        check(view is ICheckoutButtonView) { "Updating can be called only on objects implementing CRTP with UpdatingView" }

        view.state = ICheckoutButtonView.State.CHECKED_OUT
        view.disabled = true
        view.value = ""
        view.onClick = {}
        view.update()
    }

    private fun present(data: Payload.Error, view: ICheckoutButtonView) {
        check(view is ICheckoutButtonView) { "Updating can be called only on objects implementing CRTP with UpdatingView" }

        view.state = ICheckoutButtonView.State.ERROR
        view.disabled = true
        view.value = ""
        view.onClick = {}
        view.update()
    }
}
