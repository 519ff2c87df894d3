/*
 * Loads the fresh and archived survey lists each time a view attaches, and opens a survey the user
 * picks inside the main tab. Each repository call shows the loader when it is subscribed and hides
 * it when it finishes. Failures go to errorHandler, and every subscription is added to
 * disposables. Before navigating, a chosen survey's detail is checked for unusable questions and
 * then placed in dataStash.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.surveys.Survey
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.SurveysRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.ui.dialogs.message.WebMessage
import com.dalnonor.intouch.ui.dialogs.message.createMessageDialog
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.localise
import javax.inject.Inject

/**
 * Lives in fragment scope and takes the main tab's router, so back and survey navigation stay in
 * that tab.
 */
@InjectViewState
@FragmentScope
class SurveysPresenter @Inject constructor(
        @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
        private val repository: SurveysRepository
) : BasePresenter<SurveysView>() {

    /**
     * Calls getSurveys after super.attachView on every attach, so the lists are fetched again each
     * time the screen attaches.
     */
    override fun attachView(view: SurveysView?) {
        super.attachView(view)
        getSurveys()
    }

    private fun getSurveys() {
        // doFinally runs on success, error or disposal, so completeLoading follows startLoading
        // even when the request fails.
        repository.getAllSurveys()
                .doOnSubscribe { viewState.startLoading() }
                .doFinally { viewState.completeLoading() }
                .subscribe({ surveys ->
                    viewState.initView(surveys.freshSurveys, surveys.archiveSurveys)
                }, { errorHandler(it) })
                .addTo(disposables)
    }

    fun backPressed() {
        // Cicerone's exit goes back one screen in this tab's stack.
        tabRouter.exit()
    }

    fun onArchiveSurveyClicked(survey: Survey) {
        // The id is sent as a string. An archived detail keeps its questions under a nested survey
        // field.
        repository.getArchiveSurvey(survey.id.toString())
                .doOnSubscribe { viewState.startLoading() }
                .doFinally { viewState.completeLoading() }
                .subscribe({ surveyDetail ->
                    if (surveyDetail.survey.questions.any { it?.answerSettings == null}) {
                        // A null question also makes the check true, because of the safe call.
                        // Either case shows an error dialog instead of opening the survey. An
                        // empty question list passes and navigates.
                        context.createMessageDialog {
                            dataSource(WebMessage.Data(
                                    type = WebMessage.MessageType.SURVEY,
                                    title = localise(R.string.survey_error_title),
                                    body = localise(R.string.survey_error_description),
                                    "",
                                    positiveButtonTitle = localise(R.string.ok)
                            ))
                        }.show()
                    } else {
                        // The detail is placed in dataStash before navigateTo is called.
                        dataStash.survey = surveyDetail
                        // Passes true here and false in onPassSurveyClicked, so the flag separates
                        // archived surveys from new ones.
                        tabRouter.navigateTo(Screens.authorizedSurveyScreen(true))
                    }
                }, { errorHandler(it) })
                .addTo(disposables)
    }

    fun onPassSurveyClicked(survey: Survey) {
        // New survey details expose questions directly rather than through a nested survey field.
        repository.getNewSurvey(survey.id.toString())
                .doOnSubscribe { viewState.startLoading() }
                .doFinally { viewState.completeLoading() }
                .subscribe({ surveyDetail ->

                    if (surveyDetail.questions.any { it?.answerSettings == null}) {
                        // Same refusal rule and dialog as the archive path.
                        context.createMessageDialog {
                            dataSource(WebMessage.Data(
                                    type = WebMessage.MessageType.SURVEY,
                                    title = localise(R.string.survey_error_title),
                                    body = localise(R.string.survey_error_description),
                                    "",
                                    positiveButtonTitle = localise(R.string.ok)
                            ))
                        }.show()
                    } else {
                        // The detail is stashed before navigation opens the screen with the flag
                        // set to false.
                        dataStash.survey = surveyDetail
                        tabRouter.navigateTo(Screens.authorizedSurveyScreen(false))
                    }
                }, { errorHandler(it) })
                .addTo(disposables)
    }
}
