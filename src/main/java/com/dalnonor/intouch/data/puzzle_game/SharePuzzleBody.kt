package com.dalnonor.intouch.data.puzzle_game

/**
 * The request that gives redundant puzzle pieces to another subscriber.
 */
data class SharePuzzleBody(
    val msisdn: String,
    val pieces: List<Int>
)
