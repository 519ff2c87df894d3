/*
 * Holds the payment flow's state as six LiveData slices with copy-style updates. Reducers build a
 * new, detached AppState through with. The Store copies that state back into its one long-lived
 * instance through assign, so observers see only the slices whose value changed. The data classes
 * below are the slice values, and their equality decides whether assign notifies.
 */
package com.yandex.pay.core.state

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.yandex.pay.core.data.CheckoutData
import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.data.OrderDetails
import com.yandex.pay.core.data.PaymentCheckoutResult
import com.yandex.pay.core.data.UserCard
import com.yandex.xplat.yandex.pay.NewCard

/**
 * The payment flow's state in six slices. Each slice is a LiveData that always holds a value; with
 * and its named forms make a new, detached state and leave this one as it is.
 */
internal class AppState(
    authorization: Auth,
    userCards: UserCards,
    checkoutState: Checkout,
    cardBindingState: CardBinding,
    generalState: General,
    orderDetails: OrderDetailsState,
) {
    /**
     * Each slice is declared as LiveData but created as MutableLiveData holding a value. The cast
     * in assign and the !! defaults in with both rely on this.
     */
    val authorization: LiveData<Auth> = MutableLiveData(authorization)
    val userCards: LiveData<UserCards> = MutableLiveData(userCards)
    val checkoutState: LiveData<Checkout> = MutableLiveData(checkoutState)
    val cardBindingState: LiveData<CardBinding> = MutableLiveData(cardBindingState)
    val generalState: LiveData<General> = MutableLiveData(generalState)
    val orderDetails: LiveData<OrderDetailsState> = MutableLiveData(orderDetails)

    /**
     * Each parameter defaults to the current slice value; !! holds because every slice is created
     * with a value. The result gets fresh LiveData objects, so nothing observes it.
     */
    fun with(
        general: General = generalState.value!!,
        userCards: UserCards = this.userCards.value!!,
        authorization: Auth = this.authorization.value!!,
        orderDetails: OrderDetailsState = this.orderDetails.value!!,
        checkout: Checkout = checkoutState.value!!,
        cardBinding: CardBinding = cardBindingState.value!!,
    ): AppState = AppState(authorization, userCards, checkout, cardBinding, general, orderDetails)

    fun withAuthorization(value: Auth): AppState = with(authorization = value)

    fun withUserCards(value: UserCards): AppState = with(userCards = value)

    fun withCheckoutState(value: Checkout): AppState = with(checkout = value)

    fun withOrderDetails(value: OrderDetailsState): AppState = with(orderDetails = value)

    fun withCardBindingState(value: CardBinding): AppState = with(cardBinding = value)

    /**
     * Copies into this state's slices the values of other that differ; main thread only.
     */
    fun assign(other: AppState) {
        assign(authorization, other.authorization)
        assign(userCards, other.userCards)
        assign(checkoutState, other.checkoutState)
        assign(cardBindingState, other.cardBindingState)
        assign(generalState, other.generalState)
        assign(orderDetails, other.orderDetails)
    }

    private fun <T> assign(target: LiveData<T>, source: LiveData<T>) {
        // Compares with equals. A data-class slice with equal fields counts as unchanged; for
        // example, UserCards(null, 0, false) set twice does not notify. Auth is not a data class,
        // so a newly built Auth notifies even when its fields are the same.
        if (target.value != source.value) {
            (target as MutableLiveData<T>).value = source.value
        }
    }

    companion object {
        /**
         * Only the token comes from outside. Every other slice starts empty, with selectedIndex 0
         * and isLoading false.
         */
        fun initial(token: OAuthToken): AppState = AppState(
            authorization = Auth(token, isAuthorizing = false),
            userCards = UserCards(cards = null, selectedIndex = 0, isLoading = false),
            checkoutState = Checkout(data = null, result = null),
            cardBindingState = CardBinding(card = null, uri = null),
            generalState = General(error = null),
            orderDetails = OrderDetailsState(order = null, isConfirmed = false),
        )
    }
}

/**
 * The token is set from the actions' strings or as an OAuthToken, hence the two copy forms.
 */
internal class Auth(val token: OAuthToken, val isAuthorizing: Boolean) {
    /**
     * Wraps the raw string in a new OAuthToken. Called with no arguments, it rebuilds an Auth with
     * equal values but a new identity.
     */
    fun copy(token: String = this.token.value, isAuthorizing: Boolean = this.isAuthorizing): Auth =
        Auth(OAuthToken(token), isAuthorizing)

    fun copy(token: OAuthToken, isAuthorizing: Boolean): Auth = Auth(token, isAuthorizing)
}

internal data class UserCards(val cards: List<UserCard>?, val selectedIndex: Int, val isLoading: Boolean)

internal data class Checkout(val data: CheckoutData?, val result: PaymentCheckoutResult?)

internal data class CardBinding(val card: NewCard?, val uri: Uri?)

internal data class General(val error: ErrorType?)

/**
 * order is set once the backend has accepted the order details.
 */
internal data class OrderDetailsState(val order: OrderDetails?, val isConfirmed: Boolean)
