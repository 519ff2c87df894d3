/*
 * Relays the start screen's commands to the attached view. initView goes through last, so the
 * latest offers are reapplied, and startAnimation goes through once.
 */
package com.dalnonor.intouch.ui.unauthorized.main

import com.dalnonor.intouch.data.UnauthorizedOffer
import com.dalnonor.intouch.ui.base.BaseViewState

class `UnAuthorizedView$$State` : BaseViewState<UnAuthorizedView>(), UnAuthorizedView {
    override fun initView(asMode: Boolean, offerList: List<UnauthorizedOffer>) =
        last("initView") { it.initView(asMode, offerList) }

    override fun startAnimation() = once("startAnimation") { it.startAnimation() }
}
