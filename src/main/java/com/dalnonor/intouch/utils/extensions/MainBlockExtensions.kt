/*
 * Reads and trims the main-screen block list kept in Hawk under one key.
 */
package com.dalnonor.intouch.utils.extensions

import com.dalnonor.intouch.data.main_blocks.MainBlock
import com.dalnonor.intouch.data.main_blocks.MainBlockType
import com.orhanobut.hawk.Hawk

private const val MAIN_BLOCKS = "listOfMainBlocks"

/**
 * The main screen blocks as earlier versions kept them in Hawk; empty when none are kept.
 */
val mainBlocks: List<MainBlock>
    get() = Hawk.get<List<MainBlock>>(MAIN_BLOCKS) ?: emptyList()

/**
 * Drops the block of this type from the kept list.
 */
fun removeMainBlock(type: MainBlockType) {
    // Rewrites the whole list; removing a type that is not kept writes the list back unchanged.
    Hawk.put(MAIN_BLOCKS, mainBlocks.filter { it.blockType != type }.toMutableList())
}
