/*
 * A view type for Moxy that declares no commands beyond those BaseView already has.
 */
package com.dalnonor.intouch.ui.authorized.historytab

import com.dalnonor.intouch.ui.base.BaseView

interface HistoryMainView : BaseView
