/*
 * Stands in for the support view, passing initView and its flag to the base class's last under the
 * tag "initView".
 */
package com.dalnonor.intouch.ui.authorized.supporttab

import com.dalnonor.intouch.ui.base.BaseViewState

class `SupportView$$State` : BaseViewState<SupportView>(), SupportView {
    override fun initView(asMode: Boolean) = last("initView") { it.initView(asMode) }
}
