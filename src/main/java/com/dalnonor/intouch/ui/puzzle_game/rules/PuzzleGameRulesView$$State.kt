/*
 * Queues the rules list command for the view. Only the latest call is kept, so a recreated view
 * receives the list once.
 */
package com.dalnonor.intouch.ui.puzzle_game.rules

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.dalnonor.intouch.ui.base.game.GameViewState
import com.dalnonor.intouch.ui.puzzle_game.rules.data.Rule

class `PuzzleGameRulesView$$State` : GameViewState<PuzzleGameRulesView>(), PuzzleGameRulesView {
    /**
     * The tag "initRulesList" is how the strategy finds and drops the earlier call.
     */
    override fun initRulesList(rulesDataList: List<Rule>) =
        execute("initRulesList", AddToEndSingleStrategy::class.java) { it.initRulesList(rulesDataList) }
}
