/*
 * Screen contract that adds a dates text update and an email error flag to BaseView.
 */
package com.dalnonor.intouch.ui.authorized.historytab.detail_by_email

import com.dalnonor.intouch.ui.base.BaseView

interface DetailByEmailView : BaseView {
    fun updateDates(dates: String)

    fun changeEmailErrorStatus(status: Boolean)
}
