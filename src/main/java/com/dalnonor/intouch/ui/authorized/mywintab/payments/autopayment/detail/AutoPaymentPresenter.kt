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
        if (isCreateMode || id == null) {
            repository.create(args)
                .doOnSubscribe(AutoPaymentDetailConsumer(this, 2))
                .doFinally(AutoPaymentDetailAction(this, 2))
                .subscribe(AutoPaymentDetailAction(this, 3), AutoPaymentDetailConsumer(this, 3))
                .addTo(disposables)
        } else {
            repository.updateAutoPayment(id, args)
                .doOnSubscribe(AutoPaymentDetailConsumer(this, 4))
                .doFinally(AutoPaymentDetailAction(this, 4))
                .subscribe(AutoPaymentDetailAction(this, 5), AutoPaymentDetailConsumer(this, 5))
                .addTo(disposables)
        }
    }

    fun deleteButtonPressed() {
        repository.cancelAutoPayment(payment?.id ?: return)
            .doOnSubscribe(AutoPaymentDetailConsumer(this, 0))
            .doFinally(AutoPaymentDetailAction(this, 0))
            .subscribe(AutoPaymentDetailAction(this, 1), AutoPaymentDetailConsumer(this, 1))
            .addTo(disposables)
    }

    fun backPressed() {
        router.exit()
    }

    companion object {
        @JvmStatic
        fun onLoadingStarted(presenter: AutoPaymentPresenter, disposable: Disposable) {
            presenter.viewState.showProgressView()
        }

        @JvmStatic
        fun onLoadingError(presenter: AutoPaymentPresenter, error: Throwable) {
            presenter.errorHandler(error)
        }

        @JvmStatic
        fun onLoadingFinished(presenter: AutoPaymentPresenter) {
            presenter.viewState.hideProgressView()
        }

        @JvmStatic
        fun onLoadingCompleted(presenter: AutoPaymentPresenter) {
            presenter.privateRxBus.publish(AutoPaymentListPresenter.AUTO_PAYMENTS_CHANGED)
            presenter.router.exit()
        }

        @JvmStatic
        fun onUpdateStarted(presenter: AutoPaymentPresenter, disposable: Disposable) {
            presenter.viewState.showProgressView()
        }

        @JvmStatic
        fun onUpdateError(presenter: AutoPaymentPresenter, error: Throwable) {
            presenter.errorHandler(error)
        }

        @JvmStatic
        fun onUpdateFinished(presenter: AutoPaymentPresenter) {
            presenter.viewState.hideProgressView()
        }

        @JvmStatic
        fun onUpdateCompleted(presenter: AutoPaymentPresenter) {
            presenter.privateRxBus.publish(AutoPaymentListPresenter.AUTO_PAYMENTS_CHANGED)
            presenter.router.exit()
        }
    }
}

/** The steps of cancelling the autopayment. */
object `AutoPaymentPresenter$deleteButtonPressed$1$1` {
    @JvmStatic
    fun onDeleteSubscribe(presenter: AutoPaymentPresenter, disposable: Disposable) {
        presenter.viewState.showProgressView()
    }

    @JvmStatic
    fun onDeleteError(presenter: AutoPaymentPresenter, error: Throwable) {
        presenter.errorHandler(error)
    }

    @JvmStatic
    fun onDeleteFinally(presenter: AutoPaymentPresenter) {
        presenter.viewState.hideProgressView()
    }

    @JvmStatic
    fun onDeleteComplete(presenter: AutoPaymentPresenter) {
        presenter.privateRxBus.publish(AutoPaymentListPresenter.AUTO_PAYMENTS_CHANGED)
        presenter.router.exit()
    }
}
