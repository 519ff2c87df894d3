/*
 * Routes RxJava Consumer callbacks to one of three static ConsumablesPresenter handlers, chosen by
 * the selector set at construction, casting the untyped item to the type that handler takes.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.consumables;

import com.dalnonor.intouch.data.Rate;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ConsumablesPresenterConsumer implements Consumer {
    public final int selector;
    public final ConsumablesPresenter presenter;

    public ConsumablesPresenterConsumer(ConsumablesPresenter consumablesPresenter, int i) {
        this.selector = i;
        this.presenter = consumablesPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.selector;
        ConsumablesPresenter consumablesPresenter = this.presenter;
        // Selector 0 expects a List, 1 a Rate, and any other value a Throwable; an item of the
        // wrong type fails with ClassCastException before the handler runs.
        switch (i) {
            case 0:
                ConsumablesPresenter.onConsumablesLoaded(consumablesPresenter, (List) obj);
                return;
            case 1:
                ConsumablesPresenter.onRateLoaded(consumablesPresenter, (Rate) obj);
                return;
            default:
                ConsumablesPresenter.onError(consumablesPresenter, (Throwable) obj);
                return;
        }
    }
}
