// Stand-in for Realm Kotlin's ResultsChange, see io/realm/kotlin/Realm.kt.
package io.realm.kotlin.notifications

import io.realm.kotlin.query.RealmResults

/** What [io.realm.kotlin.query.RealmQuery.asFlow] emits: the results after a change. */
interface ResultsChange<T> {
    /**
     * Only the list is given, unlike Realm's InitialResults and UpdatedResults, which also carry
     * change indices.
     */
    val list: RealmResults<T>
}
