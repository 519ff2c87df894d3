package stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.net.URLEncoder

/*
 * Stands in for the HTTP plumbing of the app's backend: requests, the reply envelope the app parses
 * ({status:{status_code,status_http,message,description},data}) and a small path router.
 */

internal val gson = GsonBuilder().disableHtmlEscaping().create()

/** Any Kotlin value (maps, lists, numbers, JsonElements) as JSON; null map values are left out. */
internal fun json(value: Any?): JsonElement = gson.toJsonTree(value)

internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = json(mapOf(*pairs)).asJsonObject

internal fun JsonObject.str(key: String): String? =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString

internal fun JsonObject.int(key: String): Int? =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toInt()

internal fun JsonObject.list(key: String): List<JsonObject> =
    (get(key) as? JsonArray)?.map { it.asJsonObject } ?: emptyList()

internal fun JsonObject.copy(): JsonObject = deepCopy()

/** A refusal the backend answers in its envelope: [code] is status_code, [fields] go to data.context.field. */
internal class ApiError(
    val http: Int,
    val code: Int,
    message: String,
    val description: String,
    val fields: List<Pair<String, String>> = emptyList()
) : Exception(message)

/** Status codes the backend answers with (status_code of the envelope). */
internal object Code {
    const val OK = 0
    const val UNAUTHORIZED = 401
    const val CLIENT_NOT_FOUND = 1001
    const val INVALID_PASSWORD = 1002
    const val ONLY_PHYSICAL = 1003
    const val NOT_ENOUGH_MONEY = 1004
    const val VALIDATION = 1005
    const val NOT_FOUND = 1006
    const val REFUSED = 1007
}

internal fun fieldError(name: String, description: String) =
    ApiError(422, Code.VALIDATION, "Validation error", description, listOf(name to description))

internal class Reply(
    val http: Int,
    val body: ByteArray,
    val type: String,
    val headers: Map<String, String> = emptyMap()
)

internal fun envelope(code: Int, http: Int, message: String, description: String, data: Any?): JsonObject =
    JsonObject().apply {
        add("status", obj("status_code" to code, "status_http" to http, "message" to message, "description" to description))
        data?.let { add("data", json(it)) }
    }

internal fun jsonReply(http: Int, body: JsonElement, headers: Map<String, String> = emptyMap()) =
    Reply(http, gson.toJson(body).toByteArray(), "application/json; charset=utf-8", headers)

/** A success envelope around [data]. */
internal fun ok(data: Any? = null, message: String = "Success", description: String = "Успешно") =
    jsonReply(200, envelope(Code.OK, 200, message, description, data))

internal fun errorReply(e: ApiError): Reply {
    val data = if (e.fields.isEmpty()) null else obj(
        "context" to obj("field" to e.fields.map { obj("name" to it.first, "description" to it.second) })
    )
    return jsonReply(e.http, envelope(e.code, e.http, e.message ?: "Error", e.description, data))
}

internal fun html(body: String, http: Int = 200, headers: Map<String, String> = emptyMap()) =
    Reply(http, body.toByteArray(), "text/html; charset=utf-8", headers)

internal fun redirect(location: String, headers: Map<String, String> = emptyMap()) =
    Reply(302, ByteArray(0), "text/plain", headers + ("Location" to location))

internal fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")

internal fun parseQuery(query: String?): Map<String, String> =
    query.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

/** One request: its path below the router's prefix, the path's {params}, query, form fields and JSON body. */
internal class Call(val exchange: HttpExchange, val path: String) {
    lateinit var params: Map<String, String>
    val method: String get() = exchange.requestMethod
    val query: Map<String, String> = parseQuery(exchange.requestURI.rawQuery)
    val body: ByteArray by lazy { exchange.requestBody.readBytes() }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** Url-encoded or multipart form fields (multipart file parts are kept as text). */
    val form: Map<String, String> by lazy {
        val type = header("Content-Type").orEmpty()
        when {
            type.startsWith("application/x-www-form-urlencoded") -> parseQuery(String(body))
            type.startsWith("multipart/") -> parseMultipart(type.substringAfter("boundary=").trim('"'))
            else -> emptyMap()
        }
    }

    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(String(body)).asJsonObject }.getOrNull()
            ?: throw fieldError("body", "Некорректный запрос")
    }

    /** [name] from the form, else the query. */
    fun field(name: String): String? = form[name] ?: query[name]

    fun required(name: String, description: String = "Заполните поле"): String =
        field(name)?.takeIf { it.isNotBlank() } ?: throw fieldError(name, description)

    private fun parseMultipart(boundary: String): Map<String, String> {
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val value = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            name to String(value.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
        }.toMap()
    }
}

/** Routes "METHOD path/{param}" patterns to handlers; the first match wins. */
internal class Router {
    private class Route(val method: String, val regex: Regex, val names: List<String>, val handler: (Call) -> Reply)

    private val routes = mutableListOf<Route>()

    fun route(method: String, pattern: String, handler: (Call) -> Reply) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex(pattern.replace(Regex("\\{\\w+}"), "([^/]+)"))
        routes += Route(method, regex, names, handler)
    }

    fun get(pattern: String, handler: (Call) -> Reply) = route("GET", pattern, handler)
    fun post(pattern: String, handler: (Call) -> Reply) = route("POST", pattern, handler)

    /** The reply of the matching route, or null when none matches. */
    fun dispatch(call: Call): Reply? {
        for (r in routes) {
            if (r.method != call.method) continue
            val m = r.regex.matchEntire(call.path) ?: continue
            call.params = r.names.zip(m.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap()
            return r.handler(call)
        }
        return null
    }
}
