/*
 * Records AuthorizedView commands. Tab selection uses SkipStrategy: it reaches only attached views
 * and is not kept. The exit dialog goes through BaseViewState's once helper under its own key.
 */
package com.dalnonor.intouch.ui.authorized

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.dalnonor.intouch.ui.base.BaseViewState

class `AuthorizedView$$State` : BaseViewState<AuthorizedView>(), AuthorizedView {
    override fun setSelectedNavigatorItem(id: Int, withCallback: Boolean) =
        execute("setSelectedNavigatorItem", SkipStrategy::class.java) { it.setSelectedNavigatorItem(id, withCallback) }

    override fun showExitDialog() = once("showExitDialog") { it.showExitDialog() }
}
