/*
 * Internal uid wrapper. isEmpty is true only when the value equals the one empty() creates.
 */
package com.yandex.pay.core.data

@JvmInline
internal value class Uid internal constructor(internal val value: String) {
    fun isEmpty(): Boolean {
        return value == empty().value
    }

    companion object {
        fun empty(): Uid {
            return Uid("")
        }
    }
}
