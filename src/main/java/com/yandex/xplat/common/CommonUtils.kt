@file:JvmName("CommonUtils")

package com.yandex.xplat.common

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Primitives the cross-platform code expects from every platform.
 */
fun int64(value: Int): Long = value.toLong()

fun int64(value: Long): Long = value

fun int64(value: Double): Long = value.toLong()

fun Int.int32ToInt64(): Long = toLong()

/**
 * Keeps the low 32 bits, like a JavaScript `| 0`.
 */
fun Long.int64ToInt32(): Int = toInt()

fun int64ToString(value: Long): String = value.toString()

fun doubleToString(value: Double): String = value.toString()

/**
 * Truncates toward zero.
 */
fun doubleToInt32(value: Double): Int = value.toInt()

/**
 * Null when the text is not a decimal integer that fits.
 */
fun stringToInt32(value: String): Int? = value.toIntOrNull()

fun stringToInt64(value: String): Long? = value.toLongOrNull()

fun isStringNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

fun List<String>.join(separator: String): String = joinToString(separator)

/**
 * Wraps in double quotes, escaping backslashes and double quotes.
 */
fun String.quote(): String = "\"" + replace("\\", "\\\\").replace("\"", "\\\"") + "\""

/**
 * The platform has no undefined, so this is the identity; both call forms are used.
 */
fun <T> undefinedToNull(value: T?): T? = value

@JvmName("undefinedToNullExtension")
fun <T> T?.undefinedToNull(): T? = this

fun <K, V> set(map: MutableMap<K, V>, key: K, value: V) {
    map[key] = value
}

/**
 * JavaScript's Map.forEach order: the value comes first, then the key.
 */
inline fun <K, V> Map<K, V>.__forEach(action: (V, K) -> Unit) {
    for ((key, value) in this) {
        action(value, key)
    }
}

/**
 * Same as the extension form: throws the given error on null.
 */
fun <T : Any> requireNotNull(value: T?, error: YSError): T = value.requireNotNull(error)

fun fatalError(message: String): Nothing = throw YSError(message)

fun <T> T?.nullThrows(): T = this ?: throw YSError("Unexpected null value")

/**
 * Percent-encodes UTF-8 text; with plus a space becomes '+', otherwise "%20".
 */
@Throws(UnsupportedEncodingException::class)
fun percentEncode(value: String, plus: Boolean): String {
    val encoded = URLEncoder.encode(value, "UTF-8")
    return if (plus) encoded else encoded.replace("+", "%20")
}

/**
 * Inverse of percentEncode; without plus a '+' stays a '+'.
 */
@Throws(UnsupportedEncodingException::class)
fun percentDecode(value: String, plus: Boolean): String {
    return URLDecoder.decode(if (plus) value else value.replace("+", "%2B"), "UTF-8")
}

data class YSPair<out A, out B>(val first: A, val second: B)

/**
 * Holds a value that may be null even for a non-null T, so Result can tell "no value" from "null value".
 */
class Box<T>(value: T?) {
    @Suppress("UNCHECKED_CAST")
    val value: T = value as T
}
