/*
 * Collects name/value pairs in insertion order, duplicates included, and wraps them in a FormBody
 * when build is called.
 */
package com.yandex.xplat.common

import java.io.UnsupportedEncodingException

open class FormBodyBuilder {
    private val encodedNamesAndValues = mutableListOf<YSPair<String, String>>()

    @Throws(UnsupportedEncodingException::class)
    open fun add(name: String, value: String): FormBodyBuilder {
        // Both parts are percent-encoded here; addEncoded instead stores strings exactly as given.
        return addEncoded(percentEncode(name, true), percentEncode(value, true))
    }

    open fun addEncoded(name: String, value: String): FormBodyBuilder {
        encodedNamesAndValues.add(YSPair(name, value))
        return this
    }

    open fun build(): FormBody {
        return FormBody(encodedNamesAndValues)
    }
}
