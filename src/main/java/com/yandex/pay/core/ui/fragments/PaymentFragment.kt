/*
 * Shows the signed-in payment screen from PaymentViewModel: the header avatar, the card row and
 * the checkout button. The view model is built with the order details from mainViewModel and the
 * library's shared components. Its avatar and uiState values drive the views through the companion
 * handlers, and render redraws both rows from each full UIState. Taps go back to the view model as
 * selectUser, selectCard, addCard, pay and openLicenseAgreement.
 */
package com.yandex.pay.core.ui.fragments

import android.os.Bundle
import android.text.method.MovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.yandex.pay.core.R
import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.databinding.YandexpayPaymentFragmentBinding
import com.yandex.pay.core.di.infra.ComponentFinder
import com.yandex.pay.core.ui.views.interfaces.ICardItemView
import com.yandex.pay.core.ui.views.interfaces.ILicenseAgreementView
import com.yandex.pay.core.ui.views.presenters.AvatarPresenter
import com.yandex.pay.core.ui.views.presenters.CardItemPresenter
import com.yandex.pay.core.ui.views.presenters.CheckoutButtonPresenter
import com.yandex.pay.core.ui.views.presenters.HeaderPresenter
import com.yandex.pay.core.ui.views.presenters.LicenseAgreementPresenter
import com.yandex.pay.core.utils.getCurrentLocale
import com.yandex.pay.core.viewmodels.PaymentViewModel
import com.yandex.pay.core.viewmodels.infra.ViewModelProviderFactory

/**
 * The first screen of a signed-in user: the card to pay with and the pay button.
 */
internal class PaymentFragment : BaseFragment<PaymentViewModel>(R.layout.yandexpay_payment_fragment) {

    private val paymentViewModel: PaymentViewModel by viewModels {
        ViewModelProviderFactory {
            val component = ComponentFinder.findClassicComponent(this)
            val holder = YandexPayLib.instance.componentsHolder
            // The order details must already be on mainViewModel when this view model is first
            // created, or requireNotNull throws. xplatApi goes in as a function reference.
            PaymentViewModel(
                application = component.application,
                store = component.store,
                router = component.router,
                metrica = component.coreComponent.metrica,
                xplatApiProvider = holder::xplatApi,
                userInfoRepository = holder.userInfoRepository,
                orderDetails = requireNotNull(mainViewModel.orderDetails),
            )
        }
    }

    /**
     * Held only between onViewCreated and onDestroyView. render and the avatar handler do nothing
     * while it is null.
     */
    private var binding: YandexpayPaymentFragmentBinding? = null

    override fun getViewModel() = paymentViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = YandexpayPaymentFragmentBinding.bind(view)
        this.binding = binding
        // The header is a root header. Its avatar is cast to View so that a tap can open user
        // selection.
        HeaderPresenter().present(HeaderPresenter.Payload.Root, binding.yandexpayHeaderView)
        (binding.yandexpayHeaderView.avatar as View).setOnClickListener { paymentViewModel.selectUser() }
        // The license text comes from a string resource and reaches the presenter through
        // TextLicenseAgreementView. The presenter's callback opens the agreement.
        LicenseAgreementPresenter(resources, requireContext().theme, LICENSE_ANNOTATION).present(
            LicenseAgreementPresenter.Payload(getText(R.string.yandexpay_license_agreement)) {
                paymentViewModel.openLicenseAgreement()
            },
            TextLicenseAgreementView(binding.yandexpayLicenseAgreementText)
        )
        paymentViewModel.avatar.observe(viewLifecycleOwner, PaymentObserver(this, 0))
        paymentViewModel.uiState.observe(viewLifecycleOwner, PaymentObserver(this, 1))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun render(state: PaymentViewModel.UIState) {
        val binding = binding ?: return
        val card = state.selectedCard
        // until the first answer, no cards is not yet "no cards"
        val loading = state.cardsLoading || state.validating || (state.cards == null && state.error == null)
        // The card row shows Loading first if loading, then the selected card with a disclosure
        // mark, and otherwise an add row.
        CardItemPresenter(resources, ICardItemView.AccessoryType.Disclosure).present(
            when {
                loading -> CardItemPresenter.Payload.Loading
                card != null -> CardItemPresenter.Payload.Card(card, marked = true) { paymentViewModel.selectCard() }
                else -> CardItemPresenter.Payload.AddItem(getString(R.string.yandexpay_add_card)) { paymentViewModel.addCard() }
            },
            binding.yandexpayCardItem
        )
        val details = paymentViewModel.orderDetails
        // On the checkout button, a recoverable error wins over a checkout in progress, which wins
        // over loading. Otherwise the order's amount is shown, and the button is disabled when
        // there is no card. For example, validating during checkout shows CheckoutInProgress.
        CheckoutButtonPresenter(details.currencyCode, requireContext().getCurrentLocale()).present(
            when {
                state.error is ErrorType.Recoverable -> CheckoutButtonPresenter.Payload.Error
                state.checkingOut -> CheckoutButtonPresenter.Payload.CheckoutInProgress
                loading -> CheckoutButtonPresenter.Payload.Loading
                else -> CheckoutButtonPresenter.Payload.Normal(details.order.amount.xplat, disabled = card == null) {
                    paymentViewModel.pay()
                }
            },
            binding.yandexpayCheckoutButton
        )
    }

    /**
     * The license text as the presenter's view.
     */
    private class TextLicenseAgreementView(private val textView: TextView) : ILicenseAgreementView {
        /**
         * Plain pass-throughs, so the presenter sets the text and movement method directly on the
         * TextView.
         */
        override var text: CharSequence
            get() = textView.text
            set(value) { textView.text = value }
        override var movementMethod: MovementMethod
            get() = textView.movementMethod
            set(value) { textView.movementMethod = value }
    }

    companion object {
        private const val LICENSE_ANNOTATION = "license"

        fun newInstance() = PaymentFragment()

        @JvmStatic
        fun onAvatarPayloadChanged(fragment: PaymentFragment, payload: AvatarPresenter.Payload) {
            // Avatar updates that arrive after the view is gone are dropped.
            fragment.binding?.let { AvatarPresenter().present(payload, it.yandexpayHeaderView.avatar) }
        }

        @JvmStatic
        fun onUIStateChanged(fragment: PaymentFragment, state: PaymentViewModel.UIState) {
            fragment.render(state)
        }
    }
}
