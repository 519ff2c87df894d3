/*
 * Runner that runs each action on the Android main thread.
 */
package com.yandex.pay.core.utils

import android.os.Handler
import android.os.Looper

internal class MainThreadRunner : Runner {

    private val mainThreadHandler = Handler(Looper.getMainLooper())

    override operator fun invoke(action: () -> Unit) {
        // The action is always queued, even when the caller is already on the main thread.
        mainThreadHandler.post {
            action()
        }
    }
}
