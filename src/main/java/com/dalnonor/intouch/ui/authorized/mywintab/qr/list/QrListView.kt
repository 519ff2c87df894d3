/*
 * Declares the discount list screen's two commands: the status filters with the selected one, and
 * the discounts to show.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.QR
import com.dalnonor.intouch.data.QrStatus
import com.dalnonor.intouch.ui.base.BaseView

/**
 * Set on the interface, the strategy covers both methods, so the latest filters and the latest
 * list are each kept and replayed separately.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface QrListView : BaseView {

    fun initFilters(filterList: List<QrStatus>, selectedFilter: QrStatus)

    fun initView(discountList: List<QR>)
}
