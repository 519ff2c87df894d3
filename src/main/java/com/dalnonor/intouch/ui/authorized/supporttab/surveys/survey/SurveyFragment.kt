/*
 * Shows a single survey as a list of questions, with a start or send button, and is driven by a
 * Moxy presenter. The presenter calls initView with the archive flag, the survey detail and a
 * button state, and the fragment fills in the title and the question adapter. Taps on question
 * rows and on the buttons go back to the presenter, and both the toolbar back arrow and the
 * hardware back button call presenter.backPressed. The archive flag travels from the newInstance
 * arguments into the presenter when Moxy asks providePresenter for it.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.surveys.ArchiveSurveyDetail
import com.dalnonor.intouch.data.surveys.DetailSurvey
import com.dalnonor.intouch.data.surveys.NewSurveyDetail
import com.dalnonor.intouch.data.surveys.Question
import com.dalnonor.intouch.data.surveys.SurveyScreenButtonState
import com.dalnonor.intouch.databinding.FragmentSurveyBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.darkThemeEnabled
import com.dalnonor.intouch.utils.extensions.getColorCompat
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeMultipleColour
import com.dalnonor.intouch.utils.extensions.makeVisible
import javax.inject.Inject

class SurveyFragment: BaseFragment<FragmentSurveyBinding>(),
    SurveyView, BaseActivity.BackButtonPressed {

    /**
     * The same instance is filled by Dagger and returned from providePresenter, so injection must
     * finish before Moxy requests the presenter, or the lateinit access throws.
     */
    @Inject @InjectPresenter
    lateinit var presenter: SurveyPresenter

    /**
     * The row binder reads this on every bind, so changing it alone redraws nothing;
     * showErrorRequiredQuestion follows each change with notifyDataSetChanged.
     */
    var showErrorRequiredQuestion = false

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSurveyBinding
        get() = FragmentSurveyBinding::inflate

    override fun initView(isArchiveSurvey: Boolean,
                          surveyDetail: DetailSurvey?,
                          showSendSurveyButton: SurveyScreenButtonState) {

        // The when is exhaustive over the three states; for BTN_SAVE only btnSend is visible, and
        // for BTN_START only btnStart is visible.
        when (showSendSurveyButton) {
            SurveyScreenButtonState.DISABLE -> binding.flBtnContainer.makeGone()

            SurveyScreenButtonState.BTN_SAVE -> {
                binding.flBtnContainer.makeVisible()
                binding.btnStart.makeGone()
                binding.btnSend.makeVisible()
            }
            SurveyScreenButtonState.BTN_START -> {
                binding.btnSend.makeGone()
                binding.flBtnContainer.makeVisible()
                binding.btnStart.makeVisible()
            }
        }

        // surveyDetail must be ArchiveSurveyDetail when the flag is true and NewSurveyDetail
        // otherwise; a null or any other type fails the cast. Archived surveys hide the buttons
        // whatever state was passed, overriding the when above.
        if (isArchiveSurvey){
            val archiveSurvey = surveyDetail as ArchiveSurveyDetail
            binding.tvSurveyName.text = archiveSurvey.survey.name
            questionAdapter.set(archiveSurvey.survey.questions.filterNotNull())
            binding.flBtnContainer.makeGone()
        } else {
            val newSurveyDetail = surveyDetail as NewSurveyDetail
            binding.tvSurveyName.text = newSurveyDetail.name
            questionAdapter.set(newSurveyDetail.questions.filterNotNull())
            if (showSendSurveyButton != SurveyScreenButtonState.DISABLE) binding.flBtnContainer.makeVisible()
        }
    }

    /**
     * The adapter is created lazily on first use from either initView or onViewCreated, and that
     * single instance is kept for the fragment's lifetime.
     */
    private val questionAdapter by lazy {
        TelecomSrvAdapter().apply {
            // A required question shows its description in white or black depending on the dark
            // theme, followed by a star in the lipstick colour; other questions show plain text.
            addViewHolder<Question>(
                R.layout.item_survey_question,
                bind = { item, position ->

                    // Галочка для отвеченного вопроса, значок внимания для неотвеченного обязательного при показе ошибки
                    val ivCheck = findViewById<ImageView>(R.id.ivCheck)
                    when {
                        // Order matters: an answered question always gets the check. A required,
                        // unanswered question gets the attention icon only while the error flag is
                        // on; with the flag off, its icon is gone.
                        item.isAnswered() -> {
                            ivCheck.setImageResource(R.drawable.ic_check)
                            ivCheck.makeVisible()
                        }
                        item.required && !item.isAnswered() && showErrorRequiredQuestion -> {
                            ivCheck.setImageResource(R.drawable.ic_attention_round)
                            ivCheck.makeVisible()
                        } else -> ivCheck.makeGone()

                    }

                    findViewById<TextView>(R.id.tvQuestion).setText(
                        if (item.required) mapOf(item.description
                            to requireContext().getColorCompat(if (context.darkThemeEnabled()) R.color.wm_white else R.color.wm_black),
                          "*" to requireContext().getColorCompat(R.color.wm_lipstick)
                        ).makeMultipleColour()
                        else item.description)
                },
                click = {
                    presenter.questionPressed(it)
                }
            )
        }
    }

    override fun inject(component: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding){
            includeToolbar.ivBack.clicker(presenter::backPressed)
            btnStart.clicker(presenter::startSurveyPressed)
            btnSend.clicker(presenter::sendSurveyPressed)
            rvSurveyQuestions.adapter = questionAdapter
            // With splitting off, a multi-touch gesture is not divided between rows, so two
            // questions cannot be tapped at the same moment.
            rvSurveyQuestions.isMotionEventSplittingEnabled = false
        }
    }

    @ProvidePresenter
    fun providePresenter(): SurveyPresenter {
        // If there are no arguments or the key is missing, the survey is treated as not archived.
        presenter.setArchiveSurvey(arguments?.getBoolean(IS_ARCHIVE_SURVEY, false) ?: false)
        return presenter
    }

    override fun showErrorRequiredQuestion(isShow: Boolean) {
        showErrorRequiredQuestion = isShow
        binding.rvSurveyQuestions.adapter?.notifyDataSetChanged()
    }

    companion object {

        /**
         * newInstance stores isArchiveSurvey under this key, so true means an archived survey.
         */
        const val IS_ARCHIVE_SURVEY = "isNewSurvey"

        fun newInstance(isArchiveSurvey: Boolean) = SurveyFragment().apply {
            arguments = bundleOf(
                IS_ARCHIVE_SURVEY to isArchiveSurvey
            )
        }
    }
}
