/*
 * Shows one survey question. Dagger injects the presenter and Moxy receives it through
 * providePresenter, which first copies the archive flag and start index from the arguments set by
 * newInstance. The presenter then calls showQuestion, which builds the answer view matching the
 * question's settings type and wires its changes to presenter.answerChanged. The next button, the
 * toolbar arrow and system back all hand off to the presenter.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.surveys.CheckBoxAnswerSettings
import com.dalnonor.intouch.data.surveys.MixedAnswerSettings
import com.dalnonor.intouch.data.surveys.Question
import com.dalnonor.intouch.data.surveys.RadioButtonAnswerSettings
import com.dalnonor.intouch.data.surveys.ScaleAnswerSettings
import com.dalnonor.intouch.data.surveys.UserAnswerSettings
import com.dalnonor.intouch.databinding.FragmentQuestionBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question.question_view.CheckBoxView
import com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question.question_view.ChoiceAnswerView
import com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question.question_view.MixedAnswerView
import com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question.question_view.UserAnswerView
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import javax.inject.Inject

/**
 * A survey question, its answer in the view of its type, and the button to the next question.
 */
class QuestionFragment : BaseFragment<FragmentQuestionBinding>(), QuestionView, BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentQuestionBinding
        get() = FragmentQuestionBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: QuestionPresenter

    @ProvidePresenter
    fun providePresenter(): QuestionPresenter = presenter.apply {
        // With no arguments at all the presenter gets false and question 0.
        isArchiveSurvey = arguments?.getBoolean(IS_ARCHIVE_SURVEY) ?: false
        startQuestion = arguments?.getInt(START_QUESTION) ?: 0
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeToolbar.ivBack.clicker { presenter.backPressed() }
        binding.btnNext.clicker { presenter.nextPressed() }
    }

    override fun showQuestion(question: Question, position: Int, count: Int, answer: List<String>, isEditable: Boolean) {
        // position counts from 0: position 2 of count 5 shows "3/5".
        binding.tvQuestionNumber.text = "${position + 1}/$count"
        binding.tvQuestion.text = question.description
        val context = requireContext()
        // One callback for every answer view type; each call replaces the presenter's whole answer
        // list.
        val onAnswerChanged = presenter::answerChanged
        // A scale lists its marks from start to finish in step: start 1, finish 10, step 3 gives
        // 1, 4, 7, 10. A step of 0 or less makes Kotlin's step throw IllegalArgumentException. A
        // text answer shows only the first saved value.
        val answerView = when (val settings = question.answerSettings) {
            is RadioButtonAnswerSettings ->
                ChoiceAnswerView(context, listOf(settings.acceptString, settings.declineString), answer, isEditable, onAnswerChanged)
            is ScaleAnswerSettings ->
                ChoiceAnswerView(context, (settings.start..settings.finish step settings.step).map(Int::toString), answer, isEditable, onAnswerChanged)
            is CheckBoxAnswerSettings -> CheckBoxView(context, settings.options, answer, isEditable, onAnswerChanged)
            is MixedAnswerSettings -> MixedAnswerView(context, settings.options, answer, isEditable, onAnswerChanged)
            is UserAnswerSettings -> UserAnswerView(context, answer.firstOrNull().orEmpty(), isEditable, onAnswerChanged)
            // A question without answer settings gets no answer view, only its number and text.
            null -> null
        }
        // Removing first means a repeated showQuestion never leaves two answer views stacked.
        binding.flAnswer.removeAllViews()
        answerView?.let(binding.flAnswer::addView)
        // The last question's button reads survey_done: at position 4 of 5, 5 < 5 is false.
        binding.btnNext.setText(if (position + 1 < count) R.string.survey_next else R.string.survey_done)
    }

    override fun backButtonPressed() {
        // System back reaches here from BaseActivity.onBackPressed while this fragment is in the
        // container, and acts like the toolbar arrow.
        presenter.backPressed()
    }

    companion object {
        private const val IS_ARCHIVE_SURVEY = "is_archive_survey"
        private const val START_QUESTION = "start_question"

        fun newInstance(isArchiveSurvey: Boolean?, startQuestion: Int?) = QuestionFragment().apply {
            // Nulls become false and 0, so the bundle always holds both keys.
            arguments = bundleOf(IS_ARCHIVE_SURVEY to (isArchiveSurvey ?: false), START_QUESTION to (startQuestion ?: 0))
        }
    }
}
