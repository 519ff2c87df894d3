/*
 * Adapts RatePresenter's no-argument callbacks to the RxJava Action interface, so one class can
 * serve as several completion handlers. The presenter and the number passed to the constructor are
 * fixed for the instance, and each run call forwards to the same callback.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rate;

import io.reactivex.functions.Action;

// Shared Action for several presenter callbacks; classId selects which one runs.
public final class RatePresenterAction implements Action {
    public final int classId;
    public final RatePresenter presenter;

    public RatePresenterAction(RatePresenter ratePresenter, int i) {
        this.classId = i;
        this.presenter = ratePresenter;
    }

    @Override
    public final void run() {
        int i = this.classId;
        RatePresenter ratePresenter = this.presenter;
        // Ids 0 to 2 map to fixed callbacks. Any other value, negatives included (for example 3 or
        // -1), falls to onConsumablesRemoved.
        switch (i) {
            case 0:
                RatePresenter.onChangeRateApproved(ratePresenter);
                return;
            case 1:
                RatePresenter.onLoadRatesFinished(ratePresenter);
                return;
            case 2:
                RatePresenter.onCurrentRateFinished(ratePresenter);
                return;
            default:
                RatePresenter.onConsumablesRemoved(ratePresenter);
                return;
        }
    }
}
