/*
 * Shows one service's details and lets the user change its status or top it up, with an optional
 * wallet banner or info row. The injected presenter drives the screen through the ServiceView
 * callbacks: startLoading and completeLoading swap the spinner and the content, initView fills in
 * the texts, and bindWalletInfo picks which wallet view to show. The arguments bundle carries
 * either a Service or a service id plus a deep-link flag, and providePresenter copies these into
 * the presenter. Back presses, toolbar taps and action-button taps are all passed on to the
 * presenter.
 */
package com.dalnonor.intouch.ui.authorized.servicestab.service

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.Service
import com.dalnonor.intouch.databinding.FragmentServiceBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.authorized.mywintab.wallet.dialogs.WalletBottomSheet
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.skydoves.transformationlayout.TransformationLayout
import com.skydoves.transformationlayout.onTransformationEndContainer
import javax.inject.Inject

class ServiceFragment : BaseFragment<FragmentServiceBinding>(), ServiceView,
    BaseActivity.BackButtonPressed {

    private var isSteamService = false

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentServiceBinding
        get() = FragmentServiceBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: ServicePresenter

    /**
     * The newInstance overloads set these fields on the instance itself, not in the arguments. The
     * click handler in onViewCreated reads userHasPayment and linkSteam.
     */
    var userHasPayment = false
    var userConvergent = false
    var linkSteam: String = ""

    /**
     * The host activity calls this through BaseActivity.BackButtonPressed, and the fragment hands
     * the press to the presenter.
     */
    override fun backButtonPressed() {
        presenter.backPressed()
    }

    override fun bindWalletInfo(
        isActive: Boolean,
        isBlocked: Boolean,
        description: String?,
        isConnected: Boolean,
        serviceName: String,
        isAuthorized: Boolean,
        isUnAuthorized: Boolean,
        isShowing: Boolean
    ) {
        // When isShowing is false, both wallet views are hidden whatever the other flags say.
        if (!isShowing) {
            binding.vWalletBanner.makeGone()
            binding.vWalletActiveInfo.makeGone()
            return
        }
        // Wallet UI appears only when the description is non-blank and the service is not yet
        // connected. Every other case reaches the else branch, which hides both views.
        if (!description.isNullOrBlank() && !isConnected) {
            // For example, with isActive=true and isAuthorized=true the info row shows the
            // description. Tapping it opens a dialog with the service name in its text, a single
            // button and empty callbacks, so the dialog only informs.
            if (isActive && isAuthorized) {
                binding.vWalletActiveInfo.makeVisible()
                binding.vWalletActiveInfo.setText(description).clicker {
                    showWalletActivationDialog(
                        getString(R.string.wallet_bottom_sheet_title_connect_service),
                        getString(
                            R.string.wallet_bottom_sheet_description_connect_service,
                            serviceName
                        ),
                        getString(R.string.gos_uslugi_dialog_confirm_understood_btn),
                        true,
                        false,
                        {},
                        {}
                    )
                }
            } else if (!isActive && isUnAuthorized) {
                // For an inactive wallet and an unauthorized user, the banner replaces the info
                // row. Its dialog's main button asks the presenter to activate the wallet, and its
                // secondary button opens the details.
                binding.vWalletActiveInfo.makeGone()
                binding.vWalletBanner.makeVisible()
                binding.vWalletBanner
                    .setTitle(description)
                    .setDescription(getString(R.string.wallet_cashback_banner_tariff_detail_description))
                    .setOnClickListener {
                        showWalletActivationDialog(
                            title = getString(R.string.wallet_bottom_sheet_title_connect_services),
                            description = getString(R.string.wallet_bottom_sheet_tariff_detail_description),
                            mainButtonText = getString(R.string.wallet_main_button_text),
                            showAccordion = false,
                            showSecondaryButton = true,
                            mainCallback = { presenter.activateWalletPressed() },
                            secondaryCallback = { detailsWalletPressed() }
                        )
                    }
            } else {
                binding.vWalletActiveInfo.makeGone()
                binding.vWalletBanner.makeGone()
            }
            // This runs after the branches above, so a blocked wallet hides the info row even if
            // the first branch just showed it. The banner is left as it was.
            if (isBlocked) binding.vWalletActiveInfo.makeGone()
        } else {
            binding.vWalletActiveInfo.makeGone()
            binding.vWalletBanner.makeGone()
        }
    }

    override fun completeLoading() {
        binding.llContent.makeVisible()
        binding.pvLoad.makeGone()
    }


    override fun detailsWalletPressed() {
        presenter.detailsWalletPressed()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(
        service: Service,
        isUserHasPayment: Boolean?,
        isConvergent: Boolean?,
        steamLink: String?
    ) {
        // Steam is detected by an exact match on the name. Any other spelling takes the generic
        // branch.
        val isSteam = service.name == "Steam"
        if (isSteam) {
            // Steam top-up uses fixed texts instead of the service's own
            isSteamService = true
            binding.tvName.text = "Пополнение баланса Steam"
            binding.tvDescription.isVisible = true
            binding.tvDescription.text =
                "Пополняйте аккаунты РФ и стран СНГ с минимальной комиссией!"
            binding.llConditions.isVisible = true
            binding.tvConditions.text =
                "Аккаунты РФ и стран СНГ. Деньги поступят на аккаунт в течение 15 мин. В редких случаях — до нескольких часов."
            binding.llArea.isVisible = true
            binding.areaTitle.text = "Лимиты и комиссии:"
            binding.tvArea.text =
                "Минимальная сумма пополнения — 100 ₽, максимальная — 15 000 ₽ (с учетом комиссии)\n\nКомиссия сервиса — 7% для абонентов \"Нова " +
                        "Связь\"\n\nОбращаем ваше внимание на то, что из-за скачков курса валют, сумма, поступившая на счет может отличаться от расчетной на 1-2%."
            // Only the Steam branch touches the visibility of the price, its title and its unit.
            // The generic branch sets their text and leaves their visibility as it is.
            binding.tvPrice.isVisible = false
            binding.tvPriceTitle.isVisible = false
            binding.tvUnit.isVisible = false
            binding.btnChangeStatus.text = "Пополнить баланс"
        } else {
            binding.tvName.text = service.name
            // Each optional block is shown only when its text is non-null and non-empty. For
            // example, a null conditions value hides llConditions.
            binding.tvDescription.isVisible = !service.description.isNullOrEmpty()
            binding.tvDescription.text = service.description
            binding.llConditions.isVisible = !service.conditions.isNullOrEmpty()
            binding.tvConditions.text = service.conditions
            binding.llArea.isVisible = !service.area.isNullOrEmpty()
            binding.tvArea.text = service.area
            binding.tvPrice.text = service.price.toString()
            binding.tvUnit.text = service.unit
            // The label shows the action the button will take, so a connected service gets the
            // disable label.
            binding.btnChangeStatus.text =
                localise(if (service.isConnected) R.string.disable else R.string.enable)
        }
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // None of the newInstance overloads writes paramsKey, so these transformation params can
        // only come in through a bundle passed to the Bundle overload.
        arguments?.getParcelable<TransformationLayout.Params>(paramsKey)?.let {
            onTransformationEndContainer(it)
        }
    }

    override fun onRetry() {
        // The spinner is hidden before the presenter reloads, and showing it again is left to
        // startLoading.
        binding.pvLoad.makeGone()
        presenter.getServices()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getParcelable<Service>(SERVICE)?.apply {
            // The transition name is the service name, so the shared-element container can pair
            // with the view it came from. Deep-link instances have no SERVICE argument and keep
            // the default name.
            binding.llServiceDetail.transitionName = name
        }
        binding.includeToolbar.ivBack.clicker(presenter::backPressed)
        binding.btnChangeStatus.clicker {
            presenter.changeStatusPressed(userHasPayment, linkSteam)
        }
    }

    @ProvidePresenter
    fun providePresenter(): ServicePresenter = presenter.apply {
        // If the flag is missing, it counts as false, which selects the Service path.
        isDeepLinkNavigation = arguments?.getBoolean(IS_DEEP_LINK_NAVIGATION) ?: false
        if (isDeepLinkNavigation) {
            serviceId = arguments?.getString(SERVICE_ID)
        } else {
            // A fragment that is not opened by deep link must have a Service under SERVICE,
            // because the cast fails when the argument is absent.
            service = arguments?.get(SERVICE) as Service
        }
    }

    override fun showWalletActivationDialog(
        title: String,
        description: String,
        mainButtonText: String?,
        showAccordion: Boolean,
        showSecondaryButton: Boolean,
        mainCallback: () -> Unit,
        secondaryCallback: () -> Unit
    ) {
        // The fourth flag is always false here. The other values are passed through unchanged.
        val wallet = WalletBottomSheet.newInstance(
            title,
            description,
            mainButtonText,
            false,
            showAccordion,
            showSecondaryButton,
            mainCallback,
            secondaryCallback
        )
        // The dialog is shown only when fragmentManager is non-null. Otherwise the call does
        // nothing.
        fragmentManager?.let { wallet.show(it, "WalletBottomSheet.TAG") }
    }

    override fun startLoading() {
        binding.llContent.makeGone()
        binding.pvLoad.makeVisible()
    }

    companion object {
        const val IS_DEEP_LINK_NAVIGATION = "isDeepLinkNavigation"
        const val SERVICE = "service"
        const val SERVICE_ID = "serviceId"
        const val paramsKey = "paramsKey"

        fun newInstance(
            service: Service,
            isUserHasPayment: Boolean = false,
            isConvergent: Boolean = false,
            steamLink: String = ""
        ) = ServiceFragment().apply {
            // Only the Service is stored in the arguments. The other three values are held in
            // fields.
            arguments = bundleOf(SERVICE to service)
            userHasPayment = isUserHasPayment
            userConvergent = isConvergent
            linkSteam = steamLink
        }

        fun newInstance(
            bundle: Bundle,
            isUserHasPayment: Boolean = false,
            isConvergent: Boolean = false,
            steamLink: String = ""
        ) = ServiceFragment().apply {
            // The bundle is used as given, so it can carry SERVICE, paramsKey or the deep-link
            // keys.
            arguments = bundle
            userHasPayment = isUserHasPayment
            userConvergent = isConvergent
            linkSteam = steamLink
        }

        fun newInstance(
            serviceId: String,
            isDeepLinkNavigation: Boolean
        ) = ServiceFragment().apply {
            // A deep-link instance carries no Service, so providePresenter passes the presenter
            // only the id.
            arguments = bundleOf(
                SERVICE_ID to serviceId,
                IS_DEEP_LINK_NAVIGATION to isDeepLinkNavigation
            )
        }
    }
}
