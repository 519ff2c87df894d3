/*
 * Encrypts serialized card data asynchronously before it is sent for binding.
 */
package com.yandex.xplat.yandex.pay.cardbinding

import com.yandex.xplat.common.XPromise

interface CardDataCipher {
  fun encrypt(data: String): XPromise<CardDataCipherResult>
}
