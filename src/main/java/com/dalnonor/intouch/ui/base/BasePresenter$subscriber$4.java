/*
 * One static callback: acceptError sends a throwable to the caller's error function, or to the
 * presenter's errorHandler with null as its second argument when the caller gave none; there is no
 * success value to pass.
 */
package com.dalnonor.intouch.ui.base;

import kotlin.jvm.functions.Function1;

/**
 * Callbacks of BasePresenter's Completable subscriber, reached through the shared consumers
 * (ErrorConsumer, any kind past 2).
 */
public final class BasePresenter$subscriber$4 {

    private BasePresenter$subscriber$4() {
    }

    /**
     * A given error callback replaces the presenter's errorHandler entirely.
     */
    @SuppressWarnings("unchecked")
    public static void acceptError(Function1 error, BasePresenter presenter, Throwable throwable) {
        if (error != null) {
            error.invoke(throwable);
        } else {
            presenter.errorHandler(throwable, null);
        }
    }
}
