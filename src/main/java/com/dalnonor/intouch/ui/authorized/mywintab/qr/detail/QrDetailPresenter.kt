/*
 * Loads one discount by discountId on the first attach, keeps it in qr and shows it. The buttons
 * then activate the discount or open its rules or partner addresses through the main tab's router.
 * discountId must be set by the fragment's providePresenter before onFirstViewAttach reads it.
 * Activation shows a progress view around the request and sends errors to errorHandler. Its
 * success callback is a PresenterActionRunner holding the presenter and the current QR.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.detail

import app.dispatch.PresenterActionRunner
import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.data.QR
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.QrRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.extensions.addTo
import javax.inject.Inject

/**
 * A discount: its description, its activation (then its code is shown), its rules and the
 * partner's addresses.
 */
@InjectViewState
@FragmentScope
class QrDetailPresenter @Inject constructor(
    private val repository: QrRepository,
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router
) : BasePresenter<QrDetailView>() {

    /**
     * lateinit: reading it before providePresenter sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var discountId: String
    /**
     * Null until the detail request succeeds; until then activatePressed returns without doing
     * anything.
     */
    private var qr: QR? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        repository.getDiscountDetail(discountId)
            .doOnSubscribe { viewState.startLoading() }
            .doFinally { viewState.completeLoading() }
            .subscriber {
                qr = it
                viewState.initView(it)
            }
    }

    fun activatePressed() {
        // The QR captured here goes to the success handler as it was when the button was pressed,
        // even if qr is replaced during the request.
        val current = qr ?: return
        repository.activateDiscount(discountId)
            .doOnSubscribe { viewState.showProgressView() }
            .doFinally { viewState.hideProgressView() }
            .subscribe(PresenterActionRunner(6, this, current)) { errorHandler(it) }
            .addTo(disposables)
    }

    fun rulesPressed() {
        tabRouter.navigateTo(Screens.authorizedQrRulesScreen(discountId))
    }

    fun addressesPressed() {
        tabRouter.navigateTo(Screens.authorizedPartnerOfficesMainScreen(discountId))
    }

    fun backPressed() {
        tabRouter.exit()
    }

    companion object {
        /** An activated discount opens its code. */
        @JvmStatic
        fun onQrActivated(presenter: QrDetailPresenter, qr: QR) {
            // replaceScreen swaps the detail screen for the code screen, so going back from the
            // code skips this detail.
            presenter.tabRouter.replaceScreen(Screens.authorizedQrInfoScreen(qr.id.toString()))
        }
    }
}
