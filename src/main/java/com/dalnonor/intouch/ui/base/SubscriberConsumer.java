/*
 * Delivers a successful stream value, together with the callback captured at construction, to the
 * success handler of one presenter subscriber variant chosen by kind.
 */
package com.dalnonor.intouch.ui.base;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Success consumer shared by the subscriber variants; kind selects the variant
public final class SubscriberConsumer implements Consumer {
    /**
     * Values 0, 1 and 2 select BasePresenter$subscriber$1, $2 and $3; any other value selects
     * BasePresenter$subscriber$5.
     */
    public final int kind;
    public final Function1 callback;

    /**
     * kind is the first argument here, whereas ErrorConsumer takes it last.
     */
    public SubscriberConsumer(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.callback;
        switch (kind) {
            case 0:
                BasePresenter$subscriber$1.acceptSuccess(obj, function1);
                return;
            case 1:
                BasePresenter$subscriber$2.acceptSuccess(obj, function1);
                return;
            case 2:
                BasePresenter$subscriber$3.acceptSuccess(obj, function1);
                return;
            default:
                BasePresenter$subscriber$5.acceptSuccess(obj, function1);
                return;
        }
    }
}
