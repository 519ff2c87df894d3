/*
 * Drives the survey screen from the survey held in dataStash. Every attach works out the button
 * state and redraws. The list opens the question screen at index 0 or at the tapped question, and
 * sending posts dataStash.savedAnswers. The question screens fill those saved answers, and the
 * next attach reads them. attachView reads the archive flag, so setArchiveSurvey takes effect on
 * the next attach.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.data.surveys.NewSurveyDetail
import com.dalnonor.intouch.data.surveys.Question
import com.dalnonor.intouch.data.surveys.SurveyBody
import com.dalnonor.intouch.data.surveys.SurveyScreenButtonState
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.SurveysRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import javax.inject.Inject

/**
 * The survey kept in the stash: its questions, the start of a new survey and the sending of the
 * saved answers; an archive survey is only shown.
 */
@InjectViewState
@FragmentScope
class SurveyPresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val repository: SurveysRepository
) : BasePresenter<SurveyView>() {

    private var isArchiveSurvey = false

    fun setArchiveSurvey(isArchive: Boolean) {
        isArchiveSurvey = isArchive
    }

    override fun attachView(view: SurveyView?) {
        super.attachView(view)
        // Runs on every attach, not only the first, so coming back from a question screen shows
        // what was saved there; the error mark is cleared each time.
        showSurvey(false)
    }

    /** Save once every question has an answer; start before. */
    private fun showSurvey(isShowError: Boolean) {
        val survey = dataStash.survey
        // A stashed survey that is null or not a NewSurveyDetail gives no questions.
        val questions = (survey as? NewSurveyDetail)?.questions?.filterNotNull() ?: emptyList()
        val state = when {
            isArchiveSurvey -> SurveyScreenButtonState.DISABLE
            // all is true on an empty list, hence the isNotEmpty check: with no questions the
            // state is BTN_START. Example: 2 of 3 answered gives BTN_START, 3 of 3 gives BTN_SAVE;
            // an archive survey is DISABLE before either is checked.
            questions.isNotEmpty() && questions.all { it.isAnswered() } -> SurveyScreenButtonState.BTN_SAVE
            else -> SurveyScreenButtonState.BTN_START
        }
        viewState.initView(isArchiveSurvey, survey, state)
        viewState.showErrorRequiredQuestion(isShowError)
    }

    fun startSurveyPressed() {
        tabRouter.navigateTo(Screens.authorizedQuestionScreen(isArchiveSurvey, 0))
    }

    fun questionPressed(question: Question) {
        // The index counts over the non-null questions only, the same list QuestionPresenter
        // builds for a new survey.
        val questions = (dataStash.survey as? NewSurveyDetail)?.questions?.filterNotNull() ?: return
        tabRouter.navigateTo(Screens.authorizedQuestionScreen(isArchiveSurvey, questions.indexOf(question)))
    }

    /** A required question left unanswered is marked instead of sending. */
    fun sendSurveyPressed() {
        val survey = dataStash.survey as? NewSurveyDetail ?: return
        // Only required questions block sending. Example: one required question unanswered means
        // it is marked and nothing is sent, while unanswered optional ones pass.
        if (survey.questions.filterNotNull().any { it.required && !it.isAnswered() }) {
            showSurvey(true)
            return
        }
        // toList sends a copy of the saved answers as they are now; the id goes as a string.
        repository.sendSurvey(survey.id.toString(), SurveyBody(dataStash.savedAnswers.toList()))
            .doOnSubscribe { viewState.showProgressView() }
            .doFinally { viewState.hideProgressView() }
            .subscriber {
                // Clearing and exit run only in the success callback, so after an error the saved
                // answers stay in the stash.
                dataStash.savedAnswers.clear()
                tabRouter.exit()
            }
    }

    fun backPressed() {
        tabRouter.exit()
    }
}
