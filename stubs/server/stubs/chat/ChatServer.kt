package stubs.chat

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import stubs.Stubs
import java.net.BindException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Stand-in for the chat SDK's server (com.pririnor.pririnor_sdk): its REST resources at [REST_HOST], its
 * WebSocket at [WS_HOST] and the uploaded files at [FILES_HOST], all on one TLS port of the address that
 * stubs/hosts gives them. It keeps each client's conversation in memory; the widget tokens it accepts,
 * the custom fields and the operator come from stubs/data/chat.json. The operator's side is driven
 * through [operatorSays] and [operatorTypes]; a client's message counts as delivered to the operator
 * shortly after /inbox took it (the operator then joins the conversation, if not yet there), and the
 * client hears of both over its socket.
 */
object ChatServer {
    const val REST_HOST = "chat.operator.example"
    const val WS_HOST = "chat-ws.operator.example"
    const val FILES_HOST = "chat-files.operator.example"

    /** A message of a conversation; type 1 is the client's, 2 the operator's; date in epoch seconds. */
    data class Message(
        val id: Long, val from: Int, var read: Int, var status: Int, val text: String, val type: Int,
        val date: Long, val attachments: JsonArray?, val remoteId: String?,
    )

    /** One client of the widget: its conversation, the fields it sent, its open sockets. */
    class Client(val key: String, val number: Int) {
        val messages = CopyOnWriteArrayList<Message>()
        val params = mutableMapOf<String, String>()
        var operatorJoined = false
        @Volatile
        var socketsOpened = 0
        /** How often the client fetched its conversation (the app does so once it is connected). */
        @Volatile
        var fetches = 0
        internal val sockets = CopyOnWriteArrayList<WebSocket>()
    }

    private val seed = Json.parseToJsonElement(Stubs.dataFile("chat.json").readText()).jsonObject
    private val tokens = seed.getValue("widget_tokens").jsonArray.map { it.jsonPrimitive.content }
    private val operator = seed.getValue("operator").jsonObject
    private val deliveryDelay = seed.getValue("delivery_delay_ms").jsonPrimitive.long

    private val clients = mutableMapOf<String, Client>()
    private val files = mutableMapOf<String, Pair<String, ByteArray>>()
    private var lastId = 0L
    private var lastClient: Client? = null
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "chat-operator").apply { isDaemon = true } }

    /** While true, socket handshakes are answered 503, as by a server that is down. */
    @Volatile
    var refuseSockets = false

    /** Starts the server; while another process (another build's tests) holds its address, waits up to 5 minutes. */
    fun start() {
        repeat(300) {
            try {
                return server().start(Stubs.socketAddress(REST_HOST).address, 443)
            } catch (e: BindException) {
                if (it == 0) println("chat: port 443 is busy, waiting for it")
                Thread.sleep(1000)
            }
        }
        server().start(Stubs.socketAddress(REST_HOST).address, 443)
    }

    private fun server() = MockWebServer().apply {
        useHttps(Stubs.sslContext.socketFactory, false)
        protocols = listOf(Protocol.HTTP_1_1)
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = try {
                answer(request)
            } catch (e: Exception) {
                failure(400, e.toString())
            }
        }
    }

    /** The client with this key (the one that started last without one), for the operator's side and tests. */
    @Synchronized
    fun client(key: String? = null): Client = (if (key == null) lastClient else clients[key]) ?: error("No such client")

    /** The operator writes to the client (who joins first if the client has no operator yet). */
    fun operatorSays(text: String, clientKey: String? = null) {
        val client = client(clientKey)
        join(client)
        val message = synchronized(this) { Message(++lastId, 0, 0, 2, text, 2, now(), null, null) }
        client.messages += message
        push(client, "message", event(message))
    }

    /** The operator starts or stops typing to the client (who joins first if the client has no operator yet). */
    fun operatorTypes(typing: Boolean, clientKey: String? = null) {
        val client = client(clientKey)
        join(client)
        push(client, "change operator_typing", buildJsonObject { put("status", typing) })
    }

    /**
     * Closes the client's open sockets from the server's side, once one is open (a socket counts as
     * open here just after the client has seen it open).
     */
    fun dropSockets(clientKey: String? = null) {
        val client = client(clientKey)
        repeat(50) { if (client.sockets.isEmpty()) Thread.sleep(100) }
        client.sockets.forEach { it.close(1001, "Going away") }
    }

    private fun join(client: Client) {
        if (client.operatorJoined) return
        client.operatorJoined = true
        push(client, "change operator", operator)
    }

    private fun push(client: Client, action: String, data: JsonElement) {
        val frame = buildJsonObject { put("action_name", action); put("data", data) }.toString()
        client.sockets.forEach { it.send(frame) }
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return failure(400, "No URL")
        val host = request.getHeader("Host")?.substringBefore(':')
        val path = url.encodedPath
        if (host == FILES_HOST && request.method == "GET") {
            val (type, bytes) = synchronized(this) { files[path] } ?: return failure(404, "No such file")
            return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
        }
        if (host == WS_HOST && path == "/widget_ws_new") {
            if (refuseSockets) return failure(503, "Service unavailable")
            val client = authorized(url.queryParameter("widget_token"), url.queryParameter("client_id"))
                ?: return failure(401, "Unknown widget token or client")
            return MockResponse().withWebSocketUpgrade(socket(client))
        }
        if (host != REST_HOST) return failure(404, "Unknown host $host")
        return when (request.method + " " + path) {
            "POST /start" -> start(url.queryParameter("id"), url.queryParameter("client_key"))
            "GET /messages" -> {
                val client = authorized(url.queryParameter("widget_token"), url.queryParameter("client_id"))
                    ?: return failure(401, "Unknown widget token or client")
                val after = url.queryParameter("created_after")?.toLong() ?: 0
                client.fetches++
                json(buildJsonObject {
                    put("chat_center", seed.getValue("chat_center"))
                    put("messages", JsonArray(client.messages.filter { it.date >= after }.map { dto(it) }))
                    if (client.operatorJoined) put("operator", operator)
                })
            }
            "POST /inbox" -> inbox(Json.parseToJsonElement(request.body.readUtf8()).jsonObject)
            "POST /read" -> {
                val body = Json.parseToJsonElement(request.body.readUtf8()).jsonObject
                val client = authorized(body["widget_token"]?.jsonPrimitive?.content, body["client_id"]?.jsonPrimitive?.content)
                    ?: return failure(401, "Unknown widget token or client")
                client.messages.filter { it.type != 1 }.forEach { it.read = 1 }
                json(buildJsonObject { put("success", true) })
            }
            "POST /send_client_params" -> {
                val body = Json.parseToJsonElement(request.body.readUtf8()).jsonObject
                val client = authorized(body["widget_token"]?.jsonPrimitive?.content, body["client_id"]?.jsonPrimitive?.content)
                    ?: return failure(401, "Unknown widget token or client")
                synchronized(client) { body.getValue("data").jsonObject.forEach { (k, v) -> client.params[k] = v.jsonPrimitive.content } }
                json(buildJsonObject { put("success", true) })
            }
            "POST /upload_attach" -> upload(request)
            else -> failure(404, "Not found")
        }
    }

    private fun start(token: String?, key: String?): MockResponse {
        if (token !in tokens) return failure(401, "Unknown widget token")
        val client = synchronized(this) {
            (key?.let { clients[it] } ?: Client(UUID.randomUUID().toString(), clients.size + 1).also { clients[it.key] = it })
                .also { lastClient = it }
        }
        return json(buildJsonObject {
            put("client_key", client.key)
            put("chat_center", seed.getValue("chat_center"))
            put("active_channel", seed.getValue("active_channel"))
            put("custom_fields", seed.getValue("custom_fields"))
        })
    }

    private fun inbox(body: JsonObject): MockResponse {
        val client = authorized(body["widget_token"]?.jsonPrimitive?.content, body["client_id"]?.jsonPrimitive?.content)
            ?: return failure(401, "Unknown widget token or client")
        val remoteId = body["remote_id"]?.takeIf { it != JsonNull }?.jsonPrimitive?.content
        val attachments = body["attachments"]?.jsonArray?.let { list ->
            JsonArray(list.map { a -> JsonObject(a.jsonObject + ("id" to JsonPrimitive(synchronized(this) { ++lastId }))) })
        }
        val message = synchronized(this) {
            Message(++lastId, client.number, 0, 1, body.getValue("body").jsonPrimitive.content, 1, now(), attachments, remoteId)
        }
        client.messages += message
        timer.schedule({
            message.status = 2
            join(client)
            push(client, "message", event(message))
        }, deliveryDelay, TimeUnit.MILLISECONDS)
        return json(buildJsonObject { put("success", true) })
    }

    private fun upload(request: RecordedRequest): MockResponse {
        val boundary = request.getHeader("Content-Type")?.toMediaType()?.parameter("boundary") ?: return failure(400, "Not multipart")
        var token: String? = null
        var file: Triple<String, String, ByteArray>? = null
        MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers.values("Content-Disposition").joinToString("; ")
                val name = Regex("""\bname="?([^";]+)"?""").find(disposition)?.groupValues?.get(1)
                when (name) {
                    "[]widget_token" -> token = part.body.readUtf8()
                    "[]attachments" -> file = Triple(
                        Regex("""filename="?([^";]+)"?""").find(disposition)?.groupValues?.get(1) ?: "file",
                        part.headers["Content-Type"] ?: "application/octet-stream",
                        part.body.readByteArray(),
                    )
                }
            }
        }
        if (token !in tokens) return failure(401, "Unknown widget token")
        val (fileName, type, bytes) = file ?: return failure(400, "No file")
        val path = synchronized(this) { "/files/${++lastId}/$fileName".also { files[it] = type to bytes } }
        return json(buildJsonObject { put(fileName, Json.encodeToString(JsonPrimitive.serializer(), JsonPrimitive(path))) })
    }

    private fun socket(client: Client) = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            client.sockets += webSocket
            client.socketsOpened++
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val action = (Json.parseToJsonElement(text) as? JsonObject)?.get("action_name")?.jsonPrimitive?.content
            if (action == "ping") webSocket.send("\"pong\"")
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            client.sockets -= webSocket
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            client.sockets -= webSocket
        }
    }

    @Synchronized
    private fun authorized(token: String?, key: String?) = if (token in tokens) clients[key] else null

    private fun dto(m: Message) = buildJsonObject {
        put("id", m.id); put("from", m.from); put("read", m.read); put("status", m.status); put("text", m.text)
        put("type", m.type); put("date", m.date); m.attachments?.let { put("attachments", it) }; put("remote_id", m.remoteId)
    }

    private fun event(m: Message) = buildJsonObject {
        put("id", m.id); put("text", m.text); put("sent_at", m.date); put("created", m.date)
        put("attachments", m.attachments ?: JsonNull); put("remote_id", m.remoteId); put("type", m.type)
    }

    private fun now() = System.currentTimeMillis() / 1000

    private fun json(body: JsonObject) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun failure(code: Int, message: String) = json(buildJsonObject {
        put("error", message); put("code", code); put("success", false)
    }).setResponseCode(code)
}
