/*
 * Shows a filterable list of FAQ questions whose rows expand and collapse, driven by FaqPresenter.
 * The presenter is injected, then handed to the MVP library through providePresenter, which first
 * seeds it with the category ids and deep-link flag that newInstance put in the arguments. The
 * presenter calls back initFilters, updateView and the loading hooks. Filter picks, the toolbar
 * back button, the system back button and retry all go to the presenter. Each row's expanded state
 * is kept on its Question item, so a rebound row shows that state again.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.AppInfo.QuestionCategory
import com.dalnonor.intouch.data.Question
import com.dalnonor.intouch.databinding.FragmentFaqBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.darkThemeEnabled
import com.dalnonor.intouch.utils.extensions.getColorCompat
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.rotate
import javax.inject.Inject
import net.cachapa.expandablelayout.ExpandableLayout

class FaqFragment : BaseFragment<FragmentFaqBinding>(), FaqView, BaseActivity.BackButtonPressed {

    @Inject
    @InjectPresenter
    lateinit var presenter: FaqPresenter

    companion object {
        private const val CATEGORIES = "categories"

        const val IS_DEEP_LINK_NAVIGATION = "isDeepLinkNavigation"

        /**
         * Both values go into the arguments bundle, which providePresenter reads back.
         */
        fun newInstance(categories: List<Int>, isDeepLinkNavigation: Boolean): FaqFragment =
            FaqFragment().apply {
                arguments = bundleOf(
                    CATEGORIES to categories,
                    IS_DEEP_LINK_NAVIGATION to isDeepLinkNavigation
                )
            }
    }

    @ProvidePresenter
    fun providePresenter(): FaqPresenter {
        // Returns the injected instance after seeding it, so the lateinit field must already be
        // set here or this throws.
        return presenter.also {
            // The bundle holds the categories' ids; they are looked up among the FAQ categories.
            val ids = arguments?.get(CATEGORIES) as? List<*> ?: emptyList<Int>()
            // Ids with no matching category are dropped: with ids [2, 5] and categories 1 to 3,
            // only category 2 is preselected. A missing list preselects nothing.
            it.preselectedFilters = it.dataStash.faqCategories.filter { category -> category.id in ids }
            // A missing flag counts as false.
            it.isDeepLinkNavigation = arguments?.get(IS_DEEP_LINK_NAVIGATION) as Boolean? ?: false
        }
    }

    /**
     * The adapter is built once, on first use, and its row callbacks reach the presenter.
     */
    private val adapter by lazy {
        TelecomSrvAdapter().apply {
            // Runs for each bound row and looks up the views on that row.
            addViewHolder(Question::class, R.layout.faq_item, { item: Question, _: Int ->
                val tvQuestion = findViewById<TextView>(R.id.tvQuestion)
                val tvAnswer = findViewById<TextView>(R.id.tvAnswer)
                val ivExpand = findViewById<ImageView>(R.id.ivExpand)
                val elContent = findViewById<ExpandableLayout>(R.id.elContent)
                val llQuestion: LinearLayout = findViewById(R.id.llQuestion)
                // The background has four cases: expanded or collapsed, each with a dark-theme
                // colour and a light-theme colour.
                llQuestion.setBackgroundColor(
                    if (item.isExpanded) context.getColorCompat(
                        if (context.darkThemeEnabled()) R.color.wm_charcoal_grey_two
                        else R.color.wm_pale_grey
                    ) else context.getColorCompat(
                        if (context.darkThemeEnabled()) R.color.wm_dark_two
                        else R.color.wm_white
                    )
                )

                tvQuestion.text = item.question
                tvAnswer.text = item.answer
                // This call is not animated, so a recycled row takes the item's state at once.
                elContent.setExpanded(item.isExpanded, false)
                ivExpand.setImageResource(
                    if (item.isExpanded) R.drawable.ic_arrow_up
                    else R.drawable.ic_arrow_down
                )
                // The item's flag flips before the animation starts. The end action rebinds the
                // row so that its background and arrow follow the new state.
                llQuestion.clicker {
                    item.isExpanded = !item.isExpanded
                    if (item.isExpanded) {
                        // The arrow turns 180 degrees over 200 ms. The row's position is looked up
                        // in the presenter's filtered list only when the animation ends.
                        ivExpand.rotate(
                            200L, 0f, 180f,
                            endAction = {
                                notifyItemChanged(presenter.filteredQuestions.indexOf(item))
                            }
                        )
                        elContent.setExpanded(true)
                    } else {
                        // Same as above, but the arrow turns the other way to collapse.
                        ivExpand.rotate(
                            200L, 0f, -180f,
                            endAction = {
                                notifyItemChanged(presenter.filteredQuestions.indexOf(item))
                            }
                        )
                        elContent.setExpanded(false)
                    }
                }
            })
        }
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFaqBinding
        get() = FragmentFaqBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The toolbar back button and backButtonPressed both end in presenter.exit.
            includeToolbar.ivBack.clicker { presenter.exit() }
            rvFaq.apply {
                setHasFixedSize(true)
                adapter = this@FaqFragment.adapter
            }
        }
    }

    override fun updateView(questions: List<Question>) {
        // Replaces the whole list shown by the adapter.
        adapter.set(questions)
    }

    override fun initFilters(
        faqCategories: List<QuestionCategory>,
        preselected: List<QuestionCategory>
    ) {
        with(binding) {
            // The category with id 0 starts selected. If no category has that id, find returns
            // null. Each change of selection is passed to presenter.setFilters.
            vFilters.dataSource(
                items = faqCategories,
                select = faqCategories.find { it.id == 0 },
                preselected = preselected,
                getTitle = { it.name },
                isShowClearButton = true
            ) { presenter.setFilters(it) }
        }
    }

    override fun startLoading() {
        with(binding) {
            // The spinner shows and the content hides before the base handling runs.
            // completeLoading reverses this.
            pvLoad.makeVisible()
            flContent.makeGone()
        }
        super.startLoading()
    }

    override fun completeLoading() {
        with(binding) {
            pvLoad.makeGone()
            flContent.makeVisible()
        }
        super.completeLoading()
    }

    override fun onRetry() {
        // Retry asks the presenter to load the FAQ again.
        presenter.getFaq()
    }

    override fun backButtonPressed() {
        presenter.exit()
    }
}
