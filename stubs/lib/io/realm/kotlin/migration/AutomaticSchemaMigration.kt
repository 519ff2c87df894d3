// Stand-in for Realm Kotlin's AutomaticSchemaMigration, see io/realm/kotlin/Realm.kt.
package io.realm.kotlin.migration

import io.realm.kotlin.dynamic.DynamicMutableRealm
import io.realm.kotlin.dynamic.DynamicRealm

/** Moves data from an older schema; the in-memory store never has one, so it is never run. */
fun interface AutomaticSchemaMigration {
    fun migrate(migrationContext: MigrationContext)

    interface MigrationContext {
        val oldRealm: DynamicRealm
        val newRealm: DynamicMutableRealm
    }
}
