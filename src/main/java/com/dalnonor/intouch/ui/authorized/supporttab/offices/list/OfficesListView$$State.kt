/*
 * Passes each initView call to last, keyed "initView", as a command that applies the list to the
 * view.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.offices.list

import com.dalnonor.intouch.data.Office
import com.dalnonor.intouch.ui.base.BaseViewState

class `OfficesListView$$State` : BaseViewState<OfficesListView>(), OfficesListView {
    override fun initView(offices: List<Office>) = last("initView") { it.initView(offices) }
}
