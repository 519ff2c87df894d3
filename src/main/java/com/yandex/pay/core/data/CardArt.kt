package com.yandex.pay.core.data

import android.net.Uri

/** Represents card arts object which contains arts dependent on color scheme */
public class CardArt private constructor(
    private val pictures: Map<String, Uri>
) {
    internal val xplat: com.yandex.xplat.yandex.pay.CardArt
        get() {
            // Uris are turned back into strings with toString, keyed by the same color-scheme
            // names.
            val arts = pictures.mapValues {
                it.value.toString()
            }.toMutableMap()
            return com.yandex.xplat.yandex.pay.CardArt(arts)
        }

    internal companion object {
        fun from(xplat: com.yandex.xplat.yandex.pay.CardArt): CardArt {
            // Entries whose value cannot be parsed into a Uri are skipped
            return CardArt(xplat.pictures.mapNotNull { (key, value) ->
                Uri.parse(value)?.let { Pair(key, it) }
            }.toMap())
        }

        /**
         * A new instance with no pictures is built on every access.
         */
        val empty: CardArt
            get() = CardArt(emptyMap())
    }
}
