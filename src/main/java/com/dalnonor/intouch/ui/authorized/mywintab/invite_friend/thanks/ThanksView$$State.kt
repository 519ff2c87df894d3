/*
 * ThanksView adds no commands, so this state adds nothing to BaseViewState.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.thanks

import com.dalnonor.intouch.ui.base.BaseViewState

class `ThanksView$$State` : BaseViewState<ThanksView>(), ThanksView
