/*
 * Represents a form body as an ordered list of name/value pairs that stay percent-encoded.
 * Decoding happens only when a name or value is read. FormBodyBuilder collects the pairs and build
 * turns them into a FormBody. parse goes from a raw encoded string to a body, and builder goes
 * from a body back to an editable builder.
 */
package com.yandex.xplat.common

import java.io.UnsupportedEncodingException

/**
 * Form body made of percent-encoded name/value pairs.
 */
open class FormBody internal constructor(
  private val encodedNamesAndValues: List<YSPair<String, String>>
) {
    open fun encodedName(index: Int) = encodedNamesAndValues[index].first
    open fun encodedValue(index: Int) = encodedNamesAndValues[index].second

    @Throws(UnsupportedEncodingException::class)
    open fun name(index: Int): String {
        return percentDecode(encodedName(index), true)
    }

    @Throws(UnsupportedEncodingException::class)
    open fun value(index: Int): String {
        return percentDecode(encodedValue(index), true)
    }

    open fun size(): Int {
        return encodedNamesAndValues.size
    }

    @Throws(UnsupportedEncodingException::class)
    open fun getValue(name: String): String? {
        // This is a linear scan that decodes every name it checks. With duplicate names the first
        // pair wins, and it returns null when no pair matches.
        for (i in 0 until size()) {
            if (name(i) == name) {
                return value(i)
            }
        }
        return null
    }

    /**
     * The encoded pairs are copied into a new builder's own list, so anything added to that
     * builder does not change this body.
     */
    open fun builder(): FormBodyBuilder {
        val builder = FormBodyBuilder()
        encodedNamesAndValues.forEach {
            builder.addEncoded(it.first, it.second)
        }
        return builder
    }

    companion object {
        @JvmStatic
        fun build(): FormBodyBuilder {
            return FormBodyBuilder()
        }

        @JvmStatic
        fun parse(value: String): FormBody {
            val builder = FormBody.build()
            // Pairs are kept encoded. For example, "a=1&b=x=y&c" yields ("a","1"), ("b","x=y") and
            // ("c",""), because only the first "=" splits a pair. An empty input still produces
            // one pair ("","").
            val pairs = value.split("&")
            for (pair in pairs) {
                val oneEqualSign =  pair.indexOf("=")
                if (oneEqualSign == -1) {
                    builder.addEncoded(pair, "")
                } else {
                    builder.addEncoded(pair.substring(0, oneEqualSign), pair.substring(oneEqualSign + 1))
                }
            }
            return builder.build()
        }
    }
}
