/*
 * Converts the cross-platform card into the public card model, field by field.
 */
package com.yandex.pay.core.data

/**
 * A card saved in the user's account.
 */
public data class UserCard(
    val id: CardID,
    val cardNetwork: CardNetwork,
    val last4Digits: String,
    val issuerBank: String,
    val allowedAuthMethods: List<AuthMethod>,
    val cardArt: CardArt,
) {
    internal companion object {
        /**
         * Each nested value goes through its own from converter. The card network lookup throws
         * when the value has no public counterpart.
         */
        fun from(xplat: com.yandex.xplat.yandex.pay.UserCard): UserCard = UserCard(
            id = CardID.from(xplat.id),
            cardNetwork = CardNetwork.from(xplat.cardNetwork),
            last4Digits = xplat.last4Digits,
            issuerBank = xplat.issuerBank,
            allowedAuthMethods = xplat.allowedAuthMethods.map { AuthMethod.from(it) },
            cardArt = CardArt.from(xplat.cardArt),
        )
    }
}
