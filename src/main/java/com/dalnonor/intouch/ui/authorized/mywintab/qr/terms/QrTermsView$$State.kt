/*
 * Implements QrTermsView for Moxy by passing initView to last with a lambda that repeats it on an
 * attached view.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.terms

import com.dalnonor.intouch.data.Rule
import com.dalnonor.intouch.ui.base.BaseViewState

class `QrTermsView$$State` : BaseViewState<QrTermsView>(), QrTermsView {
    override fun initView(rules: List<Rule>) = last("initView") { it.initView(rules) }
}
