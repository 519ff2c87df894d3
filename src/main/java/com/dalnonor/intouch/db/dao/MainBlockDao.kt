/*
 * Reads and edits the main block table through Room, returning RxJava Single or Completable. Both
 * list queries keep only enabled rows and, when asMode is true, also drop rows flagged to hide in
 * that mode. The per-type updates change those same flags in place.
 */
package com.dalnonor.intouch.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dalnonor.intouch.db.MAIN_BLOCK_ENABLED
import com.dalnonor.intouch.db.MAIN_BLOCK_HIDE_IN_AS_MODE
import com.dalnonor.intouch.db.MAIN_BLOCK_TYPE
import com.dalnonor.intouch.db.MAIN_BLOCK_VISIBILITY
import com.dalnonor.intouch.db.TABLE_MAIN_BLOCK
import com.dalnonor.intouch.db.entity.MainBlockEntity
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface MainBlockDao {
    /**
     * The Boolean binds as 1 or 0 to select a CASE branch. With 0, the column is compared with
     * itself, which passes every non-null value. For example, a row with ENABLED=1 and
     * HIDE_IN_AS_MODE=1 is returned when asMode is false and excluded when it is true.
     */
    @Query(
        "\n" +
        "        SELECT * FROM $TABLE_MAIN_BLOCK\n" +
        "        WHERE $MAIN_BLOCK_ENABLED LIKE 1 AND CASE :asMode\n" +
        "            WHEN 1 THEN $MAIN_BLOCK_HIDE_IN_AS_MODE LIKE 0\n" +
        "            WHEN 0 THEN $MAIN_BLOCK_HIDE_IN_AS_MODE LIKE $MAIN_BLOCK_HIDE_IN_AS_MODE\n" +
        "        END\n" +
        "        "
    )
    fun getBlockList(asMode: Boolean): Single<List<MainBlockEntity>>

    /**
     * Applies the same filter as getBlockList plus VISIBILITY LIKE 1, so blocks that are enabled
     * but not visible are left out.
     */
    @Query(
        "\n" +
        "        SELECT * FROM $TABLE_MAIN_BLOCK\n" +
        "        WHERE $MAIN_BLOCK_ENABLED LIKE 1 AND\n" +
        "        $MAIN_BLOCK_VISIBILITY LIKE 1 AND \n" +
        "        CASE :asMode\n" +
        "            WHEN 1 THEN $MAIN_BLOCK_HIDE_IN_AS_MODE LIKE 0\n" +
        "            WHEN 0 THEN $MAIN_BLOCK_HIDE_IN_AS_MODE LIKE $MAIN_BLOCK_HIDE_IN_AS_MODE\n" +
        "        END\n" +
        "    "
    )
    fun getVisibleBlockList(asMode: Boolean): Single<List<MainBlockEntity>>

    @Query("SELECT COUNT(*) FROM $TABLE_MAIN_BLOCK")
    fun blockCount(): Single<Int>

    /**
     * REPLACE overwrites rows with a clashing key, so inserting the full list again refreshes
     * existing blocks.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBlocks(blockList: List<MainBlockEntity>): Completable

    /**
     * Matches rows by primary key; entities with no matching row are ignored rather than inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateBlocks(blockList: List<MainBlockEntity>): Completable

    @Query("DELETE FROM $TABLE_MAIN_BLOCK")
    fun deleteAllBlock(): Completable

    /**
     * isEnabled is stored as an integer, where 1 passes the LIKE 1 checks above and 0 excludes the
     * block. Type must match exactly.
     */
    @Query(
        "\n" +
        "        UPDATE $TABLE_MAIN_BLOCK\n" +
        "        SET $MAIN_BLOCK_ENABLED = :isEnabled\n" +
        "        WHERE $MAIN_BLOCK_TYPE = :type\n" +
        "        "
    )
    fun updateBlockEnabled(type: String, isEnabled: Int): Completable

    /**
     * Unlike updateBlockEnabled, type is matched with LIKE, which in SQLite ignores ASCII case and
     * treats % and _ in the argument as wildcards.
     */
    @Query(
        "\n" +
                "        UPDATE $TABLE_MAIN_BLOCK\n" +
                "        SET $MAIN_BLOCK_VISIBILITY = :isVisible\n" +
                "        WHERE $MAIN_BLOCK_TYPE LIKE :type\n" +
                "        "
    )
    fun updateBlockVisibility(type: String, isVisible: Int): Completable
}
