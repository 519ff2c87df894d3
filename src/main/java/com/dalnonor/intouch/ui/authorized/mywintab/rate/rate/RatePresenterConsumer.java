/*
 * Adapts RatePresenter's single-value callbacks to the RxJava Consumer interface, so one class can
 * handle subscribe, success and error events. The presenter and id are fixed at construction.
 * accept casts the incoming object to the type the selected callback expects before forwarding it.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rate;

import com.dalnonor.intouch.data.Rate;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

// Shared Consumer for several presenter callbacks; classId selects which one runs.
public final class RatePresenterConsumer implements Consumer {
    public final int classId;
    public final RatePresenter presenter;

    public RatePresenterConsumer(RatePresenter ratePresenter, int i) {
        this.classId = i;
        this.presenter = ratePresenter;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.classId;
        RatePresenter ratePresenter = this.presenter;
        // Ids 0 and 3 expect a Throwable, 1 and 4 a Disposable, 2 a List and 5 a Rate. Any other
        // id, for example 6 or -1, goes to onCurrentRateError and also expects a Throwable. An
        // object of the wrong type for its id throws ClassCastException here.
        switch (i) {
            case 0:
                RatePresenter.onChangeRateError(ratePresenter, (Throwable) obj);
                return;
            case 1:
                RatePresenter.onLoadRatesSubscribed(ratePresenter, (Disposable) obj);
                return;
            case 2:
                RatePresenter.onRatesLoaded(ratePresenter, (List) obj);
                return;
            case 3:
                RatePresenter.onLoadRatesError(ratePresenter, (Throwable) obj);
                return;
            case 4:
                RatePresenter.onCurrentRateSubscribed(ratePresenter, (Disposable) obj);
                return;
            case 5:
                RatePresenter.onCurrentRateLoaded(ratePresenter, (Rate) obj);
                return;
            default:
                RatePresenter.onCurrentRateError(ratePresenter, (Throwable) obj);
                return;
        }
    }
}
