/*
 * The data screen's one command; AddToEndSingle hands the latest list again to a view re-created
 * after a rotation.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_validate

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.base.BaseView

interface GosValidateView : BaseView {

    /** The personal data, one value a line. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(lines: List<String>)
}
