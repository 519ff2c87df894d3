/*
 * The terms screen's single view command.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.terms

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.InviteInfo
import com.dalnonor.intouch.ui.base.BaseView

interface TermsView : BaseView {

    /**
     * Only the latest initView is kept and replayed when a view reattaches, for instance after a
     * rotation.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(inviteInfo: InviteInfo)
}
