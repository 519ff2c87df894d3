/*
 * Implements ThreadFactory with fields fixed at construction: mode picks one of two
 * thread-building helpers, and the name and daemon flag go unchanged to the chosen one.
 */
package app.threading;

import com.yandex.pay.core.utils.LegacyUtilsKt;

import java.util.concurrent.ThreadFactory;

import okhttp3.internal._UtilJvmKt;

public final class ConfiguredThreadFactory implements ThreadFactory {
    public final int mode;

    public final String name;

    public final boolean daemon;

    public ConfiguredThreadFactory(int mode, String name, boolean daemon) {
        this.mode = mode;
        this.name = name;
        this.daemon = daemon;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // mode selects which library builds the thread
        switch (this.mode) {
            case 0:
                return LegacyUtilsKt.a(this.name, this.daemon, runnable);
            // Every mode other than 0, such as 1 or -1, takes this branch.
            default:
                return _UtilJvmKt.b(this.name, this.daemon, runnable);
        }
    }
}
