/*
 * Creates a Single's behaviour from an error already caught: on each subscription it passes the
 * stored throwable, view and presenter, together with the emitter, to
 * BasePresenter.handleErrorEmission, which decides what the Single emits.
 */
package com.dalnonor.intouch.ui.base;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class ErrorSingleSubscriber implements SingleOnSubscribe {
    public final Throwable throwable;
    public final BaseView view;
    public final BasePresenter presenter;

    public ErrorSingleSubscriber(BasePresenter presenter, BaseView baseView, Throwable th) {
        this.throwable = th;
        this.view = baseView;
        this.presenter = presenter;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        BasePresenter.handleErrorEmission(this.throwable, this.view, this.presenter, emitter);
    }
}
