/*
 * Supplies the user-profile presenter's view state: every getViewState call returns a new
 * `UserProfileView$$State`.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `UserProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `UserProfileView$$State`()
}
