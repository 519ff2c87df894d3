/*
 * Shows the services screen: a top list, an expandable list of all services, a category filter
 * bar, a switch that sets presenter.isShowMy, and wallet cashback banners. The Moxy presenter
 * drives the view through initFilters, setData, bindWallet and the loading callbacks, and each tap
 * goes back to it as a presenter call. bindWallet stores the wallet flags, and setUpWalletBanner
 * reads them while a row is being bound. A row therefore shows only the wallet state that was
 * current when it was bound. Each row's TransformationLayout gets the service name as its
 * transition name and is passed to presenter.servicePressed; getViewForTransition hands back the
 * presenter's current view.
 */
package com.dalnonor.intouch.ui.authorized.servicestab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.switchmaterial.SwitchMaterial
import com.dalnonor.intouch.R
import com.dalnonor.intouch.control.WalletUIHandler
import com.dalnonor.intouch.control.wallet.WalletActiveInfo
import com.dalnonor.intouch.control.wallet.WalletMainBannerView
import com.dalnonor.intouch.data.AppInfo
import com.dalnonor.intouch.data.Service
import com.dalnonor.intouch.databinding.FragmentServicesBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.authorized.mywintab.wallet.dialogs.WalletBottomSheet
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.darkThemeEnabled
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.rotate
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.transformationlayout.TransformationLayout
import javax.inject.Inject

class ServicesFragment : BaseFragment<FragmentServicesBinding>(), ServicesView {

    companion object {

        /**
         * Argument key that newInstance writes and providePresenter reads back to get the
         * deep-link flag.
         */
        const val IS_DEEP_LINK_NAVIGATION = "isDeepLinkNavigation"

        fun newInstance(isDeepLinkNavigation: Boolean) =
            ServicesFragment().apply {
                arguments = bundleOf(IS_DEEP_LINK_NAVIGATION to isDeepLinkNavigation)
            }
    }

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentServicesBinding
        get() = FragmentServicesBinding::inflate

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Dagger fills this lateinit field in inject, and providePresenter returns the same instance
     * to Moxy, so inject must run before Moxy asks for the presenter.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: ServicesPresenter

    @ProvidePresenter
    fun providePresenter() = presenter.apply {
        // If there are no arguments or the key is absent, the safe cast and elvis give false, so
        // the presenter always receives a definite flag.
        setDeepLinkNavigation(arguments?.get(IS_DEEP_LINK_NAVIGATION) as Boolean? ?: false)
    }

    /**
     * Every Service in the top list uses the service_steam_item layout; bindAdapter still branches
     * on the name. The adapter is lazy, so it is built the first time onViewCreated or setData
     * touches it.
     */
    private val topAdapter by lazy {
        TelecomSrvAdapter().apply {
            addViewHolder(Service::class, R.layout.service_steam_item, { view, item, position ->
                bindAdapter(view, item)
            })
        }
    }

    /**
     * The all-services list uses services_item for every Service and goes through the same
     * bindAdapter.
     */
    private val servicesAdapter by lazy {
        TelecomSrvAdapter().apply {
            addViewHolder(Service::class, R.layout.services_item, { view, item, position ->
                bindAdapter(view, item)
            })
        }
    }

    private var hint: String? = null

    /**
     * Set on every bindWallet call; when false, setUpWalletBanner hides both wallet views on each
     * row before it reads the other two flags.
     */
    private var isWalletShowing: Boolean = false

    /**
     * Only written when bindWallet gets isShowing true, so while the wallet is hidden it keeps its
     * last value; the early return in setUpWalletBanner means that value goes unread then.
     */
    private var isWalletActive: Boolean = false

    private var isWalletBlocked: Boolean = false

    // Steam has its own item layout; every other service uses the common one
    private fun bindAdapter(view: View, service: Service) {
        // Only an exact "Steam" name takes the first branch, which wires the replenish button and
        // the transition but writes no texts and adds no wallet banner.
        when (service.name) {
            "Steam" -> {
                view.findViewById<View>(R.id.btnReplenish).clicker {
                    presenter.steamReplenish()
                }

                val transformationLayout =
                    view.findViewById<TransformationLayout>(R.id.item_poster_transformationLayout)
                transformationLayout.transitionName = service.name

                view.clicker {
                    presenter.servicePressed(
                        service,
                        view.findViewById<TransformationLayout>(R.id.item_poster_transformationLayout)
                    )
                }
            }
            else -> {

                view.findViewById<TextView>(R.id.tvTitle).text = service.name
                view.findViewById<TextView>(R.id.tvDescription).text = service.description
                // The price gets a prefix only when the name equals the localised beautiful-number
                // title: the result is the localised "from" word, a space, then the price. Any
                // other name shows service.price.toString() alone.
                view.findViewById<TextView>(R.id.tvPrice).text = when (service.name) {
                    localise(R.string.beautiful_number_title) -> "${localise(R.string.from)} ${service.price}"
                    else -> service.price.toString()
                }
                view.findViewById<TextView>(R.id.tvUnit).text = service.unit

                // Both branches set visibility explicitly, so the switch's state comes entirely
                // from this item: it is hidden for DISABLED, and otherwise visible and checked
                // when isConnected.
                val swStatus = view.findViewById<SwitchMaterial>(R.id.sStatus).apply {
                    if (service.connectionType == Service.STATUS.DISABLED) {
                        makeGone()
                    } else {
                        makeVisible()
                        isChecked = service.isConnected
                    }
                }

                // The tap asks the presenter for the opposite of the switch's current checked
                // state; the switch itself is not toggled here. If the switch is checked, for
                // example, changeStatusPressed gets false.
                view.findViewById<View>(R.id.vStatus).clicker {
                    presenter.changeStatusPressed(service.id, !swStatus.isChecked)
                }

                val transformationLayout =
                    view.findViewById<TransformationLayout>(R.id.item_poster_transformationLayout)
                transformationLayout.transitionName = service.name

                view.clicker {
                    presenter.servicePressed(
                        service,
                        view.findViewById<TransformationLayout>(R.id.item_poster_transformationLayout)
                    )
                }

                // Wallet banners are set only for non-Steam rows.
                setUpWalletBanner(view, service)
            }
        }
    }

    /**
     * Decides per row between the small info line and the larger main banner. Both are hidden if
     * the wallet isn't showing, the bonus is missing or blank, or the service is connected. An
     * authorized bonus with an active wallet gets the info line, and an unauthorized bonus with an
     * inactive wallet gets the info line or the main banner. The final fallback hides only the
     * info line.
     */
    private fun setUpWalletBanner(view: View, service: Service) {
        val walletActiveInfoView = view.findViewById<WalletActiveInfo>(R.id.vWalletActiveInfo)
        val walletMainBannerView = view.findViewById<WalletMainBannerView>(R.id.vWalletBanner)
        if (!isWalletShowing) {
            walletActiveInfoView.makeGone()
            walletMainBannerView.makeGone()
            return
        }
        // Stops here when there is no non-blank bonus or the service is already connected; both
        // the info line and the main banner are hidden.
        if (service.bonus == null || service.bonus.description.isBlank() || service.isConnected) {
            walletActiveInfoView.makeGone()
            walletMainBannerView.makeGone()
            return
        }
//      active part
        if (service.bonus.isAuthorized && isWalletActive) {
            // A blocked wallet gets the blocked text in the wallet_blocked colour, and a tap goes
            // to WalletUIHandler.disabledClicker anchored to the info view with a top arrow.
            if (isWalletBlocked) {
                walletActiveInfoView
                    .setText(getString(R.string.wallet_active_cashback_autopayment_blocked_text))
                    .paintTextWithColor(R.color.wallet_blocked)
                walletActiveInfoView.clicker {
                    WalletUIHandler.disabledClicker(
                        requireContext(),
                        walletActiveInfoView,
                        ArrowOrientation.TOP
                    )
                }
                walletActiveInfoView.makeVisible()
            } else {
                // Tapping opens an informational sheet with the accordion and only the main
                // button; both callbacks are empty, so closing it triggers nothing.
                walletActiveInfoView.clicker {
                    val title = getString(R.string.wallet_bottom_sheet_title_cashback_connect)
                    val description = getString(R.string.wallet_bottom_sheet_description_connect_service, "«${service.name}»")
                    showWalletActivationDialog(
                        title = title,
                        description = description,
                        mainButtonText = getString(R.string.gos_uslugi_dialog_confirm_understood_btn),
                        showAccordion = true,
                        showSecondaryButton = false,
                        mainCallback = {},
                        secondaryCallback = {}
                    )
                }
                // setText returns the view, which lets makeVisible chain onto it.
                walletActiveInfoView.setText(service.bonus.description).makeVisible()
            }
            return
        }
//      disabled part
        if (service.bonus.isUnAuthorized && !isWalletActive) {
            if (isWalletBlocked) {
                walletActiveInfoView
                    .setText(getString(R.string.wallet_active_cashback_autopayment_blocked_text))
                    .paintTextWithColor(R.color.wallet_blocked)
                walletActiveInfoView.clicker {
                    WalletUIHandler.disabledClicker(
                        requireContext(),
                        walletActiveInfoView,
                        ArrowOrientation.TOP
                    )
                }
                walletActiveInfoView.makeVisible()
            } else {
                walletActiveInfoView.makeGone()
                walletMainBannerView.makeVisible()
                // The banner title is the bonus description. Its click opens the activation sheet:
                // the main button calls presenter.activateWalletPressed and the secondary one goes
                // through detailsWalletPressed.
                walletMainBannerView.setTitle(service.bonus.description)
                    .setDescription(getString(R.string.wallet_cashback_banner_tariff_detail_description))
                    .setOnClickListener {
                        val title = getString(R.string.wallet_bottom_sheet_title_connect_services)
                        val description =
                            getString(R.string.wallet_bottom_sheet_tariff_detail_description)
                        showWalletActivationDialog(
                            title = title,
                            description = description,
                            mainButtonText = getString(R.string.wallet_main_button_text),
                            showAccordion = false,
                            showSecondaryButton = true,
                            mainCallback = { presenter.activateWalletPressed() },
                            secondaryCallback = { detailsWalletPressed() }
                        )
                    }
            }
            return
        }
        // Reached when the bonus flags don't match the wallet state, for example an authorized
        // bonus while the wallet is inactive.
        walletActiveInfoView.makeGone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toggles the all-services section. Collapsing restores the theme-dependent opaque header
        // background; expanding makes it transparent. The arrow rotation flips each way, matching
        // what setData applies.
        binding.clAll.clicker {
            if (binding.elAllServices.isExpanded) {
                binding.clAll.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (context?.darkThemeEnabled() == true) R.color.wm_dark_two else R.color.wm_white
                    )
                )
                binding.ivExpandAll.rotate(200, 180f, 0f)
                binding.elAllServices.collapse()
            } else {
                binding.clAll.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.transparent
                    )
                )
                binding.ivExpandAll.rotate(200, 0f, 180f)
                binding.elAllServices.expand()
            }
        }

        binding.sShowEnabled.setOnCheckedChangeListener { _, isChecked ->
            presenter.isShowMy = isChecked
        }

        binding.rvTop.let {
            it.adapter = topAdapter
            // Disabling motion event splitting sends a multi-touch gesture to a single child, so
            // two rows cannot take separate taps at the same moment.
            it.setMotionEventSplittingEnabled(false)
        }

        binding.rvAll.let {
            it.adapter = servicesAdapter
            it.setMotionEventSplittingEnabled(false)
        }
    }

    override fun initFilters(filters: List<AppInfo.ServiceCategory>, selectedFilters: List<AppInfo.ServiceCategory>) {
        // The "all" entry is the category whose id is 0, or null if there is none. Exactly one
        // choice can be selected at a time, and each change goes straight to presenter.setFilters.
        binding.vFilters.dataSource(
            filters = filters,
            allItem = filters.firstOrNull { it.id == 0 },
            selectedItems = selectedFilters,
            titleProvider = AppInfo.ServiceCategory::name,
            enableExactlyOneChoice = true,
            callback = presenter::setFilters
        )
    }

    override fun setData(topServices: List<Service>, allServices: List<Service>) {
        // Re-applies the header background and arrow rotation to match the section's current
        // expanded state, so they stay consistent after each data refresh. The rotation runs again
        // on every call.
        if (!binding.elAllServices.isExpanded) {
            binding.clAll.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (context?.darkThemeEnabled() == true) R.color.wm_dark_two else R.color.wm_white
                )
            )
            binding.ivExpandAll.rotate(200, 180f, 0f)
        } else {
            binding.clAll.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.transparent
                )
            )
            binding.ivExpandAll.rotate(200, 0f, 180f)
        }
        binding.rvAll.apply {
            // An empty all-services list hides its RecyclerView entirely rather than showing an
            // empty area.
            visibility = if (allServices.isEmpty()) View.GONE else View.VISIBLE
        }
        topAdapter.set(topServices)
        servicesAdapter.set(allServices)
    }

    /**
     * When the wallet is hidden, only the top banner is hidden. When it is active, the flags are
     * stored and the top banner is hidden, leaving the per-row info lines to show cashback. When
     * it is inactive, the flags are stored and the top banner offers activation.
     */
    override fun bindWallet(isActive: Boolean, isBlocked: Boolean, isShowing: Boolean) {
        isWalletShowing = isShowing
        when {
            !isShowing -> {
                binding.vWalletBanner.makeGone()
            }
            isActive -> {
                this.isWalletActive = isActive
                this.isWalletBlocked = isBlocked
                binding.vWalletBanner.makeGone()
            }
            else -> {
                this.isWalletActive = isActive
                this.isWalletBlocked = isBlocked
                binding.vWalletBanner
                    .setMainText(getString(R.string.wallet_cashbar_banner_tariffs_title))
                    .setDescription(getString(R.string.wallet_cashback_banner_description))
                    .setOnBannerPressed {
                        val title = getString(R.string.wallet_bottom_sheet_title_connect_services)
                        val description =
                            getString(R.string.wallet_bottom_sheet_tariff_detail_description)
                        showWalletActivationDialog(
                            title = title,
                            description = description,
                            mainButtonText = getString(R.string.wallet_main_button_text),
                            showAccordion = false,
                            showSecondaryButton = true,
                            mainCallback = presenter::activateWalletPressed,
                            secondaryCallback = this::detailsWalletPressed
                        )
                    }
                binding.vWalletBanner.makeVisible()
            }
        }
    }

    /**
     * If the fragment has no fragmentManager, the elvis returns and no sheet is shown. The sheet
     * always shows its title, and the tag is the fixed string literal.
     */
    override fun showWalletActivationDialog(
        title: String,
        description: String,
        mainButtonText: String?,
        showAccordion: Boolean,
        showSecondaryButton: Boolean,
        mainCallback: () -> Unit,
        secondaryCallback: () -> Unit
    ) {
        WalletBottomSheet.newInstance(
            title = title,
            description = description,
            mainButtonText = mainButtonText,
            showTitle = true,
            showAccordion = showAccordion,
            showSecondaryButton = showSecondaryButton,
            mainCallback = mainCallback,
            secondaryCallback = secondaryCallback
        ).show(fragmentManager ?: return, "WalletBottomSheet.TAG")
    }

    override fun detailsWalletPressed() {
        presenter.detailsWalletPressed()
    }
    /**
     * Content is hidden before the base class starts its loading state, so only the loader is
     * visible.
     */
    override fun startLoading() {
        binding.nsvContent.makeGone()
        super.startLoading()
    }

    /**
     * pvLoad is hidden here explicitly, alongside showing the content, before the base class
     * finishes loading.
     */
    override fun completeLoading() {
        binding.nsvContent.makeVisible()
        binding.pvLoad.makeGone()
        super.completeLoading()
    }

    /**
     * Retry asks the presenter to fetch the services again.
     */
    override fun onRetry() {
        presenter.getServices()
    }

    /**
     * Returns the presenter's currentViewForTransition as it stands, which may be null.
     */
    fun getViewForTransition(): TransformationLayout? {
        return presenter.currentViewForTransition
    }
}
