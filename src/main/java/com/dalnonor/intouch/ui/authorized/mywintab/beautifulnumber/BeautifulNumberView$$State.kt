/*
 * Forwards setNumbers through last under its own name, matching the interface's add-to-end-single
 * strategy, so only the latest list is kept.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber

import com.dalnonor.intouch.data.BeautifulNumber
import com.dalnonor.intouch.ui.base.BaseViewState

class `BeautifulNumberView$$State` : BaseViewState<BeautifulNumberView>(), BeautifulNumberView {
    override fun setNumbers(numbers: List<BeautifulNumber>) = last("setNumbers") { it.setNumbers(numbers) }
}
