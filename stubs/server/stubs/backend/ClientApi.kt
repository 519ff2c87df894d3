package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/*
 * Stands in for the backend's client API under /php/api/v1/ (the app's MobileApi): login and codes,
 * the subscriber, tariffs, services, balance, history, beautiful numbers, public-services check,
 * surveys, discounts, feedback and the informational calls, answered from the State.
 */

private val state get() = BackendServer.state
private val DOTTED: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

/** The subscriber of the call's access token ("Bearer " or not); an unknown or expired token is a 401. */
internal fun Call.subscriber(): Subscriber {
    val token = header("Authorization").orEmpty().removePrefix("Bearer ").trim()
    val session = state.sessions[token]
    if (session == null || session.expiresAt.isBefore(now()))
        throw ApiError(401, Code.UNAUTHORIZED, "Unauthorized", "Сессия истекла. Войдите снова")
    return session.subscriber
}

/** The subscriber of a login form: known, and a private person. */
private fun Call.loginSubscriber(): Subscriber {
    val s = state.byPhone(required("login", "Введите номер телефона"))
        ?: throw ApiError(404, Code.CLIENT_NOT_FOUND, "Client not found", "Абонент с таким номером не найден")
    if (s.isLegal) throw ApiError(403, Code.ONLY_PHYSICAL, "Only physical", "Вход доступен только физическим лицам")
    return s
}

/** 8 to 15 characters, latin letters and digits, at least one of each. */
internal fun isValidPassword(p: String) =
    p.length in 8..15 && p.all { it.isLetterOrDigit() && it.code < 128 } && p.any(Char::isLetter) && p.any(Char::isDigit)

private fun notEnoughMoney(price: BigDecimal, s: Subscriber) = ApiError(
    402, Code.NOT_ENOUGH_MONEY, "Not enough money",
    "Недостаточно средств. Пополните баланс на ${(price - s.balance).toPlainString()} ₽"
)

private fun refused(description: String) = ApiError(400, Code.REFUSED, "Refused", description)
private fun notFound(description: String) = ApiError(404, Code.NOT_FOUND, "Not found", description)

private fun Call.date(name: String): LocalDate =
    runCatching { LocalDate.parse(required(name)) }.getOrNull() ?: throw fieldError(name, "Некорректная дата")

private fun userJson(s: Subscriber): JsonObject {
    val blocked = s.balance.signum() < 0
    return obj(
        "id" to s.id, "full_name" to s.fullName, "subs_id" to s.subsId, "is_set_password" to (s.password != null),
        "msisdn" to s.msisdn, "email" to s.email, "status" to if (blocked) "blocked" else "active",
        "status_text" to if (blocked) "Обслуживание приостановлено" else "Номер обслуживается",
        "status_title" to if (blocked) "Пополните баланс, чтобы возобновить связь" else "Активен"
    )
}

/**
 * The subscriber's quotas left: the tariff's (less what was used this month) and those of connected services,
 * internet in MB as the app reads it, each with the discount_id the app keeps its choice of quotas by.
 */
private fun remains(s: Subscriber): List<JsonObject> {
    val expires = now().toLocalDate().withDayOfMonth(1).plusMonths(1).atStartOfDay().spaced()
    fun rest(name: String?, left: Double, q: JsonObject, isMain: Boolean, id: Int): JsonObject {
        val mb = if (q.str("type") == "internet" && left >= 0) 1024 else 1
        val quota = q.copy().apply { if (mb > 1) { addProperty("value", (q.str("value")!!.toInt() * mb).toString()); addProperty("unit_id", MB) } }
        return obj("name" to name, "value" to left * mb, "expires" to expires, "is_main" to isMain,
            "quota" to quota, "discount_id" to id)
    }
    val tariff = state.tariff(s.tariffId)!!
    val main = tariff.list("quotas").filter { it.str("type") != "price" }.mapIndexed { i, q ->
        val total = q.str("value")!!.toDouble()
        val left = if (total < 0) -1.0 else maxOf(0.0, total - (s.used[q.str("type")] ?: 0.0))
        rest(QUOTA_NAMES[q.str("type")] ?: q.str("type"), left, q, true, s.tariffId * 100 + i + 1)
    }
    val extra = s.services.mapNotNull { state.service(it) }.filter { it.has("quota") }.map {
        rest(it.str("name"), it.getAsJsonObject("quota").str("value")!!.toDouble(), it.getAsJsonObject("quota"), false, it.int("id")!!)
    }
    return main + extra
}

private fun serviceJson(svc: JsonObject, s: Subscriber) = svc.copy().apply {
    remove("quota")
    addProperty("status_id", if (svc.int("id") in s.services) 1 else 0)
    if (!has("bonus")) add("bonus", obj("description" to "", "is_authorized" to false, "is_unauthorized" to false))
}

private fun rateJson(t: JsonObject) = t.copy().apply { if (!has("tariff_id")) addProperty("tariff_id", t.int("id")) }

private fun historyIn(s: Subscriber, from: LocalDate, to: LocalDate) = s.history.filter {
    val day = java.time.OffsetDateTime.parse(it.str("date"), ISO_ZONED).toLocalDate()
    !day.isBefore(from) && !day.isAfter(to)
}.sortedByDescending { it.str("date") }

internal fun clientRoutes(r: Router) {
    // Login and codes
    r.post("client/auth/checkRegister") { c -> ok(obj("is_register" to (c.loginSubscriber().password != null))) }
    r.post("client/auth/otp") { c ->
        val s = c.loginSubscriber()
        state.otps[s.msisdn] = State.send(s.msisdn, digits(6))
        ok(JsonObject(), description = "Код отправлен в SMS")
    }
    r.post("client/auth/login") { c ->
        val s = c.loginSubscriber()
        val secret = c.required("password", "Введите пароль")
        when (c.field("type")) {
            "password" -> if (s.password == null || s.password != secret)
                throw ApiError(400, Code.INVALID_PASSWORD, "Invalid password", "Неверный пароль")
            "otp" -> if (state.otps[s.msisdn] != secret)
                throw ApiError(400, Code.INVALID_PASSWORD, "Invalid code", "Неверный код из SMS")
            else state.otps.remove(s.msisdn)
            else -> throw fieldError("type", "Неизвестный способ входа")
        }
        val (token, ttl) = state.login(s)
        ok(obj("token" to token, "expire" to ttl))
    }
    r.post("client/logout") { c ->
        val s = c.subscriber()
        state.sessions.remove(c.header("Authorization").orEmpty().removePrefix("Bearer ").trim())
        c.field("device_id")?.let { s.pushTokens.remove(it) }
        ok()
    }

    // The subscriber
    r.get("client") { c -> ok(userJson(c.subscriber())) }
    r.post("client") { c ->
        val s = c.subscriber()
        val email = c.required("email", "Введите адрес электронной почты")
        if (!EMAIL.matches(email)) throw fieldError("email", "Некорректный адрес электронной почты")
        s.email = email
        if (email !in s.verifiedEmails) newId().let {
            state.emailTokens[it] = s to email
            State.send(email, "${Pages.FILES}email/verify?token=$it")
        }
        ok(obj("email" to email, "is_verified" to (email in s.verifiedEmails)))
    }
    r.get("client/email/status") { c -> ok(obj("is_verified" to (c.field("email") in c.subscriber().verifiedEmails))) }
    r.post("client/password/set") { c ->
        val s = c.subscriber()
        val p = c.required("password", "Введите пароль")
        if (!isValidPassword(p)) throw fieldError("password", "Пароль: 8–15 латинских букв и цифр")
        s.password = p
        ok(JsonObject())
    }
    r.post("client/password/change") { c ->
        val s = c.subscriber()
        val current = c.required("current_password", "Введите текущий пароль")
        val new = c.required("new_password", "Введите новый пароль")
        if (s.password != current) throw fieldError("current_password", "Неверный текущий пароль")
        if (!isValidPassword(new)) throw fieldError("new_password", "Пароль: 8–15 латинских букв и цифр")
        if (new == current) throw fieldError("new_password", "Новый пароль совпадает с текущим")
        s.password = new
        ok(JsonObject())
    }
    r.post("client/subscribe") { c ->
        c.subscriber().pushTokens[c.required("device_id")] = c.required("token")
        ok()
    }

    // Public services (ESIA): sign-in address, the data check, then a signature by SMS code
    r.get("client/get_auth_url") { c ->
        val s = c.subscriber()
        val st = newId()
        state.esiaStates[st] = s
        ok(obj("url" to "https://esia.operator.example/aas/oauth2/ac?client_id=operator&response_type=code" +
                "&scope=openid&state=$st&redirect_uri=${Pages.ESIA_REDIRECT.urlEncode()}"))
    }
    r.post("client/verify-personal-data/check") { c ->
        val s = c.subscriber()
        val code = c.required("code")
        val st = c.required("state")
        if (state.esiaCodes.remove(code) != st || state.esiaStates[st] !== s)
            throw refused("Вход через Госуслуги не подтверждён. Попробуйте ещё раз")
        val person = s.seed.getAsJsonObject("esia")
        val (last, first, middle) = (s.fullName.split(" ") + listOf("", "", "")).take(3)
        val sameName = person.str("lastName") == last && person.str("firstName") == first && person.str("middleName") == middle
        val correct = sameName && person.str("birthDate") == s.seed.str("birth_date")
        val different = person.str("lastName") != last
        s.esiaInProcess = !different
        ok(obj("esia_data" to person, "is_correct" to correct, "is_complete_different_data" to different,
            "is_ready_for_update" to (!correct && !different)))
    }
    r.get("client/sms") { c ->
        val s = c.subscriber()
        if (!s.esiaInProcess) ok(obj("result" to false, "err_msg" to "Сначала войдите через Госуслуги"))
        else { state.smsCodes[s.msisdn] = State.send(s.msisdn, digits(4)); ok(obj("result" to true, "err_msg" to "")) }
    }
    r.get("client/check_code") { c ->
        val s = c.subscriber()
        if (!s.esiaInProcess || state.smsCodes[s.msisdn] != c.field("sms_code")) throw refused("Неверный код")
        state.smsCodes.remove(s.msisdn)
        val p = s.seed.getAsJsonObject("esia")
        s.fullName = listOf(p.str("lastName"), p.str("firstName"), p.str("middleName")).joinToString(" ")
        s.esiaInProcess = false
        s.esiaConfirmedAt = now()
        ok(obj("result" to true, "doc_url" to "${Pages.FILES}storage/documents/esia-${s.subsId}.pdf", "err_msg" to ""))
    }
    r.get("client/confirmed_esia_check") { c ->
        val s = c.subscriber()
        ok(obj("is_confirmed_esia" to (s.esiaConfirmedAt != null),
            "confirmed_esia_date" to (s.esiaConfirmedAt?.format(DOTTED) ?: ""), "is_process_confirmed_esia" to s.esiaInProcess))
    }

    // Tariffs and services
    r.get("client/tariffs") { c ->
        val s = c.subscriber()
        ok(obj("tariff" to rateJson(state.tariff(s.tariffId)!!), "tariff_state" to obj("value" to "Работает"), "new_tariff" to JsonObject()))
    }
    r.get("client/tariffs/available") { c ->
        val s = c.subscriber()
        ok(state.seed.list("tariffs").filter { it.int("id") != s.tariffId }.map(::rateJson))
    }
    r.get("client/tariffs/getWriteOffInfo") { c ->
        val s = c.subscriber()
        ok(obj("writeoff_date" to now().toLocalDate().withDayOfMonth(1).plusMonths(1).format(DOTTED),
            "writeoff_price" to state.tariffPrice(state.tariff(s.tariffId)!!).toInt()))
    }
    r.post("client/tariffs/change") { c ->
        val s = c.subscriber()
        val t = c.required("tariff_id").toIntOrNull()?.let { state.tariff(it) } ?: throw fieldError("tariff_id", "Тариф не найден")
        if (t.int("id") == s.tariffId) throw refused("Этот тариф уже подключён")
        val price = state.tariffPrice(t)
        if (s.balance < price) throw notEnoughMoney(price, s)
        s.balance -= price
        s.tariffId = t.int("id")!!
        s.used.clear()
        state.record(s, "service", "Смена тарифа", "Абонентская плата по тарифу «${t.str("name")}»", price)
        ok()
    }
    r.get("client/services") { c ->
        val s = c.subscriber()
        ok(state.seed.list("services").map { serviceJson(it, s) })
    }
    r.post("client/services/{id}/{status}") { c ->
        val s = c.subscriber()
        val svc = c.params["id"]!!.toIntOrNull()?.let { state.service(it) } ?: throw notFound("Услуга не найдена")
        val id = svc.int("id")!!
        when (c.params["status"]) {
            "enable" -> {
                if (id in s.services) throw refused("Услуга уже подключена")
                val price = money(svc.str("price"))!!
                if (s.balance < price) throw notEnoughMoney(price, s)
                s.balance -= price
                s.services += id
                state.record(s, "service", svc.str("name")!!, "Подключение услуги", price)
            }
            "disable" -> if (!s.services.remove(id)) throw refused("Услуга не подключена")
            else -> throw fieldError("status", "Неизвестное действие")
        }
        ok()
    }
    r.get("client/getAvailableSteamPay") { c -> ok(c.subscriber().seed.getAsJsonObject("steam")) }

    // Balance and history
    r.get("client/balance") { c ->
        val s = c.subscriber()
        ok(obj("balance" to s.balance, "at" to now().spaced(), "bonuses" to s.seed.int("bonuses"), "remains" to remains(s)))
    }
    r.get("client/costs") { c -> ok(historyIn(c.subscriber(), c.date("start_date"), c.date("finish_date"))) }
    r.get("client/costs/statistics") { c ->
        val all = historyIn(c.subscriber(), c.date("start_date"), c.date("finish_date"))
        val (pays, charges) = all.partition { it.str("type") == "payments" }
        val types = state.seed.getAsJsonObject("cost_types")
        val services = charges.groupBy { it.str("type")!! }.map { (type, list) ->
            val t = types.getAsJsonObject(type)
            obj("total_sum" to list.sumOf { money(it.str("total_sum"))!! }, "total" to list.size, "type" to type,
                "name" to (t?.str("name") ?: type), "color" to (t?.str("color") ?: "#888888"))
        }
        ok(obj("services" to services, "charges_sum" to charges.sumOf { money(it.str("total_sum"))!! },
            "pay_sum" to pays.sumOf { money(it.str("total_sum"))!! }))
    }
    r.post("client/history/export") { c ->
        c.subscriber()
        if (!EMAIL.matches(c.required("email"))) throw fieldError("email", "Некорректный адрес электронной почты")
        if (c.date("start_date").isAfter(c.date("finish_date"))) throw fieldError("start_date", "Начало периода позже конца")
        ok(description = "Детализация отправлена на почту")
    }

    // Beautiful numbers
    r.get("client/msisdn/beautiful") { c ->
        c.subscriber()
        val b = state.seed.getAsJsonObject("beautiful")
        val search = c.query["search"].orEmpty().filter(Char::isDigit)
        val category = c.query["categories[0]"]?.toIntOrNull() ?: 0
        val found = state.numbers.filter { (category == 0 || it.int("category_id") == category) && it.str("msisdn")!!.contains(search) }
        val page = maxOf(1, c.query["page"]?.toIntOrNull() ?: 1)
        ok(obj("categories" to b.getAsJsonArray("categories"), "items" to found.drop((page - 1) * PAGE).take(PAGE),
            "pagination" to obj("page" to page, "max_page" to maxOf(1, (found.size + PAGE - 1) / PAGE))))
    }
    r.post("client/msisdn/beautiful") { c ->
        val s = c.subscriber()
        val wanted = c.required("msisdn").msisdn()
        val n = state.numbers.firstOrNull { it.str("msisdn") == wanted } ?: throw notFound("Номер уже занят")
        val price = state.seed.getAsJsonObject("beautiful").list("categories")
            .first { it.int("id") == n.int("category_id") }.let { money(it.str("price"))!! }
        if (s.balance < price) throw notEnoughMoney(price, s)
        s.balance -= price
        state.numbers.remove(n)
        s.msisdn = wanted
        state.record(s, "service", "Красивый номер", "Смена номера на $wanted", price)
        ok()
    }

    // Wallet whitelist, banners, gift, invitations, documents
    r.get("client/wallet/whitelist") { c -> ok(obj("result" to c.subscriber().walletAllowed)) }
    r.get("client/banners") { ok(state.catalogue("banners")) }
    r.get("client/gift") { c ->
        val s = c.subscriber()
        ok(s.gift ?: JsonObject()).also { s.gift = null }
    }
    r.get("client/invite/info") { c ->
        ok(state.seed.getAsJsonObject("invite").copy().apply { addProperty("is_mnp_subscriber", c.subscriber().seed.has("mnp")) })
    }
    r.post("client/invite/confirm") { c ->
        val s = c.subscriber()
        val phone = c.required("msisdn", "Введите номер друга").msisdn()
        if (phone.length != 10 || !phone.startsWith("9")) throw fieldError("msisdn", "Некорректный номер")
        if (state.byPhone(phone) != null) throw refused("Этот номер уже обслуживается у нас")
        if (phone in s.invited) throw refused("Приглашение на этот номер уже отправлено")
        s.invited += phone
        ok(description = "Приглашение отправлено")
    }
    r.get("client/archive/document") { c -> ok(obj("url" to "${Pages.FILES}storage/documents/contract-${c.subscriber().subsId}.pdf")) }

    // Feedback and signal reports
    r.get("app/feedback/subjects") { c -> c.subscriber(); ok(state.catalogue("feedback_subjects")) }
    r.post("app/feedback") { c ->
        c.subscriber()
        val message = c.field("message")
        if (message != null || c.field("email") != null) {
            if (!EMAIL.matches(c.field("email").orEmpty())) throw fieldError("email", "Некорректный адрес электронной почты")
            if (message.isNullOrBlank()) throw fieldError("message", "Напишите сообщение")
            state.feedback += c.form.filterKeys { it != "file" } + ("file" to (c.form["file"]?.length?.toString() ?: "0"))
        }
        ok(description = "Сообщение отправлено")
    }
    r.get("client/comm-quality/topics") { c -> c.subscriber(); ok(state.catalogue("signal_topics")) }
    r.get("client/comm-quality/regions") { c -> c.subscriber(); ok(state.catalogue("signal_regions")) }
    r.post("client/comm-quality/send") { c ->
        c.subscriber()
        val report = c.json
        if (report.str("topic").isNullOrBlank()) throw fieldError("topic", "Выберите тему")
        state.signalReports += report
        ok(description = "Спасибо! Обращение принято")
    }
    r.get("client/comm-quality/test/download") { c ->
        c.subscriber()
        Reply(200, ByteArray(256 * 1024) { (it * 31).toByte() }, "application/octet-stream")
    }

    // Informational, also before login
    r.get("app/info") { ok(state.seed.getAsJsonObject("app_info")) }
    r.get("informational/faq") { ok(state.catalogue("faq")) }
    r.get("informational/best-offers") { ok(state.catalogue("offers")) }
    r.get("informational/offices") { ok(state.catalogue("offices")) }
    r.get("informational/contacts") { ok(state.catalogue("contacts")) }
    r.get("informational/info-blocks") { ok(state.catalogue("info_blocks")) }
    r.get("informational/onboarding") { ok(state.seed.getAsJsonObject("onboarding")) }
    r.get("informational/version/check") { c ->
        val last = state.seed.getAsJsonObject("last_version")
        ok(obj("last_version" to last, "isEqual" to (c.field("version") == last.str("version"))))
    }

    surveyRoutes(r)
    discountRoutes(r)
}

private const val PAGE = 10
/** The unit id of MB in the seed's units. */
private const val MB = 4
private val QUOTA_NAMES = mapOf("call" to "Минуты по тарифу", "internet" to "Интернет по тарифу", "sms" to "SMS по тарифу")

private fun surveyRoutes(r: Router) {
    fun survey(id: String?) = state.seed.list("surveys").firstOrNull { it.int("id").toString() == id } ?: throw notFound("Опрос не найден")
    fun short(sv: JsonObject) = obj("id" to sv.int("id"), "questions_count" to sv.list("questions").size,
        "name" to sv.str("name"), "created_at" to sv.str("created_at"))

    r.get("client/surveys/check") { c ->
        val s = c.subscriber()
        val fresh = state.seed.list("surveys").filter { it.int("id") !in s.surveyAnswers }
        ok(obj("freshExist" to fresh.isNotEmpty(), "survey" to (fresh.firstOrNull()?.let { obj("id" to it.int("id")) } ?: JsonObject())))
    }
    r.get("client/surveys") { c ->
        val s = c.subscriber()
        val (archive, fresh) = state.seed.list("surveys").partition { it.int("id") in s.surveyAnswers }
        ok(obj("fresh" to fresh.map(::short), "archive" to archive.map(::short)))
    }
    r.get("client/surveys/{id}") { c -> c.subscriber(); ok(survey(c.params["id"])) }
    r.post("client/surveys/{id}") { c ->
        val s = c.subscriber()
        val sv = survey(c.params["id"])
        if (sv.int("id") in s.surveyAnswers) throw refused("Вы уже прошли этот опрос")
        val answers = JsonArray()
        (c.json.getAsJsonArray("answers") ?: JsonArray()).map { it.asJsonObject }.forEach {
            val values = (it.get("value") ?: it.get("values")) as? JsonArray ?: JsonArray()
            answers.add(obj("question_id" to (it.int("question_id") ?: it.int("questionId")), "value" to values))
        }
        val given = answers.map { it.asJsonObject }.associate { it.int("question_id") to it.getAsJsonArray("value").map { v -> v.asString } }
        val errors = sv.list("questions").mapNotNull { q -> answerError(q, given[q.int("id")].orEmpty().filter(String::isNotBlank)) }
        if (errors.isNotEmpty()) throw ApiError(422, Code.VALIDATION, "Validation error", errors.first().second, errors)
        s.surveyAnswers[sv.int("id")!!] = answers to now()
        ok(description = "Спасибо за ответы!")
    }
    r.get("client/surveys/archive/{id}") { c ->
        val s = c.subscriber()
        val sv = survey(c.params["id"])
        val (answers, at) = s.surveyAnswers[sv.int("id")] ?: throw notFound("Вы ещё не проходили этот опрос")
        ok(obj("id" to sv.int("id"), "answers" to answers, "created_at" to at.spaced(), "survey" to sv))
    }
}

/** Why [values] don't answer question [q] (its required flag, its type's choices), or null. */
private fun answerError(q: JsonObject, values: List<String>): Pair<String, String>? {
    val name = "question_${q.int("id")}"
    if (values.isEmpty()) return if (q.get("required")?.asBoolean == true) name to "Ответьте на вопрос «${q.str("description")}»" else null
    val a = q.getAsJsonObject("answers") ?: JsonObject()
    val options = (a.getAsJsonArray("options") ?: JsonArray()).map { it.asString }
    val fits = when (q.str("type")) {
        "radio_button" -> values.size == 1 && values[0] in listOf(a.str("accept"), a.str("decline"))
        "check_box" -> values.all { it in options }
        "scale" -> values.size == 1 && values[0].toIntOrNull()?.let { it in a.int("start")!!..a.int("finish")!! } == true
        else -> true
    }
    return if (fits) null else name to "Недопустимый ответ на вопрос «${q.str("description")}»"
}

private fun discountRoutes(r: Router) {
    fun discount(c: Call) = state.seed.list("discounts").firstOrNull { it.int("id").toString() == c.params["id"] }
        ?: throw notFound("Скидка не найдена")

    /** inactive: can be activated; active: activated, within its activation time; activated: used, until reuse. */
    fun status(d: JsonObject, s: Subscriber): String {
        val at = s.discountActivations[d.int("id")] ?: return "inactive"
        return when {
            now().isBefore(at.plusMinutes(d.int("activation_minutes")!!.toLong())) -> "active"
            now().isBefore(at.plusDays(d.int("reuse_days")!!.toLong())) -> "activated"
            else -> "inactive"
        }
    }

    fun short(d: JsonObject, s: Subscriber) = obj(
        "id" to d.int("id"), "partner_name" to d.str("partner_name"), "name" to d.str("name"), "partner_img" to d.str("partner_img"),
        "img" to d.str("img"), "value" to "${d.str("value")}-${s.subsId}", "status" to status(d, s), "type" to d.str("type"), "link" to d.str("link")
    )

    r.get("client/discounts") { c -> val s = c.subscriber(); ok(state.seed.list("discounts").map { short(it, s) }) }
    r.get("client/discounts/{id}") { c ->
        val s = c.subscriber()
        val d = discount(c)
        val at = s.discountActivations[d.int("id")]
        val status = status(d, s)
        ok(short(d, s).apply {
            listOf("description", "img_type", "activation_time", "reuse_interval", "additional_text").forEach { add(it, d.get(it)) }
            if (at != null && status != "inactive") {
                addProperty("activated_at", at.spaced())
                addProperty("expired_at", at.plusMinutes(d.int("activation_minutes")!!.toLong()).spaced())
                d.str("promocode")?.let { addProperty("promocode", it) }
            }
        })
    }
    r.get("client/discounts/{id}/rules") { c -> c.subscriber(); ok(obj("rules" to discount(c).getAsJsonArray("rules"))) }
    r.get("client/discounts/{id}/addresses") { c ->
        c.subscriber()
        val d = discount(c)
        ok(obj("name" to d.str("partner_name"), "locations" to d.getAsJsonArray("locations")))
    }
    r.get("client/discounts/{id}/activate") { c ->
        val s = c.subscriber()
        val d = discount(c)
        if (status(d, s) != "inactive") throw refused("Скидка уже активирована")
        s.discountActivations[d.int("id")!!] = now()
        ok(description = "Скидка активирована")
    }
}
