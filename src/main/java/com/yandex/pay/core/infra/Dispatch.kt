/*
 * Single-method function type that takes an action and returns nothing; middleware use it to emit
 * further actions.
 */
package com.yandex.pay.core.infra

import com.yandex.pay.core.actions.Action

internal fun interface Dispatch {
    operator fun invoke(action: Action)
}
