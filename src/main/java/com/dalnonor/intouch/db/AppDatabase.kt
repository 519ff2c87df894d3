/*
 * Declares the Room database that holds the main-block and local-consumables tables and exposes
 * one DAO for each, with Room generating the concrete implementation.
 */
package com.dalnonor.intouch.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dalnonor.intouch.db.dao.LocalConsumablesDao
import com.dalnonor.intouch.db.dao.MainBlockDao
import com.dalnonor.intouch.db.entity.LocalConsumablesEntity
import com.dalnonor.intouch.db.entity.MainBlockEntity

/**
 * Both entities share schema version 1, which must be raised whenever an entity's columns change.
 */
@Database(
    entities = [
        MainBlockEntity::class,
        LocalConsumablesEntity::class
    ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract val mainBlockDao: MainBlockDao
    abstract val localConsumablesDao: LocalConsumablesDao
}
