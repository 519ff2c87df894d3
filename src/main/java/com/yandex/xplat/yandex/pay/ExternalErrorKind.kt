/*
 * The two categories an external error is filed under.
 */
package com.yandex.xplat.yandex.pay

enum class ExternalErrorKind {
    network,
    authorization,
}
