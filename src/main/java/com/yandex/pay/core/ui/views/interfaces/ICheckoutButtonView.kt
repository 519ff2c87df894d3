/*
 * Contract for a checkout button with a value string, one of five states, a disabled flag and a
 * click callback.
 */
package com.yandex.pay.core.ui.views.interfaces

interface ICheckoutButtonView : UpdatingView<ICheckoutButtonView> {

    var value: String
    var state: State
    var disabled: Boolean
    var onClick: () -> Unit

    enum class State {
        LOADING, CHECKING_OUT, CHECKED_OUT, NORMAL, ERROR
    }
}
