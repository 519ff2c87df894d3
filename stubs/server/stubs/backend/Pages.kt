/*
 * Only the state is checked against the states this server has issued; client_id, scope and the
 * other request parameters are never read. A real OAuth 2.0 authorization endpoint requires and
 * verifies client_id.
 */
package stubs.backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.util.Base64
import javax.imageio.ImageIO

/**
 * Stands in for the web pages around the backend: the operator's sign-in (SSO) page and its
 * refresh-token call, the wallet's sign-in and offer page, the public-services (ESIA) sign-in, the
 * card issuer's 3-D Secure (ACS) page, the landing pages these redirect to, and the files under
 * /php/storage/ (placeholder pictures, documents and music).
 */
internal object Pages {

    const val FILES = "https://api-gw.operator.example/php/"
    const val ESIA_REDIRECT = "https://lk.operator.example/esia/callback"
    private const val AUTH = "/auth/api/v1/Authorization"

    private val state get() = BackendServer.state

    private fun page(title: String, body: String) = html(
        "<!DOCTYPE html><html lang=\"ru\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" " +
            "content=\"width=device-width\"><title>$title</title></head><body>$body</body></html>"
    )

    private fun esc(s: String?) = s.orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")

    private fun hidden(name: String, value: String?) = "<input type=\"hidden\" name=\"$name\" value=\"${esc(value)}\">"

    private fun credentials(phone: String?) =
        "<label>Номер телефона <input name=\"phone\" type=\"tel\" value=\"${esc(phone)}\"></label>" +
            "<label>Пароль <input name=\"password\" type=\"password\"></label>"

    private fun error(text: String?) = text?.let { "<p class=\"error\">${esc(it)}</p>" }.orEmpty()

    /** The subscriber a sign-in form names, if the password is right; else the reason. */
    private fun signIn(c: Call): Pair<Subscriber?, String?> {
        val s = state.byPhone(c.field("phone").orEmpty())
        return when {
            s == null -> null to "Абонент с таким номером не найден"
            s.password == null || s.password != c.field("password") -> null to "Неверный номер или пароль"
            else -> s to null
        }
    }

    private fun ssoForm(phone: String?, error: String?) = page(
        "Вход", "<header>Личный кабинет</header><h1 class=\"pageTitle\">Вход в личный кабинет</h1>" +
            "<form method=\"post\">${credentials(phone)}${error(error)}<button type=\"submit\">Войти</button></form>" +
            "<p class=\"agreementTextContainer\">Входя, вы соглашаетесь с условиями обслуживания</p>" +
            "<p class=\"linkSection\"><a href=\"https://www.operator.example/\">Сайт оператора</a></p><footer>Оператор связи</footer>"
    )

    /** Pages of the operator's hosts (api-gw, gateway): sign-in, refresh, landing, files. */
    fun operator(c: Call): Reply? = when {
        c.path == "$AUTH/login" && c.method == "GET" -> ssoForm(null, null)
        c.path == "$AUTH/login" && c.method == "POST" -> {
            val (s, why) = signIn(c)
            if (s == null) ssoForm(c.field("phone"), why)
            else {
                val (token, ttl) = state.login(s)
                redirect(
                    "https://api-gw.operator.example$AUTH/callback?access_token=$token&access_token_exp=$ttl",
                    mapOf("Set-Cookie" to "refresh_token=${state.newRefreshToken(s)}; Path=/; Secure")
                )
            }
        }
        c.path == "$AUTH/callback" -> page("Вход", "<p>Вход выполнен</p>")
        c.path.endsWith("Authorization/refresh-token") -> refresh(c)
        c.path == "/php/email/verify" -> state.emailTokens.remove(c.query["token"])?.let { (s, email) ->
            s.verifiedEmails += email
            page("Почта", "<p>Адрес $email подтверждён</p>")
        } ?: page("Почта", "<p>Ссылка недействительна</p>")
        c.path.startsWith("/php/storage/") -> file(c.path)
        else -> null
    }

    /** A new access token for the refresh cookie the request carries. */
    fun refresh(c: Call): Reply {
        val cookie = c.header("Cookie").orEmpty().split(';').map { it.trim() }
            .firstOrNull { it.startsWith("refresh_token=") }?.substringAfter('=')
        val s = state.refreshTokens[cookie] ?: throw ApiError(401, Code.UNAUTHORIZED, "Unauthorized", "Войдите снова")
        return ok(obj("accessToken" to state.login(s).first))
    }

    /** The wallet's sign-in and offer (payments hosts): accepted or declined goes back to redirect_uri with its state. */
    fun wallet(c: Call): Reply? {
        if (c.path != "$AUTH/login") return null
        val back = c.field("redirect_uri") ?: "https://lk.operator.example/"
        fun form(error: String?) = page(
            "Кошелёк", "<h1>Подключение Кошелька</h1><p>Баллы за оплату связи, которыми можно пополнять баланс. " +
                "Подключая Кошелёк, вы принимаете условия программы лояльности.</p><form method=\"post\">${hidden("redirect_uri", back)}" +
                "${credentials(c.field("phone"))}${error(error)}<button name=\"decision\" value=\"accepted\">Принять и подключить</button>" +
                "<button name=\"decision\" value=\"declined\">Отказаться</button></form>"
        )
        val sep = if ('?' in back) "&" else "?"
        return when {
            c.method == "GET" -> form(null)
            c.field("decision") == "declined" -> redirect("$back${sep}state=declined")
            else -> {
                val (s, why) = signIn(c)
                when {
                    s == null -> form(why)
                    !s.walletAllowed -> form("Кошелёк недоступен для этого номера")
                    else -> {
                        if (s.wallet == null) s.wallet = Wallet("IC-${s.subsId}", "Active", BigDecimal("0.00"), now())
                        redirect("$back${sep}state=accepted")
                    }
                }
            }
        }
    }

    /** The public-services sign-in: grants (a code) or refuses access, back to redirect_uri with the state. */
    fun esia(c: Call): Reply? {
        if (c.path != "/aas/oauth2/ac") return null
        val st = c.field("state").orEmpty()
        val back = c.field("redirect_uri") ?: ESIA_REDIRECT
        if (st !in state.esiaStates) return page("Госуслуги", "<p>Неверный запрос на вход</p>").let { Reply(400, it.body, it.type) }
        return when {
            c.method == "GET" -> page(
                "Госуслуги", "<h1>Госуслуги</h1><p>Оператор связи запрашивает доступ к вашим данным: ФИО, дата рождения, " +
                    "паспорт, адрес регистрации.</p><form method=\"post\">${hidden("state", st)}${hidden("redirect_uri", back)}" +
                    "<button name=\"decision\" value=\"allow\">Предоставить</button>" +
                    "<button name=\"decision\" value=\"deny\">Отказать</button></form>"
            )
            c.field("decision") == "allow" -> {
                val code = newId()
                state.esiaCodes[code] = st
                redirect("$back?code=$code&state=$st")
            }
            else -> redirect("$back?error=access_denied&state=$st")
        }
    }

    /** The card issuer's 3-D Secure page: the holder confirms or not; the PaRes goes to TermUrl with MD. */
    fun acs(c: Call): Reply? {
        // PaReq is read here only as Base64 of the plain text tx:<id>. A 3-D Secure 1.0 PaReq is
        // an encoded message from the merchant, so such a PaReq would find no transaction here.
        val tx = runCatching { String(Base64.getDecoder().decode(c.field("PaReq").orEmpty())).removePrefix("tx:").toLong() }
            .getOrNull()?.let { state.payments.transactions[it] }
            ?: return if (c.path.startsWith("/3ds/acs")) page("3-D Secure", "<p>Платёж не найден</p>") else null
        val fields = hidden("PaReq", c.field("PaReq")) + hidden("MD", c.field("MD")) + hidden("TermUrl", c.field("TermUrl"))
        return when (c.path) {
            "/3ds/acs" -> page(
                "3-D Secure", "<h1>Подтверждение платежа</h1><p>Сумма: ${tx.amount.toPlainString()} ₽</p>" +
                    "<form method=\"post\" action=\"/3ds/acs/confirm\">$fields<button name=\"decision\" value=\"confirm\">Подтвердить</button>" +
                    "<button name=\"decision\" value=\"cancel\">Отменить</button></form>"
            )
            "/3ds/acs/confirm" -> {
                // PaRes is only Base64 of the transaction id and a random id, with no signature.
                // In 3-D Secure 1.0 the ACS signs the PaRes.
                val paRes = Base64.getEncoder().encodeToString("${tx.id}:${newId()}".toByteArray())
                state.payments.paResults[paRes] = tx.id to (c.field("decision") == "confirm")
                val term = c.field("TermUrl").orEmpty()
                page(
                    "3-D Secure", "<form id=\"result\" method=\"get\" action=\"${esc(term)}\">${hidden("MD", c.field("MD") ?: tx.id.toString())}" +
                        "<input type=\"hidden\" id=\"PaRes\" name=\"PaRes\" value=\"$paRes\">" +
                        "<noscript><button type=\"submit\">Продолжить</button></noscript></form>" +
                        if (term.isNotEmpty()) "<script>document.getElementById('result').submit()</script>" else ""
                )
            }
            else -> null
        }
    }

    /** Landing pages the sign-ins redirect to. */
    fun landing(): Reply = page("Оператор связи", "<p>Готово. Вернитесь в приложение.</p>")

    /** A placeholder for a file under /php/storage/: a picture of one colour, a document, or silence to play. */
    private fun file(path: String): Reply? = when (path.substringAfterLast('.').lowercase()) {
        "png", "jpg", "jpeg" -> {
            val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            val g = img.createGraphics()
            g.color = Color(Color.HSBtoRGB((path.hashCode() and 0xff) / 255f, 0.5f, 0.85f))
            g.fillRect(0, 0, 64, 64)
            g.dispose()
            // A .jpg or .jpeg path also gets PNG bytes typed image/png rather than JPEG, and .mp3
            // paths likewise get WAV audio.
            Reply(200, ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray(), "image/png")
        }
        "pdf" -> Reply(200, pdf(path.substringAfterLast('/')), "application/pdf")
        "wav", "mp3" -> Reply(200, silence(), "audio/wav")
        else -> null
    }

    private fun pdf(name: String): ByteArray {
        val text = "BT /F1 14 Tf 40 780 Td ($name) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    /** One second of 8 kHz 8-bit mono silence as WAV. */
    private fun silence(): ByteArray {
        val n = 8000
        val b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + n).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(n).putInt(n).putShort(1).putShort(8).put("data".toByteArray()).putInt(n)
        repeat(n) { b.put(128.toByte()) }
        return b.array()
    }
}
