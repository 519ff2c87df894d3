/*
 * Holds the autopayment being edited, turns the form into AutoPaymentArgs, and creates, updates or
 * cancels it through PaymentRepository. Each request runs through the request extension, whose
 * helpers are given a step number. The companion's steps show and hide the progress and report
 * errors. On success they publish AUTO_PAYMENTS_CHANGED on privateRxBus and leave the screen.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.detail

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.data.AutoPayment
import com.dalnonor.intouch.data.AutoPaymentArgs
import com.dalnonor.intouch.data.Interval
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.network.repository.PaymentRepository
import com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.list.AutoPaymentListPresenter
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.formatPhoneForServer
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.time.LocalDate
import javax.inject.Inject

/**
 * Creates an autopayment (after a card payment, with its payment key) or changes or cancels one.
 */
@InjectViewState
@FragmentScope
class AutoPaymentPresenter @Inject constructor(
    private val repository: PaymentRepository
) : BasePresenter<AutoPaymentView>() {

    /**
     * These five fields are set by AutoPaymentFragment.providePresenter before the first view
     * attaches.
     */
    var payment: AutoPayment? = null
    var isCreateMode = true
    var amount = 0
    var number = ""
    var paymentKey: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView(payment, isCreateMode, amount, number)
    }

    fun savePressed(description: String, phone: String, amount: Int, interval: Interval) {
        // A new autopayment starts today, in ISO form, with period 1, while an edit keeps its
        // saved start date and period. Interval names become capitalised words, so MONTH gives
        // Month.
        val args = AutoPaymentArgs(
            Description = description,
            Amount = amount,
            StartDate = (payment?.startDate ?: LocalDate.now()).toString(),
            Interval = interval.name.lowercase().replaceFirstChar { it.uppercase() },
            Period = payment?.period ?: 1,
            RecipientPhone = phone.formatPhoneForServer(),
            PaymentKey = paymentKey
        )
        val id = payment?.id
        // A payment without an id is created, even outside create mode.
        if (isCreateMode || id == null) repository.create(args).request(2)
        else repository.updateAutoPayment(id, args).request(4)
    }

    fun deleteButtonPressed() {
        // Without a payment id, the press does nothing.
        repository.cancelAutoPayment(payment?.id ?: return).request(0)
    }

    /** Sends a change with the progress shown: then the error's dialog, or back to the reloaded list. */
    private fun Completable.request(kind: Int) {
        // kind numbers the request: cancel 0, create 2, update 4. The subscribe and finally
        // helpers get kind itself, and the completion and error helpers get kind + 1. A create
        // therefore passes 2 and 3.
        doOnSubscribe(AutoPaymentDetailConsumer(this@AutoPaymentPresenter, kind))
            .doFinally(AutoPaymentDetailAction(this@AutoPaymentPresenter, kind))
            .subscribe(AutoPaymentDetailAction(this@AutoPaymentPresenter, kind + 1), AutoPaymentDetailConsumer(this@AutoPaymentPresenter, kind + 1))
            .addTo(disposables)
    }

    fun backPressed() {
        router.exit()
    }

    companion object {
        // The steps of a create; an update and a cancel go through the same.
        @JvmStatic fun onLoadingStarted(presenter: AutoPaymentPresenter, disposable: Disposable) = presenter.viewState.showProgressView()
        /**
         * The steps take the presenter as a parameter, because they live in the companion and
         * reach its viewState, router and bus through it.
         */
        @JvmStatic fun onLoadingError(presenter: AutoPaymentPresenter, error: Throwable) = presenter.errorHandler(error)
        @JvmStatic fun onLoadingFinished(presenter: AutoPaymentPresenter) = presenter.viewState.hideProgressView()

        @JvmStatic
        fun onLoadingCompleted(presenter: AutoPaymentPresenter) {
            // The change is published before this screen exits.
            presenter.privateRxBus.publish(AutoPaymentListPresenter.AUTO_PAYMENTS_CHANGED)
            presenter.router.exit()
        }

        @JvmStatic fun onUpdateStarted(presenter: AutoPaymentPresenter, disposable: Disposable) = onLoadingStarted(presenter, disposable)
        @JvmStatic fun onUpdateError(presenter: AutoPaymentPresenter, error: Throwable) = onLoadingError(presenter, error)
        @JvmStatic fun onUpdateFinished(presenter: AutoPaymentPresenter) = onLoadingFinished(presenter)
        @JvmStatic fun onUpdateCompleted(presenter: AutoPaymentPresenter) = onLoadingCompleted(presenter)
    }
}

/** The steps of cancelling the autopayment: those of a create. */
object `AutoPaymentPresenter$deleteButtonPressed$1$1` {
    /**
     * onDeleteComplete therefore publishes the change and exits, just as a finished create does.
     */
    @JvmStatic fun onDeleteSubscribe(presenter: AutoPaymentPresenter, disposable: Disposable) = AutoPaymentPresenter.onLoadingStarted(presenter, disposable)
    @JvmStatic fun onDeleteError(presenter: AutoPaymentPresenter, error: Throwable) = AutoPaymentPresenter.onLoadingError(presenter, error)
    @JvmStatic fun onDeleteFinally(presenter: AutoPaymentPresenter) = AutoPaymentPresenter.onLoadingFinished(presenter)
    @JvmStatic fun onDeleteComplete(presenter: AutoPaymentPresenter) = AutoPaymentPresenter.onLoadingCompleted(presenter)
}
