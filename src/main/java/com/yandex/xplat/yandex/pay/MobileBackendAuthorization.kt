/*
 * Turns an optional OAuth token and uid pair into a Result holding a MobileBackendAuthorization.
 * If both values are missing (null or empty), the Result holds null, meaning no authorization. If
 * only one is missing, an authorization error is logged and returned. If both are present, the
 * Result holds a new instance built from them.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.Log
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.isStringNullOrEmpty
import com.yandex.xplat.common.resultError
import com.yandex.xplat.common.resultValue

open class MobileBackendAuthorization(
    val oauthToken: String,
    val uid: String
) {

    companion object {
        @JvmStatic
        fun fromAuthorizationPair(oauthToken: String?, uid: String?): Result<MobileBackendAuthorization?> {
            val isOauthNullOrEmpty = isStringNullOrEmpty(oauthToken)

            val isUidNullOrEmpty = isStringNullOrEmpty(uid)

            // The when has no else branch, so control falls through to the final return only when
            // neither value is missing.
            when {
                isOauthNullOrEmpty && isUidNullOrEmpty -> return resultValue(null)

                // For example, oauthToken "" with uid "42" lands here and yields
                // missingOauthError.
                isOauthNullOrEmpty && !isUidNullOrEmpty -> {
                    val error = MobileBackendInvalidAuthorizationError.missingOauthError()
                    Log.error(error.message)
                    return resultError(error)
                }

                !isOauthNullOrEmpty && isUidNullOrEmpty -> {
                    val error = MobileBackendInvalidAuthorizationError.missingUidError()
                    Log.error(error.message)
                    return resultError(error)
                }
            }

            // Every branch with a missing value has already returned, so both non-null assertions
            // hold here.
            return resultValue(MobileBackendAuthorization(oauthToken!!, uid!!))
        }
    }
}
