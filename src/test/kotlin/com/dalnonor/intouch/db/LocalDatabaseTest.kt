/*
 * Checks the Room-backed repositories against an in-memory AppDatabase. BlockRepository is seeded
 * with its defaults, read back in both modes, then one entry is overwritten.
 * LocalConsumablesRepository takes its seed from the balance of the user signed in on
 * AppUser.shared. It then keeps a separate saved list per user. The consumables test logs out at
 * both ends so the shared user state does not leak into other tests.
 */
package com.dalnonor.intouch.db

import androidx.room.Room
import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.awaitDone
import com.dalnonor.intouch.awaitValue
import com.dalnonor.intouch.data.BalanceRest
import com.dalnonor.intouch.data.Consumable
import com.dalnonor.intouch.data.Quota
import com.dalnonor.intouch.data.QuotaType
import com.dalnonor.intouch.data.login.AccessToken
import com.dalnonor.intouch.data.main_blocks.MainBlockType
import com.dalnonor.intouch.data.user.UserData
import com.dalnonor.intouch.db.entity.MainBlockEntity
import com.dalnonor.intouch.db.repository.BlockRepository
import com.dalnonor.intouch.db.repository.LocalConsumablesRepository
import com.dalnonor.intouch.ui.AppDriver
import com.dalnonor.intouch.ui.AppUser
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class LocalDatabaseTest {

    /**
     * JUnit makes a new test instance for each method, so every test gets its own empty in-memory
     * database.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()

    @Test
    fun blocksByAsModeAndReplacedByType() {
        val blocks = BlockRepository(database)
        blocks.insertBlocks(blocks.getDefaultBlockList()).awaitDone()

        // With false the offers block is listed; the true mode (asMode) leaves offers out but
        // keeps consumables.
        assertTrue(MainBlockType.OFFERS_BLOCK in blocks.getAllBlocks(false).awaitValue().map { it.type })
        val asMode = blocks.getAllBlocks(true).awaitValue().map { it.type }
        assertFalse(MainBlockType.OFFERS_BLOCK in asMode)
        assertTrue(MainBlockType.CONSUMABLES_BLOCK in asMode)

        // Inserting an entity whose type is already stored replaces the old row, so the disabled
        // consumables block drops out of the list.
        blocks.insertBlocks(listOf(MainBlockEntity(MainBlockType.CONSUMABLES_BLOCK, isEnabled = false))).awaitDone()
        assertFalse(MainBlockType.CONSUMABLES_BLOCK in blocks.getAllBlocks(false).awaitValue().map { it.type })
    }

    @Test
    fun consumablesAreKeptPerUser() {
        // Each rest is named after its type and carries id as the discountId that the later
        // assertions read back.
        fun rest(id: Long, type: QuotaType) = BalanceRest("$type", 1.0, Date(), Quota("10", "", type), false, id)
        // Four quotas with SMS twice, so the seed can show which SMS quota it picks.
        val quotas = listOf(rest(1, QuotaType.SMS), rest(2, QuotaType.CALLS), rest(3, QuotaType.INTERNET), rest(4, QuotaType.SMS))
        AppUser.shared.logout()
        // A signed-in user is needed; the saved consumables are keyed to the current user, as the
        // switch at the end shows.
        AppUser.shared.login("9780001111", AccessToken("t", 0), UserData(7, "И", "1", true, "9780001111", "", "", "", ""))
        AppUser.shared.editBalanceInfo(Consumable("10", "0", Date(), quotas))
        val consumables = LocalConsumablesRepository(database)

        consumables.initDefaultConsumables().awaitDone()
        // the seed is saved in the background, after the init completes
        AppDriver.waitFor { consumables.getSavedConsumableIds().awaitValue().isNotEmpty() }
        // The seed holds the ids of the first quota of each type, 1, 2 and 3; the second SMS
        // quota, id 4, is left out. The ids come back as strings.
        assertEquals(listOf("1", "2", "3"), consumables.getSavedConsumableIds().awaitValue())

        // Saving id 4 adds to the seed rather than replacing it: the stored list becomes 1, 2, 3,
        // 4.
        consumables.saveConsumables(listOf(4L)).awaitDone()
        assertEquals(listOf(1L, 2L, 3L, 4L), consumables.getSavedConsumables().awaitValue().map { it.discountId })

        // Logging in a second user without logging out makes that user current, and nothing is
        // saved for that user yet.
        AppUser.shared.login("9780002222", AccessToken("t", 0), UserData(8, "А", "2", true, "9780002222", "", "", "", ""))
        assertEquals(emptyList<String>(), consumables.getSavedConsumableIds().awaitValue())
        AppUser.shared.logout()
    }
}
