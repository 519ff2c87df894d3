/*
 * Contract for an avatar view with an optional image, a name and a disabled flag.
 */
package com.yandex.pay.core.ui.views.interfaces

import android.graphics.drawable.Drawable

interface IAvatarView : UpdatingView<IAvatarView> {

    var image: Drawable?
    var name: String
    var disabled: Boolean
}
