/*
 * Contract for a view that shows an optional error message string.
 */
package com.yandex.pay.core.ui.views.interfaces

interface IErrorTextView : UpdatingView<IErrorTextView> {

    var error: String?
}
