package com.yandex.xplat.common

/**
 * Carries no state; only identifies its encoding kind as URL.
 */
class UrlRequestEncoding: RequestEncoding {
    override val kind: RequestEncodingKind = RequestEncodingKind.URL
}
