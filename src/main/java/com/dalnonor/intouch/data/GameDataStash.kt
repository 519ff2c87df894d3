/*
 * A plain mutable holder whose fields start empty, except isMusicOn, which starts true. The
 * screens that share one instance set and read those fields directly.
 */
package com.dalnonor.intouch.data

import android.graphics.Bitmap
import android.media.MediaPlayer
import com.dalnonor.intouch.data.puzzle_game.GameData

/**
 * What the screens of one game share while its GameComponent lives: the game's look from app info,
 * the promotion, the loaded backgrounds and the music.
 */
class GameDataStash {
    var puzzleGameData: AppInfo.PuzzleGame? = null
    var gameData: GameData? = null
    var backgroundImage: Bitmap? = null
    var otherScreenImage: Bitmap? = null
    var player: MediaPlayer? = null
    /**
     * Starts true, so music counts as on until something sets this to false.
     */
    var isMusicOn: Boolean = true

    /** The background of the screens after the main one; a blank one until the game is loaded. */
    fun getOtherScreenBitmap(): Bitmap =
        otherScreenImage ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
}
