package com.dalnonor.intouch.ui.base.game

import android.graphics.Bitmap
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategy
import com.dalnonor.intouch.ui.base.BaseGameView

/**
 * The view state part every game screen shares: the BaseView and BaseGameView commands, recorded
 * and replayed by their strategies as a generated view state does. A screen's state adds its own
 * commands through [execute].
 */
open class GameViewState<V : BaseGameView> : MvpViewState<V>(), BaseGameView {
    private val viewCommands get() = mViewCommands

    /** Records the command first, so a view that attaches later gets it by its strategy. */
    protected fun execute(tag: String, strategy: Class<out StateStrategy>, call: (V) -> Unit) {
        val command = Command(tag, strategy, call)
        viewCommands.beforeApply(command)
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
        override fun apply(mvpView: V) = call(mvpView)
    }

    private fun once(tag: String, call: (V) -> Unit) = execute(tag, OneExecutionStateStrategy::class.java, call)

    private fun last(tag: String, call: (V) -> Unit) = execute(tag, AddToEndSingleStrategy::class.java, call)

    override fun startLoading() = once("startLoading") { it.startLoading() }

    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) =
        once("errorLoading") { it.errorLoading(throwable, retry) }

    override fun completeLoading() = once("completeLoading") { it.completeLoading() }

    override fun showMessage(text: String) = once("showMessage") { it.showMessage(text) }

    override fun showSnackView(title: String, body: String, backgroundColor: Int, textColor: Int, onClick: () -> Unit) =
        once("showSnackView") { it.showSnackView(title, body, backgroundColor, textColor, onClick) }

    override fun showProgressView() = once("showProgressView") { it.showProgressView() }

    override fun hideProgressView() = once("hideProgressView") { it.hideProgressView() }

    override fun setBackgroundImage(image: Bitmap) = last("setBackgroundImage") { it.setBackgroundImage(image) }

    override fun setPrimaryTextColor(textColor: Int) = last("setPrimaryTextColor") { it.setPrimaryTextColor(textColor) }

    override fun setSecondaryTextColor(textColor: Int) = last("setSecondaryTextColor") { it.setSecondaryTextColor(textColor) }

    override fun setToolbarIconsColor(color: Int) = last("setToolbarIconsColor") { it.setToolbarIconsColor(color) }

    override fun setPrimaryButtonBackgroundColor(color: Int) =
        last("setPrimaryButtonBackgroundColor") { it.setPrimaryButtonBackgroundColor(color) }

    override fun setSecondaryButtonBackgroundColor(color: Int) =
        last("setSecondaryButtonBackgroundColor") { it.setSecondaryButtonBackgroundColor(color) }

    override fun setPrimaryButtonTextColor(color: Int) = last("setPrimaryButtonTextColor") { it.setPrimaryButtonTextColor(color) }

    override fun setSecondaryButtonTextColor(color: Int) =
        last("setSecondaryButtonTextColor") { it.setSecondaryButtonTextColor(color) }

    override fun setVolumeIcon(isPlaying: Boolean) = last("setVolumeIcon") { it.setVolumeIcon(isPlaying) }
}
