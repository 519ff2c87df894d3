/*
 * NetworkRequest that holds the six parts passed to its constructor, with each accessor returning
 * the same object on every call. The class is open, so it can be subclassed.
 */
package com.yandex.xplat.common

open class SealedNetworkRequest(
        private val _method: NetworkMethod,
        private val _targetPath: String,
        private val _params: MapJSONItem,
        private val _urlExtra: MapJSONItem,
        private val _headersExtra: MapJSONItem,
        private val _encoding: RequestEncoding): NetworkRequest {
    override fun method() = _method
    override fun targetPath() = _targetPath
    override fun params() = _params
    override fun urlExtra() = _urlExtra
    override fun headersExtra() = _headersExtra
    override fun encoding() = _encoding
}
