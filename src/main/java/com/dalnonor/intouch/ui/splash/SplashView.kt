/*
 * Adds a logo animation command to the base screen view contract.
 */
package com.dalnonor.intouch.ui.splash

import com.dalnonor.intouch.ui.base.BaseView

interface SplashView : BaseView {
    fun startImageAnimation(asMode: Boolean): Unit
}
