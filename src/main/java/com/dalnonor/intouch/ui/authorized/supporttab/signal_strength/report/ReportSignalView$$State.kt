/*
 * Implements ReportSignalView by passing initView and updateEmailError to last, each keyed by its
 * own method name, as commands applied to the view.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.report

import com.dalnonor.intouch.data.signal_strength.Region
import com.dalnonor.intouch.data.signal_strength.Topic
import com.dalnonor.intouch.ui.base.BaseViewState

class `ReportSignalView$$State` : BaseViewState<ReportSignalView>(), ReportSignalView {
    override fun initView(topics: List<Topic>, regions: List<Region>) = last("initView") { it.initView(topics, regions) }

    override fun updateEmailError(text: String?) = last("updateEmailError") { it.updateEmailError(text) }
}
