package com.dalnonor.intouch.data.main_blocks

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MainBlock(
	val blockType: MainBlockType,
	var visibility: Boolean
): Parcelable {
	// Blocks are considered equal when they share the same type
	override fun equals(other: Any?): Boolean {
		// Equality compares only blockType and ignores visibility, so a shown and a hidden block
		// of the same type count as equal.
		val mainBlock = other as? MainBlock ?: return false
		return blockType == mainBlock.blockType
	}

	override fun hashCode(): Int {
		// The hash comes from blockType only, matching equals.
		return blockType.hashCode()
	}
}
