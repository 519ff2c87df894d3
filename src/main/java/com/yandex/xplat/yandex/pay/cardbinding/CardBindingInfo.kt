/*
 * Holds the card identifier produced by a successful card binding.
 */
package com.yandex.xplat.yandex.pay.cardbinding

class CardBindingInfo(
  val cardId: String
)
