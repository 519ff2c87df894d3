package com.dalnonor.intouch.data.puzzle_game

import java.io.Serializable
import java.time.LocalDateTime

/**
 * A piece as it is received or given: its place in its collection, and, for a piece just received,
 * the gift it completed and when the next one comes.
 */
data class ReceivedPuzzle(
    val id: Int,
    val number: Int,
    val image: String?,
    val collectionName: String,
    val gift: Gift? = null,
    val nextPieceAt: LocalDateTime? = null
) : Serializable
