/*
 * Creates a fresh command queue for each UserSecurityPresenter; the presenter's viewState calls go
 * through it.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.security

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `UserSecurityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `UserSecurityView$$State`()
    }
}
