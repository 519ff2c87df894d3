/*
 * Tells how a request's parameters are encoded, through its kind.
 */
package com.yandex.xplat.common

interface RequestEncoding {
    val kind: RequestEncodingKind
}
