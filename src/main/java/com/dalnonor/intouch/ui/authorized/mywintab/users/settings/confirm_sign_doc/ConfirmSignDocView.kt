/*
 * View commands of the SMS signing screen. Under Moxy, AddToEndSingle keeps only the latest call
 * of a command and replays it to a view that attaches again, while OneExecution delivers a command
 * once and then drops it.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.confirm_sign_doc

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.base.BaseView

interface ConfirmSignDocView : BaseView {

    /**
     * Only the latest call is kept, so a re-created view gets the current phone.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(phone: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTimerButtonText(text: String)

    /** Keeps the signed update's document link for the My tab to show. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun saveUpdateData(docUrl: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearCode()
}
