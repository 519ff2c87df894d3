package com.dalnonor.intouch.utils

/**
 * Whether the deep-link screen of this key covers the whole window (the access code, the puzzle
 * game) rather than opening inside a tab above the bottom navigation.
 */
val String?.isWithoutNavBarScreen: Boolean
    get() = this == "changePass" || this == "puzzles"
