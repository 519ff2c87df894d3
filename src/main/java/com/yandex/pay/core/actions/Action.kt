package com.yandex.pay.core.actions

/**
 * Anything dispatched to the Store.
 */
internal interface Action
