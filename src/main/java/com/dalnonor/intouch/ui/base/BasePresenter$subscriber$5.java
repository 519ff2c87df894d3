/*
 * One static callback that passes each value the subject emits to the caller's success function,
 * unchanged.
 */
package com.dalnonor.intouch.ui.base;

import kotlin.jvm.functions.Function1;

/**
 * Callbacks of BasePresenter's PublishSubject subscriber, reached through the shared consumers
 * (SubscriberConsumer, any kind past 2).
 */
public final class BasePresenter$subscriber$5 {

    private BasePresenter$subscriber$5() {
    }

    @SuppressWarnings("unchecked")
    public static void acceptSuccess(Object value, Function1 success) {
        success.invoke(value);
    }
}
