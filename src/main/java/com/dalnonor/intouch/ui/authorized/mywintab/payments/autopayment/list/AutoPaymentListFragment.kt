package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.AutoPayment
import com.dalnonor.intouch.databinding.FragmentAutopaymentListBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.formatMoneyValue
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * Screen listing the user's auto payments; the presenter drives it through startLoading,
 * completeLoading and initView, and the fragment passes every click back to it.
 */
class AutoPaymentListFragment : BaseFragment<FragmentAutopaymentListBinding>(),
    AutoPaymentListView {

    /**
     * Field-injected through inject(), and providePresenter hands this same instance to the
     * presenter framework, so injection must happen before the presenter is requested.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AutoPaymentListPresenter

    /**
     * Lazy, so the adapter is built on first use in onViewCreated or initView; its row lambdas
     * capture presenter and call it only on click.
     */
    private val paymentAdapter: TelecomSrvAdapter by lazy {
        TelecomSrvAdapter().apply {
            addViewHolder(
                AutoPayment::class,
                R.layout.item_autopayment,
                { payment: AutoPayment, position: Int ->
                    findViewById<MaterialTextView>(R.id.tvTitle).text = payment.description
                    // The date is formatted with the device's default locale, so the month name
                    // appears in that locale's language.
                    findViewById<MaterialTextView>(R.id.tvPaymentDate).text = String.format(
                        "%s %s",
                        "Дата списания:",
                        payment.nextTransactionDate?.format(
                            DateTimeFormatter.ofPattern("dd MMMM yyyy")
                        )
                    )
                    // Any comma the money formatter produces is turned into a dot before display.
                    findViewById<MaterialTextView>(R.id.tvAmount).text =
                        payment.amount.toString().formatMoneyValue().replace(',', '.')
                    findViewById<MaterialTextView>(R.id.tvCurrency).text = "руб."
                    findViewById<MaterialButton>(R.id.btnChange).clicker {
                        presenter.changePaymentClicked(payment)
                    }
                    findViewById<MaterialButton>(R.id.btnDelete).clicker {
                        presenter.deletePaymentClicked(payment.id)
                    }
                    // The comparison uses the adapter's current list size, so with three rows only
                    // position 2 hides its divider.
                    findViewById<View>(R.id.vDivider).run {
                        // The last row has no divider.
                        if (position == items.size - 1) {
                            makeGone()
                        } else {
                            makeVisible()
                        }
                    }
                },
                {
                    // Tapping anywhere on the row does the same as the change button.
                    presenter.changePaymentClicked(it)
                }
            )
        }
    }

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAutopaymentListBinding
        get() = FragmentAutopaymentListBinding::inflate

    @ProvidePresenter
    fun providePresenter(): AutoPaymentListPresenter = presenter

    /**
     * Only the shimmer is left visible; completeLoading just hides it, so initView must follow to
     * show either the list or the empty block.
     */
    override fun startLoading() {
        binding.rvAutoPayments.makeGone()
        binding.llEmptyList.makeGone()
        binding.shimmer.makeVisible()

    }

    override fun completeLoading() {

        binding.shimmer.makeGone()

    }

    /**
     * A null list and an empty list both show the empty block, and the adapter is left untouched,
     * so any earlier rows stay in it but hidden.
     */
    override fun initView(paymentList: List<AutoPayment>?) {

        if (paymentList.isNullOrEmpty()) {
            binding.rvAutoPayments.makeGone()
            binding.llEmptyList.makeVisible()
        } else {
            binding.rvAutoPayments.makeVisible()
            binding.llEmptyList.makeGone()
            paymentAdapter.set(paymentList)
        }

    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvAutoPayments.adapter = paymentAdapter
        // When splitting is off, a second finger's touch stays with the row the first finger
        // touched, so buttons in two different rows can't be pressed at once.
        binding.rvAutoPayments.setMotionEventSplittingEnabled(false)
        with(binding) {
            // The back arrow and the question icon both hand their clicks to the presenter.
            binding.includeToolbar.ivBack.clicker(presenter::backPressed)
            ivQuestion.clicker(presenter::onQuestionPressed)
        }
    }

}
