/*
 * Routes five list-presenter callbacks through one RxJava Consumer, selected by kind. Kind 0
 * receives a delete error, 1 a load Disposable, 2 the loaded payment list, 3 a load error, and
 * every other value a bus event.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.list;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Shared consumer for the presenter's Rx callbacks; {@code kind} selects which callback runs.
 */
public final class AutoPaymentListConsumer implements Consumer {
    public final int kind;
    public final AutoPaymentListPresenter presenter;

    public AutoPaymentListConsumer(AutoPaymentListPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        int kind = this.kind;
        AutoPaymentListPresenter presenter = this.presenter;
        switch (kind) {
            case 0:
                AutoPaymentListPresenter$deletePaymentClicked$1$1.onDeleteError(presenter, (Throwable) o);
                return;
            case 1:
                AutoPaymentListPresenter.onLoadingStarted(presenter, (Disposable) o);
                return;
            case 2:
                // This is an unchecked raw List cast, so the element type is never checked at this
                // point.
                AutoPaymentListPresenter.onPaymentsLoaded(presenter, (List) o);
                return;
            case 3:
                AutoPaymentListPresenter.onLoadingError(presenter, (Throwable) o);
                return;
            // The object is passed on without a cast, so onEventReceived sees bus events of any
            // type and must sort them out itself.
            default:
                AutoPaymentListPresenter.onEventReceived(presenter, o);
                return;
        }
    }
}
