package com.dalnonor.intouch.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalnonor.intouch.data.main_blocks.MainBlockType
import com.dalnonor.intouch.db.MAIN_BLOCK_ENABLED
import com.dalnonor.intouch.db.MAIN_BLOCK_HIDE_IN_AS_MODE
import com.dalnonor.intouch.db.MAIN_BLOCK_MAY_BE_HIDDEN
import com.dalnonor.intouch.db.MAIN_BLOCK_POSITION
import com.dalnonor.intouch.db.MAIN_BLOCK_TYPE
import com.dalnonor.intouch.db.MAIN_BLOCK_VISIBILITY
import com.dalnonor.intouch.db.TABLE_MAIN_BLOCK

/**
 * A block of the main screen, one row per type: whether it is shown, its place, and whether AS
 * mode hides it. The type is stored by its name.
 */
@Entity(tableName = TABLE_MAIN_BLOCK)
data class MainBlockEntity(
    @PrimaryKey
    @ColumnInfo(name = MAIN_BLOCK_TYPE)
    val type: MainBlockType,
    @ColumnInfo(name = MAIN_BLOCK_VISIBILITY)
    var isVisible: Boolean = true,
    @ColumnInfo(name = MAIN_BLOCK_ENABLED)
    var isEnabled: Boolean = true,
    @ColumnInfo(name = MAIN_BLOCK_HIDE_IN_AS_MODE)
    val hideInAsMode: Boolean = false,
    @ColumnInfo(name = MAIN_BLOCK_POSITION)
    var position: Int = 0,
    @ColumnInfo(name = MAIN_BLOCK_MAY_BE_HIDDEN)
    val mayBeHidden: Boolean = false
)
