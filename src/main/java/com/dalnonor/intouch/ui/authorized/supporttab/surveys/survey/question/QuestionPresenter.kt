package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.data.surveys.NewSurveyDetail
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.ui.base.BasePresenter
import javax.inject.Inject

/**
 * One question of the survey kept in the stash.
 */
@InjectViewState
@FragmentScope
class QuestionPresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router
) : BasePresenter<QuestionView>() {

    var isArchiveSurvey: Boolean = false
    var startQuestion: Int = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val questions = (dataStash.survey as? NewSurveyDetail)?.questions?.filterNotNull() ?: return
        questions.getOrNull(startQuestion)?.let { viewState.showQuestion(it, startQuestion, questions.size) }
    }

    fun backPressed() {
        tabRouter.exit()
    }
}
