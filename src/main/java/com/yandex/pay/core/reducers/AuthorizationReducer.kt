/*
 * Applies authorization actions to AppState and returns a new state built through its with
 * helpers. Authorize and Cancel only toggle isAuthorizing, and StoreToken sets the token and ends
 * authorizing. UserChanged and InvalidateStoredToken both end authorizing and also reset the
 * user-bound parts (cards, checkout and card binding), differing only in the token they store.
 * Every branch reads its sub-states with !!, so they must hold values before reduce runs; other
 * actions return the state unchanged.
 */
package com.yandex.pay.core.reducers

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.AuthorizationAction
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.infra.Reducer
import com.yandex.pay.core.state.AppState

internal class AuthorizationReducer : Reducer {

    override fun reduce(state: AppState, action: Action): AppState {
        return when (action) {
            is AuthorizationAction.Authorize -> state.withAuthorization(
                state.authorization.value!!.copy(isAuthorizing = true)
            )
            is AuthorizationAction.Cancel -> state.withAuthorization(
                state.authorization.value!!.copy(isAuthorizing = false)
            )
            is AuthorizationAction.UserChanged -> {
                val authorizationState = state.authorization.value!!.copy(
                    token = action.token,
                    isAuthorizing = false
                )

                // Cards go back to null, not an empty list, and loading stops, so no card list
                // from the previous token stays in state.
                val userCardsState = state.userCards.value!!.copy(
                    cards = null,
                    isLoading = false
                )

                val checkoutState = state.checkoutState.value!!.copy(
                    data = null,
                    result = null
                )

                val cardBindingState = state.cardBindingState.value!!.copy(
                    card = null,
                    uri = null
                )

                // All four sub-states go into one with call; this return exits reduce directly
                // from inside the when branch.
                return state.with(
                    userCards = userCardsState,
                    authorization = authorizationState,
                    checkout = checkoutState,
                    cardBinding = cardBindingState
                )
            }
            is AuthorizationAction.InvalidateStoredToken -> {
                // Same reset as UserChanged, except that the token becomes OAuthToken.empty()
                // instead of a token from the action.
                val authorizationState = state.authorization.value!!.copy(
                    token = OAuthToken.empty(),
                    isAuthorizing = false
                )

                val userCardsState = state.userCards.value!!.copy(
                    cards = null,
                    isLoading = false
                )

                val checkoutState = state.checkoutState.value!!.copy(
                    data = null,
                    result = null
                )

                val cardBindingState = state.cardBindingState.value!!.copy(
                    card = null,
                    uri = null
                )

                return state.with(
                    userCards = userCardsState,
                    authorization = authorizationState,
                    checkout = checkoutState,
                    cardBinding = cardBindingState
                )
            }
            is AuthorizationAction.StoreToken -> state.withAuthorization(
                state.authorization.value!!.copy(token = action.token, isAuthorizing = false)
            )
            else -> state
        }
    }
}
