/*
 * A screen key paired with an add-or-replace type, written as the key plus one symbol character
 * and parsed back by fromString.
 */
package com.github.terrakok.cicerone.androidx

data class TransactionInfo(val screenKey: String, val type: Type) {
    enum class Type(val symbol: Char) {
        ADD('+'), REPLACE('-')
    }

    override fun hashCode(): Int {
        return 31 * screenKey.hashCode() + type.hashCode()
    }

    override fun equals(other: Any?) = this === other || (other is TransactionInfo
            && this.screenKey == other.screenKey
            && this.type == other.type)

    override fun toString(): String {
        return screenKey + type.symbol
    }

    companion object {
        @JvmStatic
        fun fromString(str: String): TransactionInfo {
            return TransactionInfo(
                str.dropLast(1),
                if (str.last() == Type.ADD.symbol) Type.ADD else Type.REPLACE
            )
        }
    }
}
