/*
 * Parcelable profile record for one account: fixed identity and status fields plus two mutable
 * view-state fields.
 */
package com.dalnonor.intouch.data.user

import com.dalnonor.intouch.utils.extensions.getUserAliasFor
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * alias defaults to id.getUserAliasFor(), evaluated when the constructor runs unless the caller
 * passes a value.
 */
@Parcelize
data class UserData(
    val id: Int,
    val name: String,
    val subsId: String,
    val isPasswordSet: Boolean,
    val login: String,
    val email: String,
    val status: String,
    val statusText: String,
    val statusTitle: String,
    var isDialogShowed: Boolean = false,
    var alias: String? = id.getUserAliasFor(),
) : Parcelable
