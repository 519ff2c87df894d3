/*
 * Drives the web screen. Once the first view attaches, it sends the URL to the view state. It also
 * handles back navigation, switching to the authorized main screen, and handing tokens to AppUser.
 */
package com.dalnonor.intouch.ui.webview

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.data.login.AccessToken
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BasePresenter
import javax.inject.Inject

@InjectViewState
@FragmentScope
class WebViewPresenter @Inject constructor() : BasePresenter<WebViewView>() {

    /**
     * Must be set before onFirstViewAttach, as providePresenter does, or reading it throws.
     */
    lateinit var url: String
    override fun onFirstViewAttach() {
        viewState.initView(url)
    }

    fun backButtonClicked() {
        router.exit()
    }

    fun authorized() {
        router.newRootScreen(Screens.authorizedMainScreen())
    }

    fun saveTokens(accessToken: String, refreshToken: String) {
      AppUser.shared.loginSSO(
                AccessToken(accessToken, 0L),
              refreshToken
        )
    }


}
