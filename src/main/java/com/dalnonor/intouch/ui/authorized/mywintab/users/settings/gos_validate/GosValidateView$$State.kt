/*
 * Passes initView to BaseViewState under last, matching its AddToEndSingleStrategy mark.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_validate

import com.dalnonor.intouch.ui.base.BaseViewState

class `GosValidateView$$State` : BaseViewState<GosValidateView>(), GosValidateView {
    override fun initView(lines: List<String>) = last("initView") { it.initView(lines) }
}
