/*
 * Passes each initView call to last, keyed "initView", as a command applied to the view.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.offices

import com.dalnonor.intouch.ui.base.BaseViewState

class `OfficesMainView$$State` : BaseViewState<OfficesMainView>(), OfficesMainView {
    override fun initView(partnerName: String?) = last("initView") { it.initView(partnerName) }
}
