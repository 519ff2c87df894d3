/*
 * Gives a response's status code, success flag, headers and optional body.
 */
package com.yandex.xplat.common

interface NetworkResponse {
    fun isSuccessful(): Boolean
    fun code(): Int
    fun headers(): Map<String, String>
    fun body(): NetworkResponseBody?
}
