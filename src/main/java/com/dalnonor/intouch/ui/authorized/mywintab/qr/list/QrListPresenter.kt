/*
 * Lists the partners' discounts one status at a time. The filters are sent once on the first
 * attach, while the full list is fetched on every attach and kept in discounts. showDiscounts
 * sends the subset whose status equals selectedStatus, so choosing a filter refilters the kept
 * list without a new request.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.list

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.data.QR
import com.dalnonor.intouch.data.QrStatus
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.QrRepository
import com.dalnonor.intouch.ui.authorized.PresenterCleanupAction
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.extensions.addTo
import javax.inject.Inject

/**
 * The partners' discounts, filtered by their status (one status at a time).
 */
@InjectViewState
@FragmentScope
class QrListPresenter @Inject constructor(
    private val repository: QrRepository,
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router
) : BasePresenter<QrListView>() {

    /**
     * The unfiltered result of the latest successful request; empty until one succeeds.
     */
    private var discounts: List<QR> = emptyList()
    /**
     * Starts at INACTIVE, which is both the first filter sent to the view and the one the first
     * list is filtered by.
     */
    private var selectedStatus = QrStatus.INACTIVE

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // values().toList() offers every status, in declaration order.
        viewState.initFilters(QrStatus.values().toList(), selectedStatus)
    }

    /** The list is taken anew each time the screen shows (a discount activated meanwhile has moved). */
    override fun attachView(view: QrListView?) {
        super.attachView(view)
        // Every attach, the first included, starts a new request added to disposables. An attach
        // during a running request starts a second one.
        repository.getDiscountList()
            .doOnSubscribe { viewState.startLoading() }
            .doFinally(PresenterCleanupAction(this, 4))
            .subscribe({ discounts = it; showDiscounts() }, { errorHandler(it) })
            .addTo(disposables)
    }

    private fun showDiscounts() {
        // An empty result is still sent, so the view shows no items rather than those of the
        // previous status.
        viewState.initView(discounts.filter { it.status == selectedStatus })
    }

    fun onFilterSelected(status: QrStatus) {
        // Before the first load completes, discounts is empty, so this sends an empty list; the
        // right items appear once the request succeeds.
        selectedStatus = status
        showDiscounts()
    }

    fun onQrPressed(qr: QR) {
        tabRouter.navigateTo(Screens.authorizedQrDetailScreen(qr.id.toString()))
    }

    fun onBackPressed() {
        tabRouter.exit()
    }

    companion object {
        @JvmStatic
        fun onRequestFinished(presenter: QrListPresenter) {
            presenter.viewState.completeLoading()
        }
    }
}
