/*
 * Counts, reads, replaces and deletes locally saved consumables through Room, returning RxJava
 * Single or Completable so callers choose the thread. Most operations filter by user id, while the
 * plain count and delete-all span every user.
 */
package com.dalnonor.intouch.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalnonor.intouch.db.LOCAL_CONSUMABLE_USER_ID
import com.dalnonor.intouch.db.TABLE_LOCAL_CONSUMABLES
import com.dalnonor.intouch.db.entity.LocalConsumablesEntity
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface LocalConsumablesDao {
    /**
     * Returns zero when the user has no saved rows.
     */
    @Query("SELECT COUNT(*) FROM $TABLE_LOCAL_CONSUMABLES WHERE $LOCAL_CONSUMABLE_USER_ID = :userId")
    fun getConsumablesCountForUser(userId: String): Single<Int>

    @Query("SELECT COUNT(*) FROM $TABLE_LOCAL_CONSUMABLES")
    fun getConsumablesCount(): Single<Int>

    /**
     * An unknown user id emits an empty list rather than an error.
     */
    @Query("SELECT * FROM $TABLE_LOCAL_CONSUMABLES WHERE $LOCAL_CONSUMABLE_USER_ID = :userId")
    fun getSavedConsumables(userId: String): Single<List<LocalConsumablesEntity>>

    /**
     * REPLACE deletes any row clashing on a key and writes the new one, so re-inserting a list
     * refreshes existing entries instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConsumables(consumableList: List<LocalConsumablesEntity>): Completable

    @Query("DELETE FROM $TABLE_LOCAL_CONSUMABLES")
    fun deleteAllSavedConsumables(): Completable

    @Query("DELETE FROM $TABLE_LOCAL_CONSUMABLES WHERE $LOCAL_CONSUMABLE_USER_ID = :userId")
    fun deleteSavedConsumables(userId: String): Completable
}
