package com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.thanks

import com.dalnonor.intouch.ui.base.BaseView

/**
 * The thanks to the friend who invited the user: the friend's number, then the confirmation.
 */
interface ThanksView : BaseView
