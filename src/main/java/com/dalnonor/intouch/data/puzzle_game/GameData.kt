package com.dalnonor.intouch.data.puzzle_game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/**
 * The puzzle promotion as client/puzzles/promotion gives it. A new piece can be taken once
 * nextPieceAt has passed; a null nextPieceAt means now.
 */
@Parcelize
data class GameData(
    val id: Int,
    val name: String,
    val description: String,
    val finishAt: LocalDateTime?,
    val nextPieceAt: LocalDateTime?,
    val collectionsCount: Int,
    val completedCount: Int
) : Parcelable
