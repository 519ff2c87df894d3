/*
 * Forwards initView through last under its own name, in line with the interface's
 * add-to-end-single strategy.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter

import com.dalnonor.intouch.data.BeautifulNumberFilter
import com.dalnonor.intouch.ui.base.BaseViewState

class `BeautifulNumberFilterView$$State` : BaseViewState<BeautifulNumberFilterView>(), BeautifulNumberFilterView {
    override fun initView(filter: BeautifulNumberFilter) = last("initView") { it.initView(filter) }
}
