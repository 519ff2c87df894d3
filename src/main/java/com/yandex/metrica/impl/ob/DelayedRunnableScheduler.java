/*
 * Runs a runnable once on a Handler after a configured delay, posting it under a token read from
 * the configuration; cancel and every schedule call first remove pending posts that match the
 * runnable and that token.
 */
package com.yandex.metrica.impl.ob;

import android.os.Handler;
import android.os.SystemClock;

class DelayedRunnableScheduler {
    
    private final Handler handler;
    private final m1 callback;
    private final J config;
    
    public DelayedRunnableScheduler(Handler handler, J config) {
        this.handler = handler;
        this.config = config;
        callback = new m1(handler, config);
    }
    
    public void cancel() {
        handler.removeCallbacks(callback, config.b.b().a());
    }
    
    public void schedule() {
        schedule(handler, config, callback);
    }
    
    public static void schedule(
        Handler handler,
        J config,
        Runnable runnable
                               ) {
        
        handler.removeCallbacks(runnable, config.b.b().a());
        
        Integer interval = config.b.b().l();
        // Delay is interval times 500 ms of uptime, for example 4 gives 2000 ms and null gives
        // 5000 ms.
        handler.postAtTime(
            runnable,
            config.b.b().a(),
            SystemClock.uptimeMillis() +
                ((interval != null ? interval : 10) * 500) // falls back to 10 units when no interval is configured
                          );
    }
}
