// Stand-in for Realm Kotlin's queries (io.realm.kotlin.query), see io/realm/kotlin/Realm.kt. The query
// language covers what the callers write: TRUEPREDICATE, `field == value`, `field != value` with $n
// arguments, nil, numbers and quoted strings, joined by and/or (&&, ||) and parentheses.
package io.realm.kotlin.query

import io.realm.kotlin.Deleteable
import io.realm.kotlin.Store
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.types.RealmObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.reflect.KClass

enum class Sort { ASCENDING, DESCENDING }

/** The objects a query found, in its sort order. */
interface RealmResults<T> : List<T>, Deleteable

interface RealmSingleQuery<T> {
    fun find(): T?
}

interface RealmQuery<T> {
    /** Sorts by the fields in turn; nulls come first in ascending order. */
    fun sort(vararg sortDescriptors: Pair<String, Sort>): RealmQuery<T>
    fun first(): RealmSingleQuery<T>
    fun find(): RealmResults<T>
    /** The results now, then again after every write to the realm. */
    fun asFlow(): Flow<ResultsChange<T>>
}

internal fun <T : RealmObject> RealmQuery(store: Store, clazz: KClass<T>, query: String, args: List<Any?>, live: Boolean): RealmQuery<T> =
    Query(store, clazz, Rql(query, args).parse(), emptyList(), live)

private class Query<T : RealmObject>(
    private val store: Store,
    private val clazz: KClass<T>,
    private val predicate: (Any) -> Boolean,
    private val sorts: List<Pair<String, Sort>>,
    private val live: Boolean,
) : RealmQuery<T> {

    override fun sort(vararg sortDescriptors: Pair<String, Sort>): RealmQuery<T> =
        Query(store, clazz, predicate, sorts + sortDescriptors, live)

    override fun first() = object : RealmSingleQuery<T> {
        override fun find(): T? = this@Query.find().firstOrNull()
    }

    override fun find(): RealmResults<T> = synchronized(store) {
        val found = store.objects.filter { clazz.java.isInstance(it) && predicate(it) }
            .sortedWith { a, b ->
                sorts.asSequence().map { (field, order) ->
                    val c = compareValues(Store.value(a, field) as Comparable<Any>?, Store.value(b, field) as Comparable<Any>?)
                    if (order == Sort.DESCENDING) -c else c
                }.firstOrNull { it != 0 } ?: 0
            }
            .map { @Suppress("UNCHECKED_CAST") (if (live) it else store.freeze(it)) as T }
        Results(found)
    }

    // Each version is mapped to a fresh find(), so a collector gets a new list after every write
    // even when this query's results stayed the same, whereas Realm emits only when they change.
    // As a StateFlow, it also skips versions written while a collector is busy.
    override fun asFlow(): Flow<ResultsChange<T>> = store.version.map {
        object : ResultsChange<T> {
            override val list = find()
        }
    }
}

private class Results<T>(list: List<T>) : RealmResults<T>, List<T> by list

/** Parses a query into a predicate over an object's fields. */
private class Rql(query: String, private val args: List<Any?>) {
    private val tokens = Regex("""\(|\)|==|!=|&&|\|\||\$\d+|[A-Za-z_@][\w@.]*|-?\d+(\.\d+)?|'[^']*'|"[^"]*"""")
        .findAll(query).map { it.value }.toList()
    private var pos = 0

    fun parse(): (Any) -> Boolean = or().also { require(pos == tokens.size) { "Unsupported query near '${tokens.getOrNull(pos)}'" } }

    private fun peek(vararg words: String) = tokens.getOrNull(pos)?.let { t -> words.any { it.equals(t, ignoreCase = true) } } == true

    private fun or(): (Any) -> Boolean {
        var left = and()
        while (peek("or", "||")) { pos++; val l = left; val r = and(); left = { l(it) || r(it) } }
        return left
    }

    private fun and(): (Any) -> Boolean {
        var left = comparison()
        while (peek("and", "&&")) { pos++; val l = left; val r = comparison(); left = { l(it) && r(it) } }
        return left
    }

    private fun comparison(): (Any) -> Boolean {
        if (peek("(")) { pos++; return or().also { require(peek(")")) { "Missing )" }; pos++ } }
        if (peek("TRUEPREDICATE")) { pos++; return { true } }
        if (peek("FALSEPREDICATE")) { pos++; return { false } }
        val left = operand()
        val op = tokens.getOrNull(pos++)
        val right = operand()
        return when (op) {
            "==" -> { obj -> same(left(obj), right(obj)) }
            "!=" -> { obj -> !same(left(obj), right(obj)) }
            else -> throw IllegalArgumentException("Unsupported operator '$op'")
        }
    }

    private fun operand(): (Any) -> Any? {
        val token = tokens.getOrNull(pos++) ?: throw IllegalArgumentException("Unexpected end of query")
        return when {
            token.startsWith("$") -> args[token.drop(1).toInt()].let { value -> { value } }
            token == "nil" || token == "null" -> { _ -> null }
            token.first() == '\'' || token.first() == '"' -> token.substring(1, token.length - 1).let { value -> { value } }
            token.first().isDigit() || token.first() == '-' -> (token.toLongOrNull() ?: token.toDouble()).let { value -> { value } }
            else -> { obj -> Store.value(obj, token) }
        }
    }

    private fun same(a: Any?, b: Any?) =
        when {
            a is Double || a is Float || b is Double || b is Float -> a is Number && b is Number && a.toDouble() == b.toDouble()
            a is Number && b is Number -> a.toLong() == b.toLong()
            else -> a == b
        }
}
