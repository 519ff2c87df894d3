/*
 * Keeps the server's full question list and a filtered copy for the view. preselectedFilters can
 * be set before the first attach to preselect categories. It goes to initFilters together with the
 * stash's categories, and each later setFilters call replaces it and filters again.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.faq

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.data.AppInfo.QuestionCategory
import com.dalnonor.intouch.data.Question
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.network.repository.InfoRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import javax.inject.Inject

/**
 * The questions and answers, filtered by category: a question stays when one of its categories
 * is chosen; no choice, or the category with id 0, keeps them all.
 */
@InjectViewState
@FragmentScope
class FaqPresenter @Inject constructor(
    private val infoRepository: InfoRepository,
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router
) : BasePresenter<FaqView>() {

    var preselectedFilters: List<QuestionCategory> = emptyList()
    /**
     * Recomputed by every showQuestions call and readable from outside.
     */
    var filteredQuestions: List<Question> = emptyList()
    private var questions: List<Question> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initFilters(dataStash.faqCategories, preselectedFilters)
        getFaq()
    }

    fun getFaq() {
        infoRepository.getFaq()
            .doOnSubscribe { viewState.startLoading() }
            .subscriber(error = { viewState.errorLoading(it) }) {
                // Until this first result arrives, questions is empty, so a setFilters call made
                // earlier shows an empty list.
                questions = it
                viewState.completeLoading()
                showQuestions()
            }
    }

    fun setFilters(filters: List<QuestionCategory>) {
        preselectedFilters = filters
        showQuestions()
    }

    private fun showQuestions() {
        val ids = preselectedFilters.map { it.id }
        // Example: ids [2, 5] keep a question in categories [5, 7] and drop one in [1]; ids [0, 2]
        // keep every question.
        filteredQuestions = if (ids.isEmpty() || 0 in ids) questions
        else questions.filter { question -> question.categories.any { it in ids } }
        viewState.updateView(filteredQuestions)
    }

    fun exit() {
        tabRouter.exit()
    }
}
