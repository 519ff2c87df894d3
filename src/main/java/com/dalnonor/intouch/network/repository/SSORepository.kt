/*
 * Refreshes the access token through MobileApi, passing the reply through the status check, then
 * the data-object extraction, then parseAccessToken, in that order.
 */
package com.dalnonor.intouch.network.repository

import com.dalnonor.intouch.data.login.AccessToken
import com.google.gson.JsonObject
import com.dalnonor.intouch.network.MobileApi
import com.dalnonor.intouch.utils.extensions.singleParseDataObject
import com.dalnonor.intouch.utils.extensions.singleParseStatus
import io.reactivex.Single
import javax.inject.Inject

class SSORepository @Inject constructor(private val api: MobileApi) : BaseRepository() {

    fun refreshToken(): Single<AccessToken> = api.refreshToken(refreshTokenRequest())
            .singleParseStatus()
            .singleParseDataObject()
            .map(::parseAccessToken)

    companion object {
        // A missing accessToken yields an empty token, and expire is always 0.
        @JvmStatic
        fun parseAccessToken(it: JsonObject): AccessToken = AccessToken(it.getAsJsonPrimitive("accessToken")?.asString ?: "", expire = 0L)
    }
}
