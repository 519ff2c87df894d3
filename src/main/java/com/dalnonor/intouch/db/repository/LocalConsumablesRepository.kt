package com.dalnonor.intouch.db.repository

import com.dalnonor.intouch.data.BalanceRest
import com.dalnonor.intouch.data.QuotaType
import com.dalnonor.intouch.data.user.User
import com.dalnonor.intouch.db.AppDatabase
import com.dalnonor.intouch.db.entity.LocalConsumablesEntity
import com.dalnonor.intouch.ui.AppUser
import com.orhanobut.hawk.Hawk
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Local repository that contains the cached consumables ids of current user.
 */
class LocalConsumablesRepository @Inject constructor(private val database: AppDatabase) {
    companion object {
        // key prefix of the consumable ids previously saved with Hawk, read for migration
        private const val USER_CONSUMABLES_KEY = "userConsumables"

        // Entry points of the app.dispatch mappers, consumers and actions
        @JvmStatic
        fun seedDefaultConsumablesAction(repository: LocalConsumablesRepository, numConsumables: Int): Completable =
            repository.initDefaultConsumablesAction(numConsumables)

        @JvmStatic
        fun consumableIdsOf(entities: List<LocalConsumablesEntity>): List<String> = toConsumableIds(entities)

        @JvmStatic
        fun toSavedConsumables(user: User?, repository: LocalConsumablesRepository, entities: List<LocalConsumablesEntity>): List<BalanceRest> =
            repository.resolveSavedConsumables(user, entities)

        /** A failed seed is dropped; the next init tries again. */
        @JvmStatic
        fun onSeedError(error: Throwable) = Unit

        /** A seed that completed needs nothing more. */
        @JvmStatic
        fun onSeedComplete() = Unit

        @JvmStatic
        fun seedDefaultConsumables(repository: LocalConsumablesRepository, numConsumables: Int) =
            repository.initDefaultConsumablesForUser(numConsumables)

        private fun toConsumableIds(entities: List<LocalConsumablesEntity>): MutableList<String> =
            entities.map { it.consumableId }.toMutableList()
    }

    /**
     * Init default consumables in local storage.
     *
     * The 'default' consumables are:
     *  - SMS
     *  - Calls
     *  - Internet
     */
    private fun initDefaultConsumablesAction(numConsumables: Int): Completable = Completable
        .fromAction { seedDefaultConsumables(this, numConsumables) }

    /**
     * When no records are stored for the current user, stores the migrated or default consumables.
     */
    private fun initDefaultConsumablesForUser(numConsumables: Int) {
        // Only an empty table for the user gets seeded; any stored row, even one, leaves the
        // selection untouched.
        if (numConsumables != 0) return

        // if old (hawk) storage contains saved consumables then migrate them
        val oldConsumables: List<Long>? = Hawk.get("$USER_CONSUMABLES_KEY ${AppUser.current()?.userData?.id}")
        val newConsumables: List<LocalConsumablesEntity> = if (oldConsumables == null || oldConsumables.isEmpty()) {
            this.getDefaultConsumables(AppUser.current())
        } else {
            toEntityList(oldConsumables)
        }
        // remove all previously stored values from storage, then save: run apart, the delete could
        // remove the saved seed. Errors are swallowed by the empty error handler, so a failed seed
        // leaves the table empty and the next init tries again.
        deleteConsumables(AppUser.current()?.userData?.id.toString())
            .andThen(saveConsumables(newConsumables)).subscribe(::onSeedComplete, ::onSeedError)
    }

    /**
     * User consumables table contains "user id - consumable id" relationship.
     * This method removes consumables of the given users or clear table for all users.
     * @param userId the list of user id whose consumables is deleted
     */
    fun deleteConsumables(vararg userId: String): Completable {
        val firstAction = if (userId.isEmpty()) {
            database.localConsumablesDao.deleteAllSavedConsumables()
        } else {
            // Completable.amb completes or fails with whichever delete finishes first and disposes
            // the rest, so with several ids the other deletes may never run.
            Completable.amb(userId.map { database.localConsumablesDao.deleteSavedConsumables(it) })
        }
        return firstAction.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun saveConsumables(consumableList: List<LocalConsumablesEntity>): Completable {
        return database.localConsumablesDao.insertConsumables(consumableList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The JVM name keeps this overload from clashing with the entity-list one, since both erase to
     * saveConsumables(List).
     */
    @JvmName("saveConsumables1")
    fun saveConsumables(consumableIds: List<Long>): Completable = saveConsumables(toEntityList(consumableIds))

    fun getSavedConsumables(user: User? = AppUser.current()): Single<List<BalanceRest>> {
        return database.localConsumablesDao.getSavedConsumables(user?.userData?.id.toString())
            .map { toSavedConsumables(user, this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Keeps only quotas whose discountId matches a stored id; no match, no user, no balance or no
     * quotas all fall back to the default SMS, calls and internet quotas.
     */
    private fun resolveSavedConsumables(user: User?, entities: List<LocalConsumablesEntity>): List<BalanceRest> =
        user?.balance?.quotas?.filter { quota ->
            entities.any { it.consumableId == quota.discountId.toString() }
        }?.toMutableList()?.ifEmpty { mapToDataList(getDefaultConsumables(user)) } ?: mapToDataList(
            getDefaultConsumables(user)
        )

    fun getSavedConsumableIds(): Single<List<String>> {
        return database.localConsumablesDao.getSavedConsumables(AppUser.current()?.userData?.id.toString())
            .map(::consumableIdsOf)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Reads the row count on the io thread and seeds only when it is zero.
     */
    fun initDefaultConsumables(): Completable {
        return database.localConsumablesDao
            .getConsumablesCountForUser(AppUser.current()?.userData?.id.toString())
            .flatMapCompletable { seedDefaultConsumablesAction(this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Resolves against the current user rather than the user passed to getSavedConsumables, so a
     * different user yields the current user's quotas or an empty list.
     */
    private fun mapToDataList(entities: List<LocalConsumablesEntity>): List<BalanceRest> {
        return AppUser.current()?.let { user ->
            user.balance?.quotas?.filter { quota ->
                entities.any { it.consumableId == quota.discountId.toString() }
            }?.toMutableList()
        } ?: mutableListOf()
    }

    /**
     * At most three entries, one per type, each the first quota of that type; a type with no quota
     * is skipped, so the list may be empty.
     */
    private fun getDefaultConsumables(user: User?): List<LocalConsumablesEntity> {
        val quotas = user?.balance?.quotas
        val sms = quotas?.firstOrNull { it.quota.type == QuotaType.SMS }
        val calls = quotas?.firstOrNull { it.quota.type == QuotaType.CALLS }
        val internet = quotas?.firstOrNull { it.quota.type == QuotaType.INTERNET }
        return listOfNotNull(sms, calls, internet).map { quota ->
            LocalConsumablesEntity(
                consumableId = quota.discountId.toString(),
                userId = user?.userData?.id.toString()
            )
        }.toMutableList()
    }

    /**
     * Each id is bound to the current user at the time of the call, not at subscription.
     */
    private fun toEntityList(consumableIds: List<Long>): List<LocalConsumablesEntity> {
        return consumableIds.map {
            LocalConsumablesEntity(
                consumableId = it.toString(),
                userId = AppUser.current()?.userData?.id.toString()
            )
        }.toMutableList()
    }
}
