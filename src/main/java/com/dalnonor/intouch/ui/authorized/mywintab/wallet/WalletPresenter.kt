/*
 * Handles the wallet screen's two actions through routers. Activation opens the single sign-on
 * screen on the main tab router and then closes the current screen, and back only closes the
 * current screen.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.wallet

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.WebUrl
import com.dalnonor.intouch.ui.base.BasePresenter
import javax.inject.Inject

@FragmentScope
@InjectViewState
class WalletPresenter @Inject constructor(
    @TabRouter(value = AppTabRouterValue.MAIN)
    private val tabRouter: Router)
    : BasePresenter<WalletView>() {

    /**
     * Navigates the main tab router first, then exits the base router. onSuccess runs right after
     * these calls, without waiting on the sign-on screen.
     */
    fun onActivateButtonPressed(
        onSuccess: () -> Unit,
        onError: () -> Unit) {
        tabRouter.navigateTo(Screens.ssoScreen(WebUrl.WALLET_AUTH_URL.value()))
        router.exit()
        onSuccess()
    }

    /**
     * The same exit as after activation, but without opening another screen.
     */
    fun onBackButtonPressed() {
        router.exit()
    }
}
