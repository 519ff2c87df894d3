package com.dalnonor.intouch.data.puzzle_game

import java.io.Serializable

/**
 * The pieces the player holds more than once: each with how many spare copies there are.
 */
data class RedundantPieces(
    val count: Int,
    val pieces: List<Pair<ReceivedPuzzle, Int>>
) : Serializable
