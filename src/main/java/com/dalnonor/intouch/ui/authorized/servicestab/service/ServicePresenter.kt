/*
 * Drives the detail screen of one service. It either shows a Service handed in directly, or loads
 * the service list and picks the entry whose id matches serviceId. From there the user can enable
 * or disable the service, with a separate top-up path for Steam. A status change runs a
 * confirmation dialog, then the repository call, then a success dialog that flips the local
 * isConnected flag and leaves the screen. For a signed-in user, a chain of lookups (number check,
 * offer status, wallet status) ends in bindWalletInfo on the view. Network results return through
 * numbered helper objects into the companion's static entry points, and every subscription is
 * added to disposables.
 */
package com.dalnonor.intouch.ui.authorized.servicestab.service

import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.MetricParam
import com.dalnonor.intouch.data.MetricParamValue
import com.dalnonor.intouch.data.MetricTag
import com.dalnonor.intouch.data.Service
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
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.authorized.PresenterCleanupAction
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.ui.dialogs.message.WebMessage
import com.dalnonor.intouch.ui.dialogs.message.WebMessage.MessageType
import com.dalnonor.intouch.ui.dialogs.message.createMessageDialog
import com.dalnonor.intouch.ui.dialogs.message.showSuccessDialog
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.sendMetric
import com.dalnonor.intouch.utils.extensions.viewStateProgressable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Fragment-scoped. The injected tabRouter belongs to the main tab and handles the normal exit and
 * the wallet sign-in screen. The other router handles deep-link exits, the browser, wallet details
 * and screen replacement.
 */
@InjectViewState
@FragmentScope
class ServicePresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val repository: ServiceRepository,
    private val walletRepository: WalletRepository,
    private val infoRepository: InfoRepository
) : BasePresenter<ServiceView>() {
    /**
     * Must be set before the first attach unless serviceId is. Reading it before either path sets
     * it throws, and changeStatus, the dialogs and the metrics all read it.
     */
    lateinit var service: Service
    /**
     * When non-null, the first attach looks the service up by this id, even if service was already
     * set. It is compared with the string form of each Service id.
     */
    var serviceId: String? = null

    /**
     * If neither service nor serviceId is set, nothing happens, because the when has no else
     * branch.
     */
    override fun onFirstViewAttach() {
        when {
            ::service.isInitialized && serviceId == null -> {
                // The wallet lookups run only for a signed-in user. The empty callback means
                // nothing more happens when they finish.
                if (AppUser.current()?.userData != null) {

                    checkMsisdn(
                        hint = service.bonus?.description,
                        isConnected = service.isConnected,
                        serviceName = service.name,
                        isAuthorized = service.bonus?.isAuthorized ?: false,
                        isUnAuthorized = service.bonus?.isUnAuthorized ?: false
                    ) {

                    }
                }

                // The metric and initView do not wait for the wallet lookups, which bind their
                // results later.
                sendMetric(service)
                viewState.initView(service)
            }
            serviceId != null -> getServices()
        }
    }

    /**
     * Builds the message from the current state. For example, id 42 gives myId42Details when
     * connected and id42Details when not.
     */
    private fun sendMetric(service: Service) {
        sendMetric(
            context = context,
            tag = MetricTag.SERVICES,
            msg = "${if (service.isConnected) "myId" else "id"}${service.id}Details"
        )
    }

    fun changeStatus() {
        // Requests the opposite of the current state. The local flag is flipped only on success,
        // so after an error it still holds the old state.
        repository.changeStatus(service.id.toString(), !service.isConnected)
            .viewStateProgressable(viewState)
            .handleErrorCompletable()
            .subscribe(PresenterCleanupAction(this, 11), ServicePresenterConsumer(this, 4))
            .addTo(disposables)
    }

    /**
     * The defaults mean no payment and an empty link. Only the exact name Steam takes the top-up
     * path, and the connect metric is sent after either branch.
     */
    fun changeStatusPressed(isHasPayment: Boolean = false, steamLink: String = "") {
        if (service.name == "Steam") {
            steamReplenish(isHasPayment, steamLink)
        } else {
            showChangeStatusDialog()
        }
        sendMetric(context, MetricTag.SERVICES, "name: ${service.name}.connect")
    }

    private fun onChangeStatusSuccess() {
        // Flipping the flag here keeps it in step with the server after the change. The dialog
        // title and the metric below therefore describe the new state.
        service.isConnected = !service.isConnected
        showSuccessDialog(
            context = context,
            title = localise(
                when {
                    service.isConnected -> R.string.dialog_message_service_enable_success_title
                    else -> R.string.dialog_message_service_disable_success_title
                }
            )
        ) {
            // Leaves the screen once the success dialog's callback fires.
            backPressed()
        }
        when {
            service.isConnected -> sendMetric(
                context,
                MetricTag.SERVICES,
                "name: ${service.name}.pay"
            )
            else -> sendMetric(
                context,
                MetricTag.SERVICES,
                "id${service.id}Disable"
            ) {
                // Only the disable metric carries the place parameter, set to details.
                mapOf(MetricParam.PLACE.value() to MetricParamValue.DETAILS.value())
            }
        }
    }

    private fun onChangeStatusError(e: Throwable) {
        // The extra block adds handling on top of errorHandler only for the not-enough-money case.
        errorHandler(e) {
            if (e is NOT_ENOUGH_MONEY) {
                // isConnected is not flipped on failure, so false here means the failed request
                // was an enable. Only that case sends the low-amount metric.
                if (!service.isConnected) {
                    sendMetric(
                        context,
                        MetricTag.SERVICES,
                        "id${service.id}EnableErrorLowAmount"
                    )
                }
                context.showLowPaymentDialog(e, 0)
            }
        }
    }

    /**
     * Only a true result goes on to the offer lookup. A false result or an error binds an
     * all-blank wallet block with success false, and onComplete is then never called.
     */
    fun checkMsisdn(
        hint: String?,
        isConnected: Boolean,
        serviceName: String,
        isAuthorized: Boolean,
        isUnAuthorized: Boolean,
        onComplete: () -> Unit
    ) {
        infoRepository
            .checkMsisdn()
            .doOnSuccess {
                if (it.result) {
                    getOfferStatus(hint, isConnected, serviceName, isAuthorized, isUnAuthorized, onComplete)
                } else {
                    viewState.bindWalletInfo(
                        isWallet = false,
                        isWalletBlocked = false,
                        hint = "",
                        isConnected = false,
                        serviceName = "",
                        isAuthorized = false,
                        isUnAuthorized = false,
                        success = false
                    )
                }
            }.doOnError {
                viewState.bindWalletInfo(
                    isWallet = false,
                    isWalletBlocked = false,
                    hint = "",
                    isConnected = false,
                    serviceName = "",
                    isAuthorized = false,
                    isUnAuthorized = false,
                    success = false
                )
            }
            .subscribe()
            .addTo(disposables)
    }

    /**
     * onComplete is handed to doFinally, which fires once the offer lookup succeeds, fails or is
     * disposed. It does not wait for the wallet status lookup that onOfferStatusLoaded may start.
     */
    fun getOfferStatus(
        hint: String?,
        isConnected: Boolean,
        serviceName: String,
        isAuthorized: Boolean,
        isUnAuthorized: Boolean,
        onComplete: () -> Unit
    ) {
        walletRepository.getOfferStatus()
            .doOnSuccess(ServiceWalletConsumer(this, hint, isConnected, serviceName, isAuthorized, isUnAuthorized, 2))
            .doOnError(ServiceWalletConsumer(this, hint, isConnected, serviceName, isAuthorized, isUnAuthorized, 3))
            .doFinally(PresenterCleanupAction(onComplete, 12))
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Shows loading before the request. On success, onListLoaded either sets service or sends the
     * user back to the services tab.
     */
    fun getServices() {
        viewState.startLoading()
        repository.getServices()
            .doOnSubscribe(ServicePresenterConsumer(this, 1))
            .handleErrorSingle(viewState)
            .subscribe(ServicePresenterConsumer(this, 2), ServicePresenterConsumer(this, 3))
            .addTo(disposables)
    }

    /**
     * Every part of the dialog depends on the current state. A disconnected service gets the
     * enable type, title, description and icon. A connected one gets the disable variants with an
     * empty description. Only the orange button acts, by starting changeStatus.
     */
    private fun showChangeStatusDialog() {
        createMessageDialog(context) {
            dataSource(
                WebMessage.Data(
                    when {
                        service.isConnected.not() -> MessageType.ENABLE_SERVICE_PROPOSITION
                        else -> MessageType.DISABLE_SERVICE_PROPOSITION
                    },
                    localise(
                        when {
                            service.isConnected.not() -> R.string.dialog_message_enable_service_title
                            else -> R.string.dialog_message_disable_service_title
                        }
                    ),
                    when {
                        service.isConnected.not() -> localise(R.string.dialog_message_enable_service_description)
                        else -> ""
                    },
                    localise(R.string.yes),
                    localise(R.string.cancel),
                    when {
                        service.isConnected.not() -> R.drawable.ic_change_rate_propose
                        else -> R.drawable.ic_disable_service
                    }
                )
            )
            btnOrangeClickListener {
                changeStatus()
            }
            btnLightOrangeClickListener {
            }
        }.show()
    }

    /**
     * Reuses the disable-proposition type with an empty cancel label. The orange button logs a
     * refill metric and opens the payment URL from dataStash in the browser.
     */
    private fun steamNotEnoughMoneyDialog() {
        val description = localise(R.string.dialog_message_steam_not_enough_money_description)
        createMessageDialog(context) {
            dataSource(
                WebMessage.Data(
                    actionType = MessageType.DISABLE_SERVICE_PROPOSITION,
                    title = localise(R.string.dialog_message_steam_not_enough_money_title),
                    message = description,
                    btnSuccessText = localise(R.string.replenish_btn),
                    btnCancelText = "",
                    icon = R.drawable.ic_change_rate_propose
                )
            )
            btnOrangeClickListener {
                sendMetric(context, MetricTag.SERVICES, "steam.details.buy.error.refill")
                router.navigateTo(Screens.browserScreen(Uri.parse(dataStash.paymentUrl)))
            }
            btnLightOrangeClickListener {
            }
        }.show()
    }

    /**
     * A getter with no backing field, so each read asks the repository again and nothing is
     * stored.
     */
    val walletBalance: Single<WalletBalance>
        get() = walletRepository.getWalletBalance()

    /**
     * Read by onOfferStatusLoaded; like walletBalance, each read calls the repository again.
     */
    val walletStatus: Single<CustomerWalletStatus>
        get() = walletRepository.getCustomerWalletStatus()

    fun activateWalletPressed() {
        // Opens sign-in on the main tab router rather than on the screen's own router.
        tabRouter.navigateTo(Screens.ssoScreen(WebUrl.WALLET_AUTH_URL.value()))
    }

    fun detailsWalletPressed() {
        router.navigateTo(Screens.authorizedWalletActivationScreen())
    }

    fun backPressed() {
        // A screen reached through a deep link exits through router. Otherwise the main tab router
        // closes it.
        if (isDeepLinkNavigation) {
            router.exit()
        } else {
            tabRouter.exit()
        }
    }

    fun steamReplenish(isHasPayment: Boolean, steamLink: String) {
        // With a payment, this logs the buy metric and opens steamLink in the browser. Without
        // one, it logs the error metric and shows a dialog whose button leads to the payment page
        // instead.
        if (isHasPayment) {
            sendMetric(context, MetricTag.SERVICES, "steam.details.buy")
            router.navigateTo(Screens.browserScreen(Uri.parse(steamLink)))
        } else {
            sendMetric(context, MetricTag.SERVICES, "steam.details.buy.error")
            steamNotEnoughMoneyDialog()
        }
    }

    /**
     * Static entry points let the helper objects call into the presenter, including the private
     * onChangeStatusSuccess and onChangeStatusError.
     */
    companion object {
        /** Entry points of PresenterCleanupAction (11, 12). */
        @JvmStatic
        fun onChangeStatusSuccess(presenter: ServicePresenter) = presenter.onChangeStatusSuccess()

        /**
         * Simply invokes the given action on the calling thread.
         */
        @JvmStatic
        fun runOnComplete(action: () -> Unit) = action()

        /** Entry points of ServicePresenterConsumer (cases 0 to 4). */
        @JvmStatic
        fun onError(presenter: ServicePresenter, error: Throwable) {
            // Default error handling only, with no extra block.
            presenter.errorHandler(error)
        }

        @JvmStatic
        fun onSubscribed(presenter: ServicePresenter, disposable: Disposable) {
            // The disposable is not kept. Subscribing only switches the view to its loading state.
            presenter.viewState.startLoading()
        }

        @JvmStatic
        fun onListLoaded(presenter: ServicePresenter, list: List<*>) = with(presenter) {
            // filterIsInstance drops anything that is not a Service. For example, serviceId "17"
            // matches the first Service whose id prints as 17, and any later duplicate is ignored.
            val serviceTmp = list.filterIsInstance<Service>().firstOrNull { service -> service.id.toString() == serviceId }
            if (serviceTmp != null) {
                service = serviceTmp
                sendMetric(service)
                viewState.initView(service)
            } else {
                // An unknown id replaces this screen with the services tab rather than pushing a
                // new screen on top.
                router.replaceScreen(Screens.authorizedServicesTabScreen())
            }
        }

        @JvmStatic
        fun onListError(presenter: ServicePresenter, error: Throwable) {
            // Same default handling as onError, used for the list request.
            presenter.errorHandler(error)
        }

        /**
         * Routes change-status failures to the handler with the not-enough-money branch.
         */
        @JvmStatic
        fun onActionError(presenter: ServicePresenter, error: Throwable) = presenter.onChangeStatusError(error)

        /** Entry points of ServiceWalletConsumer (cases 0 to 3), with the service's wallet hint and flags. */
        @JvmStatic
        fun onWalletStatusLoaded(
            presenter: ServicePresenter, hint: String?, isConnected: Boolean, serviceName: String,
            isAuthorized: Boolean, isUnAuthorized: Boolean, status: CustomerWalletStatus
        ) = presenter.viewState.bindWalletInfo(
            isWallet = true,
            isWalletBlocked = status.status == WalletStatus.BLOCKED || status.status == WalletStatus.DELETED,
            hint = hint,
            isConnected = isConnected,
            serviceName = serviceName,
            isAuthorized = isAuthorized,
            isUnAuthorized = isUnAuthorized,
            success = true
        )

        /** A status failure still shows the wallet, treating it as not blocked. */
        @JvmStatic
        fun onWalletStatusError(
            presenter: ServicePresenter, hint: String?, isConnected: Boolean, serviceName: String,
            isAuthorized: Boolean, isUnAuthorized: Boolean, error: Throwable
        ) = presenter.viewState.bindWalletInfo(
            isWallet = true,
            isWalletBlocked = false,
            hint = hint,
            isConnected = isConnected,
            serviceName = serviceName,
            isAuthorized = isAuthorized,
            isUnAuthorized = isUnAuthorized,
            success = true
        )

        /** Wallet status is looked up only for a signed offer. */
        @JvmStatic
        fun onOfferStatusLoaded(
            presenter: ServicePresenter, hint: String?, isConnected: Boolean, serviceName: String,
            isAuthorized: Boolean, isUnAuthorized: Boolean, offerStatus: OfferStatus
        ) {
            // Only a signed offer leads to the wallet status lookup. Its success and failure go
            // through helper cases 0 and 1 with the same hint and flags.
            if (offerStatus.isSigned) {
                presenter.walletStatus
                    .doOnSuccess(ServiceWalletConsumer(presenter, hint, isConnected, serviceName, isAuthorized, isUnAuthorized, 0))
                    .doOnError(ServiceWalletConsumer(presenter, hint, isConnected, serviceName, isAuthorized, isUnAuthorized, 1))
                    .subscribe()
                    .addTo(presenter.disposables)
            } else {
                // An unsigned offer is shown the same way as an offer failure: isWallet is false,
                // but success is true and the service's hint and flags are kept. This differs from
                // the checkMsisdn failure, which blanks them and sends success false.
                onOfferStatusError(presenter, hint, isConnected, serviceName, isAuthorized, isUnAuthorized, null)
            }
        }

        /**
         * Also reached with a null error from onOfferStatusLoaded, and the error value is never
         * read.
         */
        @JvmStatic
        fun onOfferStatusError(
            presenter: ServicePresenter, hint: String?, isConnected: Boolean, serviceName: String,
            isAuthorized: Boolean, isUnAuthorized: Boolean, error: Throwable?
        ) = presenter.viewState.bindWalletInfo(
            isWallet = false,
            isWalletBlocked = false,
            hint = hint,
            isConnected = isConnected,
            serviceName = serviceName,
            isAuthorized = isAuthorized,
            isUnAuthorized = isUnAuthorized,
            success = true
        )
    }
}
