/*
 * Pairs the Base64 ciphertext with the name of the hash algorithm used.
 */
package com.yandex.xplat.yandex.pay.cardbinding

class CardDataCipherResult(
  val dataEncryptedBase64: String,
  val hashAlgorithm: String
)
