/*
 * Contract for the web screen: BaseView plus initView, which loads a URL.
 */
package com.dalnonor.intouch.ui.webview

import com.dalnonor.intouch.ui.base.BaseView

interface WebViewView : BaseView {
    fun initView(url: String)
}
