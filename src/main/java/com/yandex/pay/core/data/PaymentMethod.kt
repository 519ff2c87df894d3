/*
 * Holds a parcelable payment method that can only be built from an XPlat_PaymentMethod and turned
 * back into one. Each field converts through its own type's from and xplat members.
 */
package com.yandex.pay.core.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
public class PaymentMethod private constructor(

    private val allowedAuthMethods: List<AuthMethod>,
    private val type: PaymentMethodType,
    private val gateway: Gateway,
    private val allowedCardNetworks: List<CardNetwork>,
    private val gatewayMerchantId: GatewayMerchantID,

) : Parcelable {

    /**
     * Built again on every read. Each list is mapped into a new mutable list, so changes to the
     * result never reach this object.
     */
    internal val xplat: XPlat_PaymentMethod
        get() = XPlat_PaymentMethod(
            allowedAuthMethods = allowedAuthMethods.map { it.xplat }.toMutableList(),
            type = type.xplat,
            gateway = gateway.value,
            allowedCardNetworks = allowedCardNetworks.map { it.xplat }.toMutableList(),
            gatewayMerchantId = gatewayMerchantId.value
        )

    public companion object {

        // The only public way to create an instance, because the constructor is private. Lists are
        // mapped element by element, so an empty list stays empty.
        public fun from(xplat: XPlat_PaymentMethod): PaymentMethod = PaymentMethod(
            allowedAuthMethods = xplat.allowedAuthMethods.map { AuthMethod.from(it) },
            type = PaymentMethodType.from(xplat.type),
            gateway = Gateway.from(xplat.gateway),
            allowedCardNetworks = xplat.allowedCardNetworks.map { CardNetwork.from(it) },
            gatewayMerchantId = GatewayMerchantID.from(xplat.gatewayMerchantId)
        )
    }
}
