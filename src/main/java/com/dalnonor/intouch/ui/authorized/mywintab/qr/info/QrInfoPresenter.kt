/*
 * Loads one discount for the code screen. The success handler only stores the result in qr.
 * Afterwards onRequestFinished ends the loading state and, if qr is set, sends it to the view.
 * discountId must be set before onFirstViewAttach runs.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.info

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.data.QR
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.network.repository.QrRepository
import com.dalnonor.intouch.ui.authorized.PresenterCleanupAction
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.extensions.addTo
import javax.inject.Inject

/**
 * An activated discount's code.
 */
@InjectViewState
@FragmentScope
class QrInfoPresenter @Inject constructor(
    private val repository: QrRepository,
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router
) : BasePresenter<QrInfoView>() {

    lateinit var discountId: String
    /**
     * Stays null if the request fails, so nothing is shown but the loading state still ends.
     */
    private var qr: QR? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Errors go to errorHandler; the view is not filled here but after the request ends.
        repository.getDiscountDetail(discountId)
            .doOnSubscribe { viewState.startLoading() }
            .doFinally(PresenterCleanupAction(this, 3))
            .subscribe({ qr = it }, { errorHandler(it) })
            .addTo(disposables)
    }

    fun backPressed() {
        tabRouter.exit()
    }

    companion object {
        /** The loaded discount is shown; its code has no picture (no code encoder is in the build). */
        @JvmStatic
        fun onRequestFinished(presenter: QrInfoPresenter) {
            presenter.viewState.completeLoading()
            // When called after a successful load, the stored QR is shown with no bitmap. After a
            // failure qr is null and this line does nothing.
            presenter.qr?.let { presenter.viewState.initView(it, null) }
        }
    }
}
