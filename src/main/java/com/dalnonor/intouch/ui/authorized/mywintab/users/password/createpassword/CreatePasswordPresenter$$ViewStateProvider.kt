/*
 * Gives Moxy the view state for CreatePasswordPresenter: a new CreatePasswordViewState for each
 * getViewState call.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.password.createpassword

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CreatePasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CreatePasswordViewState`()
}
