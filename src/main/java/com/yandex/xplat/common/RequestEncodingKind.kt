package com.yandex.xplat.common

/**
 * URL puts the params into the query (or a form body for methods with a body); JSON sends them as a
 * JSON body.
 */
enum class RequestEncodingKind {
    URL,
    JSON,
}
