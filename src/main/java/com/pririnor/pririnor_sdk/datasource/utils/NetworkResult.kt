/*
 * Holds either a success payload in data or a failure in error, never both.
 */
package com.pririnor.pririnor_sdk.datasource.utils

sealed class NetworkResult<T>(val data: T? = null, val error: Exception? = null) {
    class Success<T>(data: T) : NetworkResult<T>(data)
    class Error<T>(error: Exception?) : NetworkResult<T>(error = error)
}
