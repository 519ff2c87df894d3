/*
 * Reads and writes the main-screen block layout through the Room DAO, and builds default or
 * repaired block lists in memory. DAO reads and writes run on the IO scheduler and report on the
 * main thread. The companion turns an ordered MainBlock list into entities, using the DIVIDER's
 * index to decide visibility. withMissingBlocks repairs a list by adding absent defaults and
 * regrouping the blocks around a single DIVIDER. seedDefaultBlocks writes the defaults only when
 * the count it is given is zero.
 */
package com.dalnonor.intouch.db.repository

import com.dalnonor.intouch.data.main_blocks.MainBlock
import com.dalnonor.intouch.data.main_blocks.MainBlockType
import com.dalnonor.intouch.db.AppDatabase
import com.dalnonor.intouch.db.entity.MainBlockEntity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Local repository of the main screen blocks: which are shown and in what order. Blocks above the
 * DIVIDER are shown, those below it are hidden.
 */
class BlockRepository @Inject constructor(private val database: AppDatabase) {

    /**
     * The enabled blocks; in AS mode without those AS mode hides.
     */
    fun getAllBlocks(asMode: Boolean): Single<List<MainBlockEntity>> {
        // subscribeOn moves the query off the main thread, and observeOn brings results back to
        // it, so subscribers may touch views.
        return database.mainBlockDao.getBlockList(asMode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Stores the blocks, replacing those of the same type.
     */
    fun insertBlocks(blockList: List<MainBlockEntity>): Completable {
        // Same threading as getAllBlocks: the write runs on IO and completion or error arrives on
        // the main thread.
        return database.mainBlockDao.insertBlocks(blockList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The default blocks in their places, before the DIVIDER.
     */
    fun getDefaultBlockList(): List<MainBlockEntity> = toEntityList(addMissingBlocks(emptyList()))

    /**
     * Instance wrappers over the companion functions, for callers holding an injected repository
     * rather than calling the statics.
     */
    fun toEntityList(blocks: List<MainBlock>): List<MainBlockEntity> = toBlockEntityList(blocks)

    fun addMissingBlocks(blocks: List<MainBlock>): List<MainBlock> = withMissingBlocks(blocks)

    companion object {
        /** The blocks shown by default, in order. */
        private val defaultVisible = listOf(
            MainBlockType.CONSUMABLES_BLOCK,
            MainBlockType.OFFERS_CAROUSEL,
            MainBlockType.OFFERS_BLOCK
        )

        /** The blocks the user may move below the DIVIDER. */
        private val removable = listOf(MainBlockType.OFFERS_BLOCK, MainBlockType.OFFERS_CAROUSEL)

        /** The blocks AS mode doesn't show. */
        private val hiddenInAsMode = listOf(MainBlockType.OFFERS_BLOCK, MainBlockType.OFFERS_CAROUSEL)

        /**
         * Entities in the list's order; a block after the DIVIDER, or marked not visible, is stored
         * as not visible.
         */
        @JvmStatic
        fun toBlockEntityList(blocks: List<MainBlock>): List<MainBlockEntity> {
            // indexOfFirst returns -1 when there is no DIVIDER, and the divider < 0 test then
            // counts every block as above it.
            val divider = blocks.indexOfFirst { it.blockType == MainBlockType.DIVIDER }
            // Positions are list indexes that include the DIVIDER. For example,
            // [CONSUMABLES_BLOCK, DIVIDER, OFFERS_BLOCK] gives positions 0, 1 and 2 with only
            // CONSUMABLES_BLOCK visible, while OFFERS_BLOCK gets hideInAsMode and mayBeHidden
            // true.
            return blocks.mapIndexed { position, block ->
                MainBlockEntity(
                    type = block.blockType,
                    isVisible = block.visibility && block.blockType != MainBlockType.DIVIDER &&
                            (divider < 0 || position < divider),
                    hideInAsMode = block.blockType in hiddenInAsMode,
                    position = position,
                    mayBeHidden = block.blockType in removable
                )
            }
        }

        /**
         * The list with the default blocks it lacks added before the DIVIDER, and the DIVIDER
         * added at its end when missing.
         */
        @JvmStatic
        fun withMissingBlocks(blocks: List<MainBlock>): List<MainBlock> {
            // Any DIVIDER is dropped first, so the result holds exactly one however many the input
            // had.
            val result = blocks.filter { it.blockType != MainBlockType.DIVIDER }.toMutableList()
            defaultVisible.filter { type -> result.none { it.blockType == type } }
                .forEach { result.add(MainBlock(it, true)) }
            val hidden = result.filter { !it.visibility }
            // Visible blocks keep their order, then the DIVIDER, then the hidden ones. For
            // example, [OFFERS_BLOCK hidden] becomes [CONSUMABLES_BLOCK, OFFERS_CAROUSEL, DIVIDER,
            // OFFERS_BLOCK].
            return result.filter { it.visibility } + MainBlock(MainBlockType.DIVIDER, false) + hidden
        }

        /**
         * Stores the default blocks when the table holds none.
         */
        @JvmStatic
        fun seedDefaultBlocks(repository: BlockRepository, count: Int) {
            if (count == 0) {
                // blockingAwait waits on the calling thread and rethrows any insert error. No
                // scheduler is applied here, so the insert runs on the caller's thread.
                repository.database.mainBlockDao.insertBlocks(repository.getDefaultBlockList()).blockingAwait()
            }
        }

        // fromAction defers the check and the insert until subscription, so the caller chooses the
        // thread with subscribeOn.
        @JvmStatic
        fun seedDefaultBlocksAction(repository: BlockRepository, count: Int): Completable = Completable.fromAction { seedDefaultBlocks(repository, count) }
    }
}
