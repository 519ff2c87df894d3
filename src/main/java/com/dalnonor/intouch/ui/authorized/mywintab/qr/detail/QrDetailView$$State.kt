/*
 * Implements QrDetailView for Moxy by passing initView to last with a lambda that repeats the call
 * on an attached view.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.detail

import com.dalnonor.intouch.data.QR
import com.dalnonor.intouch.ui.base.BaseViewState

class `QrDetailView$$State` : BaseViewState<QrDetailView>(), QrDetailView {
    override fun initView(qr: QR) = last("initView") { it.initView(qr) }
}
