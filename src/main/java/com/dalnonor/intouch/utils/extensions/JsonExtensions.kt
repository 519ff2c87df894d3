/*
 * Typed reads from Gson JsonObjects. getPrimitive falls back to defaults for missing keys,
 * parseField is its null-returning form, and the list functions wrap the array readers.
 */
package com.dalnonor.intouch.utils.extensions

import com.google.gson.JsonObject

/**
 * The primitive under key as T (String, Boolean, Int, Long or Double); a missing key gives "",
 * false or 0, a value that can't be read as T throws.
 */
inline fun <reified T> JsonObject.getPrimitive(key: String): T {
    // getAsJsonPrimitive returns null for a missing key, but throws ClassCastException when the
    // key holds an object, an array or JSON null.
    val primitive = getAsJsonPrimitive(key)
    // The branch is chosen by T::class, so Float or any unlisted type reaches the else branch and
    // throws. A text such as "abc" read as Int throws NumberFormatException, which parseField
    // turns into null.
    return when (T::class) {
        String::class -> primitive?.asString ?: ""
        Boolean::class -> primitive?.asBoolean ?: false
        Int::class -> primitive?.asInt ?: 0
        Long::class -> primitive?.asLong ?: 0L
        Double::class -> primitive?.asDouble ?: 0.0
        else -> throw IllegalArgumentException("${T::class} is not a JSON primitive type")
    } as T
}

/**
 * Same as getPrimitive, written as `json remoteGet "key"`.
 */
inline infix fun <reified T> JsonObject.remoteGet(key: String): T = getPrimitive(key)

/**
 * The primitive under key as T, or null when the key is missing, holds null or can't be read as T.
 */
inline fun <reified T> JsonObject.parseField(key: String): T? =
    if (get(key)?.isJsonPrimitive == true) runCatching { getPrimitive<T>(key) }.getOrNull() else null

/**
 * Another name for parseField, with the same null results.
 */
inline fun <reified T> JsonObject.parseOrNull(key: String): T? = parseField(key)

/**
 * The objects of the array under key; throws when the key is missing.
 */
@Suppress("UNCHECKED_CAST")
fun <T> parseList(json: JsonObject, key: String): List<T> = json.parseList(key) as List<T>

/**
 * The objects of the array under key, or null when there is no such array.
 */
@Suppress("UNCHECKED_CAST")
fun <T> parseListMaybe(json: JsonObject, key: String): List<T>? = json.parseListMaybe(key) as List<T>?
