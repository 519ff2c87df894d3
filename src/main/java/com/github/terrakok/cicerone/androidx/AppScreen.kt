/*
 * A sealed base type for screens, usable wherever Cicerone expects a Screen.
 */
package com.github.terrakok.cicerone.androidx

import com.github.terrakok.cicerone.Screen

sealed class AppScreen : Screen
