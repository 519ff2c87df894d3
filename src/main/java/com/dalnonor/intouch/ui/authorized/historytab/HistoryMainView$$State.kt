/*
 * View state for HistoryMainView; it adds no commands beyond BaseViewState's.
 */
package com.dalnonor.intouch.ui.authorized.historytab

import com.dalnonor.intouch.ui.base.BaseViewState

class `HistoryMainView$$State` : BaseViewState<HistoryMainView>(), HistoryMainView
