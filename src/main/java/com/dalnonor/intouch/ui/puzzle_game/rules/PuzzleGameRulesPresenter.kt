/*
 * Builds the rules screen. It sets the shared background and loads the rules from the game
 * repository with a progress view. It then flattens the answer into one row list in a fixed order:
 * the screen title, one body per rule, the gifts title, then one row per prize. Back leaves the
 * screen through the router.
 */
package com.dalnonor.intouch.ui.puzzle_game.rules

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.ui.base.game.GamePresenter
import com.dalnonor.intouch.ui.puzzle_game.rules.data.GiftItem
import com.dalnonor.intouch.ui.puzzle_game.rules.data.GiftTitle
import com.dalnonor.intouch.ui.puzzle_game.rules.data.Rule
import com.dalnonor.intouch.ui.puzzle_game.rules.data.RuleBody
import com.dalnonor.intouch.ui.puzzle_game.rules.data.RuleTitle
import com.dalnonor.intouch.utils.extensions.localise
import javax.inject.Inject

@InjectViewState
class PuzzleGameRulesPresenter @Inject constructor() : GamePresenter<PuzzleGameRulesView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setBackgroundImage(gameDataStash.getOtherScreenBitmap())
        // The text colours are read once, before the request, and reused for every row built in
        // the callback.
        val primary = primaryTextColor
        val secondary = secondaryTextColor
        // Example: two rules and three prizes give 1 + 2 + 1 + 3 = 7 rows. A rule's body is its
        // title and description joined by a newline.
        gameRepository.getRules().withProgress().subscriber { gameRules ->
            viewState.initRulesList(
                listOf<Rule>(RuleTitle(localise(R.string.game_rules_title), primary)) +
                    gameRules.rules.map { RuleBody("${it.title}\n${it.description}", secondary) } +
                    GiftTitle(localise(R.string.game_rules_gifts_title), primary) +
                    gameRules.prizes.map { GiftItem(it.image, it.name, primary, it.gifts) }
            )
        }
    }

    fun onBackPressed() {
        router.exit()
    }
}
