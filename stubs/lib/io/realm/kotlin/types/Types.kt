// Stand-in for Realm Kotlin's object types (io.realm.kotlin.types), see io/realm/kotlin/Realm.kt.
package io.realm.kotlin.types

import io.realm.kotlin.Deleteable
import java.util.UUID

/** A class stored in a realm: a public no-argument constructor and `var` fields. */
interface RealmObject : Deleteable

/** A list field of a stored object. */
interface RealmList<E> : MutableList<E> {
    companion object {
        internal fun <E> of(elements: Collection<E>): RealmList<E> = Impl(ArrayList(elements))
    }

    private class Impl<E>(list: MutableList<E>) : RealmList<E>, MutableList<E> by list {
        override fun equals(other: Any?) = other is List<*> && other == toList()
        override fun hashCode() = toList().hashCode()
        override fun toString() = toList().toString()
    }
}

/** A UUID value; [from] takes only the canonical text form. */
class RealmUUID private constructor(private val uuid: UUID) {

    override fun equals(other: Any?) = other is RealmUUID && other.uuid == uuid
    override fun hashCode() = uuid.hashCode()
    override fun toString() = uuid.toString()

    companion object {
        private val CANONICAL = Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")

        fun random() = RealmUUID(UUID.randomUUID())

        fun from(uuidString: String): RealmUUID {
            require(CANONICAL.matches(uuidString)) { "Invalid string representation of an UUID: '$uuidString'" }
            return RealmUUID(UUID.fromString(uuidString))
        }
    }
}
