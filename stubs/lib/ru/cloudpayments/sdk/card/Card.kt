// Stand-in for the CloudPayments SDK's card helper (ru.cloudpayments.sdk.card.Card), which is not served.
// The real SDK encrypts the card with the merchant's key; this stand-in packs the card as the backend
// stand-in reads it: Base64 of the JSON {"number","exp":"MM/YY","cvv"}.
package ru.cloudpayments.sdk.card

import android.util.Base64
import org.json.JSONObject

object Card {

    /**
     * The card's cryptogram for the payment service, or null when the number or the MMYY date is
     * not well formed.
     */
    @JvmStatic
    fun cardCryptogram(cardNumber: String, cardExp: String, cardCvv: String, publicId: String): String? {
        val number = cardNumber.filter { it.isDigit() }
        val exp = cardExp.filter { it.isDigit() }
        if (number.length !in 13..19 || exp.length != 4 || publicId.isEmpty()) return null
        val json = JSONObject().put("number", number).put("exp", exp.take(2) + "/" + exp.drop(2)).put("cvv", cardCvv)
        return Base64.encodeToString(json.toString().toByteArray(), Base64.NO_WRAP)
    }

    /** The card's network by its first digits: "Visa", "MasterCard", "MIR" or "Unknown". */
    @JvmStatic
    fun getType(cardNumber: String): String {
        val prefix = cardNumber.filter { it.isDigit() }.take(4).toIntOrNull() ?: return "Unknown"
        return when {
            prefix / 1000 == 4 -> "Visa"
            prefix / 100 in 51..55 || prefix in 2221..2720 -> "MasterCard"
            prefix in 2200..2204 -> "MIR"
            else -> "Unknown"
        }
    }
}
