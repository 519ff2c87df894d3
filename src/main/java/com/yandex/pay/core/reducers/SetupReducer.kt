/*
 * When order details are validated, stores them and resets isConfirmed to false, so the new order
 * stays unconfirmed until PaymentAction.Validate or a validating GetCards sets it; other actions
 * leave state unchanged.
 */
package com.yandex.pay.core.reducers

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.GeneralActions
import com.yandex.pay.core.infra.Reducer
import com.yandex.pay.core.state.AppState

internal class SetupReducer : Reducer {

    override fun reduce(state: AppState, action: Action): AppState {
        return state
            .let {
                if (action is GeneralActions.ConfirmOrderDetailsValidated) {
                    it.withOrderDetails(
                        it.orderDetails.value!!.copy(
                            order = action.details,
                            isConfirmed = false
                        )
                    )
                } else {
                    it
                }
            }
    }
}
