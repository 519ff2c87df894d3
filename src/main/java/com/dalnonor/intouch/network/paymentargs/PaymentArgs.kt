package com.dalnonor.intouch.network.paymentargs

/**
 * The body of a card charge or auth; names as the payment service spells them.
 */
data class PayRequestArgs(
    val Amount: String,
    val Currency: String,
    val CryptogramPacket: String,
    val Phone: String,
    val JsonData: String,
    val ThreeDsToken: String
)

/**
 * The body that completes a 3-D Secure payment: the transaction id (md), the bank's answer and
 * the payment token.
 */
data class Post3dsRequestArgs(
    val TransactionId: String,
    val PaRes: String,
    val ThreeDsToken: String
)
