/*
 * Passes a Throwable from an RxJava stream to the error handler of one of the presenter's
 * subscriber variants, chosen by kind. The callback and presenter are captured when the consumer
 * is created and handed through unchanged on every error.
 */
package com.dalnonor.intouch.ui.base;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Error consumer shared by the subscriber variants; kind selects the variant
public final class ErrorConsumer implements Consumer {
    /**
     * Values 0, 1 and 2 select BasePresenter$subscriber$1, $2 and $3; any other value selects
     * BasePresenter$subscriber$4.
     */
    public final int kind;
    public final Function1 callback;
    public final BasePresenter presenter;

    public ErrorConsumer(Function1 function1, BasePresenter presenter, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.callback;
        BasePresenter basePresenter = this.presenter;
        switch (kind) {
            case 0:
                BasePresenter$subscriber$1.acceptError(function1, basePresenter, (Throwable) obj);
                return;
            case 1:
                BasePresenter$subscriber$2.acceptError(function1, basePresenter, (Throwable) obj);
                return;
            case 2:
                BasePresenter$subscriber$3.acceptError(function1, basePresenter, (Throwable) obj);
                return;
            default:
                BasePresenter$subscriber$4.acceptError(function1, basePresenter, (Throwable) obj);
                return;
        }
    }
}
