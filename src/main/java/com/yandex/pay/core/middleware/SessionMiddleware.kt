/*
 * Reacts to session start and close actions by updating the session holder and logging a matching
 * metrics event. These two actions are returned unchanged without calling next, so later
 * middleware never see them; every other action passes straight through.
 */
package com.yandex.pay.core.middleware

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.SessionAction
import com.yandex.pay.core.events.Event
import com.yandex.pay.core.events.SessionHolder
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.infra.Dispatch
import com.yandex.pay.core.infra.Middleware
import com.yandex.pay.core.infra.Next
import com.yandex.pay.core.state.AppState

/**
 * Listens to [SessionAction] actions to log start and close session accordingly.
 */
internal class SessionMiddleware(
    private val metrica: YPayMetrica,
    private val sessionHolder: SessionHolder
) : Middleware {

    override fun handle(state: AppState, action: Action, next: Next, dispatch: Dispatch): Action {
        return when (action) {
            is SessionAction.StartSession -> {
                // The holder starts the session before the start event is logged, while close logs
                // before closing, so both events are logged while the session is open.
                sessionHolder.startSession()
                metrica.log(Event.StartSession)
                action
            }
            is SessionAction.CloseSession -> {
                metrica.log(Event.CloseSession)
                sessionHolder.closeSession()
                action
            }
            else -> return next(state, action)
        }
    }
}
