package stubs.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.util.Base64

/*
 * Stands in for the backend's payment calls (the app's PaymentApi and WalletApi): a top-up is checked
 * (payment key), then charged by card through a card gateway that answers like a payment gateway's test
 * cards, with 3-D Secure through an ACS page; autopayment subscriptions; the wallet's points.
 * The phone balance grows only on a paid charge or a wallet-points top-up.
 */

private val state get() = BackendServer.state

/** Payment keys, card transactions and the 3-D Secure results the ACS page gave. */
internal class Payments {
    class Check(val phone: String, val amount: BigDecimal, val expireAt: LocalDateTime) { var used = false }
    class Tx(val id: Long, val phone: String, val amount: BigDecimal, val charge: Boolean) { var status = "AwaitingAuthentication" }

    val checks = mutableMapOf<String, Check>()
    val transactions = mutableMapOf<Long, Tx>()
    /** PaRes to its transaction and whether the card holder confirmed. */
    val paResults = mutableMapOf<String, Pair<Long, Boolean>>()
    var nextTx = 1_000_000L
}

internal class Card(val number: String, val exp: YearMonth?, val cvv: String)

/** The card inside a cryptogram: Base64 of the JSON {"number","exp":"MM/YY","cvv"}, or null. */
internal fun decodeCryptogram(packet: String?): Card? = runCatching {
    /**
     * Here the packet is only Base64 of plain JSON, so the card number can be read straight out of
     * it. A real card cryptogram is encrypted for the gateway; it would not parse here and would
     * give null.
     */
    val j = JsonParser.parseString(String(Base64.getDecoder().decode(packet!!.trim()))).asJsonObject
    val (mm, yy) = j.str("exp")!!.split("/").map { it.trim().toInt() }
    Card(j.str("number")!!.filter(Char::isDigit), if (mm in 1..12) YearMonth.of(2000 + yy, mm) else null, j.str("cvv").orEmpty())
}.getOrNull()

private fun luhn(n: String) = n.length in 13..19 && n.reversed().mapIndexed { i, ch ->
    val d = ch - '0'
    if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
}.sum() % 10 == 0

/** A field of the request JSON, whatever the case of its name. */
private fun JsonObject.any(vararg names: String): String? =
    entrySet().firstOrNull { e -> names.any { it.equals(e.key, ignoreCase = true) } }?.value
        ?.takeIf { it.isJsonPrimitive }?.asString

private fun gateway(success: Boolean, message: String?, model: JsonObject?) =
    jsonReply(200, JsonObject().apply {
        addProperty("Success", success)
        message?.let { addProperty("Message", it) }
        model?.let { add("Model", it) }
    })

private fun declined(tx: Payments.Tx, code: Int, message: String): Reply {
    tx.status = "Declined"
    return gateway(false, null, obj("TransactionId" to tx.id, "ReasonCode" to code, "CardHolderMessage" to message, "Status" to "Declined"))
}

/** Finishes a transaction the card allowed: a charge credits the phone's balance, an auth only holds. */
private fun complete(tx: Payments.Tx): Reply {
    tx.status = if (tx.charge) "Completed" else "Authorized"
    if (tx.charge) state.byPhone(tx.phone)?.let {
        it.balance += tx.amount
        state.record(it, "payments", "Зачисление", "Пополнение банковской картой", tx.amount)
    }
    return gateway(true, null, obj("TransactionId" to tx.id, "ReasonCode" to 0,
        "CardHolderMessage" to "Оплата успешно проведена", "Status" to tx.status))
}

private const val ACS_URL = "https://gateway.payments.example/3ds/acs"

/** A card charge (or auth) of the payment of [c]'s JSON, answered as the test card says. */
private fun pay(c: Call, charge: Boolean): Reply {
    val a = c.json
    val key = a.any("ThreeDsToken").orEmpty()
    val check = state.payments.checks[key]
    if (charge) c.subscriber()
    if (check == null && charge) return gateway(false, "Платёж не найден. Повторите попытку", null)
    val amount = check?.amount ?: money(a.any("Amount")) ?: return gateway(false, "Некорректная сумма", null)
    val phone = check?.phone ?: a.any("Phone").orEmpty().msisdn()
    if (check != null) {
        if (check.used) return gateway(false, "Платёж уже проведён", null)
        if (check.expireAt.isBefore(now())) return gateway(false, "Срок платежа истёк. Повторите попытку", null)
        if (money(a.any("Amount")) != check.amount || a.any("Phone").orEmpty().msisdn() != check.phone)
            return gateway(false, "Данные платежа не совпадают", null)
        check.used = true
    }
    val card = decodeCryptogram(a.any("CryptogramPacket")) ?: return gateway(false, "Некорректные данные карты", null)
    val tx = Payments.Tx(state.payments.nextTx++, phone, amount, charge).also { state.payments.transactions[it.id] = it }
    return when {
        !luhn(card.number) -> declined(tx, 5014, "Неверный номер карты")
        card.exp == null || card.exp < YearMonth.now(ZONE) -> declined(tx, 5054, "Истёк срок действия карты")
        !Regex("\\d{3}").matches(card.cvv) -> declined(tx, 5082, "Неверный CVV-код")
        // Only these three numbers have their own outcome. Any other number that passes the checks
        // above is declined with 5005, where a real gateway would pass it to the card issuer.
        card.number == "4242424242424242" -> complete(tx)
        card.number == "4000000000003220" -> gateway(false, null, obj("TransactionId" to tx.id,
            "PaReq" to Base64.getEncoder().encodeToString("tx:${tx.id}".toByteArray()), "AcsUrl" to ACS_URL))
        card.number == "4000000000000002" -> declined(tx, 5051, "Недостаточно средств на карте")
        else -> declined(tx, 5005, "Отказ эмитента. Обратитесь в банк")
    }
}

private val INTERVALS = listOf("Day", "Week", "Month")

/** The next charge: the first date from [start] on, a period apart, that is not past. */
internal fun nextCharge(start: LocalDate, interval: String, period: Long): String =
    generateSequence(start) { d -> when (interval) { "Day" -> d.plusDays(period); "Week" -> d.plusWeeks(period); else -> d.plusMonths(period) } }
        .first { !it.isBefore(now().toLocalDate()) }.atTime(12, 0).format(ISO_LOCAL)

/** An autopayment subscription from [a] (lenient field names), over [old] when it is an update. */
private fun subscription(s: Subscriber, a: JsonObject, old: JsonObject?): JsonObject {
    val amount = money(a.any("Amount", "amount", "sum")) ?: money(old?.str("Amount"))
    if (amount == null || amount < BigDecimal.ONE || amount > BigDecimal(15000)) throw fieldError("amount", "Сумма от 1 до 15 000 ₽")
    val interval = (a.any("Interval", "interval") ?: old?.str("Interval") ?: "Month").lowercase().replaceFirstChar(Char::uppercase)
    if (interval !in INTERVALS) throw fieldError("interval", "Неизвестный период")
    val phone = (a.any("RecipientPhone", "recipient_phone", "phone") ?: old?.str("RecipientPhone") ?: s.msisdn).msisdn()
    if (state.byPhone(phone) == null) throw fieldError("phone", "Номер не обслуживается")
    val start = (a.any("StartDate", "StartDateIso", "start_date") ?: old?.str("StartDateIso"))
        ?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() ?: throw fieldError("start_date", "Некорректная дата") }
        ?: now().toLocalDate().plusDays(1)
    val iso = start.atTime(12, 0).format(ISO_LOCAL)
    val period = (a.any("Period", "period")?.toIntOrNull() ?: old?.int("Period") ?: 1).toLong()
    val next = nextCharge(start, interval, period)
    return obj(
        "Id" to (old?.str("Id") ?: "sc_${newId().replace("-", "").take(28)}"), "AccountId" to s.msisdn,
        "Description" to (a.any("Description", "description") ?: old?.str("Description") ?: "Автоплатёж за связь"),
        "Email" to (a.any("Email", "email") ?: old?.str("Email") ?: s.email), "Amount" to amount, "CurrencyCode" to 0, "Currency" to "RUB",
        "RequireConfirmation" to false, "StartDateIso" to iso, "IntervalCode" to INTERVALS.indexOf(interval), "Interval" to interval,
        "Period" to period, "CultureName" to "ru-RU",
        "StatusCode" to 0, "Status" to "Active", "SuccessfullTransitionNumber" to 0, "FailedTransactionNumber" to 0,
        "LastTransactionDateIso" to (old?.str("LastTransactionDateIso") ?: iso), "NextTransactionDateIso" to next, "RecipientPhone" to phone
    )
}

internal fun paymentRoutes(r: Router) {
    r.post("functionality/payment/check") { c ->
        val phone = c.required("phone", "Введите номер телефона").msisdn()
        if (state.byPhone(phone) == null) throw fieldError("phone", "Номер не обслуживается")
        val amount = money(c.field("amount"))
        if (amount == null || amount < BigDecimal.ONE || amount > BigDecimal(15000)) throw fieldError("amount", "Сумма от 1 до 15 000 ₽")
        val key = newId()
        val expireAt = now().plusMinutes(15)
        state.payments.checks[key] = Payments.Check(phone, amount, expireAt)
        ok(obj("payment_key" to key, "expire_at" to expireAt.spaced()))
    }
    r.post("cloudPayment/payments/cards/charge") { c -> pay(c, charge = true) }
    r.post("cloudPayment/payments/cards/auth") { c -> pay(c, charge = false) }
    r.post("cloudPayment/payments/cards/post3ds") { c ->
        val a = c.json
        val tx = a.any("md", "TransactionId")?.toLongOrNull()?.let { state.payments.transactions[it] }
            ?: return@post gateway(false, "Платёж не найден", null)
        if (tx.status != "AwaitingAuthentication") return@post gateway(false, "Платёж уже обработан", null)
        val result = state.payments.paResults.remove(a.any("paRes", "PaRes").orEmpty())
        if (result == null || result.first != tx.id || !result.second) declined(tx, 5206, "Не пройдена проверка 3-D Secure")
        else complete(tx)
    }

    r.get("client/payment/sub/find") { c -> ok(c.subscriber().autopayments.filter { it.str("Status") == "Active" }) }
    r.post("client/payment/sub/create") { c ->
        val s = c.subscriber()
        s.autopayments += subscription(s, c.json, null)
        ok()
    }
    r.post("client/payment/sub/update/{id}") { c ->
        val s = c.subscriber()
        val i = s.autopayments.indexOfFirst { it.str("Id") == c.params["id"] && it.str("Status") == "Active" }
        if (i < 0) throw ApiError(404, Code.NOT_FOUND, "Not found", "Автоплатёж не найден")
        s.autopayments[i] = subscription(s, c.json, s.autopayments[i])
        ok()
    }
    r.get("client/payment/sub/cancel/{id}") { c ->
        val sub = c.subscriber().autopayments.firstOrNull { it.str("Id") == c.params["id"] && it.str("Status") == "Active" }
            ?: throw ApiError(404, Code.NOT_FOUND, "Not found", "Автоплатёж не найден")
        sub.addProperty("Status", "Cancelled"); sub.addProperty("StatusCode", 3)
        ok()
    }

    walletRoutes(r)
}

private fun Subscriber.activeWallet(): Wallet =
    wallet ?: throw ApiError(404, Code.NOT_FOUND, "Not found", "Кошелёк не подключён")

private fun walletRoutes(r: Router) {
    r.get("client/wallet/customers") { c ->
        val s = c.subscriber()
        val w = s.activeWallet()
        ok(obj("ic_id" to w.icId, "status" to w.status, "description" to "Кошелёк абонента", "created_at" to w.createdAt.spaced(),
            "updated_at" to w.updatedAt.spaced(), "msisdn" to s.msisdn, "operator_id" to 1, "is_active" to (w.status == "Active")))
    }
    r.get("client/wallet/offers") { c ->
        val w = c.subscriber().wallet
        ok(obj("ic_id" to (w?.icId ?: ""), "offer_id" to "OFFER-1", "is_signed" to (w != null),
            "created_at" to (w?.createdAt?.spaced() ?: ""), "is_active" to true))
    }
    r.get("client/wallet/balances") { c ->
        val s = c.subscriber()
        val w = s.activeWallet()
        ok(obj("id" to s.id, "ic_id" to w.icId, "balance" to w.points, "created_at" to w.createdAt.spaced(),
            "update_at" to w.updatedAt.spaced(), "updated_by" to "system", "is_active" to (w.status == "Active")))
    }
    r.post("client/wallet/politics/payment") { c ->
        val s = c.subscriber()
        val w = s.activeWallet()
        val amount = c.required("amount").toBigDecimalOrNull()?.setScale(2)
        if (amount == null || amount.signum() <= 0) throw fieldError("amount", "Некорректная сумма")
        if (w.status != "Active") throw ApiError(400, Code.REFUSED, "Refused", "Кошелёк заблокирован")
        if (w.points < amount) throw ApiError(400, Code.REFUSED, "Refused", "Недостаточно баллов")
        w.points -= amount
        w.updatedAt = now()
        s.balance += amount
        state.record(s, "payments", "Зачисление", "Пополнение баллами Кошелька", amount)
        jsonReply(200, envelope(Code.OK, 200, "Success", "Успешно", null).apply {
            addProperty("result", "success"); addProperty("transaction_id", "wt-${state.payments.nextTx++}")
        })
    }
}
