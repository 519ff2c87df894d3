/*
 * Only these two values, so a when over AppZone can be exhaustive.
 */
package com.dalnonor.intouch.data

/**
 * The part of the app the user is in: before or after login.
 */
enum class AppZone {
    AUTHORIZED,
    UNAUTHORIZED
}
