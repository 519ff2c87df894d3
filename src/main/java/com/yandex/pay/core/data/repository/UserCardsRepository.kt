/*
 * Loads the user's saved cards through the API, but only when the token storage reports an
 * authorized user.
 */
package com.yandex.pay.core.data.repository

import com.yandex.pay.core.XPlatApi
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.data.UserCard
import com.yandex.pay.core.storage.Storage
import com.yandex.pay.core.storage.isAuthorized

internal class UserCardsRepository(
    private val xplatApiProvider: () -> XPlatApi,
    private val authTokenStorage: Storage<OAuthToken>,
) {
    private val api: XPlatApi get() = xplatApiProvider.invoke()

    fun getCards(completion: (Result<List<UserCard>>) -> Unit) {
        // When not authorized, completion is never invoked, so the caller gets neither cards nor
        // an error.
        if (authTokenStorage.isAuthorized) api.getUserCards(completion)
    }
}
