/*
 * Builds and opens the SDK's Realm database holding messages and attachments, stored on disk or
 * kept only in memory.
 */
package com.pririnor.pririnor_sdk.datasource.utils

import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.database.models.AttachmentDb
import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.migration.AutomaticSchemaMigration

internal fun database(settings: Settings): Realm {
    val config = RealmConfiguration
        .Builder(
            setOf(
                MessageDb::class,AttachmentDb::class
            )
        )
        .name("PririNor")
        .schemaVersion(3)
        .migration(AutomaticSchemaMigration { ctx ->
            // Remove attachments that are no longer linked to any message
            ctx.oldRealm.query("AttachmentDb", "@links.@count == 0").find().forEach {
                // findLatest maps each orphaned old-realm attachment to its new-realm copy; a null
                // result means there is nothing to delete.
                ctx.newRealm.findLatest(it)?.also(ctx.newRealm::delete)
             }
        })
        .apply {
            // Only an explicit true keeps the database in memory; any other value persists it
            // under the PririNor name.
            if (settings.inMemory == true) {
                inMemory()
            }
        }
        .build()
    return Realm.open(config)
}
