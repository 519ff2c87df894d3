/*
 * Property setters alone change nothing on screen; update() applies everything set since the last
 * call.
 */
package com.yandex.pay.core.ui.views.interfaces

/**
 * A view whose properties are set first and shown together on update. T is the view's own interface
 * (CRTP), so update blocks get the view with its properties.
 */
interface UpdatingView<T : UpdatingView<T>> : View {
    fun update()
}
