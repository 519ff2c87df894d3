/*
 * Passes loadUrl to BaseViewState under last, matching its AddToEndSingleStrategy mark.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_uslugi

import com.dalnonor.intouch.ui.base.BaseViewState

class `GosUslugiView$$State` : BaseViewState<GosUslugiView>(), GosUslugiView {
    override fun loadUrl(url: String) = last("loadUrl") { it.loadUrl(url) }
}
