/*
 * Contract for applying command batches and handling back presses on the main thread.
 */
package com.yandex.pay.core.navigation

import androidx.annotation.MainThread

internal interface Navigator {

    @MainThread
    fun applyCommands(commands: List<Command>)


    @MainThread
    fun onBackPressed(): Boolean
}
