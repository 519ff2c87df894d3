/*
 * Declares the single rate screen view, which adds initView with a rate, its quotas and an
 * optional progress value.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rate

import com.dalnonor.intouch.data.Quota
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.ui.base.BaseView

interface RateView : BaseView {
    fun initView(rate: Rate, filteredQuotas: List<Quota>, progressValue: Int?)
}
