/*
 * Declares the rules screen's contract, which PuzzleGameRulesView$$State mirrors.
 */
package com.dalnonor.intouch.ui.puzzle_game.rules

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.base.BaseGameView
import com.dalnonor.intouch.ui.puzzle_game.rules.data.Rule

/**
 * The rules of the promotion and the gifts of each collection.
 */
interface PuzzleGameRulesView : BaseGameView {

    /**
     * The whole list goes in one call. A second call replaces the first in the replay queue rather
     * than adding to it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initRulesList(rulesDataList: List<Rule>)
}
