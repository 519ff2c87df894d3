/*
 * Maps the single payment method type, Card, to and from its XPlat counterpart.
 */
package com.yandex.pay.core.data

public enum class PaymentMethodType {
    Card;

    internal val xplat: XPlat_PaymentMethodTypes
        get() = when (this) {
            Card -> XPlat_PaymentMethodTypes.CARD
        }

    public companion object {

        /**
         * The when expression must cover every XPlat value, so a new constant fails to compile
         * here.
         */
        public fun from(xplat: XPlat_PaymentMethodTypes): PaymentMethodType = when (xplat) {
            XPlat_PaymentMethodTypes.CARD -> Card
        }
    }
}
