/*
 * Returns the receiver when it is non-null and throws the given YSError otherwise.
 */
package com.yandex.xplat.common

fun<T: Any> T?.requireNotNull(error: YSError): T {
    if (this == null) {
        throw error
    } else {
        return this
    }
}
