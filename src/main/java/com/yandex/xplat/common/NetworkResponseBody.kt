/*
 * Gives access to a response body as raw bytes or as text.
 */
package com.yandex.xplat.common

interface NetworkResponseBody {
    fun bytes(): ArrayBuffer
    fun string(): String
}
