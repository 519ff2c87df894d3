/*
 * Contract for a card row with an optional Int image, title, subtitle, accessory type, loading
 * flag and click callback.
 */
package com.yandex.pay.core.ui.views.interfaces

interface ICardItemView : UpdatingView<ICardItemView> {
    var image: Int?
    var title: String
    var subtitle: String
    var accessoryType: AccessoryType
    var loading: Boolean
    var onClick: () -> Unit

    enum class AccessoryType {
        None, Disclosure, Checkmark
    }
}
