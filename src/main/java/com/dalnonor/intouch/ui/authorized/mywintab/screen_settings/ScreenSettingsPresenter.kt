/*
 * When the first view attaches, loads all blocks for the current mode, sorted by stored position.
 * On save, writes each block's position and visibility, stores the blocks, publishes them on the
 * RxBus and leaves the screen. Back just leaves the screen, without storing anything.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.screen_settings

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.data.main_blocks.MainBlockType
import com.dalnonor.intouch.db.entity.MainBlockEntity
import com.dalnonor.intouch.db.repository.BlockRepository
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.RxBus
import javax.inject.Inject

/**
 * The order of the My tab's blocks: those above the divider are shown, in that order.
 */
@InjectViewState
@FragmentScope
class ScreenSettingsPresenter @Inject constructor(
    private val blockRepository: BlockRepository,
    private val rxBus: RxBus,
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router
) : BasePresenter<ScreenSettingsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The loading state starts on subscribe and ends in doFinally, so it is cleared on success
        // and on failure alike.
        blockRepository.getAllBlocks(dataStash.isASMode)
            .doOnSubscribe { viewState.startLoading() }
            .doFinally { viewState.completeLoading() }
            .subscriber { viewState.initView(it.sortedBy { block -> block.position }) }
    }

    /**
     * Each block takes its place in the list; those below the divider are hidden. The stored blocks
     * go out on the bus, for the My tab to lay itself out again.
     */
    fun savePressed(blocks: List<MainBlockEntity>) {
        // Blocks from the divider on are hidden. Without a divider, indexOfFirst gives -1, divider
        // becomes the list size, and every block is shown. For [A, B, DIVIDER, C], divider is 2: A
        // and B get positions 0 and 1 and stay visible, while DIVIDER and C get 2 and 3 and are
        // hidden.
        val divider = blocks.indexOfFirst { it.type == MainBlockType.DIVIDER }.let { if (it < 0) blocks.size else it }
        blocks.forEachIndexed { index, block ->
            block.position = index
            block.isVisible = index < divider
        }
        // The position and visibility were written into the given entities themselves before this
        // insert.
        blockRepository.insertBlocks(blocks)
            .doOnSubscribe { viewState.showProgressView() }
            .doFinally { viewState.hideProgressView() }
            .subscriber {
                rxBus.publish(blocks)
                tabRouter.exit()
            }
    }

    fun backPressed() {
        tabRouter.exit()
    }
}
