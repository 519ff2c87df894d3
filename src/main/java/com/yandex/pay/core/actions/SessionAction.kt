/*
 * Two singleton actions that signal opening and closing a session.
 */
package com.yandex.pay.core.actions

internal sealed interface SessionAction {
    object StartSession : Action

    object CloseSession : Action
}
