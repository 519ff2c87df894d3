/*
 * Applies checkout actions in two chained steps, each passing the state through unless the action
 * matches. Checkout stores new data and clears any earlier result; Done sets the result and keeps
 * the data. An action matches at most one step.
 */
package com.yandex.pay.core.reducers

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.CheckoutActions
import com.yandex.pay.core.infra.Reducer
import com.yandex.pay.core.state.AppState

internal class CheckoutReducer : Reducer {

    override fun reduce(state: AppState, action: Action): AppState {
        return state
            .let {
                if (action is CheckoutActions.Checkout) {
                    it.withCheckoutState(
                        it.checkoutState.value!!.copy(
                            data = action.data,
                            result = null
                        )
                    )
                } else {
                    it
                }
            }
            .let {
                // Done leaves data untouched, so a result stays paired with the data set by the
                // last Checkout.
                if (action is CheckoutActions.Done) {
                    it.withCheckoutState(
                        it.checkoutState.value!!.copy(
                            result = action.result
                        )
                    )
                }
                else {
                    it
                }
            }
    }
}
