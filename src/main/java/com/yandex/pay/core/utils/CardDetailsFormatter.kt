/*
 * Maps card data to display strings and badge drawables. The Context the formatter is built with
 * picks the number format: the list item and the pay button use different string resources, each
 * filled with the last four digits.
 */
package com.yandex.pay.core.utils

import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.yandex.pay.core.R
import com.yandex.pay.core.data.CardNetwork

/**
 * Card texts and images for the card list and for the pay button, which shows the number shorter.
 */
internal class CardDetailsFormatter(private val context: Context) {

    /**
     * This enum is the type of the constructor's context parameter, because
     * android.content.Context is not imported here.
     */
    enum class Context {
        CARD_LIST_ITEM,
        PAY_BUTTON,
    }

    /**
     * Both whens are exhaustive expressions, so a new CardNetwork value fails to compile until it
     * gets both a name and a badge.
     */
    fun getCardNetworkName(resources: Resources, cardNetwork: CardNetwork): String = resources.getString(
        when (cardNetwork) {
            CardNetwork.AMEX -> R.string.yandexpay_card_network_amex
            CardNetwork.MAESTRO -> R.string.yandexpay_card_network_maestro
            CardNetwork.MASTERCARD -> R.string.yandexpay_card_network_mastercard
            CardNetwork.MIR -> R.string.yandexpay_card_network_mir
            CardNetwork.VISA -> R.string.yandexpay_card_network_visa
        }
    )

    /**
     * last4Digits is passed unchanged as the format argument.
     */
    fun getCardNumberTitle(resources: Resources, last4Digits: String): String = resources.getString(
        when (context) {
            Context.CARD_LIST_ITEM -> R.string.yandexpay_card_number_format
            Context.PAY_BUTTON -> R.string.yandexpay_card_number_short_format
        },
        last4Digits
    )

    /**
     * The network images are filled badges that read on light and dark backgrounds alike.
     */
    @DrawableRes
    @Suppress("UNUSED_PARAMETER")
    fun getCardNetworkImage(cardNetwork: CardNetwork, dark: Boolean): Int = when (cardNetwork) {
        CardNetwork.AMEX -> R.drawable.yandexpay_ic_amex
        CardNetwork.MAESTRO -> R.drawable.yandexpay_ic_maestro
        CardNetwork.MASTERCARD -> R.drawable.yandexpay_ic_mastercard
        CardNetwork.MIR -> R.drawable.yandexpay_ic_mir
        CardNetwork.VISA -> R.drawable.yandexpay_ic_visa
    }
}
