/*
 * Sits between WebViewPresenter and the attached WebViewView instances, turning each call into a
 * command object. Every method follows one order. The command is first handed to the command queue
 * through beforeApply. Then, if views are attached, the call is forwarded to each of them, and
 * afterApply lets the queue's strategy update its record. With no view attached, the method
 * returns after beforeApply, leaving the command queued so its apply method can replay it when a
 * view attaches.
 */
package com.dalnonor.intouch.ui.webview

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class WebViewViewState : MvpViewState<WebViewView>(), WebViewView {

    
        /**
         * Uses AddToEndStrategy, so the command stays in the queue after running; a recreated
         * fragment view gets initView again and reloads the URL.
         */
        override fun initView(url: String) {
            val initViewCommand = InitViewCommand(url)
            this.mViewCommands.beforeApply(initViewCommand)
            // Example: initView called while the fragment's view is destroyed leaves only the
            // queued command, and the URL is loaded when the view comes back.
            if (this.hasNotView()) {
                return
            } else {
                val iterator = this.mViews.iterator()

                while (iterator.hasNext()) {
                    val view = iterator.next()
                    view.initView(url)
                }

                // afterApply runs only after every view has handled the call; the early return
                // above skips it.
                this.mViewCommands.afterApply(initViewCommand)
            }
        }


    
        /**
         * One-time command: its strategy drops it once it has been applied, so a message is not
         * shown again on reattach.
         */
        override fun showMessage(text: String) {
            val showMessageCommand = ShowMessageCommand(text)
            this.mViewCommands.beforeApply(showMessageCommand)
            if (this.hasNotView()) {
                return
            } else {
                val iterator = this.mViews.iterator()

                while (iterator.hasNext()) {
                    val view = iterator.next()
                    view.showMessage(text)
                }

                this.mViewCommands.afterApply(showMessageCommand)
            }
        }


    
        /**
         * If showProgressView and hideProgressView are both issued while no view is attached, both
         * are replayed in order on attach, the later one last.
         */
        override fun showProgressView() {
            val showProgressViewCommand = ShowProgressViewCommand()
            this.mViewCommands.beforeApply(showProgressViewCommand)
            if (this.hasNotView()) {
                return
            } else {
                val iterator = this.mViews.iterator()

                while (iterator.hasNext()) {
                    val view = iterator.next()
                    view.showProgressView()
                }

                this.mViewCommands.afterApply(showProgressViewCommand)
            }
        }


    
        override fun hideProgressView() {
            val hideProgressViewCommand = HideProgressViewCommand()
            this.mViewCommands.beforeApply(hideProgressViewCommand)
            if (this.hasNotView()) {
                return
            } else {
                val iterator = this.mViews.iterator()

                while (iterator.hasNext()) {
                    val view = iterator.next()
                    view.hideProgressView()
                }

                this.mViewCommands.afterApply(hideProgressViewCommand)
            }
        }


    
        /**
         * Same shape as the methods above; the fragment responds by hiding the WebView behind the
         * progress view.
         */
        override fun startLoading() {
            val startLoadingCommand = StartLoadingCommand()
            this.mViewCommands.beforeApply(startLoadingCommand)
            if (this.hasNotView()) {
                return
            } else {
                val iterator = this.mViews.iterator()

                while (iterator.hasNext()) {
                    val view = iterator.next()
                    view.startLoading()
                }

                this.mViewCommands.afterApply(startLoadingCommand)
            }
        }


    
        override fun completeLoading() {
            val command = CompleteLoadingCommand()
            this.mViewCommands.beforeApply(command)

            // Same no-view early return, written with a for loop instead of an explicit iterator;
            // the behaviour matches.
            if (this.hasNotView()) {
                return
            }

            for (view in this.mViews) {
                view.completeLoading()
            }


            this.mViewCommands.afterApply(command)
        }

        /**
         * The retry callback may be null; the command keeps the same reference, so a replay passes
         * it unchanged.
         */
        override fun errorLoading(e: Throwable, retry: (() -> Unit)?) {
            val command = ErrorLoadingCommand(e, retry)
            this.mViewCommands.beforeApply(command)

            if (this.hasNotView()) {
                return
            }

            for (view in this.mViews) {
                view.errorLoading(e, retry)
            }


            this.mViewCommands.afterApply(command)
        }

        /**
         * The command captures onClick, so a snack issued with no view attached still carries its
         * handler when replayed.
         */
        override fun showSnackView(
            title: String,
            body: String,
            backgroundColor: Int,
            textColor: Int,
            onClick: () -> Unit
        ) {
            val command = ShowSnackViewCommand(title, body, backgroundColor, textColor, onClick)
            this.mViewCommands.beforeApply(command)

            if (this.hasNotView()) {
                return
            }

            for (view in this.mViews) {
                view.showSnackView(title, body, backgroundColor, textColor, onClick)
            }


            this.mViewCommands.afterApply(command)
        }


    
        /**
         * apply is what replays a queued call on a view; the name string identifies the command,
         * and the strategy class decides how it is kept.
         */
        inner class InitViewCommand(val url: String) : ViewCommand<WebViewView>("initView", AddToEndStrategy::class.java) {
            override fun apply(view: WebViewView) {
                view.initView(url)
            }
        }


    
        inner class ShowMessageCommand(val text: String) : ViewCommand<WebViewView>("showMessage", OneExecutionStateStrategy::class.java) {
            override fun apply(view: WebViewView) {
                view.showMessage(text)
            }
        }


    
        inner class ShowProgressViewCommand : ViewCommand<WebViewView>("showProgressView", OneExecutionStateStrategy::class.java) {
            override fun apply(view: WebViewView) {
                view.showProgressView()
            }
        }


    
        inner class HideProgressViewCommand : ViewCommand<WebViewView>("hideProgressView", OneExecutionStateStrategy::class.java) {
            override fun apply(view: WebViewView) {
                view.hideProgressView()
            }
        }


    
        inner class StartLoadingCommand : ViewCommand<WebViewView>("startLoading", OneExecutionStateStrategy::class.java) {
            override fun apply(view: WebViewView) {
                view.startLoading()
            }
        }


    
        inner class CompleteLoadingCommand : ViewCommand<WebViewView>("completeLoading", OneExecutionStateStrategy::class.java) {
            override fun apply(view: WebViewView) {
                view.completeLoading()
            }
        }

    
        /**
         * Holds the throwable and retry as given; apply forwards them to errorLoading.
         */
        inner class ErrorLoadingCommand(val throwable: Throwable,val retry: (() -> Unit)?) : ViewCommand<WebViewView>(
            "errorLoading", OneExecutionStateStrategy::class.java) {
            override fun apply(view: WebViewView) {
                view.errorLoading(throwable,retry)
            }
        }


    
    /**
     * Carries all five snack arguments so apply can repeat the call exactly.
     */
    inner class ShowSnackViewCommand(
        val title: String,
        val body: String,
        val backgroundColor: Int,
        val textColor: Int,
        val onClick: () -> Unit
    ) : ViewCommand<WebViewView>("showSnackView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WebViewView) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
    }
}
