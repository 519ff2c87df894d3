package com.yandex.pay.core.middleware

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.AuthorizationAction
import com.yandex.pay.core.actions.GeneralActions
import com.yandex.pay.core.actions.PaymentAction
import com.yandex.pay.core.actions.UserCardsAction
import com.yandex.pay.core.data.Error
import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.data.ValidationResult
import com.yandex.pay.core.data.repository.PaymentRepository
import com.yandex.pay.core.infra.Dispatch
import com.yandex.pay.core.infra.Middleware
import com.yandex.pay.core.infra.Next
import com.yandex.pay.core.state.AppState
import com.yandex.pay.core.utils.AuthorizationException
import com.yandex.pay.core.utils.ValidationException

/**
 * Handles [PaymentAction.Validate] actions; other actions are passed on.
 *
 * When [PaymentAction.Validate] action is dispatched to store PaymentsMiddleware
 * validates order details provided by action.
 * A validation error is dispatched as a Fatal [ErrorType], other errors as a Recoverable one,
 * and authorization errors trigger reauthorization.
 */
internal class PaymentsMiddleware(
    private val paymentRepository: PaymentRepository
) : Middleware {

    override fun handle(state: AppState, action: Action, next: Next, dispatch: Dispatch): Action {
        when (action) {
            is PaymentAction.Validate -> {
                // Validate is consumed here and never passed to next; the result arrives later
                // through the callback.
                paymentRepository.validate(action.orderDetails) {
                    handleValidationResult(it, dispatch, action)
                }
            }
            else -> return next(state, action)
        }
        // Returns the original action: downstream middleware never sees Validate, the reducers do.
        return action
    }

    private fun handleValidationResult(
        result: Result<ValidationResult>,
        dispatch: Dispatch,
        action: PaymentAction.Validate
    ) {
        result.onSuccess {
            when (it) {
                // Cards are requested only after the validated order details are confirmed.
                ValidationResult.OK -> {
                    dispatch(GeneralActions.ConfirmOrderDetailsValidated(action.orderDetails))
                    dispatch(UserCardsAction.GetCards(withValidation = false))
                }
                else -> {
                    // A non-OK result is wrapped so it becomes a Fatal error below.
                    handleError(ValidationException(it), dispatch)
                }
            }
        }

        // Reached only on failure, so success and error handling never both run.
        result.exceptionOrNull()?.let { handleError(it, dispatch) }
    }

    private fun handleError(error: Throwable, dispatch: Dispatch) {
        when (error) {
            is AuthorizationException -> {
                // Authorization failures set no error; the flow restarts authorization instead.
                reauthorize(dispatch)
            }
            is ValidationException -> {
                dispatch(
                    GeneralActions.SetError(
                        ErrorType.Fatal(Error(error.validationResult))
                    )
                )
            }
            else -> {
                // Any other failure is recoverable and carries only the exception's localized
                // message, empty when it has none.
                dispatch(
                    GeneralActions.SetError(
                        ErrorType.Recoverable(error.localizedMessage.orEmpty())
                    )
                )
            }
        }
    }

    private fun reauthorize(dispatch: Dispatch) {
        // The stored token is dropped before Authorize so authorization does not reuse it.
        dispatch(AuthorizationAction.InvalidateStoredToken)
        dispatch(AuthorizationAction.Authorize)
        // Clears the loading state left by the failed validation.
        dispatch(GeneralActions.ResetLoading)
    }
}
