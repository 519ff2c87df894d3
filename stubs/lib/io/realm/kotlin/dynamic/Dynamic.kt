// Stand-in for Realm Kotlin's dynamic API (io.realm.kotlin.dynamic), used by migrations only, which the
// in-memory store never runs; see io/realm/kotlin/Realm.kt.
package io.realm.kotlin.dynamic

import io.realm.kotlin.query.RealmQuery

interface DynamicRealmObject

interface DynamicMutableRealmObject : DynamicRealmObject

interface DynamicRealm {
    fun query(className: String, query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<DynamicRealmObject>
}

interface DynamicMutableRealm {
    fun findLatest(obj: DynamicRealmObject): DynamicMutableRealmObject?
    fun delete(obj: DynamicRealmObject)
}
