/*
 * Records every presenter call on PuzzleCollectionsView as a ViewCommand, forwards it to all
 * attached views, and keeps it in the command queue so the library can replay it to views that
 * attach later. Each method follows one order: build the command, call beforeApply to enqueue it
 * under its strategy, return early when no view is attached, call each view, then call afterApply
 * so the strategy can drop delivered commands. The strategy decides what survives. List and stub
 * commands accumulate, colour, icon and background commands keep only the latest per tag, and
 * loading, message, snack and progress commands run once.
 */
package com.dalnonor.intouch.ui.puzzle_game.collections

import android.graphics.Bitmap
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dalnonor.intouch.data.puzzle_game.Collection
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.StubItem

class `PuzzleCollectionsView$$State` : MvpViewState<PuzzleCollectionsView>(),
        PuzzleCollectionsView {
    /**
     * Shortcut to the inherited command queue; replay to newly attached views reads from this same
     * queue.
     */
    private val viewCommands get() = mViewCommands
    /**
     * Example: with no view attached, two calls queue two commands under AddToEndStrategy, so a
     * view attaching later receives both lists in call order.
     */
    override fun setCollectionsList(collectionList: List<Collection>) {
        val command = SetCollectionsListCommand(collectionList)
        // Enqueue before the view check so the command is kept even when nothing is attached yet.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-time command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) {
            return
        }

        // Several views can be attached to one view state, and each receives the call.
        for (view in views) {
            view.setCollectionsList(collectionList)
        }

        // Lets the strategy react to delivery; OneExecutionStateStrategy removes the command here
        // so it is not replayed.
        viewCommands.afterApply(command)
    }


    /**
     * AddToEndStrategy appends without removing earlier entries, so every list set stays queued
     * and is replayed in order.
     */
    inner class SetCollectionsListCommand internal constructor(
            val collectionList: List<Collection>) :
            ViewCommand<PuzzleCollectionsView>(
                    "setCollectionsList", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PuzzleCollectionsView) {
            mvpView.setCollectionsList(collectionList)
        }
    }


    /**
     * Same flow as setCollectionsList; the presenter calls this on first attach when its
     * collection list is empty.
     */
    override fun setEmptyStub(item: StubItem) {
        val command = SetEmptyStubCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setEmptyStub(item)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Also AddToEnd, so a reattached view gets the stub once for each time it was set, not just
     * the last.
     */
    inner class SetEmptyStubCommand internal constructor(
            val item: StubItem)
        : ViewCommand<PuzzleCollectionsView>(
            "setEmptyStub", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PuzzleCollectionsView)  {
            mvpView.setEmptyStub(item)
        }
    }

    /**
     * A loading start issued while detached is delivered once to the next attached view, then
     * dropped.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startLoading()
        }

        viewCommands.afterApply(command)
    }


    /**
     * Has no arguments, yet the queue still holds one instance per call made while detached.
     */
    inner class StartLoadingCommand internal constructor():
            ViewCommand<PuzzleCollectionsView>(
                    "startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PuzzleCollectionsView) {
            mvpView.startLoading()
        }
    }


    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.completeLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class CompleteLoadingCommand internal constructor():
            ViewCommand<PuzzleCollectionsView>(
                    "completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PuzzleCollectionsView) {
            mvpView.completeLoading()
        }
    }

    /**
     * retry may be null; it is stored as given and handed to the view unchanged, including on
     * replay.
     */
    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        val command = ErrorLoadingCommand(throwable, retry)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.errorLoading(throwable, retry)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Keeps the throwable and the retry lambda referenced for as long as the command waits in the
     * queue.
     */
    inner class ErrorLoadingCommand internal constructor(
            val throwable: Throwable,
            val retry: (() -> Unit)?
    ): ViewCommand<PuzzleCollectionsView>("errorLoading",
            OneExecutionStateStrategy::class.java
    ){
        override fun apply(mvpView: PuzzleCollectionsView) {
           mvpView.errorLoading(throwable, retry)
        }
        
    }


    /**
     * All five values are captured before the view check, so a view attaching later still gets the
     * snack once.
     */
    override fun showSnackView(
            title: String,
            body: String,
            backgroundColor: Int,
            textColor: Int,
            onClick: () -> Unit
    ) {
        val command = ShowSnackViewCommand(
                title,
                body,
                backgroundColor,
                textColor,
                onClick
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnackView(
                    title,
                    body,
                    backgroundColor,
                    textColor,
                    onClick)
        }

        viewCommands.afterApply(command)
    }


    /**
     * onClick is passed through as is, so whichever view receives the command, possibly one
     * attached later, gets the same lambda.
     */
    inner class ShowSnackViewCommand internal constructor(
            val title: String,
            val body: String,
            val backgroundColor: Int,
            val textColor: Int,
            val onClick: () -> Unit
    ): ViewCommand<PuzzleCollectionsView>(
            "showSnackView",
            OneExecutionStateStrategy::class.java
    ){
        override fun apply(mvpView: PuzzleCollectionsView) {
            mvpView.showSnackView(
                    title,
                    body,
                    backgroundColor,
                    textColor,
                    onClick)
        }
    }

    /**
     * Example: setVolumeIcon(true) then setVolumeIcon(false) while detached leaves only the false
     * command, because AddToEndSingleStrategy removes the earlier entry with the same tag.
     */
    override fun setVolumeIcon(isPlaying: Boolean) {
        val command =
                SetVolumeIconCommand(isPlaying)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setVolumeIcon(isPlaying)
        }

        viewCommands.afterApply(command)
    }


    /**
     * AddToEndSingleStrategy matches entries by this tag string, so each setter needs its own tag;
     * a shared tag would let one setter erase another's state.
     */
    inner class SetVolumeIconCommand internal constructor(
            val isPlaying: Boolean
    ): ViewCommand<PuzzleCollectionsView>(
            "setVolumeIcon",
            AddToEndSingleStrategy::class.java
    ){
        override fun apply(mvpView: PuzzleCollectionsView) {
            mvpView.setVolumeIcon(isPlaying)
        }
    }

    /**
     * The queued command holds the bitmap as long as it is the latest background, so the bitmap
     * stays referenced while no view is attached.
     */
    override fun setBackgroundImage(image: Bitmap) {
        val command =
                SetBackgroundImageCommand(image)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setBackgroundImage(image)
        }

        viewCommands.afterApply(command)
    }

    inner class SetBackgroundImageCommand internal constructor(
            val image: Bitmap
    ): ViewCommand<PuzzleCollectionsView>(
            "setBackgroundImage",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: PuzzleCollectionsView) {
            mvpView.setBackgroundImage(image)
        }
    }

    /**
     * The colour setters from here through setToolbarIconsColor all use AddToEndSingleStrategy, so
     * a reattached view gets only the latest value of each.
     */
    override fun setSecondaryTextColor(textColor: Int) {
        val command = SetSecondaryTextColorCommand(textColor)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSecondaryTextColor(textColor)
        }

        viewCommands.afterApply(command)
    }

    inner class SetSecondaryTextColorCommand internal constructor(
            val textColor: Int
    ): ViewCommand<PuzzleCollectionsView>(
            "setSecondaryTextColor",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: PuzzleCollectionsView) {
            mvpView.setSecondaryTextColor(textColor)
        }
    }

    override fun setPrimaryTextColor(textColor: Int) {
        val command = SetPrimaryTextColorCommand(textColor)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setPrimaryTextColor(textColor)
        }

        viewCommands.afterApply(command)
    }

    inner class SetPrimaryTextColorCommand internal constructor(
            val textColor: Int
    ): ViewCommand<PuzzleCollectionsView>(
            "setPrimaryTextColor",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: PuzzleCollectionsView) {
            mvpView.setPrimaryTextColor(textColor)
        }
    }

    override fun setPrimaryButtonBackgroundColor(color: Int) {
        val command = SetPrimaryButtonBackgroundColorCommand(color)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setPrimaryButtonBackgroundColor(color)
        }

        viewCommands.afterApply(command)
    }

    inner class SetPrimaryButtonBackgroundColorCommand internal constructor(
            val color: Int
    ): ViewCommand<PuzzleCollectionsView>(
            "setPrimaryButtonBackgroundColor",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: PuzzleCollectionsView) {
            mvpView.setPrimaryButtonBackgroundColor(color)
        }
    }

    override fun setSecondaryButtonBackgroundColor(color: Int) {
        val command = SetSecondaryButtonBackgroundColorCommand(color)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSecondaryButtonBackgroundColor(color)
        }

        viewCommands.afterApply(command)
    }

    inner class SetSecondaryButtonBackgroundColorCommand internal constructor(
            val color: Int
    ): ViewCommand<PuzzleCollectionsView>(
            "setSecondaryButtonBackgroundColor",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: PuzzleCollectionsView) {
            mvpView.setSecondaryButtonBackgroundColor(color)
        }
    }

    override fun setPrimaryButtonTextColor(color: Int) {
        val command = SetPrimaryButtonTextColorCommand(color)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setPrimaryButtonTextColor(color)
        }

        viewCommands.afterApply(command)
    }

    inner class SetPrimaryButtonTextColorCommand internal constructor(
            val color: Int
    ): ViewCommand<PuzzleCollectionsView>(
            "setPrimaryButtonTextColor",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: PuzzleCollectionsView) {
            mvpView.setPrimaryButtonTextColor(color)
        }
    }

    override fun setSecondaryButtonTextColor(color: Int) {
        val command = SetSecondaryButtonTextColorCommand(color)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSecondaryButtonTextColor(color)
        }

        viewCommands.afterApply(command)
    }

    inner class SetSecondaryButtonTextColorCommand internal constructor(
            val color: Int
    ): ViewCommand<PuzzleCollectionsView>(
            "setSecondaryButtonTextColor",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: PuzzleCollectionsView) {
            mvpView.setSecondaryButtonTextColor(color)
        }
    }

    override fun setToolbarIconsColor(color: Int) {
        val command = SetToolbarIconsColorCommand(color)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setToolbarIconsColor(color)
        }

        viewCommands.afterApply(command)
    }

    inner class SetToolbarIconsColorCommand internal constructor(
            val color: Int
    ): ViewCommand<PuzzleCollectionsView>(
            "setToolbarIconsColor",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: PuzzleCollectionsView) {
            mvpView.setToolbarIconsColor(color)
        }
    }

    /**
     * A message sent while no view is attached is shown once on the next attach, then removed.
     */
    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(text)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand internal constructor(
            val text: String
    ): ViewCommand<PuzzleCollectionsView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: PuzzleCollectionsView) {
            mvpView.showMessage(text)
        }
    }

    /**
     * The presenter calls this from doOnSubscribe when a collection image starts loading, and
     * hideProgressView follows through doFinally.
     */
    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgressView()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressViewCommand internal constructor(): ViewCommand<PuzzleCollectionsView>(
            "showProgressView",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: PuzzleCollectionsView) {
            mvpView.showProgressView()
        }
    }

    /**
     * Example: show then hide while detached queues both one-time commands, so the next view
     * replays show then hide in order and ends with no progress view.
     */
    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgressView()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressViewCommand internal constructor(): ViewCommand<PuzzleCollectionsView>(
            "hideProgressView",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: PuzzleCollectionsView) {
            mvpView.hideProgressView()
        }
    }

}
