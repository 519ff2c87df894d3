/*
 * Wraps six presenter callbacks behind one RxJava Action, so the delete, load and update flows can
 * share a single class. The integer passed at construction picks the callback: 0 and 1 go to the
 * delete handlers' finally and complete steps, 2 and 3 to loading finished and completed, and 4 to
 * update finished.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.detail;

import io.reactivex.functions.Action;

/**
 * Shared action for the presenter's Rx callbacks; {@code kind} selects which callback runs.
 */
public final class AutoPaymentDetailAction implements Action {
    public final int kind;
    public final AutoPaymentPresenter presenter;

    public AutoPaymentDetailAction(AutoPaymentPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        AutoPaymentPresenter presenter = this.presenter;
        switch (kind) {
            case 0:
                AutoPaymentPresenter$deleteButtonPressed$1$1.onDeleteFinally(presenter);
                return;
            case 1:
                AutoPaymentPresenter$deleteButtonPressed$1$1.onDeleteComplete(presenter);
                return;
            case 2:
                AutoPaymentPresenter.onLoadingFinished(presenter);
                return;
            case 3:
                AutoPaymentPresenter.onLoadingCompleted(presenter);
                return;
            case 4:
                AutoPaymentPresenter.onUpdateFinished(presenter);
                return;
            // Any kind other than 0 to 4, such as 5 or a negative value, ends up here and runs the
            // update-completed callback.
            default:
                AutoPaymentPresenter.onUpdateCompleted(presenter);
                return;
        }
    }
}
