package com.dalnonor.intouch.data.puzzle_game

import java.io.Serializable
import java.time.LocalDateTime

/**
 * A collection of pieces with its gift; completedAt is null while pieces are missing. Serializable,
 * because screens take collections in their arguments bundle.
 */
data class Collection(
    val id: Int,
    val name: String,
    val image: String?,
    val completedAt: LocalDateTime?,
    val pieces: List<Piece>,
    val gift: Gift?
) : Serializable {

    /** One place of the collection's picture; isReceived when the player holds it. */
    data class Piece(
        val id: Int,
        val number: Int,
        val image: String?,
        val isReceived: Boolean
    ) : Serializable
}
