/*
 * Unlike a real payment backend, every route here is served by one local HTTPS server that handles
 * a single request at a time under one lock. Merchants, users and bank cards are read once from
 * pay.json when the server starts. Bindings and payments live only in these in-memory lists, so a
 * restart loses them. Card numbers are checked only against the Luhn sum and the seeded bank list.
 */
package stubs.pay

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import stubs.Stubs

/**
 * Stand-in for the payment SDK's backends (com.yandex.pay.core): the pay API (user info, cards, order
 * check, cashback, checkout), the mobile backend (binding verification) and the card processing
 * backend (new binding, payment check, the bank's 3-D Secure page), all on 127.0.0.3:443.
 * Merchants, users with their tokens and cards, and the cards the test bank has issued come from
 * stubs/data/pay.json; bindings and payments are kept in memory.
 */
object PayServer {

    /** A payment made at checkout. */
    class Payment(val token: String, val uid: String, val cardId: String, val merchantId: String, val amount: String)

    class Merchant(val id: String, val name: String, val origin: String, val cashback: String,
                   val amountLimit: BigDecimal, val currencies: List<String>)

    class User(val token: String, val uid: String, val name: String, val cards: MutableList<Card>)

    class BankCard(val number: String, val month: String, val year: String, val cvn: String,
                   val network: String, val issuer: String, val threeDsCode: String?)

    class Card(val id: String, val bankCard: BankCard)

    /** A card being bound: created by the processing backend, verified by the mobile backend, then paid for. */
    class Binding(val id: String, val user: User, val bankCard: BankCard) {
        var purchaseToken: String? = null
        /** null while the 3-D Secure confirmation is awaited; then whether it passed. */
        var confirmed: Boolean? = if (bankCard.threeDsCode == null) true else null
        var card: Card? = null
    }

    val merchants = mutableListOf<Merchant>()
    val users = mutableListOf<User>()
    val bank = mutableListOf<BankCard>()
    val bindings = mutableListOf<Binding>()
    val payments = mutableListOf<Payment>()
    private var nextCardNumber = 1

    @Synchronized
    fun start() {
        load()
        val server = HttpsServer.create(Stubs.socketAddress("pay.yandex.ru"), 0)
        server.httpsConfigurator = HttpsConfigurator(Stubs.sslContext)
        server.executor = Executors.newCachedThreadPool { Thread(it, "pay-stand-in").apply { isDaemon = true } }
        server.createContext("/") { exchange ->
            try {
                synchronized(this) { route(exchange) }
            } catch (e: Exception) {
                exchange.reply(500, envelope(500, "INTERNAL_ERROR"))
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    private fun load() {
        val seed = Json.parseToJsonElement(Stubs.dataFile("pay.json").readText()).jsonObject
        seed.getValue("bank").jsonArray.map { it.jsonObject }.forEach {
            bank += BankCard(it.str("number")!!, it.str("month")!!, it.str("year")!!, it.str("cvn")!!,
                it.str("network")!!, it.str("issuer")!!, it.str("threeDsCode"))
        }
        seed.getValue("merchants").jsonArray.map { it.jsonObject }.forEach {
            merchants += Merchant(it.str("id")!!, it.str("name")!!, it.str("origin")!!, it.str("cashback")!!,
                BigDecimal(it.str("amountLimit")), it.getValue("currencies").jsonArray.map { c -> c.jsonPrimitive.content })
        }
        seed.getValue("users").jsonArray.map { it.jsonObject }.forEach { user ->
            users += User(user.str("token")!!, user.str("uid")!!, user.str("name")!!,
                user.getValue("cards").jsonArray.map { newCard(bank.first { b -> b.number == it.jsonPrimitive.content }) }
                    .toMutableList())
        }
    }

    private fun newCard(bankCard: BankCard) = Card("card-x" + nextCardNumber++, bankCard)

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val body = if (exchange.requestMethod == "POST") exchange.requestBody.readBytes().decodeToString() else ""
        when {
            path.startsWith("avatars/") -> exchange.replyBytes("image/png", avatar(path))
            path.startsWith("3ds/") -> threeDs(exchange, path.removePrefix("3ds/"), body)
            path == "api/bind_card" -> exchange.reply(200, bindCard(params(body)))
            path == "api/check_payment" -> exchange.reply(200, checkPayment(params(body), exchange.requestHeaders.getFirst("Host")))
            path == "v1/verify_binding" -> verifyBinding(exchange, Json.parseToJsonElement(body).jsonObject)
            path == "api/public/v1/button-cashback" -> {
                val merchant = merchants.firstOrNull { it.id == Json.parseToJsonElement(body).jsonObject["merchant"]?.jsonObject?.str("id") }
                if (merchant == null) exchange.reply(404, envelope(404, "MERCHANT_NOT_FOUND"))
                else exchange.reply(200, success(buildJsonObject { put("category", merchant.cashback) }))
            }
            else -> {
                val user = users.firstOrNull { "OAuth " + it.token == exchange.requestHeaders.getFirst("Authorization") }
                    ?: return exchange.reply(401, envelope(401, "UNAUTHORIZED"))
                val json = if (body.isEmpty()) JsonObject(emptyMap()) else Json.parseToJsonElement(body).jsonObject
                val (code, answer) = pay(path, user, json, exchange.requestHeaders.getFirst("Host"))
                exchange.reply(code, answer)
            }
        }
    }

    private fun pay(path: String, user: User, json: JsonObject, host: String): Pair<Int, JsonElement> = when (path) {
        "web-api/mobile/v1/user_info" -> 200 to success(buildJsonObject {
            put("name", user.name)
            put("uid", user.uid)
            put("avatar", buildJsonObject {
                put("lodpiUrl", "https://$host/avatars/${user.uid}/lodpi")
                put("hidpiUrl", "https://$host/avatars/${user.uid}/hidpi")
            })
        })
        "api/mobile/v1/user_cards" -> 200 to success(buildJsonObject {
            put("cards", buildJsonArray { user.cards.forEach { add(cardJson(user, it)) } })
        })
        "api/mobile/v1/sync_user_card" -> user.cards.firstOrNull { it.id == json.str("card_id") }
            ?.let { 200 to success(cardJson(user, it)) } ?: (404 to envelope(404, "CARD_NOT_FOUND"))
        "api/mobile/v1/validate" -> validate(json)?.let { 400 to envelope(400, it) } ?: (200 to success(JsonObject(emptyMap())))
        "api/mobile/v1/checkout" -> checkout(user, json)
        else -> 404 to envelope(404, "NOT_FOUND")
    }

    /**
     * The refusal code of an order, or null when the merchant can take it.
     */
    private fun validate(json: JsonObject): String? {
        val sheet = json["sheet"]?.jsonObject ?: return "INVALID_VERSION"
        val merchant = merchants.firstOrNull { it.id == sheet["merchant"]?.jsonObject?.str("id") } ?: return "MERCHANT_NOT_FOUND"
        val origin = json.str("merchant_origin").orEmpty()
        if (!origin.startsWith("https://")) return "INSECURE_MERCHANT_ORIGIN"
        if (origin != merchant.origin) return "MERCHANT_ORIGIN_ERROR"
        if (sheet.str("currency_code") !in merchant.currencies) return "INVALID_CURRENCY"
        if (sheet.str("country_code") != "RU") return "INVALID_COUNTRY"
        val order = sheet.getValue("order").jsonObject
        val total = order["total"]?.jsonObject?.str("amount")?.toBigDecimalOrNull()
        if (total == null || total.signum() <= 0) return "INVALID_AMOUNT"
        if (total > merchant.amountLimit) return "AMOUNT_LIMIT_EXCEEDED"
        val items = order["items"]?.jsonArray?.map { it.jsonObject }
        if (items != null) {
            val sum = items.fold(BigDecimal.ZERO) { acc, item ->
                val count = item["quantity"]?.jsonObject?.str("count")?.toBigDecimalOrNull() ?: BigDecimal.ONE
                acc + (item.str("amount")?.toBigDecimalOrNull() ?: return "INVALID_AMOUNT") * count
            }
            if (sum.compareTo(total) != 0) return "AMOUNT_MISMATCH"
        }
        return null
    }

    private fun checkout(user: User, json: JsonObject): Pair<Int, JsonElement> {
        validate(json)?.let { return 400 to envelope(400, it) }
        val card = user.cards.firstOrNull { it.id == json.str("card_id") } ?: return 404 to envelope(404, "CARD_NOT_FOUND")
        val sheet = json.getValue("sheet").jsonObject
        val networks = sheet.getValue("payment_methods").jsonArray
            .flatMap { it.jsonObject.getValue("allowed_card_networks").jsonArray.map { n -> n.jsonPrimitive.content } }
        if (card.bankCard.network !in networks) return 400 to envelope(400, "CARD_NETWORK_NOT_SUPPORTED")
        val payment = Payment(
            token = Base64.getEncoder().encodeToString(UUID.randomUUID().toString().toByteArray()),
            uid = user.uid,
            cardId = card.id,
            merchantId = sheet.getValue("merchant").jsonObject.str("id")!!,
            amount = sheet.getValue("order").jsonObject.getValue("total").jsonObject.str("amount")!!,
        )
        payments += payment
        return 200 to success(buildJsonObject {
            put("payment_token", payment.token)
            put("payment_method_info", buildJsonObject {
                put("type", "CARD")
                put("card_last4", card.bankCard.number.takeLast(4))
                put("card_network", card.bankCard.network)
            })
        })
    }

    /**
     * A card the bank issued, with the right expiry and CVC, whose number passes the Luhn check.
     */
    private fun bindCard(params: JsonObject): JsonElement {
        val user = users.firstOrNull { it.token == params.str("token") } ?: return diehardError("authorization_reject", "Unknown user")
        val card = Json.parseToJsonElement(Base64.getDecoder().decode(params.str("card_data_encrypted")).decodeToString()).jsonObject
        val number = card.str("card_number").orEmpty()
        val bankCard = bank.firstOrNull {
            it.number == number && it.month == card.str("expiration_month") && it.year == card.str("expiration_year") &&
                it.cvn == card.str("cvn")
        }
        if (!luhn(number) || bankCard == null) return diehardError("invalid_card", "Card data is not valid")
        val binding = Binding(UUID.randomUUID().toString(), user, bankCard)
        bindings += binding
        return buildJsonObject {
            put("status", "success")
            put("binding", buildJsonObject { put("id", binding.id) })
        }
    }

    private fun verifyBinding(exchange: HttpExchange, json: JsonObject) {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("OAuth ")
        val binding = bindings.firstOrNull { it.id == json.str("binding_id") }
        when {
            binding == null -> exchange.reply(404, backendError(404, "binding not found"))
            binding.user.token != token || binding.user.uid != exchange.requestHeaders.getFirst("X-Uid") ->
                exchange.reply(401, backendError(401, "authorization failed"))
            else -> {
                val purchaseToken = binding.purchaseToken ?: UUID.randomUUID().toString().also { binding.purchaseToken = it }
                exchange.reply(200, buildJsonObject { put("purchase_token", purchaseToken) })
            }
        }
    }

    private fun checkPayment(params: JsonObject, host: String): JsonElement {
        val binding = bindings.firstOrNull { it.purchaseToken != null && it.purchaseToken == params.str("purchase_token") }
            ?: return diehardError("payment_not_found", "Unknown purchase")
        return when (binding.confirmed) {
            null -> buildJsonObject {
                put("status", "wait_for_notification")
                put("redirect_url", "https://$host/3ds/${binding.purchaseToken}")
            }
            false -> diehardError("fail_3ds", "3-D Secure confirmation failed")
            true -> {
                val card = binding.card ?: newCard(binding.bankCard).also {
                    binding.card = it
                    binding.user.cards += it
                }
                buildJsonObject {
                    put("status", "success")
                    put("card_id", card.id.removePrefix("card-x"))
                }
            }
        }
    }

    /**
     * The bank's page: a form asking for the code the bank sent; posting it confirms or fails the
     * payment.
     */
    private fun threeDs(exchange: HttpExchange, purchaseToken: String, body: String) {
        val binding = bindings.firstOrNull { it.purchaseToken == purchaseToken }
            ?: return exchange.replyBytes("text/html; charset=utf-8", page("Платёж не найден"))
        if (exchange.requestMethod == "POST") {
            val code = body.split("&").map { it.split("=", limit = 2) }.firstOrNull { it[0] == "code" }
                ?.getOrNull(1)?.let { URLDecoder.decode(it, "UTF-8") }
            binding.confirmed = code == binding.bankCard.threeDsCode
            exchange.replyBytes("text/html; charset=utf-8", page(if (binding.confirmed == true) "Подтверждено" else "Неверный код"))
        } else {
            exchange.replyBytes("text/html; charset=utf-8", page(
                "Код подтверждения для карты •••• ${binding.bankCard.number.takeLast(4)}" +
                    "<form method=\"post\"><input name=\"code\"><button>Подтвердить</button></form>"
            ))
        }
    }

    private fun avatar(path: String): ByteArray {
        val uid = path.split("/").getOrNull(1)?.toIntOrNull() ?: 0
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(uid * 2654435761L.toInt() or 0x404040); fillRect(0, 0, 64, 64) }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun cardJson(user: User, card: Card) = buildJsonObject {
        put("id", card.id)
        put("uid", user.uid.toInt())
        put("last4", card.bankCard.number.takeLast(4))
        put("card_network", card.bankCard.network)
        put("issuer_bank", card.bankCard.issuer)
        put("allowed_auth_methods", buildJsonArray { add(Json.parseToJsonElement("\"PAN_ONLY\"")) })
        put("bin", card.bankCard.number.take(6))
        put("card_art", buildJsonObject { put("pictures", JsonObject(emptyMap())) })
    }

    private fun luhn(number: String): Boolean = number.length in 12..19 && number.all { it.isDigit() } &&
        number.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d } }
            .sum() % 10 == 0

    private fun params(body: String) = Json.parseToJsonElement(body).jsonObject.getValue("params").jsonObject

    private fun success(data: JsonElement) = buildJsonObject {
        put("status", "success")
        put("code", 200)
        put("data", data)
    }

    private fun envelope(code: Int, message: String) = buildJsonObject {
        put("status", "fail")
        put("code", code)
        put("data", buildJsonObject { put("message", message) })
    }

    private fun backendError(code: Int, message: String) = buildJsonObject {
        put("status", "fail")
        put("code", code)
        put("req_id", UUID.randomUUID().toString())
        put("message", message)
    }

    private fun diehardError(statusCode: String, description: String) = buildJsonObject {
        put("status", "fail")
        put("status_code", statusCode)
        put("status_desc", description)
    }

    private fun page(content: String) = "<html><body>$content</body></html>".toByteArray()

    private fun JsonObject.str(key: String): String? = this[key]?.jsonPrimitive?.content

    private fun HttpExchange.reply(code: Int, json: JsonElement) {
        val bytes = json.toString().toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.write(bytes)
    }

    private fun HttpExchange.replyBytes(type: String, bytes: ByteArray) {
        responseHeaders.add("Content-Type", type)
        sendResponseHeaders(200, bytes.size.toLong())
        responseBody.write(bytes)
    }
}
