/*
 * Records each call on this screen contract as a command object and forwards it to every attached
 * view, so the library's view state can apply commands to views that attach later. Each override
 * builds its command and registers it in the shared queue through beforeApply. It then stops if no
 * view is attached, and otherwise calls the same method on all views and finishes with afterApply.
 * Commands for the methods inherited from BaseView use OneExecutionStateStrategy, while the dates
 * and email error commands use AddToEndStrategy and stay queued for replay.
 */
package com.dalnonor.intouch.ui.authorized.historytab.detail_by_email

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class DetailByEmailViewState : MvpViewState<DetailByEmailView>(), DetailByEmailView {
    /**
     * Short alias for the inherited command queue, through which every override registers and
     * finishes its command.
     */
    private val viewCommands get() = mViewCommands
    /**
     * OneExecutionStateStrategy keeps this command only until it has been applied once, so a view
     * that attaches afterwards does not see it again.
     */
    inner class CompleteLoadingCommand : ViewCommand<DetailByEmailView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailByEmailView) {
            view.completeLoading()
        }
    }

    /**
     * Both arguments are held unchanged until the command is applied, including a null retry.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: (() -> Unit)?) : ViewCommand<DetailByEmailView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailByEmailView) {
            view.errorLoading(throwable, retry)
        }
    }

    inner class HideProgressViewCommand : ViewCommand<DetailByEmailView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailByEmailView) {
            view.hideProgressView()
        }
    }

    inner class ShowMessageCommand(val text: String) : ViewCommand<DetailByEmailView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailByEmailView) {
            view.showMessage(text)
        }
    }

    inner class ShowProgressViewCommand : ViewCommand<DetailByEmailView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailByEmailView) {
            view.showProgressView()
        }
    }

    /**
     * The onClick lambda is captured here, so it stays referenced while the command waits in the
     * queue.
     */
    inner class ShowSnackViewCommand(val title: String, val body: String, val backgroundColor: Int, val textColor: Int, val onClick: () -> Unit) : ViewCommand<DetailByEmailView>("showSnackView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailByEmailView) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
    }


    /**
     * AddToEndStrategy appends every status change, so a view that attaches later gets all of them
     * in call order; for example, false then true replays both and ends on true.
     */
    inner class ChangeEmailErrorStatusCommand(val status: Boolean) : ViewCommand<DetailByEmailView>("changeEmailErrorStatus", AddToEndStrategy::class.java) {
        override fun apply(view: DetailByEmailView) {
            view.changeEmailErrorStatus(status)
        }
    }


    inner class StartLoadingCommand :
            ViewCommand<DetailByEmailView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailByEmailView) {
            view.startLoading()
        }
    }


    /**
     * Each dates string is appended and kept, so updateDates("a") then updateDates("b") replays
     * both, in that order, to a newly attached view.
     */
    inner class UpdateDatesCommand(val dates: String) : ViewCommand<DetailByEmailView>("updateDates", AddToEndStrategy::class.java) {
        override fun apply(view: DetailByEmailView) {
            view.updateDates(dates)
        }
    }


    override fun changeEmailErrorStatus(status: Boolean) {
        ChangeEmailErrorStatusCommand(status).apply {
            // beforeApply runs first so the command is recorded even when no view is attached and
            // can be applied on attach.
            viewCommands.beforeApply(this)
            if (hasNotView()) {
                // Because apply is inline, this return exits changeEmailErrorStatus itself and
                // skips both delivery and afterApply.
                return
            }

            // Calls each view directly with the same arguments the command holds, rather than
            // through the command's apply.
            views.forEach { it.changeEmailErrorStatus(status) }

            viewCommands.afterApply(this)
        }
    }

    override fun completeLoading() {
        CompleteLoadingCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }

            views.forEach { it.completeLoading() }

            // For OneExecutionStateStrategy this drops the command after delivery; when no view
            // was attached it is never reached, so the command stays queued.
            viewCommands.afterApply(this)
        }
    }

    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        ErrorLoadingCommand(throwable, retry).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }

            views.forEach { it.errorLoading(throwable, retry) }

            viewCommands.afterApply(this)
        }
    }

    override fun hideProgressView() {
        HideProgressViewCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }

            views.forEach { it.hideProgressView() }

            viewCommands.afterApply(this)
        }
    }

    override fun showMessage(text: String) {
        ShowMessageCommand(text).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }

            views.forEach { it.showMessage(text) }

            viewCommands.afterApply(this)
        }
    }

    override fun showProgressView() {
        ShowProgressViewCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }

            views.forEach { it.showProgressView() }

            viewCommands.afterApply(this)
        }
    }

    /**
     * All five arguments are stored in the command, so a queued snack is later shown with the same
     * colors and click action.
     */
    override fun showSnackView(title: String, body: String, backgroundColor: Int, textColor: Int, onClick: () -> Unit) {
        ShowSnackViewCommand(title, body, backgroundColor, textColor, onClick).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }

            views.forEach { it.showSnackView(title, body, backgroundColor, textColor, onClick) }

            viewCommands.afterApply(this)
        }
    }

    override fun startLoading() {
        StartLoadingCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }

            views.forEach { it.startLoading() }

            viewCommands.afterApply(this)
        }
    }


    override fun updateDates(dates: String) {
        UpdateDatesCommand(dates).apply {
            viewCommands.beforeApply(this)
            // With no view attached, the dates command stays queued by AddToEndStrategy and is
            // delivered when a view attaches.
            if (hasNotView()) {
                return
            }

            views.forEach { it.updateDates(dates) }

            // Unlike the one-execution commands above, this command remains in the queue after
            // delivery.
            viewCommands.afterApply(this)
        }
    }

}
