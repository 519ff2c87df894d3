/*
 * The four discount kinds held in QR.type, which may be null.
 */
package com.dalnonor.intouch.data

enum class QrType {
    QR, CODE_128, URL, PROMOCODE
}
