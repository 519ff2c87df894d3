/*
 * Pairs an HTTP status code with the response body read as a string.
 */
package com.yandex.pay.core.network

class NetworkResponse(
    val code: Int,
    val payload: String
)
