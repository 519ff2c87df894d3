/*
 * Drives the signed-in shell screen. On first attach it sends the push token, prunes and seeds the
 * stored main-screen blocks, subscribes to the event bus and loads the user. Only when that load
 * succeeds does it open the main tab's root screen, following a pending deep-link key if one is
 * set. Afterwards, tab presses and back presses swap the main tab's root or change the selected
 * bottom item. Async callbacks reach the presenter through static companion entry points, chosen
 * by the number given to AuthorizedPresenterConsumer or PresenterCleanupAction.
 */
package com.dalnonor.intouch.ui.authorized

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.data.MetricTag
import com.dalnonor.intouch.data.main_blocks.MainBlock
import com.dalnonor.intouch.data.main_blocks.MainBlockType
import com.dalnonor.intouch.db.repository.BlockRepository
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.AuthRepository
import com.dalnonor.intouch.network.repository.InfoRepository
import com.dalnonor.intouch.push.notification_manager.PushManager
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.RxBus
import com.dalnonor.intouch.utils.isWithoutNavBarScreen
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.mainBlocks
import com.dalnonor.intouch.utils.extensions.removeMainBlock
import com.dalnonor.intouch.utils.extensions.sendMetric
import com.dalnonor.intouch.utils.extensions.viewStateProgressable
import com.orhanobut.hawk.Hawk
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Two routers are in play: mainTabRouter replaces or chains screens inside the main tab, while the
 * inherited router is used for exit and for deep-link screens shown without the navigation bar.
 */
@InjectViewState
@FragmentScope
class AuthorizedPresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN) private val mainTabRouter: Router,
    private val repository: AuthRepository,
    private val infoRepository: InfoRepository,
    private val rxBus: RxBus,
    private val pushManager: PushManager,
    private val blockRepository: BlockRepository
) : BasePresenter<AuthorizedView>() {

    /**
     * Item re-selected, with its callback off, when back is pressed while a push is shown; it
     * starts at 0 and this class only reads it.
     */
    var lastNavigationButton = 0

    /**
     * The bus subscription is made before getUser, whose success path publishes a navigation event
     * from openRootScreen. The metric's region comes from AppUser.current() as it stands at this
     * call.
     */
    override fun onFirstViewAttach() {
        sendPushToken()
        checkMainScreenBlocks()

        subscribeNavigationButton()

        getUser()

        context.sendMetric(MetricTag.AUTHORIZED_USER, getMetricRegion())
    }

    /**
     * Runs removeBlock for five block types first, then reads the block table; a successful read
     * goes to onMainBlocksLoaded through entry point 3.
     */
    private fun checkMainScreenBlocks() {
        removeBlock(MainBlockType.DISCOUNT_BLOCK)
        removeBlock(MainBlockType.BEAUTIFUL_NUMBER_BLOCK)
        removeBlock(MainBlockType.INVITE_BLOCK)
        removeBlock(MainBlockType.OFFERS_CAROUSEL)
        removeBlock(MainBlockType.GAME_BANNER_BLOCK)

        // An empty block table is filled from the stored block list, or with the defaults
        blockRepository.getAllBlocks(false)
            .viewStateProgressable(viewState)
            .doOnSuccess(AuthorizedPresenterConsumer(this, 3))
            .subscribe()
    }

    /**
     * A non-empty list leaves the table untouched. Otherwise the Hawk entry picks the source, and
     * that entry is null when it was never saved. Null or empty gives getDefaultBlockList;
     * anything else is completed by addMissingBlocks and converted by toEntityList before
     * insertBlocks.
     */
    private fun onMainBlocksLoaded(blocks: List<*>) {
        if (blocks.isEmpty()) {
            blockRepository.insertBlocks(
                Hawk.get<MutableList<MainBlock>>("listOfMainBlocks").run {
                    if (isNullOrEmpty())
                        blockRepository.getDefaultBlockList()
                    else blockRepository.toEntityList(
                        blockRepository.addMissingBlocks(this)
                    )
                }
            ).viewStateProgressable(
                viewState
            ).subscribe()
        }
    }

    // Region for metrics, taken from the first three digits of the login
    private fun getMetricRegion(): String {
        // Example: login "9501234567" takes the first branch. A missing user, userData or login
        // makes the subject null, so it falls to the else value.
        val region = when (AppUser.current()?.userData?.login?.substring(0, 3)) {
            "950" -> "ЛНР"
            "949" -> "ДНР"
            "990" -> "ХОЗО"
            else -> "Другой"
        }
        return region
    }

    private fun openRootScreen() {
        getMetricRegion()
        // A null or empty key opens the my-win tab screen as the only root.
        if (dataStash.deepLinkScreenKey.isNullOrEmpty()) {
            mainTabRouter.newRootScreen(Screens.authorizedMyWinTabScreen())
        } else {
            // Published before navigating, so onEventReceived can select the bottom item that
            // matches the key.
            rxBus.publish("CHANGE_NAVIGATION_BUTTON" to dataStash.deepLinkScreenKey)
            // Screens without the navigation bar go on the outer router above a my-win root. Other
            // screens become a two-screen chain inside the main tab, with my-win beneath the
            // target.
            if (dataStash.deepLinkScreenKey.isWithoutNavBarScreen) {
                mainTabRouter.newRootScreen(Screens.authorizedMyWinTabScreen())
                router.navigateTo(Screens.getScreenByKey(dataStash.deepLinkScreenKey, ""))
            } else {
                mainTabRouter.newRootChain(
                    Screens.authorizedMyWinTabScreen(),
                    Screens.getScreenByKey(dataStash.deepLinkScreenKey, "")
                )
            }

            // Cleared so the deep link is used once and later calls open the plain root.
            dataStash.deepLinkScreenKey = null
        }
    }

    /**
     * Removes the type when mainBlocks holds it with either value of the boolean flag; a type
     * present with neither is left alone.
     */
    private fun removeBlock(type: MainBlockType) {
        if (mainBlocks.contains(MainBlock(type, true)) || mainBlocks.contains(
                MainBlock(
                    type,
                    false
                )
            )
        ) removeMainBlock(type)
    }

    private fun sendPushToken() {
        pushManager.sendCurrentTokenToServer()
    }

    // Selects the bottom navigation tab that matches the published screen key
    private fun subscribeNavigationButton(): Disposable {
        // Bus events reach onEventReceived through entry point 0.
        return rxBus.subscribe(AuthorizedPresenterConsumer(this, 0)::accept)
    }

    /**
     * Only a Pair whose first item is the string "CHANGE_NAVIGATION_BUTTON" acts; anything else is
     * ignored. The second item maps to item 0, 1, 2 or 3, any unlisted key maps to 0, and the
     * callback is always off. Example: "InformOffices" selects 3 and "serv" selects 2.
     */
    private fun onEventReceived(event: Any?) {
        if (event is Pair<*, *>) {
            if (event.first is String) {
                when {
                    event.first == "CHANGE_NAVIGATION_BUTTON" -> {
                        when (event.second) {
                            "remainder" -> viewState.setSelectedNavigatorItem(0, false)
                            "myTariff" -> viewState.setSelectedNavigatorItem(0, false)
                            "allTariff" -> viewState.setSelectedNavigatorItem(0, false)
                            "tariff" -> viewState.setSelectedNavigatorItem(0, false)
                            "bestNum" -> viewState.setSelectedNavigatorItem(0, false)
                            "customization" -> viewState.setSelectedNavigatorItem(0, false)
                            "mainScreen" -> viewState.setSelectedNavigatorItem(0, false)
                            "service" -> viewState.setSelectedNavigatorItem(2, false)
                            "serv" -> viewState.setSelectedNavigatorItem(2, false)
                            "history" -> viewState.setSelectedNavigatorItem(1, false)
                            "FAQ" -> viewState.setSelectedNavigatorItem(3, false)
                            "InformOffices" -> viewState.setSelectedNavigatorItem(3, false)
                            "InformContacts" -> viewState.setSelectedNavigatorItem(3, false)
                            "problem" -> viewState.setSelectedNavigatorItem(3, false)
                            "surveys" -> viewState.setSelectedNavigatorItem(3, false)
                            "help" -> viewState.setSelectedNavigatorItem(3, false)
                            else -> viewState.setSelectedNavigatorItem(0, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * A pending push object takes priority: its screen is left through the tab router and the push
     * state is cleared. Without one, back on item 0 asks to exit, and back on any other item
     * returns to 0 with its callback left on.
     */
    fun backButtonPressed(selectedNavigatorItem: Int) {
        if (dataStash.pushObject != null) {
            viewState.setSelectedNavigatorItem(lastNavigationButton, false)
            mainTabRouter.exit()
            dataStash.clearPushState()
        } else if (selectedNavigatorItem == 0) viewState.showExitDialog()
        else viewState.setSelectedNavigatorItem(0)
    }

    /**
     * Uses the inherited router rather than mainTabRouter, so it leaves the screen that holds the
     * tabs.
     */
    fun exit() {
        router.exit()
    }

    /**
     * Loading starts when the request is subscribed and ends in onUserLoaded. Errors pass through
     * handleErrorCompletable and then entry point 2 to errorHandler, and the subscription is kept
     * in disposables.
     */
    fun getUser() {
        // The root screen is opened only after the user loads (onUserLoaded), so the region and
        // deep-link routing see current user data.
        repository.getUser()
            .doOnSubscribe(AuthorizedPresenterConsumer(this, 1))
            .handleErrorCompletable(viewState)
            .subscribe(PresenterCleanupAction(this, 0), AuthorizedPresenterConsumer(this, 2))
            .addTo(disposables)
    }

    /**
     * Each tab handler sends its page metric with the current region, then replaces the main tab's
     * stack with that tab's root.
     */
    fun historyTabPressed() {
        context.sendMetric(MetricTag.HISTORY_PAGE, getMetricRegion())
        mainTabRouter.newRootScreen(Screens.authorizedHistoryTabScreen())
    }

    fun servicesPressed() {
        context.sendMetric(MetricTag.SERVICES_PAGE, getMetricRegion())
        mainTabRouter.newRootScreen(Screens.authorizedServicesTabScreen())
    }

    fun supportTabPressed() {
        context.sendMetric(MetricTag.SUPPORT_PAGE, getMetricRegion())
        mainTabRouter.newRootScreen(Screens.authorizedSupportTabScreen())
    }

    fun winTabPressed() {
        context.sendMetric(MetricTag.MAIN_PAGE, getMetricRegion())
        mainTabRouter.newRootScreen(Screens.authorizedMyWinTabScreen())
    }

    companion object {
        /** Entry point of PresenterCleanupAction (0): the user is loaded, the root screen opens. */
        @JvmStatic
        fun onUserLoaded(presenter: AuthorizedPresenter) = with(presenter) {
            openRootScreen()
            viewState.completeLoading()
        }

        // Entry points of AuthorizedPresenterConsumer: 0 a bus event, 1 and 2 the user's loading
        // and its error, 3 the stored main blocks

        @JvmStatic
        fun onEventReceived(presenter: AuthorizedPresenter, event: Any?) = presenter.onEventReceived(event)

        /**
         * Shows loading as soon as the user request is subscribed.
         */
        @JvmStatic
        fun onUserLoadStart(presenter: AuthorizedPresenter, disposable: Disposable) = presenter.viewState.startLoading()

        /**
         * Hands user-load failures to the inherited errorHandler.
         */
        @JvmStatic
        fun onUserLoadError(presenter: AuthorizedPresenter, error: Throwable) = presenter.errorHandler(error)

        @JvmStatic
        fun onMainBlocksLoaded(presenter: AuthorizedPresenter, blocks: List<*>) = presenter.onMainBlocksLoaded(blocks)
    }
}
