/*
 * Checks the multi-user store on AppUser against real logins to the backend server. A login adds
 * or replaces a user and makes it current. Token edits touch only the current user. Logout removes
 * one user or all of them. A last test adds widgets from two threads and expects none to be lost.
 * Each test first logs everyone out, since AppUser keeps users across tests in the JVM.
 */
package com.dalnonor.intouch.ui

import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.awaitDone
import com.dalnonor.intouch.data.login.AccessToken
import com.dalnonor.intouch.data.user.UserWidget
import com.dalnonor.intouch.network.repository.AuthRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import kotlin.concurrent.thread

@RunWith(AppTestRunner::class)
class AppUserTest {

    /**
     * api() without interceptors, so login goes through AuthRepository alone; a successful login
     * stores the user on AppUser, as the assertions show.
     */
    private val auth = AuthRepository(AppDriver.api())

    @Test
    fun usersSwitchOnLoginAndLogoutAndTokensEditTheCurrentOne() {
        AppUser.shared.logout(true)
        auth.login("9780001111", "Parol2024", "password").awaitDone()
        // The formatted phone is stored in digits-only form, as the expected logins show.
        auth.login("+7 (978) 000-22-22", "Anna2024", "password").awaitDone()
        assertEquals(listOf("9780001111", "9780002222"), AppUser.getUsers().map { it.userData?.login })
        assertEquals("9780002222", AppUser.current()?.userData?.login)

        AppUser.shared.editToken(AccessToken("Bearer renewed", 0))
        assertEquals("Bearer renewed", AppUser.current()?.accessToken?.token)
        // editToken changes only the current user: exactly one stored user has the new token.
        assertEquals(1, AppUser.getUsers().count { it.accessToken?.token == "Bearer renewed" })

        // signing in again as the first user replaces his entry and makes him current
        auth.login("9780001111", "Parol2024", "password").awaitDone()
        assertEquals(2, AppUser.getUsers().size)
        assertEquals("9780001111", AppUser.current()?.userData?.login)

        // isAll = false removes only the current user, and the remaining user becomes current.
        AppUser.shared.logout(isAll = false)
        assertEquals("9780002222", AppUser.current()?.userData?.login)
        // The default removes the last user too, leaving none current.
        AppUser.shared.logout()
        assertNull(AppUser.current())
    }

    @Test
    fun editsFromParallelRequestsAreAllKept() {
        AppUser.shared.logout(true)
        auth.login("9780001111", "Parol2024", "password").awaitDone()
        val user = AppUser.current()!!
        (0..1).map { n -> thread { repeat(100) { AppUser.shared.addWidget(user, UserWidget(n * 100 + it)) } } }.forEach { it.join() }
        assertEquals(200, AppUser.current()?.widgets?.size)
    }
}
