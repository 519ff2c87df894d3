/*
 * Handles an action against the current state and returns an action, directly or through next.
 */
package com.yandex.pay.core.infra

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.state.AppState

internal fun interface Middleware {
    fun handle(state: AppState, action: Action, next: Next, dispatch: Dispatch): Action
}
