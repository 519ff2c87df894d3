/*
 * Converts between JSONItem trees and text, with each direction returning a Result.
 */
package com.yandex.xplat.common

interface JSONSerializer {
    fun serialize(item: JSONItem): Result<String>
    fun deserialize(item: String): Result<JSONItem>
}
