package com.yandex.pay.core.ui.views.interfaces

/**
 * Presenter
 * Presents information to external ui
 */
interface Presenter<in Data, in V : View> {

    /**
     * Pushes data into the view once, with no unbind step, unlike Controller.
     */
    fun present(data: Data, view: V)
}
