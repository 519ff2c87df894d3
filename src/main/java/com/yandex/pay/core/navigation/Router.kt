/*
 * Turns navigation calls from any thread into single-command batches and applies them through the
 * attached Navigator on the main thread. While no navigator is attached, batches are buffered and
 * replayed in arrival order once setNavigator runs. Back presses go straight to the navigator and
 * return false when none is attached.
 */
package com.yandex.pay.core.navigation

import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import com.yandex.pay.core.YandexPayResult
import com.yandex.pay.core.utils.MainThreadRunner

internal class Router(
    private val mainThreadRunner: MainThreadRunner
) : NavigatorHolder {

    private val pendingCommands = mutableListOf<List<Command>>()

    private var navigator: Navigator? = null

    @MainThread
    override fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
        // Replays go back through executeCommands, so each batch checks for a navigator again when
        // it runs.
        pendingCommands.forEach {
            executeCommands(it)
        }
        pendingCommands.clear()
    }

    @MainThread
    override fun removeNavigator() {
        navigator = null
    }

    fun goBack() {
        executeCommands(listOf(Command.Back))
    }

    fun navigateTo(screen: BaseScreen) {
        executeCommands(listOf(Command.Forward(screen)))
    }

    fun replaceScreen(screen: BaseScreen) {
        executeCommands(listOf(Command.Replace(screen)))
    }

    fun newRoot(screen: BaseScreen) {
        executeCommands(listOf(Command.NewRoot(screen)))
    }

    fun finish(result: YandexPayResult) {
        executeCommands(listOf(Command.Finish(result)))
    }

    fun goBackTo(screen: BaseScreen) {
        executeCommands(listOf(Command.BackTo(screen)))
    }

    fun onBackPressed(): Boolean {
        return navigator?.onBackPressed() ?: false
    }

    @AnyThread
    private fun executeCommands(commands: List<Command>) {
        // Both applying and buffering are dispatched through mainThreadRunner onto the main
        // thread.
        mainThreadRunner.invoke {
            applyCommandsOnMain(commands)
        }
    }

    @MainThread
    private fun applyCommandsOnMain(commands: List<Command>) {
        // The local copy lets the null check and the call use the same reference.
        val navig = navigator
        if (navig != null) {
            navig.applyCommands(commands)
        } else {
            pendingCommands.add(commands)
        }
    }
}
