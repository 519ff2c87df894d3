package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.data.surveys.Question
import com.dalnonor.intouch.databinding.FragmentQuestionBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import javax.inject.Inject

/**
 * A survey question.
 */
class QuestionFragment : BaseFragment<FragmentQuestionBinding>(), QuestionView, BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentQuestionBinding
        get() = FragmentQuestionBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: QuestionPresenter

    @ProvidePresenter
    fun providePresenter(): QuestionPresenter = presenter.apply {
        isArchiveSurvey = arguments?.getBoolean(IS_ARCHIVE_SURVEY) ?: false
        startQuestion = arguments?.getInt(START_QUESTION) ?: 0
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeToolbar.ivBack.clicker { presenter.backPressed() }
    }

    override fun showQuestion(question: Question, position: Int, count: Int) {
        binding.tvQuestionNumber.text = "${position + 1}/$count"
        binding.tvQuestion.text = question.description
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val IS_ARCHIVE_SURVEY = "is_archive_survey"
        private const val START_QUESTION = "start_question"

        fun newInstance(isArchiveSurvey: Boolean?, startQuestion: Int?) = QuestionFragment().apply {
            arguments = bundleOf(IS_ARCHIVE_SURVEY to (isArchiveSurvey ?: false), START_QUESTION to (startQuestion ?: 0))
        }
    }
}
