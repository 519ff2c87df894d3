package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Stands in for the backend's puzzle game (client/puzzles/...): a promotion in which a subscriber
 * receives one piece per interval into the collection being gathered; a gathered collection gives a
 * gift to activate; a piece held more than once is redundant and can be given to another subscriber's
 * number, where it waits among the donated pieces until accepted.
 *
 * Shapes: piece {id, number, image, collection_id, collection_name}; collection {id, name, image,
 * pieces_count, received_count, is_completed, completed_at, gift, pieces[{id, number, image, is_received}]};
 * gift {id, collection_id, name, description, image, is_activated, activated_at?, promocode?};
 * share body {msisdn, pieces: [piece ids]}. Times are the subscriber's local time, taken here as this
 * machine's zone.
 */
internal object Puzzles {

    private val state get() = BackendServer.state
    private val game get() = state.seed.getAsJsonObject("puzzles")
    private val collections get() = game.list("collections")

    /** Marks the collections [s] has gathered all pieces of, each with its gift; the newly completed ones. */
    fun checkCompleted(st: State, s: Subscriber): List<Int> =
        st.seed.getAsJsonObject("puzzles").list("collections").filter { c ->
            val id = c.int("id")!!
            id !in s.puzzle.completedAt && c.list("pieces").all { it.int("id") in s.puzzle.pieces }
        }.map { c ->
            c.int("id")!!.also { s.puzzle.completedAt[it] = now(); s.puzzle.gifts[it] = null }
        }

    private fun collectionOf(pieceId: Int) = collections.first { c -> c.list("pieces").any { it.int("id") == pieceId } }

    private fun piece(id: Int): JsonObject {
        val c = collectionOf(id)
        return c.list("pieces").first { it.int("id") == id }.copy().apply {
            addProperty("collection_id", c.int("id")); addProperty("collection_name", c.str("name"))
        }
    }

    private fun gift(c: JsonObject, s: Subscriber): JsonObject {
        val id = c.int("id")!!
        val activatedAt = s.puzzle.gifts[id]
        return c.getAsJsonObject("gift").copy().apply {
            addProperty("id", id); addProperty("collection_id", id)
            addProperty("is_activated", activatedAt != null)
            val code = remove("promocode")
            if (activatedAt != null) { addProperty("activated_at", activatedAt.local()); add("promocode", code) }
        }
    }

    private fun collection(c: JsonObject, s: Subscriber): JsonObject {
        val id = c.int("id")!!
        val pieces = c.list("pieces").map { p -> p.copy().apply { addProperty("is_received", p.int("id") in s.puzzle.pieces) } }
        return obj(
            "id" to id, "name" to c.str("name"), "image" to c.str("image"), "pieces_count" to pieces.size,
            "received_count" to pieces.count { it.get("is_received").asBoolean }, "is_completed" to (id in s.puzzle.completedAt),
            "completed_at" to s.puzzle.completedAt[id]?.local(), "gift" to gift(c, s), "pieces" to pieces
        )
    }

    /** The collection being gathered: the first one not completed. */
    private fun current(s: Subscriber) = collections.firstOrNull { it.int("id") !in s.puzzle.completedAt }

    private fun nextPieceAt(s: Subscriber) =
        s.puzzle.lastPieceAt?.plusHours(game.getAsJsonObject("promotion").int("piece_interval_hours")!!.toLong())

    private fun redundant(s: Subscriber): Map<Int, Int> =
        s.puzzle.pieces.groupingBy { it }.eachCount().mapValues { it.value - 1 }.filterValues { it > 0 }

    /** The collection shown as the player's progress: that of the last piece received, else the one being gathered. */
    private fun shown(s: Subscriber) =
        s.puzzle.lastPieceId?.let { collectionOf(it) } ?: current(s) ?: collections.last()

    private fun LocalDateTime.local(): String =
        atOffset(ZONE).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime().spaced()

    private fun refused(description: String) = ApiError(400, Code.REFUSED, "Refused", description)

    fun routes(r: Router) {
        r.get("client/puzzles/promotion") { c ->
            val s = c.subscriber()
            val p = game.getAsJsonObject("promotion")
            val start = now().minusDays(p.int("start_days_ago")!!.toLong()).withHour(0).withMinute(0).withSecond(0)
            val finish = now().plusDays(p.int("finish_in_days")!!.toLong()).withHour(23).withMinute(59).withSecond(59)
            ok(p.copy().apply {
                remove("start_days_ago"); remove("finish_in_days")
                addProperty("start_at", start.local()); addProperty("finish_at", finish.local())
                addProperty("is_active", true)
                addProperty("next_piece_at", (nextPieceAt(s)?.takeIf { it.isAfter(now()) } ?: now()).local())
                addProperty("collections_count", collections.size)
                addProperty("completed_count", s.puzzle.completedAt.size)
                addProperty("donated_count", s.puzzle.donated.size)
                addProperty("gifts_count", s.puzzle.gifts.size)
                add("prizes", json(collections.map { c ->
                    obj("name" to c.str("name"), "image" to c.str("image"), "gifts" to listOf(c.getAsJsonObject("gift").str("name")))
                }))
            })
        }
        r.get("client/puzzles/collections") { c ->
            val s = c.subscriber()
            ok(collections.filter { it.int("id") in s.puzzle.completedAt }.map { collection(it, s) })
        }
        r.get("client/puzzles/collection") { c ->
            val s = c.subscriber()
            ok(collection(shown(s), s))
        }
        r.get("client/puzzles/piece") { c ->
            val s = c.subscriber()
            val next = nextPieceAt(s)
            if (next != null && next.isAfter(now())) throw refused("Следующий пазл будет доступен ${next.local()}")
            val col = current(s) ?: throw refused("Все коллекции уже собраны")
            val pieces = col.list("pieces")
            val id = pieces[(s.id * 7 + s.puzzle.received) % pieces.size].int("id")!!
            s.puzzle.pieces += id
            s.puzzle.lastPieceId = id
            s.puzzle.received++
            s.puzzle.lastPieceAt = now()
            val completed = checkCompleted(state, s)
            ok(obj("piece" to piece(id), "collection" to collection(col, s),
                "gift" to (if (col.int("id") in completed) gift(col, s) else null), "next_piece_at" to nextPieceAt(s)?.local()))
        }
        r.get("client/puzzles/gifts") { c ->
            val s = c.subscriber()
            ok(collections.filter { it.int("id") in s.puzzle.gifts }.map { gift(it, s) })
        }
        r.get("client/puzzles/gifts/{id}/activate") { c ->
            val s = c.subscriber()
            val col = collections.firstOrNull { it.int("id").toString() == c.params["id"] && it.int("id") in s.puzzle.gifts }
                ?: throw ApiError(404, Code.NOT_FOUND, "Not found", "Подарок не найден")
            if (s.puzzle.gifts[col.int("id")] != null) throw refused("Подарок уже активирован")
            s.puzzle.gifts[col.int("id")!!] = now()
            ok(gift(col, s))
        }
        r.get("client/puzzles/pieces/donated/count") { c -> ok(obj("count" to c.subscriber().puzzle.donated.size)) }
        r.get("client/puzzles/pieces/donated") { c ->
            ok(c.subscriber().puzzle.donated.map { d ->
                obj("id" to d.str("id"), "piece" to piece(d.int("piece_id")!!), "from_msisdn" to d.str("from"), "donated_at" to d.str("at"))
            })
        }
        r.get("client/puzzles/pieces/donated/accept") { c ->
            val s = c.subscriber()
            val accepted = s.puzzle.donated.size
            s.puzzle.pieces += s.puzzle.donated.map { it.int("piece_id")!! }
            s.puzzle.donated.clear()
            val completed = checkCompleted(state, s)
            ok(obj("accepted" to accepted, "gifts" to collections.filter { it.int("id") in completed }.map { gift(it, s) }))
        }
        r.get("client/puzzles/pieces/redundant") { c ->
            val s = c.subscriber()
            val extra = redundant(s)
            ok(obj("count" to extra.values.sum(), "pieces" to extra.map { (id, n) -> piece(id).apply { addProperty("count", n) } }))
        }
        r.post("client/puzzles/pieces/redundant/share") { c ->
            val s = c.subscriber()
            val body = c.json
            val to = state.byPhone((body.str("msisdn") ?: body.str("phone")).orEmpty())
            if (to == null || to === s) throw fieldError("msisdn", "Номер не участвует в акции")
            val ids = ((body.get("pieces") ?: body.get("piece_ids")) as? JsonArray)?.map { it.asInt }
            if (ids.isNullOrEmpty()) throw fieldError("pieces", "Выберите пазлы")
            val extra = redundant(s)
            if (ids.groupingBy { it }.eachCount().any { (id, n) -> (extra[id] ?: 0) < n }) throw refused("Этот пазл нельзя подарить")
            ids.forEach { id ->
                s.puzzle.pieces.remove(id)
                to.puzzle.donated += obj("id" to newId(), "piece_id" to id, "from" to s.msisdn, "at" to now().spaced())
            }
            ok(obj("shared" to ids.size), description = "Пазлы отправлены")
        }
    }
}
