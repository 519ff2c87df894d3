package com.yandex.pay.core.ui.fragments

/**
 * A screen that wants to know when its enter animation has finished.
 */
internal interface OnAppearance {
    fun appearanceAnimationCompleted()
}
