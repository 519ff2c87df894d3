/*
 * Keeps the user's autopayment list on screen. The first attach subscribes to the app-wide RxBus
 * and starts a load. loadPayments fetches the list from PaymentRepository; a completed cancel and
 * a bus event equal to AUTO_PAYMENTS_CHANGED each lead to a new load. Every subscription goes into
 * the base presenter's disposables. The Rx callbacks are wrapper objects built with this presenter
 * and a number. The code they run sits in @JvmStatic functions that take the presenter as their
 * first argument.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.list

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.data.AutoPayment
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.PaymentRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.RxBus
import com.dalnonor.intouch.utils.extensions.addTo
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The user's autopayments: change one, or cancel it on the server.
 */
@InjectViewState
@FragmentScope
class AutoPaymentListPresenter @Inject constructor(
    private val repository: PaymentRepository,
    private val rxBus: RxBus
) : BasePresenter<AutoPaymentListView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The bus subscription belongs to disposables, not to the attached view, so events still
        // arrive while the screen is detached.
        rxBus.subscribe(AutoPaymentListConsumer(this, 4)::accept).addTo(disposables)
        loadPayments()
    }

    /**
     * internal so the companion and the cancel callbacks can call it. A call made while a load is
     * running starts a second request; neither request is cancelled.
     */
    internal fun loadPayments() {
        repository.getAutoPaymentList()
            .doOnSubscribe(AutoPaymentListConsumer(this, 1))
            .doFinally(AutoPaymentListAction(this, 1))
            .subscribe(AutoPaymentListConsumer(this, 2), AutoPaymentListConsumer(this, 3))
            .addTo(disposables)
    }

    fun changePaymentClicked(payment: AutoPayment) {
        // The whole payment is handed to the next screen, so its fields do not have to be fetched
        // again there.
        router.navigateTo(Screens.authorizedAutoPaymentScreen(payment, false))
    }

    fun deletePaymentClicked(id: String?) {
        // A null id returns at once: no request is made and the view does not change.
        repository.cancelAutoPayment(id ?: return)
            .subscribe(AutoPaymentListAction(this, 0), AutoPaymentListConsumer(this, 0))
            .addTo(disposables)
    }

    fun onQuestionPressed() {
        router.navigateTo(Screens.authorizedFaqScreen())
    }

    fun backPressed() {
        router.exit()
    }

    companion object {
        @JvmStatic
        fun onLoadingStarted(presenter: AutoPaymentListPresenter, disposable: Disposable) {
            // The Disposable is ignored; only the moment the subscription starts matters.
            presenter.viewState.startLoading()
        }

        @JvmStatic
        fun onPaymentsLoaded(presenter: AutoPaymentListPresenter, payments: List<*>) {
            // The list arrives as List<*>, and filterIsInstance keeps only AutoPayment items.
            // Other elements are dropped silently, and an empty result still reaches initView,
            // which clears the shown list.
            presenter.viewState.initView(payments.filterIsInstance<AutoPayment>())
        }

        @JvmStatic
        fun onLoadingError(presenter: AutoPaymentListPresenter, error: Throwable) {
            presenter.errorHandler(error)
        }

        @JvmStatic
        fun onLoadingFinished(presenter: AutoPaymentListPresenter) {
            presenter.viewState.completeLoading()
        }

        /** Published when an autopayment was created, changed or cancelled on its own screen. */
        const val AUTO_PAYMENTS_CHANGED = "AUTO_PAYMENTS_CHANGED"

        @JvmStatic
        fun onEventReceived(presenter: AutoPaymentListPresenter, event: Any) {
            // Events are compared with equals, so only AUTO_PAYMENTS_CHANGED, or an object equal
            // to that string, triggers a reload. Every other event is ignored.
            if (event == AUTO_PAYMENTS_CHANGED) presenter.loadPayments()
        }
    }
}

/** What a cancelled autopayment leads to: the list is loaded again, or the error is shown. */
object `AutoPaymentListPresenter$deletePaymentClicked$1$1` {
    @JvmStatic
    fun onDeleteComplete(presenter: AutoPaymentListPresenter) {
        // The cancelled payment leaves the screen only through this reload; nothing is removed
        // from the shown list locally.
        presenter.loadPayments()
    }

    @JvmStatic
    fun onDeleteError(presenter: AutoPaymentListPresenter, error: Throwable) {
        presenter.errorHandler(error)
    }
}
