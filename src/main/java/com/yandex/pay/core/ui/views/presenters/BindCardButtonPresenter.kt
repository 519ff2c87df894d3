/*
 * Drives a bind-card button through four states that each carry a title. present dispatches on the
 * sealed Payload subtype to a private overload. Every overload sets the title, disabled flag,
 * click handler and the matching IBindCardButtonView.State in a single view.update call, so no
 * field keeps a value from the previous state.
 */
package com.yandex.pay.core.ui.views.presenters

import com.yandex.pay.core.ui.views.interfaces.IBindCardButtonView
import com.yandex.pay.core.ui.views.interfaces.Presenter

class BindCardButtonPresenter : Presenter<BindCardButtonPresenter.Payload, IBindCardButtonView> {

    /**
     * The title sits in the base class, so every state shows a caption, including error and
     * progress.
     */
    sealed class Payload(
        val title: String,
    ) {

        class Normal(title: String, val enabled: Boolean, val onClick: () -> Unit) : Payload(title)

        class Error(title: String) : Payload(title)

        class Progress(title: String) : Payload(title)

        class Done(title: String) : Payload(title)
    }

    override fun present(data: Payload, view: IBindCardButtonView) {
        when (data) {
            is Payload.Normal -> {
                present(data, view)
            }

            is Payload.Error -> {
                present(data, view)
            }

            is Payload.Progress -> {
                present(data, view)
            }

            is Payload.Done -> {
                present(data, view)
            }
        }
    }

    private fun present(data: Payload.Normal, view: IBindCardButtonView) = view.update {
        setTitle(data.title)
        // Normal is the only state that can be enabled. Its enabled flag is inverted because the
        // view takes a disabled flag.
        setDisabled(!data.enabled)
        setOnClick(data.onClick)
        setState(IBindCardButtonView.State.NORMAL)
    }

    private fun present(data: Payload.Error, view: IBindCardButtonView) = view.update {
        setTitle(data.title)
        setDisabled(true)
        // Error, Progress and Done install a no-op handler in place of any callback set by an
        // earlier Normal payload, and they always disable the button.
        setOnClick {}
        setState(IBindCardButtonView.State.ERROR)
    }

    private fun present(data: Payload.Progress, view: IBindCardButtonView) = view.update {
        setTitle(data.title)
        setDisabled(true)
        setOnClick {}
        setState(IBindCardButtonView.State.PROGRESS)
    }

    private fun present(data: Payload.Done, view: IBindCardButtonView) = view.update {
        setTitle(data.title)
        setDisabled(true)
        setOnClick {}
        setState(IBindCardButtonView.State.DONE)
    }
}
