/*
 * Loads one discount's rules on the first attach and sends them straight to the view. Errors go to
 * errorHandler. discountId must already be set by the fragment's providePresenter when
 * onFirstViewAttach runs.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.terms

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.network.repository.QrRepository
import com.dalnonor.intouch.ui.authorized.PresenterCleanupAction
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.extensions.addTo
import javax.inject.Inject

/**
 * The rules of a discount.
 */
@InjectViewState
@FragmentScope
class QrTermsPresenter @Inject constructor(
    private val repository: QrRepository,
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router
) : BasePresenter<QrTermsView>() {

    /**
     * lateinit: read once, in onFirstViewAttach; reading it before it is set throws.
     */
    lateinit var discountId: String

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The request is made only on the first attach; later attaches get the rules replayed from
        // the view state.
        repository.getDiscountRules(discountId)
            .doOnSubscribe { viewState.startLoading() }
            .doFinally(PresenterCleanupAction(this, 5))
            .subscribe({ viewState.initView(it) }, { errorHandler(it) })
            .addTo(disposables)
    }

    fun backPressed() {
        tabRouter.exit()
    }

    companion object {
        @JvmStatic
        fun onRequestFinished(presenter: QrTermsPresenter) {
            presenter.viewState.completeLoading()
        }
    }
}
