/*
 * The nested Prize keeps a name, an image that may be null, and the gifts as plain strings.
 */
package com.dalnonor.intouch.data.puzzle_game

import com.dalnonor.intouch.data.Rule

/**
 * The promotion's rules and, per collection, the gifts it can bring.
 */
data class GameRules(
    val rules: List<Rule>,
    val prizes: List<Prize>
) {
    data class Prize(val name: String, val image: String?, val gifts: List<String>)
}
