// Stand-in for Realm Kotlin (io.realm.kotlin), whose native library has no Arm build: the members the
// chat SDK calls, over an in-memory store that lives as long as the process.
package io.realm.kotlin

import io.realm.kotlin.migration.AutomaticSchemaMigration
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Collections
import java.util.WeakHashMap
import kotlin.reflect.KClass

/** Something a write transaction can delete: an object or query results. */
interface Deleteable

/** A realm that can be queried. */
interface TypedRealm {
    fun <T : RealmObject> query(clazz: KClass<T>, query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T>
}

/**
 * An open realm. Queries return frozen copies; changes go through [write], after which every
 * [RealmQuery.asFlow] emits again.
 */
class Realm internal constructor(private val store: Store) : TypedRealm {

    override fun <T : RealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> =
        RealmQuery(store, clazz, query, args.toList(), live = false)

    /** Runs [block] as one transaction; a managed object it returns comes back frozen. */
    suspend fun <R> write(block: MutableRealm.() -> R): R = synchronized(store) {
        // Changes land on the stored objects at once and are never rolled back. If block throws,
        // what it already did stays in the store, with no version change, whereas Realm cancels
        // the transaction. Waiting for the lock also blocks the thread instead of suspending.
        val result = MutableRealm(store).block()
        store.adopt()
        store.version.value++
        @Suppress("UNCHECKED_CAST")
        if (result is RealmObject && store.contains(result)) store.freeze(result) as R else result
    }

    companion object {
        /** Opens the realm named by [configuration]; realms of the same name share their data. */
        fun open(configuration: RealmConfiguration): Realm = Realm(Store.named(configuration.name))
    }
}

/** The receiver of [Realm.write]: its queries and objects are live and may be changed. */
class MutableRealm internal constructor(private val store: Store) : TypedRealm {

    override fun <T : RealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> =
        RealmQuery(store, clazz, query, args.toList(), live = true)

    /** Stores a copy of [instance] (and of the objects it holds); a second object with its primary key is refused. */
    fun <T : RealmObject> copyToRealm(instance: T): T {
        store.primaryKey(instance)?.let { key ->
            require(store.objects.none { it.javaClass == instance.javaClass && store.primaryKey(it) == key }) {
                "An object of type ${instance.javaClass.simpleName} with primary key $key already exists"
            }
        }
        return store.copy(instance, null).also { store.objects += it; store.adopt() }
    }

    /** The live version of [obj] (frozen or live), or null once it has been deleted. */
    fun <T : RealmObject> findLatest(obj: T): T? = store.live(obj)

    fun delete(deleteable: Deleteable) {
        when (deleteable) {
            is RealmResults<*> -> deleteable.forEach { delete(it as Deleteable) }
            is RealmObject -> {
                val live = store.live(deleteable) ?: throw IllegalArgumentException("Object is not in the realm")
                store.objects.removeIf { it === live }
            }
        }
    }
}

/** Settings of a realm; of these only the name tells realms apart here (the store is always in memory). */
class RealmConfiguration private constructor(val name: String) {

    /**
     * The schema is ignored, so objects of any RealmObject class can be stored, whereas Realm
     * refuses classes that its configuration does not list.
     */
    class Builder(@Suppress("UNUSED_PARAMETER") schema: Set<KClass<out RealmObject>>) {
        private var name = "default.realm"

        fun name(name: String) = apply { this.name = name }

        /** Accepted; an in-memory store never has an older schema to migrate. */
        fun schemaVersion(@Suppress("UNUSED_PARAMETER") version: Long) = this

        /** Accepted; an in-memory store never has an older schema to migrate. */
        fun migration(@Suppress("UNUSED_PARAMETER") migration: AutomaticSchemaMigration) = this

        /** Accepted; the store is in memory anyway. */
        fun inMemory() = this

        fun build() = RealmConfiguration(name)
    }
}

/**
 * The objects of one realm: live instances, changed only inside a write (under this object's lock),
 * handed out to readers as frozen copies that remember their live original.
 */
internal class Store {
    val objects = mutableListOf<RealmObject>()
    val version = MutableStateFlow(0L)
    private val origins: MutableMap<RealmObject, RealmObject> = Collections.synchronizedMap(WeakHashMap())

    fun contains(obj: RealmObject) = objects.any { it === obj }

    fun <T : RealmObject> live(obj: T): T? = synchronized(this) {
        @Suppress("UNCHECKED_CAST")
        val live = if (contains(obj)) obj else origins[obj] as T?
        live?.takeIf { contains(it) }
    }

    /**
     * Frozen copies are plain instances: setting a field on one changes only that copy and raises
     * no error, whereas Realm throws on any change to a frozen object.
     */
    fun <T : RealmObject> freeze(obj: T): T = copy(obj, origins)

    /** A deep copy of [obj]; with [origins], each copy is remembered as a frozen view of its original. */
    fun <T : RealmObject> copy(obj: T, origins: MutableMap<RealmObject, RealmObject>?): T {
        @Suppress("UNCHECKED_CAST")
        val copy = obj.javaClass.getDeclaredConstructor().newInstance() as T
        fields(obj.javaClass).forEach { field ->
            field.set(copy, when (val value = field.get(obj)) {
                is RealmObject -> copy(value, origins)
                is RealmList<*> -> RealmList.of(value.map { if (it is RealmObject) copy(it, origins) else it })
                else -> value
            })
        }
        origins?.put(copy, obj)
        return copy
    }

    /** Registers the objects that stored objects came to hold during a write. */
    fun adopt() {
        var i = 0
        while (i < objects.size) {
            val obj = objects[i++]
            fields(obj.javaClass).forEach { field ->
                when (val value = field.get(obj)) {
                    is RealmObject -> if (!contains(value)) objects += value
                    is RealmList<*> -> value.forEach { if (it is RealmObject && !contains(it)) objects += it }
                }
            }
        }
    }

    fun primaryKey(obj: RealmObject): Any? =
        fields(obj.javaClass).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }?.get(obj)

    companion object {
        private val stores = mutableMapOf<String, Store>()

        fun named(name: String) = synchronized(stores) { stores.getOrPut(name) { Store() } }

        fun fields(type: Class<*>) = type.declaredFields
            .filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) && !it.isSynthetic }
            .onEach { it.isAccessible = true }

        fun value(obj: Any, name: String): Any? = obj.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(obj)
    }
}
