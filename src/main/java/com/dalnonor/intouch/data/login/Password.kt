/*
 * Plain data holder for a nullable password; unlike its neighbours, not Parcelable.
 */
package com.dalnonor.intouch.data.login

data class Password(
    val password: String?
)
