/*
 * Wraps six presenter callbacks behind one RxJava Consumer, choosing among them by the integer
 * fixed at construction. Kinds 0, 2 and 4 are subscription hooks for delete, load and update and
 * receive a Disposable. Kinds 1, 3 and 5 (and any other value) are error hooks and receive a
 * Throwable.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.detail;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Shared consumer for the presenter's Rx callbacks; {@code kind} selects which callback runs.
 */
public final class AutoPaymentDetailConsumer implements Consumer {
    public final int kind;
    public final AutoPaymentPresenter presenter;

    public AutoPaymentDetailConsumer(AutoPaymentPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        int kind = this.kind;
        AutoPaymentPresenter presenter = this.presenter;
        // The argument is cast to the type the chosen kind expects, so wiring a kind to the wrong
        // callback slot throws ClassCastException at the first emission.
        switch (kind) {
            case 0:
                AutoPaymentPresenter$deleteButtonPressed$1$1.onDeleteSubscribe(presenter, (Disposable) o);
                return;
            case 1:
                AutoPaymentPresenter$deleteButtonPressed$1$1.onDeleteError(presenter, (Throwable) o);
                return;
            case 2:
                AutoPaymentPresenter.onLoadingStarted(presenter, (Disposable) o);
                return;
            case 3:
                AutoPaymentPresenter.onLoadingError(presenter, (Throwable) o);
                return;
            case 4:
                AutoPaymentPresenter.onUpdateStarted(presenter, (Disposable) o);
                return;
            // Every kind above 4, or a negative one, is treated as the update error hook.
            default:
                AutoPaymentPresenter.onUpdateError(presenter, (Throwable) o);
                return;
        }
    }
}
