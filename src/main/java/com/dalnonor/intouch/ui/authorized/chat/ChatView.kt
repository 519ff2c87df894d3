/*
 * Chat screen view contract extending BaseView; ChatView$$State records and replays its calls.
 */
package com.dalnonor.intouch.ui.authorized.chat

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.authorized.chat.model.ChatMessage
import com.dalnonor.intouch.ui.base.BaseView

/**
 * Each method keeps only its newest call for replay to a reattached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ChatView : BaseView {

    fun initView()

    fun backButtonPressed()

    fun enableFullScreenMode(isEnabled: Boolean)

    fun setData(chatMessages: List<ChatMessage>)

}
