/*
 * Platform enum whose toString gives the lowercase wire value, not the constant name.
 */
package com.yandex.xplat.yandex.pay

enum class ClientPlatform(val value: String) {
    ANDROID("android");

    override fun toString(): String {
        return value
    }
}
