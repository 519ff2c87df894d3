/*
 * Runs one question screen of the survey in dataStash. onFirstViewAttach picks question
 * startQuestion from the non-null questions and loads its answer. answerChanged keeps the answer
 * view's latest list. nextPressed stores that list in savedAnswers and moves to the next
 * question's screen. Each question gets a screen of its own, so startQuestion and answer always
 * belong to one question.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.surveys.Answer
import com.dalnonor.intouch.data.surveys.ArchiveSurveyDetail
import com.dalnonor.intouch.data.surveys.NewSurveyDetail
import com.dalnonor.intouch.data.surveys.Question
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.extensions.localise
import javax.inject.Inject

/**
 * One question of the survey kept in the stash, with its answer: the one saved in the stash for a
 * new survey (kept there when the next question opens), the one given for an archive survey.
 */
@InjectViewState
@FragmentScope
class QuestionPresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router
) : BasePresenter<QuestionView>() {

    var isArchiveSurvey: Boolean = false
    var startQuestion: Int = 0

    private var questions: List<Question> = emptyList()
    private var answer: List<String> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        questions = when (val survey = dataStash.survey) {
            is NewSurveyDetail -> survey.questions.filterNotNull()
            is ArchiveSurveyDetail -> survey.survey.questions.filterNotNull()
            else -> emptyList()
        }
        // A start index outside the list, such as 5 of 3 questions, shows nothing, and nextPressed
        // then returns at once too.
        val question = questions.getOrNull(startQuestion) ?: return
        // An archive survey shows the answers that came with it; a new survey shows those saved by
        // earlier question screens.
        val answers = (dataStash.survey as? ArchiveSurveyDetail)?.answers ?: dataStash.savedAnswers
        answer = answers.firstOrNull { it.questionId == question.id }?.values.orEmpty()
        viewState.showQuestion(question, startQuestion, questions.size, answer, !isArchiveSurvey)
    }

    fun answerChanged(values: List<String>) {
        answer = values
    }

    /** A required question needs an answer; after the last question the survey opens again. */
    fun nextPressed() {
        val question = questions.getOrNull(startQuestion) ?: return
        if (!isArchiveSurvey) {
            if (question.required && answer.isEmpty()) {
                viewState.showMessage(localise(R.string.survey_answer_required))
                return
            }
            // Drops any earlier entry for this question first, so passing a question twice leaves
            // one entry, and an empty optional answer leaves none.
            dataStash.savedAnswers.removeAll { it.questionId == question.id }
            if (answer.isNotEmpty()) dataStash.savedAnswers += Answer(question.id, answer.toMutableList())
            // Set even when an optional question is left empty.
            question.answered = true
        }
        // Example: with 3 questions, index 1 goes on to index 2, and index 2 exits back to the
        // survey screen, whose attachView redraws with the saved answers.
        if (startQuestion + 1 < questions.size) {
            // replaceScreen puts the next question in place of this one, so back from any question
            // returns to the survey screen, not to the previous question.
            tabRouter.replaceScreen(Screens.authorizedQuestionScreen(isArchiveSurvey, startQuestion + 1))
        } else {
            tabRouter.exit()
        }
    }

    fun backPressed() {
        tabRouter.exit()
    }
}
