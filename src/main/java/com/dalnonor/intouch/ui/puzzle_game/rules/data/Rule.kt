/*
 * Row models for the rules list. The sealed base lets a when over the rows cover every kind, and
 * the rules presenter always emits them in the order title, bodies, gift title, gift items.
 */
package com.dalnonor.intouch.ui.puzzle_game.rules.data

/**
 * A row of the rules screen; colours are "#RRGGBB" or "#AARRGGBB".
 */
sealed class Rule

data class RuleTitle(val text: String, val textColor: String) : Rule()

/**
 * text holds a rule's title and description joined by a newline, as the rules presenter builds it.
 */
data class RuleBody(val text: String, val textColor: String) : Rule()

data class GiftTitle(val text: String, val textColor: String) : Rule()

/** A collection with the gifts it can bring; isExpanded keeps the row open across rebinds. */
data class GiftItem(
    val img: String?,
    val title: String,
    val titleColor: String,
    val possibleGifts: List<String>,
    var isExpanded: Boolean = false
) : Rule()
