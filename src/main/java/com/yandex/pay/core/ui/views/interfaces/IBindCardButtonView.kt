/*
 * Contract for a bind-card button with a title, one of four states, a disabled flag and a click
 * callback.
 */
package com.yandex.pay.core.ui.views.interfaces

interface IBindCardButtonView : UpdatingView<IBindCardButtonView> {

    var title: String
    var state: State
    var disabled: Boolean
    var onClick: () -> Unit

    enum class State {
        PROGRESS, DONE, NORMAL, ERROR
    }
}
