/*
 * Declares the rates list view: binding loaded rates and starting or completing the shimmer.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rates

import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.ui.base.BaseView

interface RatesView : BaseView {
    fun bindRates(rates: List<Rate>)
    fun startShimmer()
    fun completeShimmer()
}
