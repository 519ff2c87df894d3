package com.dalnonor.intouch.utils

/**
 * Whether the deep-link screen of this key covers the whole window (the access code, the puzzle
 * game, and the screens whose presenters leave by the activity's router: the settings, the
 * profile, the security settings, the payment form and its autopayments) rather than opening
 * inside a tab above the bottom navigation.
 */
val String?.isWithoutNavBarScreen: Boolean
    get() = this in listOf("changePass", "puzzles", "settings", "profile", "secure", "pay", "subsPayments")
