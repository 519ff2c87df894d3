/*
 * Sets up a header view from one of two payloads: a root header with no back action, or a header
 * whose back button runs the payload's callback; after each change it calls update.
 */
package com.yandex.pay.core.ui.views.presenters

import com.yandex.pay.core.ui.views.interfaces.IHeaderView
import com.yandex.pay.core.ui.views.interfaces.Presenter

internal class HeaderPresenter : Presenter<HeaderPresenter.Payload, IHeaderView> {

    override fun present(data: Payload, view: IHeaderView) {
        // Because Payload is sealed, this when must cover every case, so adding a payload type
        // requires a new branch here.
        return when (data) {
            is Payload.Root -> present(data, view)
            is Payload.BackButton -> present(data, view)
        }
    }

    private fun present(data: Payload.Root, view: IHeaderView) {
        check(view is IHeaderView) { "Updating can be called only on objects implementing CRTP with UpdatingView" }
        view.isRoot = true
        // Clearing the callback stops a handler from an earlier BackButton payload from staying
        // active once the header becomes root.
        view.onBackButtonClick = null
        view.update()
    }

    private fun present(data: Payload.BackButton, view: IHeaderView) {
        check(view is IHeaderView) { "Updating can be called only on objects implementing CRTP with UpdatingView" }
        view.isRoot = false
        view.onBackButtonClick = data.onClick
        view.update()
    }

    internal sealed interface Payload {

        object Root : Payload

        class BackButton(val onClick: () -> Unit) : Payload
    }
}
