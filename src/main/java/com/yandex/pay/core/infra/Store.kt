/*
 * Drives state updates. dispatch hands work to the runner, and handle passes the action through a
 * Next chain that is rebuilt on every call. The reducers are then folded over the state, and the
 * result is assigned back, so only changed slices notify observers.
 */
package com.yandex.pay.core.infra

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.state.AppState
import com.yandex.pay.core.utils.Runner

/**
 * Runs each dispatched action, on the main thread and in dispatch order, through the middleware
 * chain, then through every reducer with the action the chain returns; the new slices are then set
 * on [state], which screens observe. Dispatch may be called from any thread.
 */
internal class Store(
    initialState: AppState,
    private val middlewares: List<Middleware>,
    private val reducers: List<Reducer>,
    private val mainThreadRunner: Runner,
) {
    /**
     * The same AppState object serves for the Store's whole life, so observers attached once keep
     * receiving updates through assign.
     */
    val state: AppState = initialState

    fun dispatch(action: Action) {
        mainThreadRunner { handle(action) }
    }

    private fun handle(action: Action) {
        val result = next(0)(state, action)
        // The fold starts from the current state, and each reducer receives the previous reducer's
        // output, so the last reducer sees all earlier changes.
        state.assign(reducers.fold(state) { current, reducer -> reducer.reduce(current, result) })
    }

    /**
     * The Next of middleware index - 1; past the last middleware it returns the action.
     */
    private fun next(index: Int): Next = Next { appState, action ->
        middlewares.getOrNull(index)?.handle(appState, action, next(index + 1), Dispatch(::dispatch)) ?: action
    }
}
