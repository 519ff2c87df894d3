/*
 * Contract for sinks that take log messages at info, warning and error levels.
 */
package com.yandex.xplat.common

interface Logger {
    fun info(message: String)
    fun warn(message: String)
    fun error(message: String)
}
