/*
 * Supplies the view state for QuestionPresenter: every getViewState call returns a new
 * QuestionView$$State.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `QuestionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `QuestionView$$State`()
}
