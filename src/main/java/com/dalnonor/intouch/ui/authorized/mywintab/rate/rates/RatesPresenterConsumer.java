/*
 * Adapts three RatesPresenter load callbacks to the RxJava Consumer interface. Id 0 takes the
 * Disposable from subscription, 1 the loaded List, and any other id a Throwable. accept casts the
 * object to match, so a wrong type throws ClassCastException.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rates;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

// Shared Consumer for several presenter callbacks; classId selects which one runs.
public final class RatesPresenterConsumer implements Consumer {
    public final int classId;
    public final RatesPresenter presenter;

    public RatesPresenterConsumer(RatesPresenter ratesPresenter, int i) {
        this.classId = i;
        this.presenter = ratesPresenter;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.classId;
        RatesPresenter ratesPresenter = this.presenter;
        // Any id other than 0 or 1, for example 2 or -1, routes to onLoadRatesError.
        switch (i) {
            case 0:
                RatesPresenter.onLoadRatesSubscribed(ratesPresenter, (Disposable) obj);
                return;
            case 1:
                RatesPresenter.onRatesLoaded(ratesPresenter, (List) obj);
                return;
            default:
                RatesPresenter.onLoadRatesError(ratesPresenter, (Throwable) obj);
                return;
        }
    }
}
