/*
 * Parcelable holder for a single flag saying whether an email is verified.
 */
package com.dalnonor.intouch.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifiedEmail(
	val isVerified: Boolean
) : Parcelable
