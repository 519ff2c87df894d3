/*
 * Implements QrListView for Moxy. Each command is passed to last under its own name, with a lambda
 * that repeats it on an attached view.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.list

import com.dalnonor.intouch.data.QR
import com.dalnonor.intouch.data.QrStatus
import com.dalnonor.intouch.ui.base.BaseViewState

class `QrListView$$State` : BaseViewState<QrListView>(), QrListView {
    override fun initFilters(filterList: List<QrStatus>, selectedFilter: QrStatus) =
        last("initFilters") { it.initFilters(filterList, selectedFilter) }

    override fun initView(discountList: List<QR>) = last("initView") { it.initView(discountList) }
}
