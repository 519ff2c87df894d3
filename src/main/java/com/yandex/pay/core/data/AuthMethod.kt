/*
 * Converts between the two payment authentication methods and their cross-platform AuthMethods
 * counterparts in both directions, keeping a one-to-one mapping.
 */
package com.yandex.pay.core.data

import com.yandex.xplat.yandex.pay.AuthMethods

/** Represents authentication method that can be used for payment  */
public enum class AuthMethod {
    PanOnly,
    CloudToken;

    internal val xplat: AuthMethods
        get() = when (this) {
            PanOnly -> AuthMethods.PAN_ONLY
            CloudToken -> AuthMethods.CLOUD_TOKEN
        }

    internal companion object {
        /**
         * The when has no else branch, so adding an AuthMethods value breaks compilation until it
         * is mapped here.
         */
        fun from(xplat: AuthMethods): AuthMethod {
            return when (xplat) {
                AuthMethods.PAN_ONLY -> PanOnly
                AuthMethods.CLOUD_TOKEN -> CloudToken
            }
        }
    }
}
