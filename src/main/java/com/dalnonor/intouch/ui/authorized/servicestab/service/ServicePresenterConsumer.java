/*
 * Routes each value from a ServicePresenter subscription to one of five static presenter handlers.
 * The handler is chosen once by the int type passed at construction, and the value is cast to that
 * handler's parameter type.
 */
package com.dalnonor.intouch.ui.authorized.servicestab.service;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/** Dispatches a subscription event to the presenter handler selected by {@code type}. */
public final class ServicePresenterConsumer implements Consumer {
    public final ServicePresenter presenter;
    public final int type;

    public ServicePresenterConsumer(ServicePresenter servicePresenter, int i) {
        this.type = i;
        this.presenter = servicePresenter;
    }

    @Override
    public final void accept(Object obj) {
        ServicePresenter servicePresenter = this.presenter;
        // Type 1 expects the Disposable delivered on subscription and type 2 expects a List. Types
        // 0 and 3, and any value outside 0 to 3, expect a Throwable. A wrong pairing throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                ServicePresenter.onError(servicePresenter, (Throwable) obj);
                return;
            case 1:
                ServicePresenter.onSubscribed(servicePresenter, (Disposable) obj);
                return;
            case 2:
                ServicePresenter.onListLoaded(servicePresenter, (List) obj);
                return;
            case 3:
                ServicePresenter.onListError(servicePresenter, (Throwable) obj);
                return;
            default:
                ServicePresenter.onActionError(servicePresenter, (Throwable) obj);
                return;
        }
    }
}
