/*
 * Defers one of three static calls as a Runnable, chosen by a. Values 0 and 1 hand the stored
 * object and a Provider to ComponentRuntime; anything else hands a map entry and an Event to
 * EventBus. The constructor stores its second argument in c and its third in b, and run passes
 * them in that order.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class c implements Runnable {
    public final int a;
    public final Object c;
    public final Object b;

    public c(int kind, Object first, Object second) {
        this.a = kind;
        this.c = first;
        this.b = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.a;
        Object second = this.b;
        Object first = this.c;
        switch (i) {
            case 0:
                ComponentRuntime.d((OptionalProvider) first, (Provider) second);
                return;
            case 1:
                ComponentRuntime.c((LazySet) first, (Provider) second);
                return;
            default:
                EventBus.a((Map.Entry) first, (Event) second);
                return;
        }
    }
}
