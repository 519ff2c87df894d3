/*
 * The commands BeautifulNumberPresenter sends to its fragment. Beyond BaseView it adds only the
 * number list, and Moxy keeps and replays just the latest call of that list.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.BeautifulNumber
import com.dalnonor.intouch.ui.base.BaseView

interface BeautifulNumberView : BaseView {

    /** The numbers loaded so far, all pages. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setNumbers(numbers: List<BeautifulNumber>)
}
