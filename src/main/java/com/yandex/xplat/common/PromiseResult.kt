/*
 * Holds a promise's outcome as either an error or a value; toString shows which one it is, along
 * with the message or value.
 */
package com.yandex.xplat.common

sealed class PromiseResult<V> {
    class Error<V>(val error: YSError): PromiseResult<V>() {
        override fun toString(): String {
            return "Error[${error.message}]"
        }
    }
    data class Value<V>(val value: V): PromiseResult<V>() {
        override fun toString(): String {
            return "Value[$value]"
        }
    }
}
