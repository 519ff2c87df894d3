/*
 * Runs the card form. Each field's text goes straight to BindCardViewModel, which exposes four
 * observed values: form state, whether input is enabled, the button state and recoverable errors.
 * The companion handlers turn these values into view updates. They cache formComplete and
 * buttonState on the fragment so that renderButton can combine the two. All view work goes through
 * the nullable binding, so updates that arrive after onDestroyView are dropped.
 */
package com.yandex.pay.core.ui.fragments

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.yandex.pay.core.R
import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.databinding.YandexpayBindCardFragmentBinding
import com.yandex.pay.core.di.infra.ComponentFinder
import com.yandex.pay.core.extensions.Keyboard
import com.yandex.pay.core.ui.views.CardNumberInput
import com.yandex.pay.core.ui.views.interfaces.IBindCardButtonView
import com.yandex.pay.core.ui.views.interfaces.IErrorTextView
import com.yandex.pay.core.ui.views.presenters.BindCardButtonPresenter
import com.yandex.pay.core.ui.views.presenters.ErrorTextViewPresenter
import com.yandex.pay.core.ui.views.presenters.HeaderPresenter
import com.yandex.pay.core.viewmodels.BindCardViewModel
import com.yandex.pay.core.viewmodels.infra.ViewModelProviderFactory

/**
 * The new card form: number, expiration date and CVC, and the button that binds the card.
 */
internal class BindCardFragment : BaseFragment<BindCardViewModel>(R.layout.yandexpay_bind_card_fragment) {

    /**
     * Built by the factory on first access. xplatApi is passed as a function reference, so the
     * view model reads it when it calls it rather than at creation.
     */
    private val bindCardViewModel: BindCardViewModel by viewModels {
        ViewModelProviderFactory {
            val component = ComponentFinder.findClassicComponent(this)
            BindCardViewModel(
                application = component.application,
                store = component.store,
                router = component.router,
                metrica = component.coreComponent.metrica,
                xplatApiProvider = YandexPayLib.instance.componentsHolder::xplatApi,
            )
        }
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView. Everything that touches views returns
     * early while it is null.
     */
    private var binding: YandexpayBindCardFragmentBinding? = null
    /**
     * These hold the last values from the view model, so a change to either one can re-render the
     * button with both.
     */
    private var formComplete = false
    private var buttonState = IBindCardButtonView.State.NORMAL

    override fun getViewModel() = bindCardViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = YandexpayBindCardFragmentBinding.bind(view)
        this.binding = binding
        HeaderPresenter().present(HeaderPresenter.Payload.BackButton { onBackPressed() }, binding.yandexpayHeaderView)
        with(binding) {
            yandexpayCardNumberInput.onTextChanged = bindCardViewModel::onCardNumberChanged
            yandexpayExpirationDateInput.onTextChanged = bindCardViewModel::onExpirationDateChanged
            yandexpayCvnInput.onTextChanged = bindCardViewModel::onCvnChanged
            // The keyboard's next action moves from number to date to CVC. On the CVC field it
            // starts binding.
            yandexpayCardNumberInput.onNext = { yandexpayExpirationDateInput.editText.requestFocus() }
            yandexpayExpirationDateInput.onNext = { yandexpayCvnInput.editText.requestFocus() }
            yandexpayCvnInput.onNext = { bindCardViewModel.bind() }
        }
        // Observed with viewLifecycleOwner, so the observers stop when the view is destroyed and
        // are added again for a new view.
        bindCardViewModel.state.observe(viewLifecycleOwner, BindCardObserver(this, 0))
        bindCardViewModel.inputEnabled.observe(viewLifecycleOwner, BindCardObserver(this, 1))
        bindCardViewModel.buttonState.observe(viewLifecycleOwner, BindCardObserver(this, 2))
        bindCardViewModel.error.observe(viewLifecycleOwner, BindCardObserver(this, 3))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Hides the keyboard and cancels through the view model. Returning true reports the back press
     * as handled.
     */
    override fun onBackPressed(): Boolean {
        binding?.let { Keyboard.hide(it.root) }
        bindCardViewModel.cancel()
        return true
    }

    /**
     * Maps buttonState to a payload. Only NORMAL carries formComplete and a click that binds. DONE
     * swaps in its own text, while PROGRESS and ERROR keep the title. For example, NORMAL with an
     * incomplete form gets Normal(title, false, …).
     */
    private fun renderButton() {
        val binding = binding ?: return
        val title = getString(R.string.yandexpay_bind_card_button_title)
        BindCardButtonPresenter().present(
            when (buttonState) {
                IBindCardButtonView.State.PROGRESS -> BindCardButtonPresenter.Payload.Progress(title)
                IBindCardButtonView.State.DONE -> BindCardButtonPresenter.Payload.Done(getString(R.string.yandexpay_bind_card_done))
                IBindCardButtonView.State.ERROR -> BindCardButtonPresenter.Payload.Error(title)
                IBindCardButtonView.State.NORMAL -> BindCardButtonPresenter.Payload.Normal(title, formComplete) { bindCardViewModel.bind() }
            },
            binding.yandexpayBindCardButton
        )
    }

    private fun showError(recoverable: ErrorType.Recoverable) {
        val binding = binding ?: return
        val errorText = binding.yandexpayErrorText
        // The view handed to the presenter is a throwaway adapter. Its update writes the error
        // text, and hides the field when error is null.
        ErrorTextViewPresenter().present(ErrorTextViewPresenter.Payload(recoverable.error), object : IErrorTextView {
            override var error: String? = null
            override fun update() {
                errorText.text = error
                errorText.visibility = if (error == null) View.GONE else View.VISIBLE
            }
        })
        val setAlpha: (Float) -> Unit = { errorText.alpha = it }
        // Two 0-to-1 animators start together: one receives the setter for the error text's alpha,
        // the other the card number input.
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(BindCardAnimationListener(setAlpha, 0))
        }.start()
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(BindCardAnimationListener(binding.yandexpayCardNumberInput, 1))
        }.start()
    }

    companion object {
        private const val SHAKE_OFFSET_PX = 16f

        fun newInstance() = BindCardFragment()

        @JvmStatic
        fun onStateChanged(fragment: BindCardFragment, state: BindCardViewModel.State) {
            fragment.formComplete = state.isComplete
            fragment.renderButton()
        }

        @JvmStatic
        fun onFlagChanged(fragment: BindCardFragment, enabled: Boolean) {
            // Disabling the fields also hides any shown error; enabling them leaves its visibility
            // alone.
            fragment.binding?.run {
                yandexpayCardNumberInput.isEnabled = enabled
                yandexpayExpirationDateInput.isEnabled = enabled
                yandexpayCvnInput.isEnabled = enabled
                if (!enabled) yandexpayErrorText.visibility = View.GONE
            }
        }

        @JvmStatic
        fun onIntValueChanged(fragment: BindCardFragment, buttonState: Int) {
            // The int is a State ordinal; a value outside values() throws.
            fragment.buttonState = IBindCardButtonView.State.values()[buttonState]
            fragment.renderButton()
        }

        @JvmStatic
        fun onRecoverableError(fragment: BindCardFragment, error: ErrorType.Recoverable) {
            fragment.showError(error)
        }

        @JvmStatic
        fun onAnimatorUpdate(update: (Float) -> Unit, animator: ValueAnimator) {
            // The animated value is cast to Float, so only float animators can use this.
            update(animator.animatedValue as Float)
        }

        /**
         * Shakes the number field sideways once over the animation.
         */
        @JvmStatic
        fun onCardNumberInputAnimatorUpdate(input: CardNumberInput, animator: ValueAnimator) {
            val fraction = animator.animatedValue as Float
            // sin(fraction·4π) makes two full swings. At 0.125 the field sits 16 px to the right,
            // at 0.375 it sits 16 px to the left, and at 0, 0.5 and 1 it is back at 0.
            input.translationX = SHAKE_OFFSET_PX * kotlin.math.sin(fraction * 4 * Math.PI).toFloat()
        }
    }
}
