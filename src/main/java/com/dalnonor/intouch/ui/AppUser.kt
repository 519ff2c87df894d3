/*
 * Keeps the stored user list consistent across reads and writes. Every instance method reads the
 * whole list from Hawk, changes User objects in place or filters them, and writes the full list
 * back. Edits are synchronized on the single shared instance, so two read-modify-write cycles
 * never interleave; the companion's reads take no lock. The current user is the first entry with
 * isLogin set. login and loginSSO clear that flag on every other entry.
 */
package com.dalnonor.intouch.ui

import com.dalnonor.intouch.data.Consumable
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.data.login.AccessToken
import com.dalnonor.intouch.data.user.User
import com.dalnonor.intouch.data.user.UserData
import com.dalnonor.intouch.data.user.UserSecure
import com.dalnonor.intouch.data.user.UserWidget
import com.orhanobut.hawk.Hawk

/**
 * The signed-in users, kept in Hawk under "users"; the one with isLogin set is the current one.
 * The PIN and fingerprint settings are kept under "secure". Every edit reads and writes the list back
 * under this instance's lock, so that edits from parallel requests are not lost.
 */
class AppUser private constructor() {

    /**
     * Makes the user with this data the current one, with the token from login; an earlier entry
     * of the same user is replaced.
     */
    @Synchronized
    fun login(login: String, accessToken: AccessToken, userData: UserData) {
        // An entry whose data has the same id is dropped before the new one is added, so
        // re-logging a user doesn't duplicate it.
        val users = getUsers().filter { it.userData?.id != userData.id }
        // For example, with [A current, B], logging in C saves [A, B, C] with only C current.
        save(users.onEach { it.isLogin = false } + User(userData, accessToken, isLogin = true))
    }

    /**
     * Adds a current user known only by the tokens of the sign-in page; editUserData fills in
     * its data once it is loaded.
     */
    @Synchronized
    fun loginSSO(accessToken: AccessToken, refreshToken: String) {
        // The new entry has no data yet, so no duplicate check is possible here; editUserData
        // drops the older entry of the same user later.
        save(getUsers().onEach { it.isLogin = false } + User(accessToken = accessToken, refreshToken = refreshToken, isLogin = true))
    }

    /**
     * Removes every user (isAll), the given users, or else the current one. When the current user
     * goes, the first one left becomes current.
     */
    @Synchronized
    fun logout(isAll: Boolean = true, users: Array<User> = arrayOf()) {
        // Example: with [A, B current, C], logout(false) keeps [A, C], no one is current, so A
        // becomes current. Because isAll defaults to true, a bare logout() clears everyone.
        val left = when {
            isAll -> emptyList()
            // Matching is by data id, so two entries that both lack data count as the same user.
            users.isNotEmpty() -> getUsers().filter { user -> users.none { it.userData?.id == user.userData?.id } }
            else -> getUsers().filter { !it.isLogin }
        }
        // When nothing is left, no user is made current and an empty list is saved.
        if (left.none { it.isLogin }) left.firstOrNull()?.isLogin = true
        save(left)
    }

    /**
     * Sets the current user's data; another entry of the same user is dropped.
     */
    fun editUserData(userData: UserData) = editCurrent { users, current ->
        current.userData = userData
        // The current entry is kept by identity. Any other entry with the new id is removed, for
        // example an older entry for the user that an SSO login just identified.
        users.filter { it === current || it.userData?.id != userData.id }
    }

    /**
     * These edits touch only the current user; when no entry is current, nothing is saved.
     */
    fun editToken(accessToken: AccessToken) = editCurrent { users, current ->
        current.accessToken = accessToken
        users
    }

    fun editRateInfo(rate: Rate) = editCurrent { users, current ->
        current.rate = rate
        users
    }

    fun editBalanceInfo(consumable: Consumable) = editCurrent { users, current ->
        current.balance = consumable
        users
    }

    /**
     * Sets the balance of the stored user with the same id as user.
     */
    @Synchronized
    fun editBalanceInfoForUser(consumable: Consumable, user: User) {
        // Every stored entry with that id gets the balance, whether or not it is current.
        save(getUsers().onEach { if (it.userData?.id == user.userData?.id) it.balance = consumable })
    }

    /**
     * Changes the given security settings and keeps the others.
     */
    @Synchronized
    fun editSecure(code: String? = null, pin: Boolean? = null, bio: Boolean? = null) {
        // Missing settings default to a fresh UserSecure(). A null argument keeps the old value,
        // so no field can be cleared through this method.
        val secure = AppUser.secure
        Hawk.put(SECURE, secure.copy(
            code = code ?: secure.code,
            isUsePinCode = pin ?: secure.isUsePinCode,
            isUseBio = bio ?: secure.isUseBio
        ))
    }

    /**
     * Makes current the user whose home-screen widget has this id; nothing changes when none has.
     */
    @Synchronized
    fun changeUser(msisdn: Int?) {
        val users = getUsers()
        // This early return keeps the current user unchanged when no one owns the widget; without
        // it, the next line would clear isLogin on everyone.
        if (users.none { user -> user.widgets.any { it.id == msisdn } }) return
        // The owner of the widget becomes current, and every other user loses the flag.
        save(users.onEach { user -> user.isLogin = user.widgets.any { it.id == msisdn } })
    }

    /** Makes this user, picked from the users sheet, the current one. */
    @Synchronized
    fun changeUser(user: User) = save(getUsers().onEach { it.isLogin = it.userData?.id == user.userData?.id })

    /** Gives user the home-screen widget; the widget shows no other user from now on. */
    @Synchronized
    fun addWidget(user: User, widget: UserWidget) {
        // Removing the widget id from all users first means the id ends up on exactly this one
        // user, even when it is added again to the same user.
        save(getUsers().onEach { stored ->
            stored.widgets.removeAll { it.id == widget.id }
            if (stored.userData?.id == user.userData?.id) stored.widgets.add(widget)
        })
    }

    /** Forgets the home-screen widgets with these ids. */
    @Synchronized
    fun removeWidgets(ids: IntArray) {
        // Ids that no user has are ignored.
        save(getUsers().onEach { user -> user.widgets.removeAll { it.id in ids } })
    }

    /**
     * The edit lambda changes the current entry in place, since that entry is also in the list it
     * receives, and returns the list to save.
     */
    @Synchronized
    private fun editCurrent(edit: (List<User>, User) -> List<User>) {
        val users = getUsers()
        users.firstOrNull { it.isLogin }?.let { save(edit(users, it)) }
    }

    private fun save(users: List<User>) {
        Hawk.put(USERS, users.toMutableList())
    }

    companion object {
        private const val USERS = "users"
        private const val SECURE = "secure"

        /**
         * The constructor is private, so this is the only instance and its monitor serializes all
         * edits.
         */
        val shared = AppUser()

        /**
         * Held while the access token is refreshed, so that one refresh runs at a time.
         */
        val tokenLock = Any()

        /**
         * Whether the current user's data was loaded in this session.
         */
        var isUserLoaded = false

        /**
         * Null when the list is empty or no entry is flagged; the read takes no lock.
         */
        fun current(): User? = getUsers().firstOrNull { it.isLogin }

        fun getUsers(): List<User> = Hawk.get<List<User>>(USERS) ?: emptyList()

        /**
         * Without this name, the property's JVM getter getUsers() would clash with the function of
         * the same name.
         */
        @get:JvmName("users")
        val users: List<User>
            get() = getUsers()

        /**
         * Returns default settings when nothing has been stored.
         */
        val secure: UserSecure
            get() = Hawk.get<UserSecure>(SECURE) ?: UserSecure()
    }
}
