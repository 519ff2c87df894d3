package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

/*
 * Stands in for the operator's billing and customer data behind the app's backend: subscribers with
 * their passwords, balances, tariffs, services, history, wallet, public-services data and puzzle game,
 * held in memory and seeded from stubs/data/backend.json.
 */

internal val ZONE: ZoneOffset = ZoneOffset.ofHours(3)
internal val SPACED: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
internal val ISO_ZONED: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
internal val ISO_LOCAL: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

internal fun now(): LocalDateTime = LocalDateTime.now(ZONE).withNano(0)
internal fun LocalDateTime.spaced(): String = format(SPACED)
internal fun LocalDateTime.zoned(): String = atOffset(ZONE).format(ISO_ZONED)

/** Digits of a phone number as the backend keys them: the last ten ("9780001111"). */
internal fun String.msisdn(): String = filter(Char::isDigit).takeLast(10)

internal fun money(value: String?): BigDecimal? =
    value?.replace(',', '.')?.trim()?.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)

private val random = SecureRandom()
internal fun digits(n: Int) = (1..n).joinToString("") { random.nextInt(10).toString() }
internal fun newId(): String = UUID.randomUUID().toString()

internal class Session(val subscriber: Subscriber, var expiresAt: LocalDateTime)

internal class Wallet(val icId: String, var status: String, var points: BigDecimal, val createdAt: LocalDateTime) {
    var updatedAt: LocalDateTime = createdAt
}

/** A subscriber of the operator; [seed] keeps the seed's static parts (ESIA person, steam...). */
internal class Subscriber(val seed: JsonObject) {
    val id: Int = seed.int("id")!!
    val subsId: String = seed.str("subs_id")!!
    var msisdn: String = seed.str("msisdn")!!
    var password: String? = seed.str("password")
    var fullName: String = seed.str("full_name")!!
    var email: String = seed.str("email").orEmpty()
    val verifiedEmails = mutableSetOf<String>().apply { if (email.isNotEmpty()) add(email) }
    val isLegal: Boolean = seed.str("type") == "legal"
    var balance: BigDecimal = money(seed.str("balance"))!!
    var tariffId: Int = seed.int("tariff_id")!!
    val services: MutableSet<Int> = seed.getAsJsonArray("services").map { it.asInt }.toMutableSet()
    /** Used part of each quota type of the month, in the quota's unit. */
    val used: MutableMap<String, Double> = seed.getAsJsonObject("used").entrySet()
        .associate { it.key to it.value.asDouble }.toMutableMap()
    val history: MutableList<JsonObject> = seed.list("history").map { e ->
        e.copy().apply {
            val at = now().minusDays(e.int("days_ago")!!.toLong()).withHour(10).withMinute(15).withSecond(0)
            remove("days_ago"); addProperty("date", at.zoned())
        }
    }.toMutableList()
    val walletAllowed: Boolean = seed.get("wallet_allowed")?.asBoolean ?: false
    var wallet: Wallet? = seed.getAsJsonObject("wallet")?.let {
        Wallet(it.str("ic_id")!!, it.str("status")!!, money(it.str("points"))!!, now().minusDays(30))
    }
    var esiaConfirmedAt: LocalDateTime? = null
    var esiaInProcess = false
    val autopayments: MutableList<JsonObject> = seed.list("autopayments").map { a ->
        a.copy().apply { addProperty("NextTransactionDateIso", nextCharge(LocalDate.parse(a.str("StartDateIso")!!.take(10)), a.str("Interval")!!, a.int("Period")!!.toLong())) }
    }.toMutableList()
    val pushTokens = mutableMapOf<String, String>()
    val invited = mutableListOf<String>()
    /** The seed's gift, until it has been announced (announcing it is the grant). */
    var gift: JsonObject? = seed.getAsJsonObject("gift")
    /** Survey id to the answers given, with the time they were sent. */
    val surveyAnswers = mutableMapOf<Int, Pair<JsonArray, LocalDateTime>>()
    /** Discount id to its activation time. */
    val discountActivations = mutableMapOf<Int, LocalDateTime>()
    val puzzle = PuzzleProgress(seed.getAsJsonObject("puzzle") ?: JsonObject())

    init {
        seed.list("survey_answers").forEach {
            surveyAnswers[it.int("survey_id")!!] = it.getAsJsonArray("answers") to now().minusDays(5)
        }
    }
}

/** A subscriber's puzzle game: pieces held (with repeats), completed collections, gifts, pieces given to them. */
internal class PuzzleProgress(seed: JsonObject) {
    val pieces: MutableList<Int> = (seed.getAsJsonArray("pieces") ?: JsonArray()).map { it.asInt }.toMutableList()
    val completedAt = mutableMapOf<Int, LocalDateTime>()
    /** Gift id (the collection's id) to its activation time, null while not activated. */
    val gifts = mutableMapOf<Int, LocalDateTime?>()
    val donated = mutableListOf<JsonObject>()
    var lastPieceAt: LocalDateTime? = seed.int("last_piece_hours_ago")?.let { now().minusHours(it.toLong()) }
    var lastPieceId: Int? = null
    var received = 0
}

/** The whole backend state: the seed's catalogues and the subscribers, with sessions and codes sent. */
internal class State(val seed: JsonObject) {
    val subscribers: List<Subscriber> = seed.list("subscribers").map { Subscriber(it) }
    val sessions = mutableMapOf<String, Session>()
    /** Refresh cookie value to its subscriber. */
    val refreshTokens = mutableMapOf<String, Subscriber>()
    /** Phone to the last one-time login code sent. */
    val otps = mutableMapOf<String, String>()
    /** Phone to the last code sent for signing the public-services data. */
    val smsCodes = mutableMapOf<String, String>()
    /** ESIA state to its subscriber; ESIA code to its state. */
    val esiaStates = mutableMapOf<String, Subscriber>()
    val esiaCodes = mutableMapOf<String, String>()
    val emailTokens = mutableMapOf<String, Pair<Subscriber, String>>()
    val feedback = mutableListOf<Map<String, String>>()
    val signalReports = mutableListOf<JsonObject>()
    val payments = Payments()
    /** Beautiful numbers still for sale. */
    val numbers: MutableList<JsonObject> = seed.getAsJsonObject("beautiful").list("numbers").toMutableList()

    init {
        subscribers.forEach { Puzzles.checkCompleted(this, it) }
        seed.getAsJsonObject("puzzles").list("donated").forEach { d ->
            byPhone(d.str("to")!!)!!.puzzle.donated +=
                obj("id" to newId(), "piece_id" to d.int("piece_id"), "from" to d.str("from"), "at" to now().minusDays(1).spaced())
        }
    }

    fun byPhone(phone: String): Subscriber? = subscribers.firstOrNull { it.msisdn == phone.msisdn() }

    fun catalogue(key: String): JsonArray = seed.getAsJsonArray(key)

    fun tariff(id: Int): JsonObject? = seed.list("tariffs").firstOrNull { it.int("id") == id }

    fun service(id: Int): JsonObject? = seed.list("services").firstOrNull { it.int("id") == id }

    /** Monthly fee of a tariff: its quota of type "price". */
    fun tariffPrice(tariff: JsonObject): BigDecimal =
        tariff.list("quotas").firstOrNull { it.str("type") == "price" }?.let { money(it.str("value")) } ?: BigDecimal.ZERO

    /** Starts a session; the access token lives [TOKEN_TTL] seconds. */
    fun login(s: Subscriber): Pair<String, Long> {
        val token = newId().replace("-", "")
        sessions[token] = Session(s, now().plusSeconds(TOKEN_TTL))
        return token to TOKEN_TTL
    }

    fun newRefreshToken(s: Subscriber): String = newId().replace("-", "").also { refreshTokens[it] = s }

    /** Writes an operation into the subscriber's history (payments positive, charges as spent). */
    fun record(s: Subscriber, type: String, name: String, description: String, sum: BigDecimal) {
        s.history += obj(
            "type" to type, "name" to name, "img" to "storage/costs/$type.png", "date" to now().zoned(),
            "description" to description, "total_sum" to sum.toPlainString()
        )
    }

    companion object {
        /** An access token's life in seconds: -Dstubs.sessionSeconds, else an hour. */
        val TOKEN_TTL = System.getProperty("stubs.sessionSeconds")?.toLongOrNull() ?: 3600L

        /** "Sends" a code or link as a gateway does: its log line, for a person to type it. */
        fun send(to: String, text: String): String = text.also { println("${if ('@' in to) "Mail" else "SMS"} to $to: $it") }

        fun load(): State = State(
            JsonParser.parseString(stubs.Stubs.dataFile("backend.json").readText()).asJsonObject
        )
    }
}
