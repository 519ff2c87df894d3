/*
 * RxJava Consumer that forwards each received value to one of three static StatisticsPresenter
 * handlers, chosen by the caseId fixed at construction, passing the captured presenter along with
 * the cast value.
 */
package com.dalnonor.intouch.ui.authorized.historytab.statistics;

import com.dalnonor.intouch.data.StatisticsServices;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class StatisticsPresenterConsumer implements Consumer {
    public final int caseId;
    public final StatisticsPresenter presenter;

    public StatisticsPresenterConsumer(StatisticsPresenter statisticsPresenter, int caseId) {
        this.caseId = caseId;
        this.presenter = statisticsPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        int caseId = this.caseId;
        StatisticsPresenter statisticsPresenter = this.presenter;
        // Id 0 expects a Disposable and 1 a StatisticsServices; every other id, negatives
        // included, treats the value as a Throwable, so a mismatched id and value throws
        // ClassCastException inside accept.
        switch (caseId) {
            case 0:
                StatisticsPresenter.onStatisticsSubscribe(statisticsPresenter, (Disposable) value);
                return;
            case 1:
                StatisticsPresenter.onStatisticsServicesLoaded(statisticsPresenter, (StatisticsServices) value);
                return;
            default:
                StatisticsPresenter.onStatisticsError(statisticsPresenter, (Throwable) value);
                return;
        }
    }
}
