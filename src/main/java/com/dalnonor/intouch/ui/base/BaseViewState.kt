/*
 * Implements the shared BaseView calls by wrapping each in a Command, recording it in the
 * view-command queue under its strategy and, if views are attached, running it on each of them at
 * once. The queue is what moxy replays to views that attach later, so the strategy decides which
 * earlier calls survive; the BaseView calls here are all one-time. Subclasses add their own calls
 * through the protected once, last and each helpers.
 */
package com.dalnonor.intouch.ui.base

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategy

/**
 * The view state part every screen shares: the BaseView commands, recorded and replayed by their
 * strategies as a generated view state does. A screen's state adds its own commands through
 * [execute] (or [once], [last], [each] for the three strategies the views use).
 */
open class BaseViewState<V : BaseView> : MvpViewState<V>(), BaseView {
    /**
     * The MvpViewState's command queue, shared by every call recorded through execute.
     */
    private val viewCommands get() = mViewCommands

    /** Records the command first, so a view that attaches later gets it by its strategy. */
    protected fun execute(tag: String, strategy: Class<out StateStrategy>, call: (V) -> Unit) {
        // AddToEndSingleStrategy is swapped for SingleByTag; for example last("setVolumeIcon")
        // then last("setPrimaryTextColor") keeps both, each replacing only an older command of its
        // own tag.
        val command = Command(tag, if (strategy == AddToEndSingleStrategy::class.java) SingleByTag::class.java else strategy, call)
        viewCommands.beforeApply(command)
        // With no view attached the command stays queued and afterApply is not run here.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            call(view)
        }
        viewCommands.afterApply(command)
    }

    inner class Command internal constructor(
        tag: String, strategy: Class<out StateStrategy>, private val call: (V) -> Unit
    ) : ViewCommand<V>(tag, strategy) {
        /**
         * Replay and live calls both go through the stored lambda.
         */
        override fun apply(mvpView: V) = call(mvpView)
    }

    /**
     * AddToEndSingleStrategy by tag: moxy-x's own keeps one command of each class, and every command
     * recorded here is of the one class [Command].
     */
    class SingleByTag : StateStrategy {
        /**
         * Drops every queued command with the incoming tag, then appends the new one, so each tag
         * holds at most one command, at the end of the queue.
         */
        override fun <View : MvpView> beforeApply(currentState: MutableList<ViewCommand<View>>, incomingCommand: ViewCommand<View>) {
            currentState.removeAll { it.tag == incomingCommand.tag }
            currentState.add(incomingCommand)
        }

        /**
         * Nothing is removed after applying, so the command is replayed to every view that
         * attaches.
         */
        override fun <View : MvpView> afterApply(currentState: MutableList<ViewCommand<View>>, incomingCommand: ViewCommand<View>) = Unit
    }

    protected fun once(tag: String, call: (V) -> Unit) = execute(tag, OneExecutionStateStrategy::class.java, call)

    protected fun last(tag: String, call: (V) -> Unit) = execute(tag, AddToEndSingleStrategy::class.java, call)

    protected fun each(tag: String, call: (V) -> Unit) = execute(tag, AddToEndStrategy::class.java, call)

    override fun startLoading() = once("startLoading") { it.startLoading() }

    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) =
        once("errorLoading") { it.errorLoading(throwable, retry) }

    override fun completeLoading() = once("completeLoading") { it.completeLoading() }

    override fun showMessage(text: String) = once("showMessage") { it.showMessage(text) }

    override fun showSnackView(title: String, body: String, backgroundColor: Int, textColor: Int, onClick: () -> Unit) =
        once("showSnackView") { it.showSnackView(title, body, backgroundColor, textColor, onClick) }

    override fun showProgressView() = once("showProgressView") { it.showProgressView() }

    override fun hideProgressView() = once("hideProgressView") { it.hideProgressView() }
}
