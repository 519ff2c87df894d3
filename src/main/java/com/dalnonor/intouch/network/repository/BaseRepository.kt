package com.dalnonor.intouch.network.repository

import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.dialogs.message.WebMessage

/**
 * The base of the repositories: what several of them need to build a request or read a reply.
 */
open class BaseRepository {

    /**
     * The Cookie header that proves the current user's session to the refresh-token call: the
     * cookies the sign-in page left, or "" without a user.
     */
    protected fun refreshTokenRequest(): String = AppUser.current()?.refreshToken.orEmpty()

    /**
     * The error for a reply that lacks a block it must have.
     */
    protected fun parseException(): WebMessage.PARSE = WebMessage.PARSE("data")
}
