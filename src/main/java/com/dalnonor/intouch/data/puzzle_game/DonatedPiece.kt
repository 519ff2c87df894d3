package com.dalnonor.intouch.data.puzzle_game

import java.io.Serializable

/**
 * A piece another subscriber gave the player, waiting to be accepted.
 */
data class DonatedPiece(
    val id: String,
    val piece: ReceivedPuzzle,
    val fromMsisdn: String
) : Serializable
