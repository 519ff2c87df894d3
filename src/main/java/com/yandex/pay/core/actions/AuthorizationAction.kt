/*
 * Authorization events as a closed set of actions; two carry a token string, and the rest are
 * stateless singletons.
 */
package com.yandex.pay.core.actions

internal sealed interface AuthorizationAction : Action {
    class StoreToken(val token: String) : AuthorizationAction

    object InvalidateStoredToken : AuthorizationAction

    object Authorize : AuthorizationAction

    object Complete : AuthorizationAction

    object Cancel : AuthorizationAction

    object SelectUser : AuthorizationAction

    class UserChanged(val token: String) : AuthorizationAction
}
