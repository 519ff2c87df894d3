/*
 * The sign-in view's one command; AddToEndSingle replays the latest loadUrl to a re-created view,
 * which loads the page again.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_uslugi

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.base.BaseView

interface GosUslugiView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun loadUrl(url: String)
}
