/*
 * Wraps two list-presenter callbacks behind one RxJava Action. Kind 0 completes a delete, and
 * every other kind reports that loading finished.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.list;

import io.reactivex.functions.Action;

/**
 * Shared action for the presenter's Rx callbacks; {@code kind} selects which callback runs.
 */
public final class AutoPaymentListAction implements Action {
    public final int kind;
    public final AutoPaymentListPresenter presenter;

    public AutoPaymentListAction(AutoPaymentListPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        AutoPaymentListPresenter presenter = this.presenter;
        switch (kind) {
            case 0:
                AutoPaymentListPresenter$deletePaymentClicked$1$1.onDeleteComplete(presenter);
                return;
            // Kind 1 lands here, and so does any value that is not 0, including negatives.
            default:
                AutoPaymentListPresenter.onLoadingFinished(presenter);
                return;
        }
    }
}
