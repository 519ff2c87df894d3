/*
 * Writes each action's string form to the logger when enabled, then always passes the action to
 * next unchanged.
 */
package com.yandex.pay.core.middleware

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.infra.Dispatch
import com.yandex.pay.core.infra.Middleware
import com.yandex.pay.core.infra.Next
import com.yandex.pay.core.state.AppState

internal class TracingMiddleware(
    private val enabled: Boolean,
    private val logger: (String) -> Unit,
) : Middleware {

    override fun handle(state: AppState, action: Action, next: Next, dispatch: Dispatch): Action {
        // When enabled is false nothing is logged, but the action still reaches next.
        if (enabled) logger(action.toString())
        return next(state, action)
    }
}
