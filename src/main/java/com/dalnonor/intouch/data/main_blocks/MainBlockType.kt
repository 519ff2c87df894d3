/*
 * Enumerates the block kinds and maps some of them to two string forms; a type without a mapping
 * yields an empty string from either method.
 */
package com.dalnonor.intouch.data.main_blocks

enum class MainBlockType {
    CONSUMABLES_BLOCK,
    RATE_BLOCK,
    GAME_BANNER_BLOCK,
    BEAUTIFUL_NUMBER_BLOCK,
    OFFERS_BLOCK,
    DISCOUNT_BLOCK,
    INVITE_BLOCK,
    OFFERS_CAROUSEL,
    DIVIDER,
    PUZZLE_GAME;

    /**
     * Returns the constant's own name for six types; RATE_BLOCK, OFFERS_CAROUSEL, DIVIDER and
     * PUZZLE_GAME fall through to the empty string.
     */
    fun valueEn(): String {
        when (this) {
            OFFERS_BLOCK -> return "OFFERS_BLOCK"
            BEAUTIFUL_NUMBER_BLOCK -> return "BEAUTIFUL_NUMBER_BLOCK"
            GAME_BANNER_BLOCK -> return "GAME_BANNER_BLOCK"
            CONSUMABLES_BLOCK -> return "CONSUMABLES_BLOCK"
            DISCOUNT_BLOCK -> return "DISCOUNT_BLOCK"
            INVITE_BLOCK -> return "INVITE_BLOCK"
            else -> return ""
        }
    }

    /**
     * Returns a fixed escaped label for only four types, so a caller should treat an empty result
     * as having no label.
     */
    fun value(): String {
        when (this) {
            OFFERS_BLOCK -> return "\u041b\u0443\u0447\u0448\u0438\u0435 \u043f\u0440\u0435\u0434\u043b\u043e\u0436\u0435\u043d\u0438\u044f"
            GAME_BANNER_BLOCK -> return "\u0421\u0435\u0437\u043e\u043d\u043d\u0430\u044f \u0430\u043a\u0446\u0438\u044f"
            CONSUMABLES_BLOCK -> return "\u041e\u0441\u0442\u0430\u0442\u043a\u0438 \u043f\u043e \u043f\u0430\u043a\u0435\u0442\u0430\u043c"
            OFFERS_CAROUSEL -> return "\u0410\u043a\u0446\u0438\u0438 \u0438 \u043f\u0440\u0435\u0434\u043b\u043e\u0436\u0435\u043d\u0438\u044f"
            else -> return ""
        }
    }
}
