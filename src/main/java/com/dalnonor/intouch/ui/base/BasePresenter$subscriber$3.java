/*
 * Static callbacks: acceptSuccess hands the emitted value to the caller's success function, and
 * acceptError passes a throwable to the caller's error function or, when that is null, to the
 * presenter's errorHandler with null as its second argument.
 */
package com.dalnonor.intouch.ui.base;

import kotlin.jvm.functions.Function1;

/**
 * Callbacks of BasePresenter's Maybe subscriber, reached through the shared consumers
 * (SubscriberConsumer and ErrorConsumer kind 2).
 */
public final class BasePresenter$subscriber$3 {

    private BasePresenter$subscriber$3() {
    }

    @SuppressWarnings("unchecked")
    public static void acceptSuccess(Object value, Function1 success) {
        success.invoke(value);
    }

    /**
     * A given error callback replaces the presenter's errorHandler entirely.
     */
    @SuppressWarnings("unchecked")
    public static void acceptError(Function1 error, BasePresenter presenter, Throwable throwable) {
        // A null error function falls through to the presenter's own handling.
        if (error != null) {
            error.invoke(throwable);
        } else {
            presenter.errorHandler(throwable, null);
        }
    }
}
