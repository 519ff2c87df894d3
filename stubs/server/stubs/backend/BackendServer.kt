package stubs.backend

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.math.BigDecimal
import java.util.concurrent.Executors
import stubs.Stubs

/**
 * Stands in for the app's backend (MobileApi, PaymentApi, WalletApi under
 * https://api-gw.operator.example/php/api/v1/) and the web pages around it (SSO, wallet, ESIA, 3-D Secure),
 * on port 443 of the address stubs/hosts gives its host names. State lives in memory, seeded from
 * stubs/data/backend.json; the functions below let tests read what the server "sent" and change time-bound state.
 */
object BackendServer {

    @Volatile
    internal lateinit var state: State

    private val api = Router().also {
        clientRoutes(it)
        paymentRoutes(it)
        Puzzles.routes(it)
        it.get("Authorization/refresh-token", Pages::refresh)
    }

    private var server: HttpsServer? = null

    /** Starts the server once; later calls do nothing. */
    @Synchronized
    fun start() {
        if (server != null) return
        state = State.load()
        server = HttpsServer.create(Stubs.socketAddress("api-gw.operator.example"), 0).apply {
            httpsConfigurator = HttpsConfigurator(Stubs.sslContext)
            createContext("/", ::handle)
            executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend").apply { isDaemon = true } }
            start()
        }
    }

    /** Puts every subscriber and catalogue back as the seed has them; sessions and codes are dropped. */
    @Synchronized
    fun reset() {
        state = State.load()
    }

    /** The last one-time login code sent by SMS to [phone], if any is pending. */
    @Synchronized
    fun lastOtp(phone: String): String? = state.otps[phone.msisdn()]

    /** The last SMS code sent to [phone] for signing the public-services data. */
    @Synchronized
    fun lastSmsCode(phone: String): String? = state.smsCodes[phone.msisdn()]

    /** The confirmation link of the last e-mail address [phone]'s subscriber entered and has not confirmed. */
    @Synchronized
    fun lastEmailLink(phone: String): String? = state.emailTokens.entries
        .lastOrNull { it.value.first.msisdn == phone.msisdn() }?.let { "${Pages.FILES}email/verify?token=${it.key}" }

    /** Ends the life of [phone]'s access tokens now: their next call gets 401, the refresh cookie still works. */
    @Synchronized
    fun expireSessions(phone: String) {
        state.sessions.values.filter { it.subscriber.msisdn == phone.msisdn() }.forEach { it.expiresAt = now().minusSeconds(1) }
    }

    /** Takes [key] out of the guests' info block [id], as a server that sends the block without it. */
    @Synchronized
    fun dropInfoBlockField(id: Int, key: String) {
        state.catalogue("info_blocks").map { it.asJsonObject }.single { it.int("id") == id }.remove(key)
    }

    /** The pieces given to [phone]'s subscriber and not yet accepted, oldest first. */
    @Synchronized
    fun donatedPieces(phone: String): List<Int> = subscriber(phone).puzzle.donated.map { it.int("piece_id")!! }

    /** [phone]'s balance in roubles. */
    @Synchronized
    fun balance(phone: String): BigDecimal = subscriber(phone).balance

    /** Signal reports received. */
    @Synchronized
    fun signalReports(): List<JsonObject> = state.signalReports.toList()

    /** The push tokens [phone]'s devices registered, by device id. */
    @Synchronized
    fun pushTokens(phone: String): Map<String, String> = subscriber(phone).pushTokens.toMap()

    /** Feedback messages received (their form fields; "file" holds the attachment's length). */
    @Synchronized
    fun feedback(): List<Map<String, String>> = state.feedback.toList()

    private fun subscriber(phone: String) = state.byPhone(phone) ?: error("no subscriber $phone")

    private fun handle(ex: HttpExchange) {
        val reply = try {
            synchronized(this) { dispatch(ex) }
        } catch (e: ApiError) {
            errorReply(e)
        } catch (e: Exception) {
            e.printStackTrace()
            errorReply(ApiError(500, 500, "Server error", "Сервис временно недоступен"))
        } ?: errorReply(ApiError(404, Code.NOT_FOUND, "Not found", "Страница не найдена"))
        ex.responseHeaders.add("Content-Type", reply.type)
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.sendResponseHeaders(reply.http, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        ex.responseBody.use { it.write(reply.body) }
    }

    private fun dispatch(ex: HttpExchange): Reply? {
        val host = ex.requestHeaders.getFirst("Host").orEmpty().substringBefore(':')
        val path = ex.requestURI.rawPath.replace(Regex("/+"), "/").trimEnd('/')
        return when (host) {
            "api-gw.operator.example", "gateway.operator.example" ->
                if (path.startsWith(API)) api.dispatch(Call(ex, path.removePrefix(API))) else Pages.operator(Call(ex, path))
            "api-gw.payments.example", "gateway.payments.example" -> Call(ex, path).let { Pages.wallet(it) ?: Pages.acs(it) }
            "esia.operator.example" -> Pages.esia(Call(ex, path))
            "lk.operator.example", "account.operator.example" -> Pages.landing()
            else -> null
        }
    }

    private const val API = "/php/api/v1/"
}

/** Runs the backend alone (see the README) until the process is stopped. */
fun main() {
    BackendServer.start()
    println("backend: https://api-gw.operator.example/php/api/v1/ on ${Stubs.socketAddress("api-gw.operator.example")}")
    Thread.currentThread().join()
}
