/*
 * Declares the detail screen's command. AddToEndSingleStrategy keeps only the latest loaded QR for
 * replay when a view attaches again.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.detail

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.QR
import com.dalnonor.intouch.ui.base.BaseView

interface QrDetailView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(qr: QR)
}
