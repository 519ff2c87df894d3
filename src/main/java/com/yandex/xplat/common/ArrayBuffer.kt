/*
 * Wraps a raw byte array so it can be passed around as a single value.
 */
package com.yandex.xplat.common

class ArrayBuffer(val byteArray: ByteArray)
