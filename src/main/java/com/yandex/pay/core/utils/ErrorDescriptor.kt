/*
 * Wraps a nullable error message in an inline value that can be parcelled.
 */
package com.yandex.pay.core.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
internal value class ErrorDescriptor(val message: String?) : Parcelable
