/*
 * Parcelable merchant record that converts to the xplat Merchant model.
 */
package com.yandex.pay.core.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class Merchant(
    internal val id: MerchantId,
    internal val name: String,
    internal val url: String,
) : Parcelable {
    /**
     * Built anew on each read; url is not passed on.
     */
    internal val xplat: com.yandex.xplat.yandex.pay.Merchant
        get() = com.yandex.xplat.yandex.pay.Merchant(id.value, name)
}
