package com.dalnonor.intouch.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalnonor.intouch.db.LOCAL_CONSUMABLE_ID
import com.dalnonor.intouch.db.LOCAL_CONSUMABLE_ROW_ID
import com.dalnonor.intouch.db.LOCAL_CONSUMABLE_USER_ID
import com.dalnonor.intouch.db.TABLE_LOCAL_CONSUMABLES

/**
 * A quota the user chose to see on the main screen: the quota's discount id and the user's id.
 */
@Entity(tableName = TABLE_LOCAL_CONSUMABLES)
data class LocalConsumablesEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = LOCAL_CONSUMABLE_ROW_ID)
    val rowId: Long = 0,
    @ColumnInfo(name = LOCAL_CONSUMABLE_ID)
    val consumableId: String,
    @ColumnInfo(name = LOCAL_CONSUMABLE_USER_ID)
    val userId: String
)
