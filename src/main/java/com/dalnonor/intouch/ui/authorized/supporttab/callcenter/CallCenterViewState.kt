/*
 * Records each CallCenterView call as a command so that views attached later still receive it, and
 * forwards the call to every view attached now. Each override follows the same order: it builds a
 * command, passes it to mViewCommands.beforeApply, and returns early when no view is attached.
 * Otherwise it calls the same method on each attached view and then passes the command to
 * afterApply. Commands built with AddToEndStrategy stay queued and are replayed on each reattach.
 * OneExecutionStateStrategy commands are delivered once and then dropped. The overrides of
 * showMessage, the progress and loading methods and showSnackView satisfy BaseView through
 * CallCenterView.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.callcenter

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dalnonor.intouch.data.Contact

class `CallCenterView$$State` :
        MvpViewState<CallCenterView>(), CallCenterView {

    /**
     * AddToEndStrategy appends a new entry on every call, so calling with list A and then list B
     * replays A and then B to a reattached view, which ends up showing B.
     */
    inner class InitContactsCommand(val contacts: List<Contact>) :
        ViewCommand<CallCenterView>("initContacts", AddToEndStrategy::class.java) {

        override fun apply(view: CallCenterView) {
            view.initContacts(contacts)
        }
    }

    override fun initContacts(contacts: List<Contact>) {
        val command = InitContactsCommand(contacts)
        // The command must be queued before the no-view check, or a call made while no view is
        // attached would be lost.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so the queued command waits and is delivered when a
        // view attaches.
        if (hasNotView()) {
            return
        }

        // Attached views are called directly with the arguments rather than through command.apply.
        mViews.forEach { it.initContacts(contacts) }

        // For AddToEndStrategy the delivered command stays in the queue, which is what makes it
        // replay after reattach.
        mViewCommands.afterApply(command)
    }

    /**
     * Each toggle adds another queued entry, so true followed by false replays both in that order
     * and leaves full-screen mode off.
     */
    inner class EnableFullScreenModeCommand(val isEnabled: Boolean) :
        ViewCommand<CallCenterView>("enableFullScreenMode", AddToEndStrategy::class.java) {

        override fun apply(view: CallCenterView) {
            view.enableFullScreenMode(isEnabled)
        }
    }

    override fun enableFullScreenMode(isEnabled: Boolean) {
        val command = EnableFullScreenModeCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.enableFullScreenMode(isEnabled) }

        mViewCommands.afterApply(command)
    }

    /**
     * A message sent while no view is attached waits in the queue, is shown once when a view
     * attaches, and is not shown again after a later reattach.
     */
    inner class ShowMessageCommand(val text: String) :
        ViewCommand<CallCenterView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CallCenterView) {
            view.showMessage(text)
        }
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showMessage(text) }

        // For OneExecutionStateStrategy this removes the command after delivery, so it is never
        // replayed.
        mViewCommands.afterApply(command)
    }

    inner class ShowProgressViewCommand :
        ViewCommand<CallCenterView>("showProgressView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CallCenterView) {
            view.showProgressView()
        }
    }

    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showProgressView() }

        mViewCommands.afterApply(command)
    }

    inner class HideProgressViewCommand :
        ViewCommand<CallCenterView>("hideProgressView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CallCenterView) {
            view.hideProgressView()
        }
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.hideProgressView() }

        mViewCommands.afterApply(command)
    }

    inner class StartLoadingCommand :
        ViewCommand<CallCenterView>("startLoading", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CallCenterView) {
            view.startLoading()
        }
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.startLoading() }

        mViewCommands.afterApply(command)
    }

    inner class CompleteLoadingCommand :
        ViewCommand<CallCenterView>("completeLoading", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CallCenterView) {
            view.completeLoading()
        }
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.completeLoading() }

        mViewCommands.afterApply(command)
    }

    /**
     * The throwable and the nullable retry lambda are held as given until delivery; a null retry
     * reaches the view unchanged.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: (() -> Unit)?) :
        ViewCommand<CallCenterView>("errorLoading", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CallCenterView) {
            view.errorLoading(throwable, retry)
        }
    }

    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        val command = ErrorLoadingCommand(throwable, retry)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.errorLoading(throwable, retry) }

        mViewCommands.afterApply(command)
    }

    /**
     * The onClick lambda, and everything it captures, stays referenced for as long as this command
     * sits in the queue.
     */
    inner class ShowSnackViewCommand(val title: String, val body: String, val backgroundColor: Int,
                                     val textColor: Int, val onClick:() -> Unit) :
            ViewCommand<CallCenterView>("showSnackView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CallCenterView) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
    }

    override fun showSnackView(title: String, body: String, backgroundColor: Int, textColor: Int,
                               onClick: () -> Unit) {
        val command = ShowSnackViewCommand(title, body, backgroundColor, textColor, onClick)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Every attached view receives the same five arguments, including the same onClick
        // instance.
        mViews.forEach { it.showSnackView(title, body, backgroundColor,
                textColor, onClick) }

        mViewCommands.afterApply(command)
    }
}
