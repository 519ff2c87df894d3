/*
 * Shows the form for one autopayment and works with AutoPaymentPresenter. The arguments reach the
 * presenter through providePresenter, and the presenter sends them back in initView. The save,
 * delete and back buttons forward the form's current values. The same screen serves create mode,
 * with the amount, number and payment key of a card payment, and edit mode, with an existing
 * AutoPayment.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.data.AutoPayment
import com.dalnonor.intouch.data.Interval
import com.dalnonor.intouch.databinding.FragmentAutoPaymentBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.toEditable
import com.dalnonor.intouch.utils.extensions.value
import javax.inject.Inject

/**
 * An autopayment to create or to change.
 */
class AutoPaymentFragment : BaseFragment<FragmentAutoPaymentBinding>(), AutoPaymentView,
    BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAutoPaymentBinding
        get() = FragmentAutoPaymentBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: AutoPaymentPresenter

    @ProvidePresenter
    fun providePresenter(): AutoPaymentPresenter = presenter.apply {
        // These are copied before the presenter is handed to the view, because its
        // onFirstViewAttach passes them straight to initView.
        payment = arguments?.getParcelable(PAYMENT)
        // Without arguments the screen is in create mode, the amount reads as 0 and the number as
        // empty.
        isCreateMode = arguments?.getBoolean(IS_CREATE_MODE) ?: true
        amount = arguments?.getInt(AMOUNT) ?: 0
        number = arguments?.getString(NUMBER) ?: ""
        paymentKey = arguments?.getString(PAYMENT_KEY)
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            includeToolbar.ivBack.clicker { presenter.backPressed() }
            btnDelete.clicker { presenter.deleteButtonPressed() }
            btnSave.clicker {
                // An amount that is not a whole number is sent as 0. The interval is the enum
                // constant at the spinner's position, so the spinner's entries must follow
                // Interval's order.
                presenter.savePressed(
                    etDescription.value(), vPhoneEnter.vPhoneValue(), etAmount.value().toIntOrNull() ?: 0,
                    Interval.values()[spInterval.selectedItemPosition]
                )
            }
        }
    }

    override fun initView(payment: AutoPayment?, isCreateMode: Boolean, amount: Int, number: String) {
        with(binding) {
            etDescription.text = (payment?.description ?: "").toEditable()
            // An existing payment's values win over the amount and number passed in. With no
            // payment, for example after a card payment of 1500, those two fill the form.
            vPhoneEnter.vPhone().text = (payment?.recipientPhone ?: number).toEditable()
            etAmount.text = (payment?.amount ?: amount).toString().toEditable()
            // A new autopayment starts on MONTH.
            spInterval.setSelection(payment?.interval?.ordinal ?: Interval.MONTH.ordinal)
            // Create mode has nothing to cancel, so the delete button is removed.
            if (isCreateMode) btnDelete.makeGone()
        }
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val PAYMENT = "payment"
        private const val IS_CREATE_MODE = "is_create_mode"
        private const val AMOUNT = "amount"
        private const val NUMBER = "number"
        private const val PAYMENT_KEY = "payment_key"

        /**
         * A null payment or payment key is stored as null and read back as null.
         */
        fun newInstance(payment: AutoPayment?, isCreateMode: Boolean, amount: Int, number: String, paymentKey: String?) =
            AutoPaymentFragment().apply {
                arguments = bundleOf(
                    PAYMENT to payment, IS_CREATE_MODE to isCreateMode, AMOUNT to amount,
                    NUMBER to number, PAYMENT_KEY to paymentKey
                )
            }
    }
}
