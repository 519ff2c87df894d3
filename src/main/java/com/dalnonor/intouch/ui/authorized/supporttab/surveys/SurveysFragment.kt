/*
 * Shows two expandable survey sections, new and archived, each backed by its own list adapter and
 * filled by the presenter through initView. onViewCreated wires the section headers, toolbar back
 * button and adapters. initView then sets each header's style from its expanded state and either
 * fills the list or shows an empty placeholder. Taps on list items and the back button go to the
 * injected presenter, and startLoading/completeLoading hide and reveal the scrollable content
 * around the base loading state.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.surveys.Survey
import com.dalnonor.intouch.databinding.FragmentSurveysBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.darkThemeEnabled
import com.dalnonor.intouch.utils.extensions.dropDown
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.rotate

import java.time.format.DateTimeFormatter

import javax.inject.Inject

class SurveysFragment : BaseFragment<FragmentSurveysBinding>(),
    SurveysView, BaseActivity.BackButtonPressed {

    @Inject
    @InjectPresenter
    lateinit var presenter: SurveysPresenter

    /**
     * Formats dates as day, full month name and four-digit year in the default locale, for example
     * "05 March 2024".
     */
    private val format = DateTimeFormatter.ofPattern("dd MMMM yyyy")
        /**
         * Lazily built, so the first access from onViewCreated creates it; rows bind as new
         * surveys, showing the take-survey button.
         */
        private val newSurveysAdapter by lazy { TelecomSrvAdapter().apply {
            addViewHolder(Survey::class, R.layout.survey_item, { view, item, position ->
                bind(view, item, position, false)
            })
        } }
    /**
     * Same row layout as the new list, but rows bind as archived, which hides the button and
     * changes what a card tap does.
     */
    private val archiveSurveysAdapter by lazy { TelecomSrvAdapter().apply {
        addViewHolder(Survey::class, R.layout.survey_item, { view, item, position ->
            bind(view, item, position, isArchiveSurvey = true)
        })
    } }

    /**
     * Looks up the row's views on every bind and overwrites text, button visibility and both click
     * handlers, so a recycled view never keeps another survey's state.
     */
    private fun bind(view: View, item: Survey, position: Int, isArchiveSurvey: Boolean) {
        val tvSurveyTitle = view.findViewById<MaterialTextView>(R.id.tvSurveyTitle)
        val ivSurveyCount = view.findViewById<ImageView>(R.id.ivSurveyCount)
        val tvSurveyCount = view.findViewById<MaterialTextView>(R.id.tvSurveyCount)
        val tvSurveyDate = view.findViewById<MaterialTextView>(R.id.tvSurveyDate)
        val btnTakeSurvey = view.findViewById<MaterialButton>(R.id.btnTakeSurvey)
        val cvContainer = view.findViewById<CardView>(R.id.cvContainer)

        if (isArchiveSurvey)
            btnTakeSurvey.makeGone()
        else
            btnTakeSurvey.makeVisible()

        tvSurveyTitle.text = item.name
        // Joins the question count with a fixed suffix: 12 questions gives "12 " followed by that
        // suffix.
        tvSurveyCount.text = String.format("%s %s", item.questionsCount, "\u0432\u043e\u043f\u0440")
        tvSurveyDate.text = item.createdAt.format(format)

        // A card tap opens an archived survey through onArchiveSurveyClicked, but starts a new one
        // through onPassSurveyClicked.
        cvContainer.clicker {
            if (isArchiveSurvey)
                presenter.onArchiveSurveyClicked(item)
            else
                presenter.onPassSurveyClicked(item)
        }

        // The button is hidden on archived rows, so this handler only takes taps on new surveys.
        btnTakeSurvey.clicker {
            presenter.onPassSurveyClicked(item)
        }
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSurveysBinding
        get() = FragmentSurveysBinding::inflate

    override fun completeLoading() {
        binding.nsvContent.makeVisible()
        super.completeLoading()
    }

    /**
     * Header styling is applied after the possible collapse, so an empty new-surveys section gets
     * the collapsed look. The zero rotation duration sets the arrows without animation.
     */
    override fun initView(newSurveys: List<Survey>, archiveSurveys: List<Survey>) {
        with(binding) {
            context?.run {
                if (newSurveys.isEmpty())
                    elNewSurveys.collapse(false)

                // Expanded headers are transparent with the arrow at 180 degrees; collapsed ones
                // get an opaque theme colour with the arrow at 0.
                if(elNewSurveys.isExpanded) {
                    flNewSurveys.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
                    ivNewSurveys.rotate(0L, 0f, 180f)
                } else {
                    flNewSurveys.setBackgroundColor(ContextCompat.getColor(this, if (this.darkThemeEnabled()) R.color.wm_dark_two else R.color.wm_white))
                    ivNewSurveys.rotate(0L, 180f, 0f)
                }

                if(elArchiveSurveys.isExpanded) {
                    flArchiveSurveys.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
                    ivArchiveSurveys.rotate(0L, 0f, 180f)
                } else {
                    flArchiveSurveys.setBackgroundColor(ContextCompat.getColor(this, if (this.darkThemeEnabled()) R.color.wm_dark_two else R.color.wm_white))
                    ivArchiveSurveys.rotate(0L, 180f, 0f)
                }

                // With an empty list the adapter is not cleared, only hidden, so it still holds
                // any items set earlier.
                if(newSurveys.isNotEmpty()) {
                    newSurveysAdapter.set(newSurveys)
                    rvNewSurveys.makeVisible()
                    llEmptyNewSurveys.makeGone()
                } else {
                    rvNewSurveys.makeGone()
                    llEmptyNewSurveys.makeVisible()
                }

                if (archiveSurveys.isNotEmpty()) {
                    archiveSurveysAdapter.set(archiveSurveys)
                    rvArchiveSurveys.makeVisible()
                    llEmptyArchiveSurveys.makeGone()
                } else {
                    rvArchiveSurveys.makeGone()
                    llEmptyArchiveSurveys.makeVisible()
                }
            }
        }
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Back is wired before the context check. If the context is null, nothing after it runs: no
     * header toggles and no adapters attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            includeToolbar.ivBack.clicker(presenter::backPressed)
            val ctx = context ?: return
            // The style is chosen from the state before dropDown toggles it. Tapping an expanded
            // header gives the collapsed colour and turns the arrow from 180 to 0 over 200 ms.
            flNewSurveys.clicker {
                if (elNewSurveys.isExpanded) {
                    flNewSurveys.setBackgroundColor(ContextCompat.getColor(ctx, if (ctx.darkThemeEnabled()) R.color.wm_dark_two else R.color.wm_white))
                    ivNewSurveys.rotate(200L, 180f, 0f)
                } else {
                    flNewSurveys.setBackgroundColor(ContextCompat.getColor(ctx, R.color.transparent))
                    ivNewSurveys.rotate(200L, 0f, 180f)
                }
                elNewSurveys.dropDown()
            }

            flArchiveSurveys.clicker {
                if (elArchiveSurveys.isExpanded) {
                    flArchiveSurveys.setBackgroundColor(ContextCompat.getColor(ctx, if (ctx.darkThemeEnabled()) R.color.wm_dark_two else R.color.wm_white))
                    ivArchiveSurveys.rotate(200L, 180f, 0f)
                } else {
                    flArchiveSurveys.setBackgroundColor(ContextCompat.getColor(ctx, R.color.transparent))
                    ivArchiveSurveys.rotate(200L, 0f, 180f)
                }
                elArchiveSurveys.dropDown()
            }
            rvNewSurveys.apply {
                adapter = newSurveysAdapter
                // Turns off touch splitting, so a touch that lands on one item is not also split
                // to a second item at the same time.
                setMotionEventSplittingEnabled(false)
            }

            rvArchiveSurveys.apply {
                adapter = archiveSurveysAdapter
                setMotionEventSplittingEnabled(false)
            }
        }
    }

    /**
     * Hands the Dagger-injected instance to the MVP delegate instead of letting it build its own
     * presenter.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Content stays hidden until completeLoading makes it visible again.
     */
    override fun startLoading() {
        binding.nsvContent.makeGone()
        super.startLoading()
    }
}
