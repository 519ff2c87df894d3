/*
 * Fetches the puzzle game's data and turns it into model objects. Each method takes the current
 * access token and calls MobileApi. The network work and the mapping run on an io thread, and the
 * result is delivered on the main thread. Most calls go through request with an operation code,
 * and a few map their replies inline. The companion parsers take the repository so they can reach
 * its private helpers. prepareGame and saveGameData also fill a GameDataStash with the game data,
 * its bitmaps and a looping MediaPlayer.
 */
package com.dalnonor.intouch.network.repository

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import com.google.gson.JsonObject
import com.dalnonor.intouch.data.GameDataStash
import com.dalnonor.intouch.data.Rule
import com.dalnonor.intouch.data.puzzle_game.Collection
import com.dalnonor.intouch.data.puzzle_game.DonatedPiece
import com.dalnonor.intouch.data.puzzle_game.GameData
import com.dalnonor.intouch.data.puzzle_game.GameRules
import com.dalnonor.intouch.data.puzzle_game.Gift
import com.dalnonor.intouch.data.puzzle_game.ReceivedPuzzle
import com.dalnonor.intouch.data.puzzle_game.RedundantPieces
import com.dalnonor.intouch.data.puzzle_game.SharePuzzleBody
import com.dalnonor.intouch.network.MobileApi
import com.dalnonor.intouch.network.WebUrl
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.utils.extensions.completableStatus
import com.dalnonor.intouch.utils.extensions.parse
import com.dalnonor.intouch.utils.extensions.parseList
import com.dalnonor.intouch.utils.extensions.parseObjectData
import com.dalnonor.intouch.utils.extensions.singleParseStatus
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URL
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * The puzzle game's requests (client/puzzles/...). Every answer is checked for its status first;
 * the mappings then run through GameRepositoryMapper by the operation codes below.
 */
class GameRepository @Inject constructor(private val api: MobileApi) : BaseRepository() {

    /**
     * Read again on every call, so a refreshed token is picked up. Without a user, the request is
     * sent with "".
     */
    private val token get() = AppUser.current()?.accessToken?.token ?: ""

    /**
     * The operation code must choose a mapping that yields a T. The cast is unchecked, so a
     * mismatch is not caught here but only where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> request(call: Single<JsonObject>, operation: Int): Single<T> =
        call.singleParseStatus()
            .map(GameRepositoryMapper(this, operation))
            .map { it as T }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Operation 3 maps the reply into GameData.
     */
    fun getGameData(): Single<GameData> = request(api.getGameData(token), 3)

    /**
     * The given promotion, or the server's when there is none, saved in the stash with its
     * backgrounds and music loaded.
     */
    fun prepareGame(gameData: GameData?, stash: GameDataStash, context: Context): Single<GameData> =
        (gameData?.let { Single.just(it) } ?: getGameData())
            .observeOn(Schedulers.io())
            .map(GameLoadHandler(stash, this, context, 0))
            .map { it as GameData }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Calls the same endpoint as getGameData. Only the operation code differs, so the same reply
     * is mapped into GameRules.
     */
    fun getRules(): Single<GameRules> = request(api.getGameData(token), 6)

    /** The collections the player has gathered. */
    fun getCollections(): Single<List<Collection>> = request(api.getCollections(token), 0)

    /** The collection being gathered now. */
    fun getCollection(): Single<Collection> = request(api.getCollection(token), 4)

    /** Takes the next piece; refused until the promotion's next piece time. */
    fun getPiece(): Single<ReceivedPuzzle> = request(api.getPiece(token), 7)

    /**
     * Operation 5 gives the gift list, and operation 1 in activateGift gives the single activated
     * gift.
     */
    fun getGifts(): Single<List<Gift>> = request(api.getGiftsList(token), 5)

    /**
     * The id is sent as its decimal text, for example 42 becomes "42".
     */
    fun activateGift(giftId: Int): Single<Gift> = request(api.activateGift(token, giftId.toString()), 1)

    /**
     * Skips request and calls parseDonatedCount directly, but uses the same threads.
     */
    fun getDonatedCount(): Single<Int> =
        api.getDonatedDetailsCount(token)
            .singleParseStatus()
            .map { parseDonatedCount(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Each item of the data array holds its own id, the sender's number and a nested piece object
     * parsed as a ReceivedPuzzle.
     */
    fun getDonatedPieces(): Single<List<DonatedPiece>> =
        api.getDonatedDetails(token)
            .singleParseStatus()
            .map { json ->
                json.parseList("data").map {
                    DonatedPiece(it.parse("id"), parsePiece(it.getAsJsonObject("piece")), it.parse("from_msisdn"))
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /** Adds every donated piece to the player's own. */
    fun acceptDonatedPieces(): Completable =
        api.acceptDonatedDetails(token)
            .completableStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Each pair is a piece together with the number of spare copies the player holds of it.
     */
    fun getRedundantPieces(): Single<RedundantPieces> =
        api.getRedundantPiece(token)
            .singleParseStatus()
            .map(JsonObject::parseObjectData)
            .map { data -> RedundantPieces(data.parse("count"), data.parseList("pieces").map { parsePiece(it) to it.parse<Int>("count") }) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /** Gives one spare copy of each piece to msisdn; the server's answer to show. */
    fun shareRedundantPieces(msisdn: String, pieceIds: List<Int>): Single<String> =
        request(api.shareRedundantPieces(token, SharePuzzleBody(msisdn, pieceIds)), 2)

    /**
     * A null path stays null, so a missing image gives no URL at all rather than the bare base.
     * The path is appended as it stands. For example, "p/1.png" becomes the FILES base followed by
     * "p/1.png", with no separator added.
     */
    private fun fileUrl(path: String?): String? = path?.let { WebUrl.FILES.value() + it }

    /**
     * Gives null when the key is absent or holds JSON null, because JsonNull is not a primitive.
     * Any text that does not match dateFormat exactly throws DateTimeParseException, which fails
     * the whole Single.
     */
    private fun date(json: JsonObject, key: String): LocalDateTime? =
        json.get(key)?.takeIf { it.isJsonPrimitive }?.let { LocalDateTime.parse(it.asString, dateFormat) }

    /**
     * promocode is null when the key is missing or holds JSON null.
     */
    private fun parseGift(json: JsonObject) = Gift(
        id = json.parse("id"),
        name = json.parse("name"),
        description = json.parse("description"),
        image = fileUrl(json.parse("image")),
        isActivated = json.parse("is_activated"),
        promocode = json.get("promocode")?.takeIf { it.isJsonPrimitive }?.asString
    )

    /**
     * Turns the image path into a full URL through fileUrl.
     */
    private fun parsePiece(json: JsonObject) = ReceivedPuzzle(
        id = json.parse("id"),
        number = json.parse("number"),
        image = fileUrl(json.parse("image")),
        collectionName = json.parse("collection_name")
    )

    /**
     * The collection's gift is optional: a missing "gift" key gives null.
     */
    private fun parseCollection(json: JsonObject) = Collection(
        id = json.parse("id"),
        name = json.parse("name"),
        image = fileUrl(json.parse("image")),
        completedAt = date(json, "completed_at"),
        pieces = json.parseList("pieces").map {
            // is_received tells which pieces of the collection the player already holds.
            Collection.Piece(it.parse("id"), it.parse("number"), fileUrl(it.parse("image")), it.parse("is_received"))
        },
        gift = json.getAsJsonObject("gift")?.let { parseGift(it) }
    )

    companion object {
        // A date and a time separated by one space, with no zone. DateTimeFormatter is immutable,
        // so one shared instance serves every thread.
        private val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        // Maps each item of the data array into a Collection.
        @JvmStatic
        fun parseGameInfo(repository: GameRepository, json: JsonObject): List<Collection> =
            json.parseList("data").map { repository.parseCollection(it) }

        // Parses the data object into the single Gift.
        @JvmStatic
        fun parseGameStatus(repository: GameRepository, json: JsonObject): Gift =
            repository.parseGift(json.parseObjectData())

        /** The server's own words on a finished action. */
        @JvmStatic
        fun parseGameAnswer(repository: GameRepository, json: JsonObject): String =
            json.getAsJsonObject("status").parse("description")

        // finishAt and nextPieceAt are null when the server sends no date.
        @JvmStatic
        fun parseGameData(repository: GameRepository, json: JsonObject): GameData = json.parseObjectData().let {
            GameData(
                id = it.parse("id"),
                name = it.parse("name"),
                description = it.parse("description"),
                finishAt = repository.date(it, "finish_at"),
                nextPieceAt = repository.date(it, "next_piece_at"),
                collectionsCount = it.parse("collections_count"),
                completedCount = it.parse("completed_count")
            )
        }

        // Parses the data object into the Collection being gathered now.
        @JvmStatic
        fun parseGameProgress(repository: GameRepository, json: JsonObject): Collection =
            repository.parseCollection(json.parseObjectData())

        // Maps each item of the data array into a Gift.
        @JvmStatic
        fun parseGameReward(repository: GameRepository, json: JsonObject): List<Gift> =
            json.parseList("data").map { repository.parseGift(it) }

        // Each prize's gifts are taken as plain strings from a JSON array.
        @JvmStatic
        fun parseGameRules(repository: GameRepository, json: JsonObject): GameRules = json.parseObjectData().let {
            GameRules(
                rules = it.parseList("rules").map { rule -> Rule(rule.parse("title"), rule.parse("text")) },
                prizes = it.parseList("prizes").map { prize ->
                    GameRules.Prize(
                        prize.parse("name"),
                        repository.fileUrl(prize.parse("image")),
                        prize.getAsJsonArray("gifts").map { gift -> gift.asString }
                    )
                }
            )
        }

        // The data object holds the piece, plus an optional gift and the time of the next piece.
        @JvmStatic
        fun parseGameResult(repository: GameRepository, json: JsonObject): ReceivedPuzzle = json.parseObjectData().let {
            // copy keeps every field that parsePiece set and adds the gift and nextPieceAt taken
            // from the outer object.
            repository.parsePiece(it.getAsJsonObject("piece")).copy(
                gift = it.getAsJsonObject("gift")?.let { gift -> repository.parseGift(gift) },
                nextPieceAt = repository.date(it, "next_piece_at")
            )
        }

        /** The number of donated pieces waiting to be accepted (app.dispatch.ResponseMapper, kind 7). */
        @JvmStatic
        fun parseDonatedCount(json: JsonObject): Int = json.parseObjectData().parse("count")

        /**
         * Keeps the promotion in the stash with the backgrounds of the game's look and its music
         * loaded, so the screens show them at once; a part that can't be loaded stays empty.
         * Runs off the main thread.
         */
        @JvmStatic
        fun saveGameData(stash: GameDataStash, repository: GameRepository, context: Context, gameData: GameData): GameData {
            // The game data is stored before the view settings are read from the stash.
            stash.gameData = gameData
            val settings = stash.puzzleGameData?.viewSettings
            // The bitmaps are loaded again on every call and replace the earlier ones. A missing
            // path or a failed load leaves null.
            stash.backgroundImage = settings?.backgroundImg?.let { repository.loadBitmap(it) }
            stash.otherScreenImage = settings?.otherScreenImg?.let { repository.loadBitmap(it) }
            // A player is built only when the stash has none, so later calls keep the first track
            // and do not download again. A failed attempt leaves null, so the next call tries
            // again.
            if (stash.player == null) stash.player = stash.puzzleGameData?.musicUrl?.let { url ->
                runCatching {
                    // A fixed name in the cache directory, overwritten by each download.
                    val file = File(context.cacheDir, "puzzle_music")
                    // blockingFirst holds the calling thread until the first body arrives, which
                    // is why this must run off the main thread. A null body skips the copy.
                    repository.api.downloadMusicFile(url).blockingFirst()?.byteStream()?.use { input ->
                        file.outputStream().use { input.copyTo(it) }
                    }
                    // prepare() works synchronously. Any exception from the download, the file or
                    // MediaPlayer is caught by runCatching and leaves the player null.
                    MediaPlayer().apply {
                        setDataSource(file.path)
                        isLooping = true
                        prepare()
                    }
                }.getOrNull()
            }
            return gameData
        }
    }

    /**
     * Any failure, whether a bad URL, a network error or an I/O error, gives null. BitmapFactory
     * also returns null for data it cannot decode.
     */
    private fun loadBitmap(path: String) =
        runCatching { URL(fileUrl(path)).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
}
