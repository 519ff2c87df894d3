/*
 * Copies an optional error message onto an error text view, then has the view update.
 */
package com.yandex.pay.core.ui.views.presenters

import com.yandex.pay.core.ui.views.interfaces.IErrorTextView
import com.yandex.pay.core.ui.views.interfaces.Presenter

public class ErrorTextViewPresenter : Presenter<ErrorTextViewPresenter.Payload, IErrorTextView> {
    public class Payload(
        public val error: String?
    )

    override fun present(data: Payload, view: IErrorTextView) {
        /**
         * A null error is passed through unchanged.
         */
        view.error = data.error
        view.update()
    }
}
