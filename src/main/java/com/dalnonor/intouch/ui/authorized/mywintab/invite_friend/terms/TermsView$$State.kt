/*
 * Records initView through last, matching the AddToEndSingle strategy that TermsView declares for
 * it.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.terms

import com.dalnonor.intouch.data.InviteInfo
import com.dalnonor.intouch.ui.base.BaseViewState

class `TermsView$$State` : BaseViewState<TermsView>(), TermsView {
    override fun initView(inviteInfo: InviteInfo) = last("initView") { it.initView(inviteInfo) }
}
