package com.yandex.pay.core.ui.views.interfaces

/**
 * Controller
 * It binds data and view with actions
 */
interface Controller<in Data, in V : View> {

    /**
     * Binds data to view
     */
    fun bind(data: Data, view: V)

    /**
     * Cancel binding
     */
    fun unbind(view: V)
}
