/*
 * Implements ThreadFactory by passing each runnable, together with the name fixed at construction,
 * to a helper that returns the new thread.
 */
package app.dispatch2;

import io.realm.kotlin.internal.platform.CoroutineUtilsSharedJvmKt;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return CoroutineUtilsSharedJvmKt.a(runnable, this.name);
    }
}
