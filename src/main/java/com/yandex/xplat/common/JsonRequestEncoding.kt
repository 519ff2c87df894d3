/*
 * A request encoding whose only property reports the JSON kind.
 */
package com.yandex.xplat.common

class JsonRequestEncoding: RequestEncoding {
    override val kind: RequestEncodingKind = RequestEncodingKind.JSON
}
