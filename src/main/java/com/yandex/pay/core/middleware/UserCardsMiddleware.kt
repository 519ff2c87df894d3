/*
 * Handles user-card actions by logging metric events, driving navigation for new-card binding and
 * 3DS confirmation, and loading cards through the repository. StartNewCardBinding, Require3DS and
 * Hide3DS are handled here and returned without calling next. Every other action is forwarded to
 * next. Card-loading results come back through a repository callback: success is dispatched as
 * CardsLoaded, and failure goes through handleError.
 */
package com.yandex.pay.core.middleware

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.AuthorizationAction
import com.yandex.pay.core.actions.GeneralActions
import com.yandex.pay.core.actions.UserCardsAction
import com.yandex.pay.core.data.Error
import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.data.repository.UserCardsRepository
import com.yandex.pay.core.events.Event
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.infra.Dispatch
import com.yandex.pay.core.infra.Middleware
import com.yandex.pay.core.infra.Next
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.Screen
import com.yandex.pay.core.state.AppState
import com.yandex.pay.core.utils.AuthorizationException
import com.yandex.pay.core.utils.ValidationException

internal class UserCardsMiddleware(
    private val metrica: YPayMetrica,
    private val router: Router,
    private val userCardsRepository: UserCardsRepository,
) : Middleware {

    override fun handle(state: AppState, action: Action, next: Next, dispatch: Dispatch): Action {
        return when (action) {
            is UserCardsAction.StartNewCardBinding -> {
                metrica.log(Event.NewCardBindingStarted(fromCardsList = action.fromCardsList))
                router.navigateTo(Screen.NewCardNumberBinding)
                // Returning the action without calling next means later middleware never sees it.
                action
            }
            is UserCardsAction.Require3DS -> {
                metrica.log(Event.NewCardBinding3DSRequired)
                router.navigateTo(Screen.Confirm3DS(action.uri))
                action
            }
            is UserCardsAction.Hide3DS -> {
                hide3DS(action)
                action
            }
            is UserCardsAction.CompleteCardBinding -> {
                metrica.log(Event.NewCardBindingComplete)
                // The completion, fetch and fetch-finished cases only add a metric event before
                // forwarding.
                next(state, action)
            }
            is UserCardsAction.FetchCard -> {
                metrica.log(Event.FetchCard)
                next(state, action)
            }
            is UserCardsAction.FetchCardFinished -> {
                metrica.log(Event.FetchCardFinished)
                next(state, action)
            }
            is UserCardsAction.GetCards -> {
                // next is called as soon as getCards returns, whether or not the callback has run
                // yet.
                userCardsRepository.getCards { result ->
                    result.onSuccess { cards ->
                        dispatch(UserCardsAction.CardsLoaded(cards))
                    }
                    // A failure is turned into dispatched actions by handleError and is never
                    // passed to next.
                    result.onFailure { error ->
                        handleError(error, dispatch)
                    }
                }
                next(state, action)
            }
            else -> next(state, action)
        }
    }

    private fun hide3DS(action: UserCardsAction.Hide3DS) {
        // A 3DS screen that was never shown needs no navigation back.
        if (!action.wasShown) {
            return
        } else {
            if (action.success) {
                // On success, navigation returns to the GetCards screen. On failure it goes back a
                // single step.
                router.goBackTo(Screen.GetCards)
            } else {
                router.goBack()
            }
        }
    }

    /**
     * Authorization errors trigger a re-login. Validation errors are fatal. Anything else is
     * recoverable and shows localizedMessage, empty when there is none.
     */
    internal fun handleError(error: Throwable, dispatch: Dispatch) {
        // Example: a plain RuntimeException() with no message dispatches
        // SetError(Recoverable("")).
        when (error) {
            is AuthorizationException -> reauthorize(dispatch)
            is ValidationException -> dispatch(
                GeneralActions.SetError(ErrorType.Fatal(Error(error.validationResult)))
            )
            else -> dispatch(
                GeneralActions.SetError(ErrorType.Recoverable(error.localizedMessage.orEmpty()))
            )
        }
    }

    /**
     * The order is fixed: the stored token is invalidated before Authorize is dispatched, and
     * loading is reset last.
     */
    private fun reauthorize(dispatch: Dispatch) {
        dispatch(AuthorizationAction.InvalidateStoredToken)
        dispatch(AuthorizationAction.Authorize)
        dispatch(GeneralActions.ResetLoading)
    }
}
