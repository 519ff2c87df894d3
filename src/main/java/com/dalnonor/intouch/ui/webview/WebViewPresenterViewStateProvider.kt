/*
 * Gives the library a new WebViewViewState each time a view state is requested.
 */
package com.dalnonor.intouch.ui.webview

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class WebViewPresenterViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return WebViewViewState()
    }
}
