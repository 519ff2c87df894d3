/*
 * The one command the access-code presenter sends is the title. It is kept, so a recreated view
 * shows the latest one.
 */
package com.dalnonor.intouch.ui.unauthorized.login.pincode

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.base.BaseView

interface PinCodeView : BaseView {

    /** The line above the code: create, repeat, enter, or wrong code. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitle(title: String)
}
