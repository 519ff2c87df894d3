/*
 * A plain holder of a merchant id and name as strings; the requests in this package use the core
 * data Merchant instead.
 */
package com.yandex.xplat.yandex.pay

open class Merchant(val id: String, val name: String)
