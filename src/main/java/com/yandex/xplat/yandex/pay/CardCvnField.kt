/*
 * Card field wrapping the CVN text exactly as given.
 */
package com.yandex.xplat.yandex.pay

open class CardCvnField(val value: String): CardField()
