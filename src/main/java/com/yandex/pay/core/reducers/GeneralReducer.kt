/*
 * Handles app-wide error and reset actions by rewriting several sub-states in one with call.
 * SetError stores the error and stops loading, authorizing and order confirmation, while clearing
 * the checkout result and card binding. RecoverFromError clears the error together with all
 * checkout data and card binding. ResetLoading performs the SetError resets without touching the
 * error or authorization, and also drops checkout data.
 */
package com.yandex.pay.core.reducers

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.GeneralActions
import com.yandex.pay.core.infra.Reducer
import com.yandex.pay.core.state.AppState

internal class GeneralReducer : Reducer {

    override fun reduce(state: AppState, action: Action): AppState {
        // copy(action.error) passes the error positionally as the first constructor parameter of
        // the general state. SetError keeps checkout data, so only its result is lost; other
        // actions return state unchanged.
        return when (action) {
            is GeneralActions.SetError ->
                state.with(
                    general = state.generalState.value!!.copy(action.error),
                    userCards = state.userCards.value!!.copy(isLoading = false),
                    authorization = state.authorization.value!!.copy(isAuthorizing = false),
                    orderDetails = state.orderDetails.value!!.copy(isConfirmed = false),
                    checkout = state.checkoutState.value!!.copy(result = null),
                    cardBinding = state.cardBindingState.value!!.copy(
                        card = null,
                        uri = null
                    ),
                )

            is GeneralActions.RecoverFromError ->
                state.with(
                    general = state.generalState.value!!.copy(error = null),
                    checkout = state.checkoutState.value!!.copy(
                        data = null,
                        result = null
                    ),
                    cardBinding = state.cardBindingState.value!!.copy(
                        card = null,
                        uri = null
                    )
                )

            is GeneralActions.ResetLoading ->
                state.with(
                    userCards = state.userCards.value!!.copy(isLoading = false),
                    orderDetails = state.orderDetails.value!!.copy(isConfirmed = false),
                    checkout = state.checkoutState.value!!.copy(
                        data = null,
                        result = null
                    ),
                    cardBinding = state.cardBindingState.value!!.copy(card = null, uri = null)
                )

            else -> state
        }
    }
}
