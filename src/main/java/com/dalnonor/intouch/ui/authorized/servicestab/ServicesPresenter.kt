/*
 * Drives the services tab by loading the service list and the Steam offer in parallel, merging
 * them with a locally built beautiful-number entry, and pushing filtered lists and category
 * filters to the view. applyFilters is the only place that sends a list to the view. It reads
 * services, steam, isShowMy and selectedFilters, so every change to those ends with a call to it.
 * A separate msisdn check chains into offer status and wallet status requests, and their results
 * end in viewState.bindWallet. Network results reach the companion functions through
 * ServicesResultConsumer with a case number, and each subscription is added to disposables.
 */
package com.dalnonor.intouch.ui.authorized.servicestab

import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.AppInfo.ServiceCategory
import com.dalnonor.intouch.data.CheckMsisdnResponse
import com.dalnonor.intouch.data.MetricTag.SERVICES
import com.dalnonor.intouch.data.Service
import com.dalnonor.intouch.data.SteamResponse
import com.dalnonor.intouch.data.wallet.CustomerWalletStatus
import com.dalnonor.intouch.data.wallet.OfferStatus
import com.dalnonor.intouch.data.wallet.WalletBalance
import com.dalnonor.intouch.data.wallet.WalletStatus
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.WebUrl
import com.dalnonor.intouch.network.data.NOT_ENOUGH_MONEY
import com.dalnonor.intouch.network.repository.InfoRepository
import com.dalnonor.intouch.network.repository.ServiceRepository
import com.dalnonor.intouch.network.repository.WalletRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.ui.dialogs.message.WebMessage
import com.dalnonor.intouch.ui.dialogs.message.WebMessage.MessageType.DISABLE_SERVICE_PROPOSITION
import com.dalnonor.intouch.ui.dialogs.message.WebMessage.MessageType.ENABLE_SERVICE_PROPOSITION
import com.dalnonor.intouch.ui.dialogs.message.createMessageDialog
import com.dalnonor.intouch.ui.dialogs.message.showSuccessDialog
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.findUnit
import com.dalnonor.intouch.utils.extensions.intersect
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.sendMetric
import com.dalnonor.intouch.utils.extensions.viewStateProgressable
import com.skydoves.transformationlayout.TransformationLayout
import io.reactivex.Single
import javax.inject.Inject

@InjectViewState
@FragmentScope
class ServicesPresenter @Inject constructor(
    private val repository: ServiceRepository,
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val walletRepository: WalletRepository,
    private val infoRepository: InfoRepository
) : BasePresenter<ServicesView>() {

    /**
     * Switches between all services and only connected ones; the setter stores the value first, so
     * the metric ("my" or "available") and applyFilters both see the new state.
     */
    var isShowMy: Boolean = false
        set(value) {
            field = value
            sendMetric(context, SERVICES, if (isShowMy) "my" else "available")
            applyFilters()
        }

    /**
     * Null until the Steam response arrives; checks use safe calls, so null counts as not
     * convergent and without payment.
     */
    private var steam: SteamResponse? = null
    private var services = emptyList<Service>()
    /**
     * Assigned only in updateFilters, which runs before the only read of it.
     */
    private lateinit var filters: List<ServiceCategory>
    private var selectedFilters = emptyList<ServiceCategory>()

    /**
     * Item view used for the shared-element transition; servicePressed sets it before navigating
     * with a transition.
     */
    var currentViewForTransition: TransformationLayout? = null

    private fun applyFilters() {
        var servicesList = services
        // Steam is shown as a separate pseudo-service in the extra 55555 category
        var steamList = listOf(Service(1000, "Steam", 100, "", listOf(55555), "", "", "", false, Service.STATUS.DISCONNECTED))

        // In "my" mode, services are always reduced to connected ones. The Steam entry is reduced
        // only when the response has a non-empty link and is convergent; otherwise it passes
        // through unfiltered.
        if (isShowMy) {
            if (steam?.link?.isNotEmpty() == true) {
                if (steam?.isConvergent == true) steamList = steamList.filter { it.isConnected == isShowMy }
            }
            servicesList = servicesList.filter { it.isConnected == isShowMy }
        }

        // Category filtering follows the same rule, and an empty selection shows everything.
        if (selectedFilters.isNotEmpty()) {
            if (steam?.link?.isNotEmpty() == true) {
                if (steam?.isConvergent == true) steamList = steamList.filter()
            }
            servicesList = servicesList.filter()
        }

        // The Steam entry is dropped only when the link is an empty string; while steam is still
        // null, link?.isEmpty() is null rather than true, so the pseudo-service is sent along.
        viewState.setData(if (steam?.link?.isEmpty() == true) emptyList() else steamList, servicesList)
    }

    /**
     * Matches services against the selected categories by checking whether a service's categories
     * list contains the category id; the set logic itself is in the intersect extension.
     */
    private fun List<Service>.filter(): List<Service> = intersect(selectedFilters) { service, category -> service.categories.contains(category.id) }

    /**
     * Local pseudo-service appended to the loaded list in onServicesLoaded; servicePressed
     * recognises it by its localized title, not by its id of -1.
     */
    private fun getBeautifulNumberService() = Service(
        -1,
        localise(R.string.beautiful_number_title),
        1500,
        findUnit(dataStash.units, 1) ?: "",
        listOf(1, 2, 3, 5, 6),
        localise(R.string.beautiful_number_description),
        "",
        "Р. Крым и г. Севастополь",
        false
    )

    private fun setSelectedFilters(value: List<ServiceCategory>) {
        selectedFilters = value
        applyFilters()
    }

    /**
     * Shown when Steam reports no payment; the orange button sends a metric and opens
     * dataStash.paymentUrl in the browser, and the other button has an empty handler.
     */
    private fun steamNotEnoughMoneyDialog() {
        val steamErrorDesc = localise(R.string.dialog_message_steam_not_enough_money_description)

        createMessageDialog(context) {

            dataSource(
                WebMessage.Data(
                    DISABLE_SERVICE_PROPOSITION,
                    localise(R.string.dialog_message_steam_not_enough_money_title),
                    steamErrorDesc,
                    localise(R.string.replenish_btn),
                    "",
                    R.drawable.ic_change_rate_propose
                )
            )

            btnOrangeClickListener {
                sendMetric(context, SERVICES, "steam.buy.error.refill")
                router.navigateTo(Screens.browserScreen(Uri.parse(dataStash.paymentUrl)))
            }
            btnLightOrangeClickListener {}
        }.show()
    }

    /**
     * Runs once per presenter: sends the initial metric and starts both the services and the
     * wallet request chains.
     */
    override fun onFirstViewAttach() {
        sendMetric(context, SERVICES, "available")
        getServices()
        checkMsisdn()
    }

    /**
     * Asks for confirmation before calling changeStatus; the connect metric is sent when the
     * dialog is built, before the user answers.
     */
    fun changeStatusPressed(id: Int, isChecked: Boolean) {
        createMessageDialog(context) {
            dataSource(
                WebMessage.Data(
                    if (isChecked) ENABLE_SERVICE_PROPOSITION else DISABLE_SERVICE_PROPOSITION,
                    localise(if (isChecked) R.string.dialog_message_enable_service_title else R.string.dialog_message_disable_service_title),
                    if (isChecked) localise(R.string.dialog_message_enable_service_description) else "",
                    localise(R.string.yes),
                    localise(R.string.cancel),
                    if (isChecked) R.drawable.ic_change_rate_propose else R.drawable.ic_disable_service
                )
            )
            btnOrangeClickListener {
                changeStatus(id, isChecked)
            }
            btnLightOrangeClickListener {}
            if (isChecked) sendMetric(context, SERVICES, "name: ${services.firstOrNull { it.id == id }?.name}.connect")
        }.show()
    }

    private fun changeStatus(id: Int, isChecked: Boolean) {
        // On success the matching Service object is changed in place, so the shared services list
        // reflects the new state without a reload.
        repository.changeStatus(id.toString(), isChecked)
            .viewStateProgressable(viewState)
            .handleErrorCompletable()
            .subscribe({
                var name = ""
                services.firstOrNull { it.id == id }?.run {
                    isConnected = isChecked
                    name = if (isConnected) this.name else this.name
                }
                applyFilters()
                // Metrics are sent only when a service with this id was found in the list.
                when {
                    name.isNotEmpty() && isChecked -> sendMetric(context, SERVICES, "name: $name.pay")
                    name.isNotEmpty() && !isChecked -> sendMetric(context, SERVICES, "id${services.find { it.id == id }?.id}Disable")
                }
                context.showSuccessDialog(localise(if (isChecked) R.string.dialog_message_service_enable_success_title else R.string.dialog_message_service_disable_success_title))
            }, { error ->
                errorHandler(error) {
                    // A not-enough-money error also opens the low-payment dialog; the services
                    // keep their previous state.
                    if (error is NOT_ENOUGH_MONEY) {
                        services.firstOrNull { it.id == id }?.isConnected
                        context.showLowPaymentDialog(error, 0)
                    }
                }
            })
            .addTo(disposables)
    }

    /**
     * Routes a tap to the beautiful-number screens or to the generic service screen. With an item
     * view, it stores that view for the transition and adds the service to the bundle read from
     * the view's "paramsKey".
     */
    fun servicePressed(
        service: Service,
        itemView: TransformationLayout? = null,
        isConvergent: Boolean = false,
        isUserHasPayment: Boolean = false,
        steamLink: String = "",
    ) {
        if (service.name == localise(R.string.beautiful_number_title)) {
            if (itemView == null) {
                tabRouter.navigateTo(Screens.authorizedBeautyNumberMainScreen())
            } else {
                currentViewForTransition = itemView
                tabRouter.navigateTo(Screens.authorizedBeautyNumberMainTransitionScreen(itemView.getBundle("paramsKey").apply {
                    putParcelable("beautifulNumber", service)
                }))
            }
        } else {
            if (service.name == "Steam") sendMetric(context, SERVICES, "steam.details")
            if (itemView == null) {
                tabRouter.navigateTo(Screens.authorizedServiceScreen(service))
            } else {
                currentViewForTransition = itemView
                // The Steam flags and link passed on come from the stored steam response, and
                // default to false and an empty link while it is null.
                tabRouter.navigateTo(Screens.authorizedServiceTransitionScreen(itemView.getBundle("paramsKey").apply {
                    putParcelable("service", service)
                }, steam?.isConvergent == true, steam?.hasPayment == true, steam?.link ?: ""))
            }
        }
    }

    /**
     * Selecting category 0 means no filter. If the list is an ArrayList it is emptied in place, so
     * the caller's list changes too; other list types pass through with category 0 still in them.
     */
    fun setFilters(selectedFilters: List<ServiceCategory>) {
        if (selectedFilters.contains(ServiceCategory(0, "Все"))) {
            (selectedFilters as? ArrayList)?.clear()
        }
        setSelectedFilters(selectedFilters)
    }

    /**
     * Offers only categories used by at least one loaded service, plus category 0 if the stash has
     * it, plus the 55555 Steam category when Steam has a link and is convergent.
     */
    private fun updateFilters() {
        val servicesCategories = mutableListOf<Int>()
        val steamCategory = ServiceCategory(55555, "Разное")

        services.forEach { service ->
            service.categories.forEach {
                servicesCategories.add(it.toInt())
            }
        }

        filters = dataStash.servicesCategories.filter { servicesCategories.distinct().contains(it.id) || it.id == 0 }

        if (steam?.link?.isNotEmpty() == true) {
            if (steam?.isConvergent == true) {
                filters = dataStash.servicesCategories.filter { servicesCategories.distinct().contains(it.id) || it.id == 0 } + steamCategory
            }
        }

        // A list of one or two entries is replaced by an empty one. For example, stash categories
        // 0 and 3 with all services in 3 give two entries, so initFilters receives an empty list.
        if (filters.size == 1) filters = listOf()
        else if (filters.size == 2) filters = listOf()

        viewState.initFilters(filters, selectedFilters)
    }

    /**
     * Opens the Steam link only when the response reports a payment; otherwise, including before
     * the response arrives, the not-enough-money dialog is shown.
     */
    fun steamReplenish() {
        if (steam?.hasPayment == true) {
            sendMetric(context, SERVICES, "steam.buy")
            router.navigateTo(Screens.browserScreen(Uri.parse(steam?.link)))
        } else {
            sendMetric(context, SERVICES, "steam.buy.error")
            steamNotEnoughMoneyDialog()
        }
    }

    /**
     * Filters are pushed on each attach, so a re-attached view receives the current categories and
     * selection.
     */
    override fun attachView(view: ServicesView?) {
        super.attachView(view)
        updateFilters()
    }

    /**
     * Each read calls the repository again and returns a new Single.
     */
    val walletStatus: Single<CustomerWalletStatus>
        get() = walletRepository.getCustomerWalletStatus()

    val walletBalance: Single<WalletBalance>
        get() = walletRepository.getWalletBalance()

    /**
     * Starts the wallet chain: a true result leads to getOfferStatus, while a false result or an
     * error binds the wallet with all three flags false.
     */
    fun checkMsisdn() {
        infoRepository.checkMsisdn()
            .doOnSuccess(ServicesResultConsumer(this, 0))
            .doOnError(ServicesResultConsumer(this, 1))
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Fetches the offer status; onOfferStatusLoaded continues to the wallet status only if the
     * offer is signed.
     */
    fun getOfferStatus() {
        walletRepository
            .getOfferStatus()
            .doOnSuccess(ServicesResultConsumer(this, 7))
            .doOnError(ServicesResultConsumer(this, 8))
            .subscribe()
            .addTo(disposables)
    }

    fun activateWalletPressed() {
        tabRouter.navigateTo(Screens.ssoScreen(WebUrl.WALLET_AUTH_URL.value()))
    }

    fun detailsWalletPressed() {
        router.navigateTo(Screens.authorizedWalletActivationScreen())
    }

    /**
     * The two requests run independently and in no guaranteed order. If services arrive first,
     * Steam visibility uses a null steam value until the steam response redraws it.
     */
    fun getServices() {
        // completeLoading is called only in onServicesLoaded, so the Steam response never ends the
        // loading state started here.
        viewState.startLoading()
        repository.getAvailableSteamPay()
            .handleErrorSingle(viewState)
            .subscribe(ServicesResultConsumer(this, 2), ServicesResultConsumer(this, 3))
            .addTo(disposables)
        repository.getServices()
            .handleErrorSingle(viewState)
            .subscribe(ServicesResultConsumer(this, 4), ServicesResultConsumer(this, 5))
            .addTo(disposables)
    }

    /**
     * Each function receives the presenter explicitly, so it can reach private members such as
     * steam and services.
     */
    companion object {
        /** Entry points of ServicesResultConsumer (cases 0 to 8). */
        @JvmStatic
        fun onCheckMsisdnResponse(presenter: ServicesPresenter, response: CheckMsisdnResponse) {
            if (response.result) {
                presenter.getOfferStatus()
            } else {
                presenter.viewState.bindWallet(false, false, false)
            }
        }

        @JvmStatic
        fun onCheckMsisdnError(presenter: ServicesPresenter, error: Throwable) {
            presenter.viewState.bindWallet(false, false, false)
        }

        @JvmStatic
        fun onSteamResponse(presenter: ServicesPresenter, response: SteamResponse) {
            // Steam can change both the category list (the 55555 entry) and the Steam row, so the
            // filters and the list are both rebuilt.
            presenter.steam = response
            presenter.updateFilters()
            presenter.applyFilters()
        }

        @JvmStatic
        fun onServicesError(presenter: ServicesPresenter, error: Throwable) {
            presenter.errorHandler(error)
        }

        @JvmStatic
        fun onServicesLoaded(presenter: ServicesPresenter, list: List<*>) {
            with(presenter) {
                @Suppress("UNCHECKED_CAST")
                services = list as List<Service>
                // Outside AS mode the beautiful-number entry is appended to the received list
                // itself, after casting it to MutableList.
                if (!dataStash.isASMode) (services as MutableList<Service>).add(getBeautifulNumberService())
                // Filters are rebuilt before applyFilters, and loading completes only after both
                // have run.
                updateFilters()
                applyFilters()
                viewState.completeLoading()
            }
        }

        @JvmStatic
        fun onServicesLoadError(presenter: ServicesPresenter, error: Throwable) {
            presenter.errorHandler(error)
        }

        @JvmStatic
        fun onWalletStatusLoaded(presenter: ServicesPresenter, wallet: CustomerWalletStatus) {
            // The second flag is true only for BLOCKED or DELETED wallets; the first and third are
            // always true here.
            presenter.viewState.bindWallet(
                true,
                wallet.status == WalletStatus.BLOCKED || wallet.status == WalletStatus.DELETED,
                true
            )
        }

        @JvmStatic
        fun onOfferStatusLoaded(presenter: ServicesPresenter, offer: OfferStatus) {
            // A signed offer continues to the wallet status request. Its error reuses
            // onOfferStatusError, so both failures bind (false, false, true).
            if (offer.isSigned) {
                presenter.walletStatus
                    .doOnSuccess(ServicesResultConsumer(presenter, 6))
                    .subscribe({}, { onOfferStatusError(presenter, it) })
                    .addTo(presenter.disposables)
            } else {
                presenter.viewState.bindWallet(false, false, true)
            }
        }

        @JvmStatic
        fun onOfferStatusError(presenter: ServicesPresenter, error: Throwable) {
            presenter.viewState.bindWallet(false, false, true)
        }
    }
}
